/*
 * Holds the user's profile (name, sex, age in years, weight in kg) with starting values, and
 * estimates a calorie figure from it. The estimate uses a linear formula in weight chosen by sex
 * and age band. PersonWindow reads and writes these fields.
 */
import java.io.Serializable;

import sum.werkzeuge.Rechner;

public class Person implements Serializable {
    String name = "Obama";
    boolean male = true;
    /**
     * The starting age 10 and weight 20 already lie inside PersonWindow's accepted ranges, so the
     * dialog opens with valid values.
     */
    int age = 10;
    int weight = 20;
    
    public void setName(String pName) {
        name = pName;
    }
    
    public String name () {
        return name;
    }

    public void setMale(boolean pMale) {
        male = pMale;
    }
    
    public boolean male () {
        return male;
    }

    public void setAge(int pAge) {
        age = pAge;
    }
    
    public int age () {
        return age;
    }

    public void setWeight(int pWeight) {
        weight = pWeight;
    }
    
    public int weight () {
        return weight;
    }
    
    /**
     * Chooses a*weight+b by sex and age band. Bands are tested from youngest up, so each branch
     * covers ages from the previous bound up to its own. For example, a 25-year-old man of 70 kg
     * gives 15.3*70+679 = 1750.0, and the starting values give 17.5*20+651 = 1001.0.
     */
    public int calories() {
        double c;
        // Ages entered through PersonWindow are 10 to 99, so the two youngest bands are reached
        // only when setAge is given smaller values.
        if (male) {
            if (age<3) { //männlich  <3
                c = 60.9*weight-54;  
            } else if (age<10) { //männlich 3-9
                c = 22.7*weight+495;  
            } else if (age<18) { //männlich 10-17
                c = 17.5*weight+651;  
            } else if (age<30) { //männlich 18-29
                c = 15.3*weight+679;   
            } else if (age<60) { //männlich 30-59
                c = 11.6*weight+879;   
            } else { //männlich >59
                c = 13.5*weight+487;   
            }            
        } else {
            if (age<3) { //weiblich <3
                c = 61.0*weight-51;                 
            } else if (age<10) { //weiblich 3-9
                c = 22.5*weight+499;                 
            } else if (age<18) { //weiblich 10-17
                c = 12.2*weight+746;                 
            } else if (age<30) { //weiblich 18-29
                c = 14.7*weight+496;                 
            } else if (age<60) { //weiblich 30-59
                c = 8.7*weight+829;                 
            } else { //weiblich >59
                c = 10.5*weight+596;                 
            }            
        }
        // The double result is rounded to an int by Rechner.gerundet.
        Rechner lRechner = new Rechner();
        return lRechner.gerundet(c); 
    }

}
