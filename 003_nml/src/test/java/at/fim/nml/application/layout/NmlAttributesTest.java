/*
 * Checks the attribute display on the person list, where "+" turns it on and "-" turns it off, and
 * the part-hierarchy dialog that opens for the chosen root.
 */
package at.fim.nml.application.layout;

import static applethost.Ui.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import applethost.Ui;

import at.fim.nml.application.GlobalConfig;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTree;

import org.junit.Test;

/**
 * Attributes on and off, the part of the hierarchy below the root.
 */
public class NmlAttributesTest extends NmlScreens {

  @Test
  public void attributesOnOffAndPartHierarchy() {
    startWith("Personen", "Unsortierte Liste", "Modern");
    root("Person");
    press("Am Ende einfügen");
    settle();
    // Start turned the attributes off, yet they are on once the insert has run.
    assertTrue(GlobalConfig.getShowAttribute());
    press("-");
    settle();
    assertFalse(GlobalConfig.getShowAttribute());
    // Hiding the attributes leaves the one inserted element in the view.
    assertEquals(1, elements().size());
    press("+");
    settle();
    assertTrue(GlobalConfig.getShowAttribute());

    root("Angestellter");
    press("Teilhierarchie zeigen");
    // The dialog is found among the open windows by its title, and its tree is read row by row on
    // the event thread.
    Window dialog = Ui.window(w -> w instanceof JDialog && "Teilhierarchie".equals(((JDialog) w).getTitle()));
    JTree tree = Ui.find(dialog, JTree.class, t -> true);
    List<String> rows = edt(() -> {
      List<String> r = new ArrayList<String>();
      for (int i = 0; i < tree.getRowCount(); i++)
        r.add(tree.getPathForRow(i).getLastPathComponent().toString());
      return r;
    });
    // With Angestellter as root, the part hierarchy shows that class alone.
    assertEquals(List.of("Angestellter"), rows);
    // The dialog is disposed so that it does not stay open after the test.
    edt(() -> dialog.dispose());
  }
}
