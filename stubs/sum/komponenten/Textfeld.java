/*
 * Places a Swing text field in a window; number checks parse the trimmed text, and inhaltIstZahl
 * also rejects "NaN" and "Infinity", which Double.parseDouble accepts.
 */
package sum.komponenten;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sum.ereignis.Fenster;
import sum.werkzeuge.Textwerkzeug;

/**
 * This project's replacement of the SuM library, on Swing: a one-line text field.
 */
public class Textfeld extends JTextField {

    public Textfeld(Fenster pFenster, int links, int oben, int breite, int hoehe, String inhalt) {
        super(inhalt);
        pFenster.fuegeEin(this, links, oben, breite, hoehe);
    }

    /**
     * 0 left, 1 centre, 2 right.
     */
    public void setzeAusrichtung(int pAusrichtung) {
        setHorizontalAlignment(new int[] {SwingConstants.LEFT, SwingConstants.CENTER, SwingConstants.RIGHT}[pAusrichtung]);
    }

    public String inhaltAlsText() {
        return getText();
    }

    public boolean inhaltIstZahl() {
        try {
            return Double.isFinite(inhaltAlsZahl());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public double inhaltAlsZahl() {
        return new Textwerkzeug().alsZahl(getText());
    }

    public boolean inhaltIstGanzeZahl() {
        try {
            inhaltAlsGanzeZahl();
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public int inhaltAlsGanzeZahl() {
        return Integer.parseInt(getText().trim());
    }
}
