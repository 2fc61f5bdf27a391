/*
 * Records one logged activity as an Activity, a day index and a duration in hours, and derives its
 * calorie total.
 */
import java.io.Serializable;

import sum.werkzeuge.Rechner;

public class ActivityItem implements Serializable {
    Activity activity;
    Rechner hatRechner;
    int day;
    double hours;

    public ActivityItem(Activity pActivity, int pDay, double pHours) {
        activity = pActivity;
        day = pDay;
        hours = pHours;
    }
    
    public Activity activity() {
        return activity;
    }

    public int day() {
        return day;
    }

    public double hours() {
        return hours;
    }

    /**
     * Multiplies hours by the hourly calories and rounds with Rechner.gerundet. For example, 2.5 h
     * at 300 gives 750.0.
     */
    public int calories() {
        double c = hours * activity.cals;
        Rechner lRechner = new Rechner();
        return lRechner.gerundet(c);
    }
}
