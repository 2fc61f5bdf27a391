package sum.komponenten;

import javax.swing.JRadioButton;

import sum.ereignis.Fenster;

/**
 * This project's replacement of the SuM library, on Swing: a radio button.
 */
public class Radioknopf extends JRadioButton {

    public Radioknopf(Fenster pFenster, int links, int oben, int breite, int hoehe, String aufschrift) {
        super(aufschrift);
        pFenster.fuegeEin(this, links, oben, breite, hoehe);
    }

    public void waehle() {
        setSelected(true);
    }

    public boolean istGewaehlt() {
        return isSelected();
    }
}
