/*
 * Checks the calories that Person gives at the first age of each band tested, for a man and for a
 * woman, against whole numbers worked out by hand from each band's formula.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PersonTest {

    /**
     * Builds a fresh Person through its setters for sex, age and weight, then asks it for
     * calories.
     */
    static int calories(boolean male, int age, int weight) {
        Person p = new Person();
        p.setMale(male);
        p.setAge(age);
        p.setWeight(weight);
        return p.calories();
    }

    @Test
    void eachAgeBandStartsAtItsOwnAgeForBothSexes() {
        assertEquals(1876, calories(true, 17, 70));   // 17.5 × 70 + 651
        assertEquals(1750, calories(true, 18, 70));   // 15.3 × 70 + 679
        assertEquals(1888, calories(true, 59, 87));   // 11.6 × 87 + 879, rounded down
        assertEquals(1432, calories(true, 60, 70));   // 13.5 × 70 + 487
        assertEquals(1481, calories(false, 29, 67));  // 14.7 × 67 + 496, rounded up
        assertEquals(1351, calories(false, 30, 60));  // 8.7 × 60 + 829
    }
}
