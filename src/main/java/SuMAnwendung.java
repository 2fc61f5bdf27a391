/*
 * Runs a calorie-balance window that keeps one person, a list of eaten food items and a list of
 * done activities, and shows the net kilocalories. On start the constructor builds the widgets,
 * restores the person and both lists from serialized files, and reads name-to-calorie lookup
 * tables for foods and activities from CSV files. Button clicks reach handler methods named by
 * strings. The popup windows get this object and a lookup table, and addFood and addActivity
 * append an item, redraw the matching table and recompute the result. Quit writes the person and
 * both lists back before closing.
 */
import com.Ostermiller.util.CSVParser;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;

import sum.ereignis.EBAnwendung;
import sum.komponenten.Etikett;
import sum.komponenten.Knopf;
import sum.komponenten.Tabelle;
import sum.werkzeuge.Textwerkzeug;

public class SuMAnwendung extends EBAnwendung {
    /*
     * Anwendungsfenster mit: Knopf (Person), Etikett (Control Center), Knopf (New Food), Knopf (New Activity),
     * Tabelle (Eaten Foods), Tabelle (Done Activities), Knopf (Quit) und Etikett (Result)
     */
    private Textwerkzeug hatTW;
    private Knopf hatKnopfPerson;
    private Etikett hatEtikettControlCenter;
    private Knopf hatKnopfNewFood;
    private Knopf hatKnopfNewActivity;
    private Knopf hatKnopfClearFood;
    private Knopf hatKnopfClearActivity;
    private Tabelle hatTabelleFood;
    private Tabelle hatTabelleActivity;
    private Knopf hatKnopfQuit;
    private Etikett hatEtikettResult;
    private Etikett hatEtikettFood;
    private Etikett hatEtikettActivity;

    /**
     * Most recent popup windows. The Ok and Cancel handlers forward to these, so each window must
     * first have been opened by its own button.
     */
    private PersonWindow pw;
    private FoodWindow fw;
    private ActivityWindow aw;
    private Person person;
    /**
     * Lookup tables keyed by name, filled from the CSV files in the constructor. They are not
     * saved and are rebuilt on each start.
     */
    private Hashtable foodTable;
    private Hashtable activityTable;
    /**
     * Entries shown in the two tables, in the order they were added. They are written to the .ser
     * files on quit, and updateResult reads them.
     */
    private ArrayList foodList;
    private ArrayList activityList;

    public SuMAnwendung() {
        // Window width 860 and height 250; the widget coordinates below are placed inside this
        // area.
        super(860, 250);

        hatKnopfPerson = new Knopf(53,69,120,25,"Person");
        // The string names a public handler method of this class, so renaming either side stops
        // the click from reaching it.
        hatKnopfPerson.setzeBearbeiterGeklickt("hatKnopfPersonGeklickt");

        hatEtikettControlCenter = new Etikett(53,23,120,25,"Control Center");
        hatEtikettControlCenter.setzeAusrichtung(1);

        hatKnopfNewFood = new Knopf(53,112,120,25,"New Food");
        hatKnopfNewFood.setzeBearbeiterGeklickt("hatKnopfNewFoodGeklickt");

        hatKnopfNewActivity = new Knopf(53,155,120,25,"New Activity");
        hatKnopfNewActivity.setzeBearbeiterGeklickt("hatKnopfNewActivityGeklickt");

        // Four columns, matching the titles set at indices 1 to 4; updateFoodTable later sets the
        // row count to the list size.
        hatTabelleFood = new Tabelle(203,68,305,113,1,4);
        hatTabelleFood.setzeSpaltenbreite(80);
        hatTabelleFood.setzeSpaltentitelAn("Day",1);
        hatTabelleFood.setzeSpaltentitelAn("Meal",2);
        hatTabelleFood.setzeSpaltentitelAn("Food",3);
        hatTabelleFood.setzeSpaltentitelAn("Grams",4);

        hatTabelleActivity = new Tabelle(532,68,305,113,1,3);
        hatTabelleActivity.setzeSpaltenbreite(100);
        hatTabelleActivity.setzeSpaltentitelAn("Day",1);
        hatTabelleActivity.setzeSpaltentitelAn("Activity",2);
        hatTabelleActivity.setzeSpaltentitelAn("Hours",3);

        hatKnopfQuit = new Knopf(53,199,120,25,"Quit");
        hatKnopfQuit.setzeBearbeiterGeklickt("hatKnopfQuitGeklickt");

        hatEtikettResult = new Etikett(205,199,305,25,"Result");
        hatEtikettResult.setzeAusrichtung(0);

        hatEtikettFood = new Etikett(201,35,100,25,"Food");
        hatEtikettFood.setzeAusrichtung(1);

        hatKnopfClearFood = new Knopf(310,35,100,25,"Clear");
        hatKnopfClearFood.setzeBearbeiterGeklickt("hatKnopfClearFoodGeklickt");

        hatEtikettActivity = new Etikett(531,35,100,25,"Activity");
        hatEtikettActivity.setzeAusrichtung(1);

        hatKnopfClearActivity = new Knopf(640,35,100,25,"Clear");
        hatKnopfClearActivity.setzeBearbeiterGeklickt("hatKnopfClearActivityGeklickt");

        hatTW = new Textwerkzeug();
        // Loading runs after the tables exist, because load ends by filling them. It also runs
        // before updateResult, which needs the person and both lists.
        load();

        foodTable = new Hashtable();
        try {  // lade die Food-Tabelle
            CSVParser csvParser = new CSVParser(new FileInputStream("data/foods.csv"));
            String t;  String name = "";  double cals;  Food f;
            boolean b = false;
            // Werte wechseln sich ab: Name, dann Kalorien
            while ( (t = csvParser.nextValue()) != null ) {
                // b flips on each value, so the 1st, 3rd, 5th values become names and the 2nd,
                // 4th, 6th become calories; the values Apple, 52 store Food(Apple, 52) under the
                // key Apple.
                b = !b;
                if (b)
                    name = t;
                else {
                    cals = hatTW.alsZahl(t);
                    f = new Food(name,cals);
                    // A repeated name replaces the earlier entry. A trailing name with no calorie
                    // value after it is never stored.
                    foodTable.put(name,f);
                }
            }
            csvParser.close();
        } catch (Exception e) {
            System.out.println("Food File Error");
            // Any exception while opening or reading the file, including a missing file, prints a
            // message and ends the program.
            beenden();
        }
        activityTable = new Hashtable();
        try {  // lade die Activity-Tabelle
            CSVParser csvParser = new CSVParser(new FileInputStream("data/activities.csv"));
            String t;  String name = "";  double cals;  Activity a;
            boolean b = false;
            while ( (t = csvParser.nextValue()) != null ) {
                b = !b;
                if (b)
                    name = t;
                else {
                    cals = hatTW.alsZahl(t);
                    a = new Activity(name,cals);
                    activityTable.put(name,a);
                }
            }
            csvParser.close();
        } catch (Exception e) {
            System.out.println("Activities File Error");
            beenden();
        }
        // Shows the balance for the restored data before the first click.
        updateResult();
    }
    
