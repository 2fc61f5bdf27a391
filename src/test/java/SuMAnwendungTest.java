/*
 * Tests the whole program through its Swing windows, starting it with SuMProgramm.main or a new
 * SuMApplet. Every test body runs on the event dispatch thread through onEdt, so widgets are read
 * and clicked on the thread that owns them. Widgets are found by frame title, then by type and
 * position in the window or by button text. The tests check what the user would see: labels, table
 * rows and the Result label of the main window. freshData resets the data folder before each test,
 * and closeAll disposes every window after it, so no test sees another's files or frames.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the program's windows as a user does: finds the open windows and their widgets, fills them
 * in and presses their buttons. Surefire runs it in target/testrun, where each test starts with
 * copies of data/*.csv and no saved files.
 */
class SuMAnwendungTest {

    /**
     * Empties the working data folder first, because Files.copy without REPLACE_EXISTING throws
     * when the target exists; this also removes files such as person.ser that an earlier test's
     * Quit saved.
     */
    @BeforeEach
    void freshData() throws Exception {
        Path data = Paths.get("data");
        Files.createDirectories(data);
        for (File f : data.toFile().listFiles()) {
            f.delete();
        }
        for (String name : new String[] {"foods.csv", "activities.csv"}) {
            // The catalogues come from the data folder under the basedir system property, so every
            // test starts from the same two files.
            Files.copy(Paths.get(System.getProperty("basedir"), "data", name), data.resolve(name));
        }
    }

