/**
 * Dieses Programm ist die Anwendung sich selbst beherbergende Hauptklasse.
 * Es erzeugt eine Instanz einer <code>SuMAnwendung</code> und fuehrt diese aus.
 */
  
public class SuMProgramm
{
    /**
     * Entry point that creates the application window and runs it.
     */
    public static void main (String[] args)
    {
        SuMAnwendung hatSuMAnwendung = new SuMAnwendung();
        hatSuMAnwendung.fuehreAus();
    }
}