    public void hatKnopfPersonGeklickt()
    {
        pw = new PersonWindow(person);
    }

    public void hatKnopfNewFoodGeklickt()
    {
        fw = new FoodWindow(this,foodTable);
    }

    public void hatKnopfNewActivityGeklickt()
    {
        aw = new ActivityWindow(this,activityTable);
    }

    public void hatKnopfQuitGeklickt()
    {
    	// Saving comes first so the current person and lists are there for load on the next start.
    	save();
        beenden();
    }
    
    public void hatKnopfPersonCancelGeklickt()
    {
        pw.hatKnopfCancelGeklickt();
    }
    
    public void hatKnopfPersonOkGeklickt()
    {
       pw.hatKnopfOkGeklickt();
       // Only Ok refreshes the result, since the person's calories may have changed; Cancel leaves
       // the result as it is.
       updateResult();
    }
    
    public void hatKnopfFoodCancelGeklickt()
    {
        fw.hatKnopfCancelGeklickt();
    }
    
    public void hatKnopfFoodOkGeklickt()
    {
       fw.hatKnopfOkGeklickt();
    }
    
    public void hatKnopfActivityCancelGeklickt()
    {
        aw.hatKnopfCancelGeklickt();
    }
    
    public void hatKnopfActivityOkGeklickt()
    {
       aw.hatKnopfOkGeklickt();
    }

	/**
	 * Appends the item, then redraws the whole food table and the result, so the view stays in
	 * step with foodList.
	 */
	public void addFood(FoodItem pItem) {
		foodList.add(pItem);
		updateFoodTable();
		updateResult();
	}
	
	/**
	 * Empties the list and redraws, leaving zero rows and a result made only of the negated person
	 * calories.
	 */
	public void hatKnopfClearFoodGeklickt() {
		foodList.clear();
		updateFoodTable();
		updateResult();
	}
	
	public void updateFoodTable() {
		// The row count follows the list size, so rows left over from a longer list disappear.
		// Table rows and columns count from 1, hence i+1 below.
		hatTabelleFood.setzeZeilenanzahl(foodList.size());
		for (int i=0; i<foodList.size(); i++)
		{
			FoodItem fi = (FoodItem) foodList.get(i);
			String day = "";
	        // Day index 0 to 6, plus 1, maps to Monday to Sunday. Any other value leaves the cell empty.
	        switch (fi.day + 1) {
	            case 1: day = "Monday";  break;
	            case 2: day = "Tuesday";  break;
	            case 3: day = "Wednesday";  break;
	            case 4: day = "Thursday";  break;
	            case 5: day = "Friday";  break;
	            case 6: day = "Saturday";  break;
	            case 7: day = "Sunday";  break;
	            default: break;
	        }
			String meal = "";
	        // The meal index 0 to 3, plus 1, maps to Breakfast, Lunch, Dinner and Other. Any other
	        // value leaves the cell empty.
	        switch (fi.meal + 1) {
	            case 1: meal = "Breakfast";  break;
	            case 2: meal = "Lunch";  break;
	            case 3: meal = "Dinner";  break;
	            case 4: meal = "Other";  break;
	            default: break;
	        }
			hatTabelleFood.setzeInhaltAn(day,i+1,1);
			hatTabelleFood.setzeInhaltAn(meal,i+1,2);
			hatTabelleFood.setzeInhaltAn(fi.food().name(),i+1,3);
			hatTabelleFood.setzeInhaltAn(fi.grams(),i+1,4);
		}
	}
	
