package sum.komponenten;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import sum.ereignis.EBAnwendung;
import sum.ereignis.Fenster;

/**
 * This project's replacement of the SuM library, on Swing: a label.
 */
public class Etikett extends JLabel {

    /**
     * The colour numbers: the constants of java.awt.Color in alphabetical order, so 10 is red.
     */
    private static final Color[] FARBEN = {Color.black, Color.blue, Color.cyan, Color.darkGray,
        Color.gray, Color.green, Color.lightGray, Color.magenta, Color.orange, Color.pink, Color.red,
        Color.white, Color.yellow};

    public Etikett(Fenster pFenster, int links, int oben, int breite, int hoehe, String inhalt) {
        super(inhalt);
        // plain, so that texts such as "Duration" fit the widths that the program gives them
        setFont(getFont().deriveFont(Font.PLAIN));
        pFenster.fuegeEin(this, links, oben, breite, hoehe);
    }

    public Etikett(int links, int oben, int breite, int hoehe, String inhalt) {
        this(EBAnwendung.laufende(), links, oben, breite, hoehe, inhalt);
    }

    public void setzeInhalt(String pInhalt) {
        setText(pInhalt);
    }

    /**
     * 0 left, 1 centre, 2 right.
     */
    public void setzeAusrichtung(int pAusrichtung) {
        setHorizontalAlignment(new int[] {SwingConstants.LEFT, SwingConstants.CENTER, SwingConstants.RIGHT}[pAusrichtung]);
    }

    public void setzeSchriftFarbe(int pFarbe) {
        setForeground(FARBEN[pFarbe]);
    }
}
