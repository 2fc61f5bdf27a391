/*
 * Serializable value holding an activity's name and its calories per hour, the rate ActivityItem
 * multiplies by hours.
 */
import java.io.Serializable;

public class Activity implements Serializable {
    String name;
    double cals;
    
    public Activity(String pName, double pCals) {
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
