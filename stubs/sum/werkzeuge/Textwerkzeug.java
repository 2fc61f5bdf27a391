package sum.werkzeuge;

/**
 * This project's replacement of the SuM library: text helpers.
 */
public class Textwerkzeug {

    /**
     * The number that the text spells, such as "52" or "2.5"; a NumberFormatException otherwise.
     */
    public double alsZahl(String pText) {
        return Double.parseDouble(pText.trim());
    }
}
