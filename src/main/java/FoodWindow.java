/*
 * Dialog for logging a food portion: the user picks a weekday, a meal, a food from the supplied
 * table and an amount in whole grams. The table fills the alphabetical food list and is later used
 * to look up the selected name, so it must be keyed by food name. A valid OK builds a FoodItem
 * from the chosen Food, day index, meal index and grams, passes it to the application's addFood
 * and releases the window. An invalid amount only writes a message into the error label, and the
 * window stays open for correction.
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

public class FoodWindow extends Fenster {

    private Auswahl hatAuswahlDay;
    private Auswahl hatAuswahlMeal;
    private Etikett hatEtikettFood;
    private Auswahl hatAuswahlFood;
    private Etikett hatEtikettAmount;
    private Textfeld hatTextfeldAmount;
    private Etikett hatEtikettGrams;
    private Etikett hatEtikettError;
    private Knopf hatKnopfCancel;
    private Knopf hatKnopfOk;
    /**
     * The caller's table itself, not a copy. Both the food list and the OK lookup read from it.
     */
    private Hashtable kenntFoodTable;
    private SuMAnwendung kenntAnwendung;

    public FoodWindow(SuMAnwendung pAnwendung, Hashtable pFoodTable) {
        super(0, 300, 330, 300, "Food");
        kenntAnwendung = pAnwendung;
        kenntFoodTable = pFoodTable;
        hatAuswahlDay = new Auswahl(this, 23, 23, 200, 25);
        hatAuswahlDay.haengeAn("Monday");
        hatAuswahlDay.haengeAn("Tuesday");
        hatAuswahlDay.haengeAn("Wednesday");
        hatAuswahlDay.haengeAn("Thursday");
        hatAuswahlDay.haengeAn("Friday");
        hatAuswahlDay.haengeAn("Saturday");
        hatAuswahlDay.haengeAn("Sunday");

        // Meal indices follow this append order, from Breakfast first to Other last.
        hatAuswahlMeal = new Auswahl(this, 23, 69, 200, 25);
        hatAuswahlMeal.haengeAn("Breakfast");
        hatAuswahlMeal.haengeAn("Lunch");
        hatAuswahlMeal.haengeAn("Dinner");
        hatAuswahlMeal.haengeAn("Other");
        hatEtikettFood = new Etikett(this, 23, 111, 50, 25, "Food");
        hatEtikettFood.setzeAusrichtung(2);
        hatAuswahlFood = new Auswahl(this, 76, 111, 200, 25);

        // Hashtable enumeration order is undefined, so the names are gathered and sorted before
        // being appended.
        ArrayList al = new ArrayList();
        Enumeration e = kenntFoodTable.elements();
        while (e.hasMoreElements()) {
            Food f = (Food)e.nextElement();
            al.add(f.name);
        }        
        String[] namen = new String[al.size()];
        al.toArray(namen);
        Arrays.sort(namen);
        for (int i=0; i<al.size(); i++) {
            hatAuswahlFood.haengeAn(namen[i]);
        }
        
        hatEtikettAmount = new Etikett(this, 12, 153, 60, 25, "Amount");
        hatEtikettAmount.setzeAusrichtung(2);
        // Starts at 100 grams, which lies inside the accepted range of 1 to 1000.
        hatTextfeldAmount = new Textfeld(this, 76, 153, 60, 25, "100");
        hatTextfeldAmount.setzeAusrichtung(0);
        hatEtikettGrams = new Etikett(this, 141, 153, 50, 25, "grams");
        hatEtikettGrams.setzeAusrichtung(0);
        hatEtikettError = new Etikett(this, 15, 242, 290, 25, "");        
        hatEtikettError.setzeAusrichtung(0);
        hatEtikettError.setzeSchriftFarbe(10);
        hatKnopfCancel = new Knopf(this, 13, 196, 100, 25, "Cancel");
        hatKnopfCancel.setzeBearbeiterGeklickt("hatKnopfFoodCancelGeklickt");
        hatKnopfOk = new Knopf(this, 204, 196, 100, 25, "OK");
        hatKnopfOk.setzeBearbeiterGeklickt("hatKnopfFoodOkGeklickt");
    }

    public void hatKnopfCancelGeklickt() {
        gibFrei();
    }

    public void hatKnopfOkGeklickt() {
        boolean error = false;
        // Clears the previous message so it does not linger after the input is corrected.
        hatEtikettError.setzeInhalt("");
        // Checks for a whole number first, so text such as 1.5 is rejected here and
        // inhaltAlsGanzeZahl is only read for integer text.
        if (! hatTextfeldAmount.inhaltIstGanzeZahl()) {
            hatEtikettError.setzeInhalt("Error: Amount must be a number!");
            error = true;
        } else if (hatTextfeldAmount.inhaltAlsGanzeZahl()<1 || hatTextfeldAmount.inhaltAlsGanzeZahl()>1000) {
            hatEtikettError.setzeInhalt("Error: Amount between 1 and 1000!");
            error = true;
        }        
        if (! error) {
            // Found by the displayed name, relying on the table's keys being the food names.
            Food food = (Food)kenntFoodTable.get(hatAuswahlFood.text());
            // Day and meal are stored as list positions in append order, not as text.
            int day = hatAuswahlDay.index();
            int meal = hatAuswahlMeal.index();
            int grams = hatTextfeldAmount.inhaltAlsGanzeZahl();
            FoodItem fi = new FoodItem(food, day, meal, grams);
            kenntAnwendung.addFood(fi);
            gibFrei();
        }        
    }
}
