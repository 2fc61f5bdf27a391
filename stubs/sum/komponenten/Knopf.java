package sum.komponenten;

import javax.swing.JButton;

import sum.ereignis.EBAnwendung;
import sum.ereignis.Fenster;

/**
 * This project's replacement of the SuM library, on Swing: a button. A click calls the public
 * method without arguments that setzeBearbeiterGeklickt names, on the running EBAnwendung.
 */
public class Knopf extends JButton {

    private String bearbeiter;

    public Knopf(Fenster pFenster, int links, int oben, int breite, int hoehe, String aufschrift) {
        super(aufschrift);
        pFenster.fuegeEin(this, links, oben, breite, hoehe);
        addActionListener(e -> klick());
    }

    public Knopf(int links, int oben, int breite, int hoehe, String aufschrift) {
        this(EBAnwendung.laufende(), links, oben, breite, hoehe, aufschrift);
    }

    public void setzeBearbeiterGeklickt(String pName) {
        bearbeiter = pName;
    }

    private void klick() {
        if (bearbeiter == null) {
            return;
        }
        EBAnwendung anwendung = EBAnwendung.laufende();
        try {
            anwendung.getClass().getMethod(bearbeiter).invoke(anwendung);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(bearbeiter, e);
        }
    }
}