	public void addActivity(ActivityItem pItem) {
		activityList.add(pItem);
		updateActivityTable();
		updateResult();
	}
	
	public void hatKnopfClearActivityGeklickt() {
		activityList.clear();
		updateActivityTable();
		updateResult();
	}
	
	public void updateActivityTable() {
		hatTabelleActivity.setzeZeilenanzahl(activityList.size());
		for (int i=0; i<activityList.size(); i++)
		{
			ActivityItem ai = (ActivityItem) activityList.get(i);
			String day = "";
	        // Same day mapping as in the food table: 0 gives Monday and 6 gives Sunday.
	        switch (ai.day + 1) {
	            case 1: day = "Monday";  break;
	            case 2: day = "Tuesday";  break;
	            case 3: day = "Wednesday";  break;
	            case 4: day = "Thursday";  break;
	            case 5: day = "Friday";  break;
	            case 6: day = "Saturday";  break;
	            case 7: day = "Sunday";  break;
	            default: break;
	        }
			hatTabelleActivity.setzeInhaltAn(day,i+1,1);
			hatTabelleActivity.setzeInhaltAn(ai.activity().name(),i+1,2);
			hatTabelleActivity.setzeInhaltAn(ai.hours(),i+1,3);
		}
	}

	public void updateResult() {
		// Starts with the person's calories as a deficit, adds each food item's calories and
		// subtracts each activity's. For example, 2000 for the person, foods of 1500 and 800 and
		// an activity of 250 give -2000+2300-250 = 50.
		int theCalories = -person.calories();
		for (int i=0; i<foodList.size(); i++)
		{
			FoodItem fi = (FoodItem) foodList.get(i);
			theCalories += fi.calories();
		}
		for (int i=0; i<activityList.size(); i++)
		{
			ActivityItem ai = (ActivityItem) activityList.get(i);
			theCalories -= ai.calories();
		}
		hatEtikettResult.setzeInhalt("Result: "+theCalories+" Kilocalories");
	}

	public void save() {
		// Each file is written in its own try block, so a failure on one is printed and the other
		// two are still written.
		try {
	        // These are the same three paths that load reads, in the same order.
	        FileOutputStream fout = new FileOutputStream("data/person.ser");
	        ObjectOutputStream oos = new ObjectOutputStream(fout);   
	        	oos.writeObject(person);
	            oos.close();
		} catch (Exception e) { e.printStackTrace(); }

		try {
	        FileOutputStream fout = new FileOutputStream("data/food.ser");
	        ObjectOutputStream oos = new ObjectOutputStream(fout);   
	        	oos.writeObject(foodList);
	            oos.close();
		} catch (Exception e) { e.printStackTrace(); }

		try {
	        FileOutputStream fout = new FileOutputStream("data/activity.ser");
	        ObjectOutputStream oos = new ObjectOutputStream(fout);   
        		oos.writeObject(activityList);
	            oos.close();
		} catch (Exception e) { e.printStackTrace(); }
	}

	public void load() {
		// Try-with-resources closes both streams. An IOException, such as a missing file on the
		// first start, falls back to an empty default instead of ending.
		try (FileInputStream file = new FileInputStream("data/person.ser");
            ObjectInputStream o = new ObjectInputStream(file)) {
            person = (Person) o.readObject();
        } catch (IOException e) {
             System.err.println(e);
             person = new Person();
        } catch (ClassNotFoundException e) {
             System.err.println(e);
             // A class-not-found error means the stored data cannot be turned back into objects,
             // so the program ends.
             beenden();
        }
		try (FileInputStream file = new FileInputStream("data/food.ser");
            ObjectInputStream o = new ObjectInputStream(file)) {
            foodList = (ArrayList) o.readObject();
        } catch (IOException e) {
             System.err.println(e);
             foodList = new ArrayList();
        } catch (ClassNotFoundException e) {
             System.err.println(e);
             beenden();
        }
		try (FileInputStream file = new FileInputStream("data/activity.ser");
            ObjectInputStream o = new ObjectInputStream(file)) {
            activityList = (ArrayList) o.readObject();
        } catch (IOException e) {
             System.err.println(e);
             activityList = new ArrayList();
        } catch (ClassNotFoundException e) {
             System.err.println(e);
             beenden();
        }
        // Fills both tables from the restored or newly created lists.
        updateFoodTable();
        updateActivityTable();
	}
}
