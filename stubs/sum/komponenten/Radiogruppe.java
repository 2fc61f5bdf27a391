package sum.komponenten;

import javax.swing.ButtonGroup;

/**
 * This project's replacement of the SuM library, on Swing: makes its radio buttons exclusive.
 */
public class Radiogruppe extends ButtonGroup {

    public void fuegeEin(Radioknopf pKnopf) {
        add(pKnopf);
    }
}
