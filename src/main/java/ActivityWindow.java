/*
 * Dialog for logging an activity: the user picks a weekday, an activity from the supplied table
 * and a duration in hours. The table is read twice, once to fill the sorted activity list and once
 * to look up the chosen name. A valid OK wraps the chosen Activity, day index and hours in an
 * ActivityItem, hands it to the application's addActivity and then releases the window. Invalid
 * durations only put a message in the red-lettered error label and leave the window open.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

import sum.ereignis.Fenster;
import sum.komponenten.Auswahl;
import sum.komponenten.Etikett;
import sum.komponenten.Knopf;
import sum.komponenten.Textfeld;

public class ActivityWindow extends Fenster {

    /**
     * Holds the caller's table itself, not a copy. Its keys must equal each Activity's name so the
     * lookup by displayed text finds the entry.
     */
    private Hashtable kenntActivityTable;
    private Auswahl hatAuswahlDay;
    private Auswahl hatAuswahlActivity;
    private Etikett hatEtikettDuration;
    private Textfeld hatTextfeldHours;
    private Etikett hatEtikettHours;
    private Knopf hatKnopfCancel;
    private Knopf hatKnopfOk;
    private Etikett hatEtikettError;
    private SuMAnwendung kenntAnwendung;

    public ActivityWindow(SuMAnwendung pAnwendung, Hashtable pTable) {
        super(0, 300, 300, 240, "Activity");
        kenntAnwendung = pAnwendung;
        kenntActivityTable = pTable;
        hatAuswahlDay = new Auswahl(this, 23, 23, 200, 25);
        hatAuswahlDay.haengeAn("Monday");
        hatAuswahlDay.haengeAn("Tuesday");
        hatAuswahlDay.haengeAn("Wednesday");
        hatAuswahlDay.haengeAn("Thursday");
        hatAuswahlDay.haengeAn("Friday");
        hatAuswahlDay.haengeAn("Saturday");
        hatAuswahlDay.haengeAn("Sunday");

        hatAuswahlActivity = new Auswahl(this, 23, 70, 200, 25);
        // Hashtable enumeration has no defined order, so the names are collected and sorted first.
        // This gives an alphabetical list, ordered case-sensitively by String's natural order.
        ArrayList al = new ArrayList();
        Enumeration e = kenntActivityTable.elements();
        while (e.hasMoreElements()) {
            Activity a = (Activity)e.nextElement();
            al.add(a.name);
        }        
        String[] namen = new String[al.size()];
        al.toArray(namen);
        Arrays.sort(namen);
        for (int i=0; i<al.size(); i++) {
            hatAuswahlActivity.haengeAn(namen[i]);
        }
        
        
        hatEtikettDuration = new Etikett(this, 23, 118, 60, 25, "Duration");
        hatEtikettDuration.setzeAusrichtung(2);
        hatTextfeldHours = new Textfeld(this, 93, 118, 50, 25, "1");
        hatTextfeldHours.setzeAusrichtung(0);
        hatEtikettHours = new Etikett(this, 149, 118, 50, 25, "hours");
        hatEtikettHours.setzeAusrichtung(0);

        hatKnopfCancel = new Knopf(this, 23, 157, 100, 25, "Cancel");
        hatKnopfCancel.setzeBearbeiterGeklickt("hatKnopfActivityCancelGeklickt");
        hatKnopfOk = new Knopf(this, 158, 157, 100, 25, "OK");
        hatKnopfOk.setzeBearbeiterGeklickt("hatKnopfActivityOkGeklickt");
        
        // Starts empty and is only filled when OK finds invalid input.
        hatEtikettError = new Etikett(this, 23, 197, 250, 25, "");
        hatEtikettError.setzeSchriftFarbe(10);
        hatEtikettError.setzeAusrichtung(0);
    }

    public void hatKnopfCancelGeklickt() {
        gibFrei();
    }

    public void hatKnopfOkGeklickt() {
        boolean error = false;
        // Clears any earlier message so a corrected entry does not keep showing an old error.
        hatEtikettError.setzeInhalt("");
        // The numeric test runs first so inhaltAlsZahl is only read for numeric text. Bounds are
        // inclusive: 0.5 and 10 pass, 0.4 fails.
        if (! hatTextfeldHours.inhaltIstZahl()) {
            hatEtikettError.setzeInhalt("Error: Duration must be a number!");
            error = true;
        } else if (hatTextfeldHours.inhaltAlsZahl()<0.5 || hatTextfeldHours.inhaltAlsZahl()>10) {
            hatEtikettError.setzeInhalt("Error: Duration between 0.5 and 10!");
            error = true;
        }        
        if (! error) {
            // Found by the displayed name, relying on the table being keyed by activity name.
            Activity activity = (Activity)kenntActivityTable.get(hatAuswahlActivity.text());
            // Position in the order the days were appended, with Monday first and Sunday last.
            int day = hatAuswahlDay.index();
            double hours = hatTextfeldHours.inhaltAlsZahl();
            ActivityItem ai = new ActivityItem(activity, day, hours);
            kenntAnwendung.addActivity(ai);
            gibFrei();
        }
    }
}
