/*
 * Checks the unsorted list in the number domain with root {Q}. Elements go in at the head, at the
 * end or after the selected element, and are deleted singly or all at once. Each value is checked
 * against the chosen number set, and the rules on root, type and selection are checked too. Values
 * are read back from GlobalConfig's list in order.
 */
package at.fim.nml.application.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import applethost.Ui;

import java.util.List;

import org.junit.Test;

/**
 * The unsorted list in the number domain, the value checks and the selection rules.
 */
public class NmlNumberListTest extends NmlScreens {

  @Test
  public void unsortedListInsertsAndDeletes() {
    startWith("Zahlendomäne", "Unsortierte Liste", "Modern");
    root("{Q} - Rationale Zahlen");
    type("{N} - Natürliche Zahlen");
    // 5 at the head, -2 at the end, then 7 at the head gives 7, 5, -2.
    insert("Am Anfang einfügen", "5");
    type("{Z} - Ganze Zahlen");
    insert("Am Ende einfügen", "-2");
    insert("Am Anfang einfügen", "7");
    assertEquals(List.of("7", "5", "-2"), values());
    assertEquals(3, elements().size());

    // Element 1 is 5, so 3/4 goes in right after it.
    select(1);
    type("{Q} - Rationale Zahlen");
    insert("Nachher einfügen", "3/4");
    assertEquals(List.of("7", "5", "3/4", "-2"), values());

    select(0);
    press("Element löschen");
    settle();
    assertEquals(List.of("5", "3/4", "-2"), values());

    // Clearing the list asks for confirmation, which is answered Yes.
    press("Liste löschen");
    Ui.answer(null, "Yes");
    settle();
    assertTrue(values().isEmpty());
  }

  @Test
  public void valuesMustLieInTheChosenSet() {
    startWith("Zahlendomäne", "Unsortierte Liste", "Modern");
    root("{Q} - Rationale Zahlen");
    // Each row holds the type, the typed value and the message that refuses it, since a refusal
    // brings a second dialog after the input dialog.
    String[][] refused = {
        {"{Q} - Rationale Zahlen", "x", "Eingabe von Ungültigen Zeichen!"},
        {"{Z} - Ganze Zahlen", "3/4", "Zahl nicht in {Z} - den Ganzen Zahlen enthalten!"},
        {"{Z+} - Pos. Ganze Zahlen", "-2", "Zahl nicht in {Z+} - den positiven Ganzen Zahlen enthalten!"},
        {"{Z-} - Neg. Ganze Zahlen", "0", "Zahl nicht in {Z-} - den negativen Ganzen Zahlen enthalten!"},
        {"{N} - Natürliche Zahlen", "0", "Zahl nicht in {N} - den Natürlichen Zahlen enthalten!"},
        {"{N} - Natürliche Zahlen", "3/4", "Zahl nicht in {N} - den Natürlichen Zahlen enthalten!"}};
    for (String[] r : refused) {
      type(r[0]);
      assertEquals(r[0] + " " + r[1], r[2], refused("Am Ende einfügen", r[1]));
    }
    assertTrue(values().isEmpty());

    // 0 lies in {Z+} but not in {N} above, and -1 lies in {Z-}.
    String[][] accepted = {
        {"{Q} - Rationale Zahlen", "3/4"}, {"{Q} - Rationale Zahlen", "-5"},
        {"{Z} - Ganze Zahlen", "-2"}, {"{Z+} - Pos. Ganze Zahlen", "0"},
        {"{Z-} - Neg. Ganze Zahlen", "-1"}, {"{N} - Natürliche Zahlen", "1"}};
    for (String[] a : accepted) {
      type(a[0]);
      insert("Am Ende einfügen", a[1]);
    }
    assertEquals(List.of("3/4", "-5", "-2", "0", "-1", "1"), values());
  }

  @Test
  public void rootSelectionAndTypeAreChecked() {
    startWith("Zahlendomäne", "Unsortierte Liste", "Modern");
    tab("Listenansicht");
    // Before a root is set, any insert is refused.
    assertEquals("Keine Wurzelklasse gesetzt!", message("Am Anfang einfügen"));

    root("{Z} - Ganze Zahlen");
    type("{Q} - Rationale Zahlen");
    // With root {Z}, the type {Q} is refused.
    assertTrue(message("Am Anfang einfügen").startsWith("Die im Auswahlfeld ausgewählte Klasse ist nicht gültig!"));
    type("{N} - Natürliche Zahlen");
    // Inserting after an element needs a selected element, and the empty list has none.
    assertEquals("Es wurde kein Objekt in der Liste für die Aktion ausgewählt!", message("Nachher einfügen"));
    assertTrue(values().isEmpty());
  }
}