    /**
     * Disposes every window, hidden ones included; a frame left visible would be found by a later
     * test's window(title) lookup.
     */
    @AfterEach
    void closeAll() throws Exception {
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @Test
    void startLoadsBothCataloguesAndShowsTheBalance() throws Exception {
        onEdt(() -> {
            SuMProgramm.main(new String[0]);
            // The balance right after start, with the copied catalogues and no saved files; later
            // tests measure their changes against it.
            assertEquals("Result: -1001 Kilocalories", result());
            click(window("SuMAnwendung"), "New Food");
            // Index 2 is the Food window's third drop-down, the food catalogue; the first two are
            // the day and meal lists that the food-row test sets.
            assertEquals(List.of("Apple", "Banana", "Bread", "Cheese", "Pasta", "Rice"), entries(window("Food"), 2));
            click(window("SuMAnwendung"), "New Activity");
            assertEquals(List.of("Cycling", "Running", "Swimming", "Walking"), entries(window("Activity"), 1));
        });
    }

    @Test
    void appletStartOpensTheControlCenterWithTheCatalogues() throws Exception {
        onEdt(() -> {
            // Only the constructor runs here, with no init or start, so the test shows that the
            // constructor alone opens the main window.
            new SuMApplet();
            assertTrue(labels(window("SuMAnwendung")).contains("Control Center"));
            click(window("SuMAnwendung"), "New Food");
            assertEquals(6, entries(window("Food"), 2).size());
        });
    }

    @Test
    void personOkChangesThePersonAndTheResult() throws Exception {
        onEdt(() -> {
            SuMProgramm.main(new String[0]);
            click(window("SuMAnwendung"), "Person");
            Window person = window("Person");
            type(person, 0, "Ada");
            click(person, "female");
            type(person, 1, "30");
            type(person, 2, "60");
            click(person, "OK");
            assertFalse(person.isVisible());
            // 1351 is PersonTest's figure for a woman of 30 weighing 60, so with no food or
            // activity the balance is minus the person's calories.
            assertEquals("Result: -1351 Kilocalories", result());
            click(window("SuMAnwendung"), "Person");
            assertEquals("Ada", text(window("Person"), 0));
            assertTrue(button(window("Person"), "female").isSelected());
        });
    }

    @Test
    void personRefusesAnAgeOutsideTheRange() throws Exception {
        onEdt(() -> {
            SuMProgramm.main(new String[0]);
            click(window("SuMAnwendung"), "Person");
            Window person = window("Person");
            type(person, 1, "100");
            click(person, "OK");
            // A refused OK leaves the Person window open, with the error shown in one of its
            // labels.
            assertTrue(person.isVisible());
            assertTrue(labels(person).contains("Error: Age between 10 and 99!"));
            click(person, "Cancel");
            assertEquals("Result: -1001 Kilocalories", result());
            click(window("SuMAnwendung"), "Person");
            // Cancel discarded the typed 100: reopening shows 10 again, and the result stayed at
            // -1001.
            assertEquals("10", text(window("Person"), 1));
        });
    }

    @Test
    void newFoodAddsARowWithItsDayAndMealAndRaisesTheResult() throws Exception {
        onEdt(() -> {
            SuMProgramm.main(new String[0]);
            click(window("SuMAnwendung"), "New Food");
            Window food = window("Food");
            choose(food, 0, "Sunday");
            choose(food, 1, "Other");
            type(food, 0, "250");
            click(food, "OK");
            assertFalse(food.isVisible());
            assertEquals(List.of(List.of("Sunday", "Other", "Apple", "250")), rows(0));
            // The default food, the first catalogue entry, at 250 raises the balance from -1001 to
            // -871, a change of 130.
            assertEquals("Result: -871 Kilocalories", result());
        });
    }

    @Test
    void newFoodRefusesAnAmountThatIsNotANumber() throws Exception {
        onEdt(() -> {
            SuMProgramm.main(new String[0]);
            click(window("SuMAnwendung"), "New Food");
            Window food = window("Food");
            type(food, 0, "lots");
            click(food, "OK");
            assertTrue(labels(food).contains("Error: Amount must be a number!"));
            assertEquals(List.of(), rows(0));
        });
    }

    @Test
    void newActivityAddsARowWithItsDayAndLowersTheResult() throws Exception {
        onEdt(() -> {
            SuMProgramm.main(new String[0]);
            click(window("SuMAnwendung"), "New Activity");
            Window activity = window("Activity");
            choose(activity, 1, "Running");
            type(activity, 0, "1.5");
            click(activity, "OK");
            assertFalse(activity.isVisible());
            assertEquals(List.of(List.of("Monday", "Running", "1.5")), rows(1));
            // Running for 1.5 lowers the balance by 900, from -1001 to -1901; the day column keeps
            // the first day, Monday.
            assertEquals("Result: -1901 Kilocalories", result());
        });
    }

    @Test
    void newActivityTakesOnlyADurationFromHalfAnHourToTenHours() throws Exception {
        onEdt(() -> {
            SuMProgramm.main(new String[0]);
            click(window("SuMAnwendung"), "New Activity");
            Window activity = window("Activity");
            type(activity, 0, "long");
            click(activity, "OK");
            assertTrue(labels(activity).contains("Error: Duration must be a number!"));
            // The same window is reused after an error, so each click checks only the newly typed
            // text.
            type(activity, 0, "11");
            click(activity, "OK");
            assertTrue(labels(activity).contains("Error: Duration between 0.5 and 10!"));
            assertEquals(List.of(), rows(1));
            type(activity, 0, "10");
            // 10 is accepted, so the upper bound counts as inside the range; until then, no row
            // had been added.
            click(activity, "OK");
            assertEquals(1, rows(1).size());
        });
    }

    @Test
    void clearEmptiesOnlyItsOwnTable() throws Exception {
        onEdt(() -> {
            SuMProgramm.main(new String[0]);
            click(window("SuMAnwendung"), "New Food");
            click(window("Food"), "OK");
            click(window("SuMAnwendung"), "New Activity");
            click(window("Activity"), "OK");
            // Two buttons read Clear, so button() would fail; buttons() gives them in component
            // order, and the food table's Clear comes first.
            List<AbstractButton> clear = buttons(window("SuMAnwendung"), "Clear");
            clear.get(0).doClick();
            assertEquals(List.of(), rows(0));
            assertEquals(1, rows(1).size());
            // With only the default activity left, the balance is -1451, so that row accounts for
            // 450 of the drop from -1001.
            assertEquals("Result: -1451 Kilocalories", result());
            clear.get(1).doClick();
            assertEquals(List.of(), rows(1));
            assertEquals("Result: -1001 Kilocalories", result());
        });
    }

    @Test
    void quitSavesSoThatTheNextStartShowsTheSame() throws Exception {
        onEdt(() -> {
            SuMProgramm.main(new String[0]);
            click(window("SuMAnwendung"), "Person");
            type(window("Person"), 0, "Ada");
            click(window("Person"), "OK");
            click(window("SuMAnwendung"), "New Food");
            click(window("Food"), "OK");
            click(window("SuMAnwendung"), "New Activity");
            click(window("Activity"), "OK");
            List<List<String>> foods = rows(0);
            List<List<String>> activities = rows(1);
            String before = result();
            click(window("SuMAnwendung"), "Quit");
            // Quit must leave no window visible; disposed windows can still be listed by
            // Window.getWindows, so only visible ones count.
            assertEquals(List.of(), visibleWindows());

            SuMProgramm.main(new String[0]);
            assertEquals(foods, rows(0));
            assertEquals(activities, rows(1));
            assertEquals(before, result());
            click(window("SuMAnwendung"), "Person");
            assertEquals("Ada", text(window("Person"), 0));
            click(window("SuMAnwendung"), "Quit");

            Path saved = Paths.get("data", "person.ser");
            byte[] bytes = Files.readAllBytes(saved);
            // Cutting person.ser to half its length makes it unreadable, so the next start has to
            // cope with a broken save file.
            Files.write(saved, Arrays.copyOf(bytes, bytes.length / 2));
            SuMProgramm.main(new String[0]);
            assertEquals(activities, rows(1));
            // Even when reading the broken file fails, no descriptor of this process may still
            // point at it.
            assertEquals(List.of(), openFiles(saved));
        });
    }

    @Test
    void anUnreadableCatalogueEndsTheProgramWithItsMessage() throws Exception {
        // The file work runs on the test thread; only the program start needs the event thread.
        Files.delete(Paths.get("data", "foods.csv"));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures everything printed during the start, so the catalogue's error message can be
        // checked afterwards.
        System.setOut(new PrintStream(printed, true));
        try {
            onEdt(() -> SuMProgramm.main(new String[0]));
        } finally {
            // Restored in finally, so a failing start does not leave later tests printing into the
            // buffer.
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Food File Error"));
        onEdt(() -> assertEquals(List.of(), visibleWindows()));
    }

    // ---- finding and using the widgets of the open windows

    interface Step {
        /**
         * Like Runnable, but allowed to throw checked exceptions, so test bodies can call helpers
         * declared with throws Exception.
         */
        void run() throws Exception;
    }

    /**
     * Runs the step on the event dispatch thread and blocks until it ends. Checked exceptions
     * leave the step wrapped in RuntimeException. An Error cause, such as the AssertionError that
     * assertEquals or fail throws, is rethrown unwrapped so JUnit reports the assertion itself.
     * Any other cause leaves inside the InvocationTargetException.
     */
    static void onEdt(Step step) throws Exception {
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    step.run();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw e;
        }
    }

    /**
     * Window.getWindows also lists hidden and disposed windows, hence the filter.
     */
    static List<Window> visibleWindows() {
        List<Window> visible = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            if (w.isVisible()) {
                visible.add(w);
            }
        }
        return visible;
    }

