package sum.ereignis;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * This project's replacement of the SuM library, on Swing: a further window of the program, shown
 * at once at its place. Components created with it as first argument lie in it at their coordinates.
 */
public class Fenster extends JFrame {

    public Fenster(int links, int oben, int breite, int hoehe, String titel) {
        this(breite, hoehe);
        setTitle(titel);
        setLocation(links, oben);
        setVisible(true);
    }

    /**
     * A window with a content area of that size, not shown yet.
     */
    Fenster(int breite, int hoehe) {
        getContentPane().setLayout(null);
        getContentPane().setPreferredSize(new Dimension(breite, hoehe));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    /**
     * Places a component of the library at its coordinates in the content area.
     */
    public void fuegeEin(Component pKomponente, int links, int oben, int breite, int hoehe) {
        pKomponente.setBounds(links, oben, breite, hoehe);
        getContentPane().add(pKomponente);
        pKomponente.repaint();
    }

    public void gibFrei() {
        dispose();
    }
}
