package sum.ereignis;

import java.awt.Window;

/**
 * This project's replacement of the SuM library, on Swing: the program's main window. Components
 * created without a window go into it, and every click handler is a method of the running
 * EBAnwendung.
 */
public class EBAnwendung extends Fenster {

    private static EBAnwendung laufende;
    private boolean beendet;

    public EBAnwendung(int breite, int hoehe) {
        super(breite, hoehe);
        setTitle(getClass().getName());
        laufende = this;
    }

    /**
     * The application created last, which receives the clicks.
     */
    public static EBAnwendung laufende() {
        return laufende;
    }

    public void fuehreAus() {
        if (!beendet) {
            setVisible(true);
        }
    }

    /**
     * Closes all windows of the program; with none left, the program ends.
     */
    public void beenden() {
        beendet = true;
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }
}
