/*
 * Dialog for editing a Person's name, sex, age and weight. It opens prefilled from the given
 * Person and writes the entered values back into that same object only after all checks pass, then
 * releases itself. Failed checks leave the person unchanged and show one message in the error
 * label. The caller keeps the Person reference and sees the edits directly, since nothing is
 * returned.
 */
import sum.ereignis.Fenster;
import sum.komponenten.Etikett;
import sum.komponenten.Knopf;
import sum.komponenten.Radiogruppe;
import sum.komponenten.Radioknopf;
import sum.komponenten.Textfeld;

public class PersonWindow extends Fenster {

    private Etikett hatEtikettName;
    private Etikett hatEtikettSex;
    private Etikett hatEtikettAge;
    private Etikett hatEtikettWeight;
    private Textfeld hatTextfeldName;
    private Radioknopf hatRadioMale;
    private Radioknopf hatRadioFemale;
    private Radiogruppe hatRadiogruppe;
    private Knopf hatKnopfCancel;
    private Knopf hatKnopfOk;
    private Textfeld hatTextfeldAge;
    private Etikett hatEtikettYears;
    private Textfeld hatTextfeldWeight;
    private Etikett hatEtikettKg;
    private Etikett hatEtikettError;
    /**
     * The caller's Person object itself. OK writes into it, so changes reach the caller without a
     * return value.
     */
    private Person hatPerson;

    public PersonWindow(Person pPerson) {
        super(0, 300, 400, 240, "Person");
        hatPerson = pPerson;
        hatEtikettName = new Etikett(this, 25, 23, 100, 25, "Name");
        hatEtikettName.setzeAusrichtung(2);
        hatEtikettSex = new Etikett(this, 25, 56, 100, 25, "Gender");
        hatEtikettSex.setzeAusrichtung(2);
        hatEtikettAge = new Etikett(this, 25, 92, 100, 25, "Age");
        hatEtikettAge.setzeAusrichtung(2);
        hatEtikettWeight = new Etikett(this, 25, 125, 100, 25, "Weight");
        hatEtikettWeight.setzeAusrichtung(2);
        // Fields are prefilled from the person's current values, so the dialog edits the existing
        // data rather than starting blank.
        hatTextfeldName = new Textfeld(this, 133, 23, 250, 25, hatPerson.name());
        hatTextfeldName.setzeAusrichtung(0);
        hatRadioMale = new Radioknopf(this, 133, 56, 70, 25, "male");
        hatRadioFemale = new Radioknopf(this, 219, 56, 80, 25, "female");
        // Both buttons share one group, so only one sex can be chosen. The constructor then
        // selects the button that matches the stored value.
        hatRadiogruppe = new Radiogruppe();
        hatRadiogruppe.fuegeEin(hatRadioMale);
        hatRadiogruppe.fuegeEin(hatRadioFemale);
        if (hatPerson.male()) {
            hatRadioMale.waehle();
        } else {
            hatRadioFemale.waehle();
        }

        hatKnopfCancel = new Knopf(this, 23, 162, 100, 25, "Cancel");
        hatKnopfCancel.setzeBearbeiterGeklickt("hatKnopfPersonCancelGeklickt");
        hatKnopfOk = new Knopf(this, 277, 162, 100, 25, "OK");
        hatKnopfOk.setzeBearbeiterGeklickt("hatKnopfPersonOkGeklickt");
        // The int is turned into text by concatenating it with an empty string.
        hatTextfeldAge = new Textfeld(this, 133, 92, 50, 25, "" + hatPerson.age());
        hatTextfeldAge.setzeAusrichtung(0);
        hatEtikettYears = new Etikett(this, 187, 92, 70, 25, "years");
        hatEtikettYears.setzeAusrichtung(0);
        hatTextfeldWeight = new Textfeld(this, 133, 125, 50, 25, "" + hatPerson.weight());
        hatTextfeldWeight.setzeAusrichtung(0);
        hatEtikettKg = new Etikett(this, 187, 125, 30, 25, "kg");
        hatEtikettKg.setzeAusrichtung(0);
        hatEtikettError = new Etikett(this, 10, 205, 380, 25, "");
        hatEtikettError.setzeSchriftFarbe(10);
    }

    public void hatKnopfCancelGeklickt() {
        gibFrei();        
    }

    public void hatKnopfOkGeklickt() {
        boolean error = false;
        // Clears any old message before the checks run again.
        hatEtikettError.setzeInhalt("");
        // Only an empty name fails, so a name made only of spaces is accepted.
        if (hatTextfeldName.inhaltAlsText().length() == 0) {
            hatEtikettError.setzeInhalt("Error: Name is missing!");
            error = true;
        }
        // The three checks run independently, and each failure overwrites the label, so only the
        // last failure shows. For example, an empty name together with weight 200 displays only
        // the weight message.
        if (! hatTextfeldAge.inhaltIstGanzeZahl()) {
            hatEtikettError.setzeInhalt("Error: Age must be a number!");
            error = true;
        } else if (hatTextfeldAge.inhaltAlsGanzeZahl()<10 || hatTextfeldAge.inhaltAlsGanzeZahl()>99) {
            hatEtikettError.setzeInhalt("Error: Age between 10 and 99!");
            error = true;
        }        
        if (! hatTextfeldWeight.inhaltIstGanzeZahl()) {
            hatEtikettError.setzeInhalt("Error: Weight must be a number!");
            error = true;
        } else if (hatTextfeldWeight.inhaltAlsGanzeZahl()<10 || hatTextfeldWeight.inhaltAlsGanzeZahl()>150) {
            hatEtikettError.setzeInhalt("Error: Weight between 10 and 150!");
            error = true;
        }        
        // The person is changed only when every check passes, so a rejected OK leaves all four
        // values as they were.
        if (! error) {
            hatPerson.setName(hatTextfeldName.inhaltAlsText());
            // Female is stored whenever the male button is not selected.
            hatPerson.setMale(hatRadioMale.istGewaehlt());
            hatPerson.setAge(hatTextfeldAge.inhaltAlsGanzeZahl());
            hatPerson.setWeight(hatTextfeldWeight.inhaltAlsGanzeZahl());
            gibFrei();
        }        
    }
}
