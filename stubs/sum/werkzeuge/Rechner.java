package sum.werkzeuge;

/**
 * This project's replacement of the SuM library: arithmetic helpers.
 */
public class Rechner {

    /**
     * The nearest int; a half rounds up.
     */
    public int gerundet(double pZahl) {
        return (int) Math.round(pZahl);
    }
}
