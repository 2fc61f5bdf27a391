package sum.komponenten;

import javax.swing.JComboBox;

import sum.ereignis.Fenster;

/**
 * This project's replacement of the SuM library, on Swing: a drop-down list. The first entry starts
 * selected; positions count from 0.
 */
public class Auswahl extends JComboBox<String> {

    public Auswahl(Fenster pFenster, int links, int oben, int breite, int hoehe) {
        pFenster.fuegeEin(this, links, oben, breite, hoehe);
    }

    public void haengeAn(String pEintrag) {
        addItem(pEintrag);
    }

    public String text() {
        return (String) getSelectedItem();
    }

    public int index() {
        return getSelectedIndex();
    }
}
