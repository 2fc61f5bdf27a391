package sum.komponenten;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import sum.ereignis.EBAnwendung;

/**
 * This project's replacement of the SuM library, on Swing: a table with column titles in the main
 * window. Rows and columns count from 1.
 */
public class Tabelle extends JScrollPane {

    private JTable tabelle;
    private DefaultTableModel modell;

    public Tabelle(int links, int oben, int breite, int hoehe, int zeilen, int spalten) {
        modell = new DefaultTableModel(zeilen, spalten);
        tabelle = new JTable(modell);
        setViewportView(tabelle);
        EBAnwendung.laufende().fuegeEin(this, links, oben, breite, hoehe);
    }

    /**
     * Sets the width of every column.
     */
    public void setzeSpaltenbreite(int pBreite) {
        for (int i = 0; i < modell.getColumnCount(); i++) {
            tabelle.getColumnModel().getColumn(i).setPreferredWidth(pBreite);
        }
    }

    public void setzeSpaltentitelAn(String pTitel, int pSpalte) {
        TableColumn spalte = tabelle.getColumnModel().getColumn(pSpalte - 1);
        spalte.setHeaderValue(pTitel);
        tabelle.getTableHeader().repaint();
    }

    public void setzeZeilenanzahl(int pZeilen) {
        modell.setRowCount(pZeilen);
    }

    /**
     * Takes a String, an int or a double and shows it as text.
     */
    public void setzeInhaltAn(Object pWert, int pZeile, int pSpalte) {
        modell.setValueAt(String.valueOf(pWert), pZeile - 1, pSpalte - 1);
    }
}
