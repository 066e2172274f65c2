/*
 * Checks the FIFO list, the stack and the sorted list in the person domain, plus the limit of 25
 * elements. Start turns random values on, so each insert press adds a random salary with no
 * dialog. The tests then check the order and which end may be deleted. Two tests set up objects
 * directly: one checks the random value of an attribute with only a minimum, or with a minimum
 * equal to its maximum.
 */
package at.fim.nml.application.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import at.fim.nml.base.Attribute;
import at.fim.nml.base.DomainObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * FIFO, stack and sorted list in the domain of persons, with random and typed values.
 */
public class NmlPersonListTest extends NmlScreens {

  /**
   * Each press inserts one random element; settle lets that event end before the next press.
   */
  void insertRandom(String button, int n) {
    for (int i = 0; i < n; i++) {
      press(button);
      settle();
    }
  }

  void assertInRange(List<String> values) {
    // Random salaries lie between 500 and 5000.
    for (String v : values)
      assertTrue(v, Double.parseDouble(v) >= 500 && Double.parseDouble(v) <= 5000);
  }

  @Test
  public void fifoInsertsAtTheHeadAndDeletesOnlyTheLast() {
    startWith("Personen", "First in First out", "Modern");
    root("Person");
    type("Student");
    insertRandom("Element einfügen", 1);
    List<String> first = values();
    insertRandom("Element einfügen", 2);
    List<String> all = values();
    assertEquals(3, all.size());
    // The first element ends up last, so new elements go in at the head.
    assertEquals(first.get(0), all.get(2));
    assertInRange(all);

    select(0);
    // The FIFO list refuses to delete the head and leaves the list unchanged; only the last
    // element can be deleted.
    assertTrue(message("Element löschen").startsWith("Dies ist eine First IN First OUT Liste!"));
    assertEquals(all, values());
    select(2);
    press("Element löschen");
    settle();
    assertEquals(all.subList(0, 2), values());
  }

  @Test
  public void stackPushesAndDeletesOnlyTheFirst() {
    startWith("Personen", "Stack", "Modern");
    root("Person");
    insertRandom("Element einfügen", 3);
    List<String> all = values();
    select(2);
    // The stack refuses element 2 and deletes only element 0.
    assertTrue(message("Element löschen").startsWith("Dies ist ein Stack!"));
    select(0);
    press("Element löschen");
    settle();
    assertEquals(all.subList(1, 3), values());
  }

  @Test
  public void sortedListKeepsTypedAndRandomValuesInOrder() {
    startWith("Personen", "Sortierte Liste", "Modern");
    root("Person");
    type("Angestellter");
    // Zufallszahlen turns random values off, so each insert asks for a value; "2500,5" with a
    // comma is read as 2500.5.
    press("Zufallszahlen");
    settle();
    for (String v : new String[] {"3000", "1000", "2500,5"})
      insert("Element einfügen", v);
    assertEquals(List.of("1000.0", "2500.5", "3000.0"), values());
    press("Element einfügen");
    // 100 is refused by a second dialog, and the list keeps its three values.
    applethost.Ui.answer("100", "OK");
    assertTrue(applethost.Ui.answer(null, "OK").startsWith("Der von Ihnen eingegebene Wert ist nicht gültig!"));
    settle();
    assertEquals(3, values().size());

    // A second press turns random values back on, and the three random values also land in sorted
    // order.
    press("Zufallszahlen");
    settle();
    insertRandom("Element einfügen", 3);
    List<Double> numbers = new ArrayList<Double>();
    for (String v : values())
      numbers.add(Double.parseDouble(v));
    List<Double> sorted = new ArrayList<Double>(numbers);
    sorted.sort(null);
    assertEquals(6, numbers.size());
    assertEquals(sorted, numbers);
  }

  /**
   * The timeout stops the test if the random value never comes; a minimum of 500 alone gives at
   * most 500, and min = max = 500 gives exactly "500".
   */
  @Test(timeout = 10000)
  public void randomSalaryWithOnlyAMinimumOrOneValue() {
    DomainObject person = new DomainObject("Person");
    Attribute salary = new Attribute("Gehalt", null, true);
    salary.integer = true;
    salary.minVal = 500;
    person.addAttribute(salary);
    assertTrue(Integer.parseInt(person.getRandomValue()) <= 500);
    salary.maxVal = 500;
    assertEquals("500", person.getRandomValue());
  }

  @Test
  public void atMostTwentyFiveElements() {
    startWith("Personen", "Unsortierte Liste", "Modern");
    root("Person");
    insertRandom("Am Ende einfügen", 25);
    assertEquals(25, values().size());
    // The 26th insert is refused with a message and the list keeps 25 elements.
    assertEquals("Es dürfen maximal 25 Elemente eingegeben werden!", message("Am Ende einfügen"));
    assertEquals(25, values().size());
  }
}
