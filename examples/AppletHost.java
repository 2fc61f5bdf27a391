import java.applet.Applet;

/**
 * Does an applet host's part, which no host does on this Java any more: it creates the SuMApplet,
 * whose constructor runs the program, then starts it.
 */
public class AppletHost {

    public static void main(String[] args) {
        Applet applet = new SuMApplet();
        applet.init();
        applet.start();
    }
}
