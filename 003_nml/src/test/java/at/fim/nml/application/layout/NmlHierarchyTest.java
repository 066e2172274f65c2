/*
 * Checks the class hierarchy of the number domain: its rows in display order, the refusal when no
 * class is selected, and how the chosen root is marked. The root shows in two labels in blue, and
 * the tree's renderer draws its row blue and bold while the other rows stay plain.
 */
package at.fim.nml.application.layout;

import static applethost.Ui.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import applethost.Ui;

import at.fim.nml.application.GlobalConfig;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.Test;

/**
 * The class hierarchy and its root.
 */
public class NmlHierarchyTest extends NmlScreens {

  @Test
  public void hierarchyShowsTheDomainAndMarksTheRoot() {
    startWith("Zahlendomäne", "Unsortierte Liste", "Modern");
    // Only the tree that is showing counts, since other trees may be in the content pane.
    JTree tree = Ui.find(applet.getContentPane(), JTree.class, t -> t.isShowing());
    List<String> rows = edt(() -> {
      List<String> r = new ArrayList<String>();
      for (int i = 0; i < tree.getRowCount(); i++)
        r.add(tree.getPathForRow(i).getLastPathComponent().toString());
      return r;
    });
    assertEquals(List.of("{Q} - Rationale Zahlen", "{Z} - Ganze Zahlen", "{Z+} - Pos. Ganze Zahlen",
        "{N} - Natürliche Zahlen", "{Z-} - Neg. Ganze Zahlen"), rows);

    // With no class selected, setting the root shows a message and the root stays null.
    press("Wurzelklasse setzen");
    assertEquals("Bitte ein Wurzelobjekt auswählen!", Ui.answer(null, "OK"));
    settle();
    assertNull(GlobalConfig.getRoot());

    root("{Z} - Ganze Zahlen");
    assertEquals("{Z} - Ganze Zahlen", GlobalConfig.getRoot().toString());
    // Two labels show the root's text in blue.
    assertEquals(2, Ui.findAll(applet.getContentPane(), JLabel.class,
        l -> "{Z} - Ganze Zahlen".equals(l.getText()) && Color.BLUE.equals(l.getForeground())).size());

    // Row 1 is {Z}, the root, so it comes out blue and bold; row 2, {Z+}, comes out plain.
    assertEquals("blue bold", edt(() -> rendered(tree, 1)));
    assertEquals("plain", edt(() -> rendered(tree, 2)));
  }

  /** How the tree's renderer draws the row. */
  String rendered(JTree tree, int row) {
    TreePath path = tree.getPathForRow(row);
    // The renderer is called directly, as for an unselected, expanded, non-leaf row without focus,
    // and its colour and font are read back.
    Component c = tree.getCellRenderer().getTreeCellRendererComponent(tree,
        path.getLastPathComponent(), false, true, false, row, false);
    return (Color.BLUE.equals(c.getForeground()) ? "blue " : "") + (c.getFont().isBold() ? "bold" : "plain");
  }
}
