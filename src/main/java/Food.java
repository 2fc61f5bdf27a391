/*
 * Serializable value holding a food's name and its calories per 100 grams, as FoodItem.calories
 * reads it.
 */
import java.io.Serializable;

public class Food implements Serializable {
    
    String name;
    double cals;
    
    public Food(String pName, double pCals) {
        name = pName;
        cals = pCals;
    }
    
    public String name() {
        return name;
    }
    
    public double cals() {
        return cals;
    }
    
}