    /**
     * Returns the first visible Frame whose title equals the text exactly. fail always throws, and
     * its generic return type lets the method compile without a return after the loop.
     */
    static Window window(String title) {
        for (Window w : visibleWindows()) {
            if (w instanceof Frame && title.equals(((Frame) w).getTitle())) {
                return w;
            }
        }
        return fail("no open window " + title);
    }

    /**
     * Walks the component tree depth-first in getComponents order, so the indices used by type,
     * choose, entries and rows follow the order in which widgets were added. Swing widgets are
     * Containers themselves, so the walk also reaches a JTable inside a scroll pane's viewport.
     */
    static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                found.add(type.cast(k));
            }
            if (k instanceof Container) {
                found.addAll(all((Container) k, type));
            }
        }
        return found;
    }

    static List<AbstractButton> buttons(Window w, String text) {
        List<AbstractButton> found = new ArrayList<>();
        for (AbstractButton b : all(w, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                found.add(b);
            }
        }
        return found;
    }

    /**
     * Demands exactly one button with that text, and names the text in the failure message, so a
     * click never goes to an ambiguous match.
     */
    static AbstractButton button(Window w, String text) {
        assertEquals(1, buttons(w, text).size(), text);
        return buttons(w, text).get(0);
    }

    static void click(Window w, String text) {
        button(w, text).doClick();
    }

    /**
     * The field index counts JTextFields in traversal order; setText fires no action, so nothing
     * happens until a button is clicked.
     */
    static void type(Window w, int field, String text) {
        all(w, JTextField.class).get(field).setText(text);
    }

    static String text(Window w, int field) {
        return all(w, JTextField.class).get(field).getText();
    }

    /**
     * On a non-editable JComboBox, an entry that is not in the list leaves the selection
     * unchanged, so a misspelled entry fails only at a later assertion.
     */
    static void choose(Window w, int list, String entry) {
        all(w, JComboBox.class).get(list).setSelectedItem(entry);
    }

    /**
     * String.valueOf turns a null item into "null" rather than throwing.
     */
    static List<String> entries(Window w, int list) {
        JComboBox<?> box = all(w, JComboBox.class).get(list);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < box.getItemCount(); i++) {
            found.add(String.valueOf(box.getItemAt(i)));
        }
        return found;
    }

    static List<String> labels(Window w) {
        List<String> found = new ArrayList<>();
        for (JLabel l : all(w, JLabel.class)) {
            found.add(l.getText());
        }
        return found;
    }

    /**
     * Takes the first label of the main window that starts with "Result", so only one label may
     * carry that prefix.
     */
    static String result() {
        for (String l : labels(window("SuMAnwendung"))) {
            if (l.startsWith("Result")) {
                return l;
            }
        }
        return fail("no Result label");
    }

    /** This process's open file descriptors that point at the given file. */
    static List<Path> openFiles(Path file) throws Exception {
        List<Path> found = new ArrayList<>();
        for (File fd : new File("/proc/self/fd").listFiles()) {
            Path target = fd.getCanonicalFile().toPath();
            if (target.equals(file.toRealPath())) {
                found.add(target);
            }
        }
        return found;
    }

    /** The rows of the food table (0) or of the activity table (1). */
    static List<List<String>> rows(int table) {
        // Reads every cell through String.valueOf, so an empty cell compares as "null".
        JTable t = all(window("SuMAnwendung"), JTable.class).get(table);
        List<List<String>> found = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            List<String> row = new ArrayList<>();
            for (int c = 0; c < t.getColumnCount(); c++) {
                row.add(String.valueOf(t.getValueAt(r, c)));
            }
            found.add(row);
        }
        return found;
    }
}
