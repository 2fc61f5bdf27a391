/*
 * Starts the calorie application from an applet and runs it.
 */
import java.applet.Applet;

/**
 * Applet-Klasse.
 */

public class SuMApplet extends Applet {

    public SuMApplet() {
        SuMAnwendung hatSuMAnwendung = new SuMAnwendung();
        hatSuMAnwendung.fuehreAus();
    }
}
