/*
 * Records one logged food portion by day index, meal index and grams, and derives its calories.
 */
import java.io.Serializable;

import sum.werkzeuge.Rechner;

public class FoodItem implements Serializable {
    Food food;
    int day;
    int meal;
    int grams;

    public FoodItem(Food pFood, int pDay, int pMeal, int pGrams) {
        food = pFood;
        day = pDay;
        meal = pMeal;
        grams = pGrams;
    }
    
    public Food food() {
        return food;
    }
    
    public int day() {
        return day;
    }

    public int meal() {
        return meal;
    }

    public int grams() {
        return grams;
    }
    
    public int calories() {
        // The 100.0 keeps the division in floating point. For example, 150 g of a food at 200 per
        // 100 g gives 1.5*200 = 300.0 before rounding, whereas integer division by 100 would give
        // 1*200.
        double c = grams / 100.0 * food.cals;
        Rechner lRechner = new Rechner();
        return lRechner.gerundet(c);
    }
}
