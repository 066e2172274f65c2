/*
 * Drives the adjacency matrix trainer through its own widgets. Each test starts the applet from
 * its page with Ui.start, collecting what it prints, and closes it afterwards. The helpers find
 * toolbar buttons, labelled fields, named buttons and grid cells by walking the component tree,
 * and run every Swing change through edt. The tests then read the view model's point names and
 * matrix and compare them with what the clicks should give, and also check cell colours, dialogs,
 * menus and the background map.
 */
package adjMatrix;

import static applethost.Ui.button;
import static applethost.Ui.click;
import static applethost.Ui.edt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import applethost.Ui;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The adjacency matrix trainer as the host starts it from adjmatrix.html.
 */
public class AdjMatrixTest {

  AdjMatrix applet;
  ByteArrayOutputStream printed = new ByteArrayOutputStream();

  @Before
  public void start() throws Exception {
    // pCnt is static, so it keeps counting across tests unless it is reset here before the applet
    // starts; without this, the first point of a later test would not be named "0".
    PointObj.pCnt = 0;
    // The output collected in printed is searched by the menu test for the help page request.
    applet = (AdjMatrix) Ui.start("adjmatrix.html", printed);
  }

  @After
  public void close() {
    Ui.close(applet);
  }

  ViewModel model() throws Exception {
    // The model sits in a field of AdjMatrix that the test cannot reach directly, so it is read by
    // reflection; setAccessible lifts the access check for this one field.
    Field f = AdjMatrix.class.getDeclaredField("model");
    f.setAccessible(true);
    return (ViewModel) f.get(applet);
  }

  /** Toolbar button i: 0 select, 1 point, 2 line, 3 line with distance. */
  void tool(int i) {
    // The toolbar is taken to be the parent of the first button that has an icon; i then counts
    // that parent's children, so the order of the toolbar's children decides which tool is
    // clicked.
    AbstractButton first = Ui.find(applet.getContentPane(), AbstractButton.class, b -> b.getIcon() != null);
    AbstractButton b = (AbstractButton) first.getParent().getComponent(i);
    edt(() -> b.doClick());
  }

  /** The text field below the label ("Knotenname:" or "Distanz:"). */
  JTextField field(String label) {
    JLabel l = Ui.find(applet.getContentPane(), JLabel.class, x -> label.equals(x.getText()));
    // Walks the label's parent to the label and returns the child two places after it, so one
    // component must stay between the label and its field.
    Container p = l.getParent();
    for (int i = 0; i < p.getComponentCount(); i++)
      if (p.getComponent(i) == l)
        return (JTextField) p.getComponent(i + 2);
    return null;
  }

  void press(String text) {
    AbstractButton b = button(applet.getContentPane(), text);
    edt(() -> b.doClick());
  }

  /** The cells of a result field, row by row. */
  List<JTextField> cells(ResultField f) {
    // A predicate that accepts everything returns all text fields inside the result field; for
    // three points, cell index = row * 3 + column, so index 5 is row 1, column 2.
    return Ui.findAll(f, JTextField.class, c -> true);
  }

  List<String> texts(ResultField f) {
    List<String> texts = new ArrayList<String>();
    for (JTextField cell : cells(f))
      texts.add(cell.getText());
    return texts;
  }

  /** Three points 0, 1, 2; a line 0-1 and a line 1-2 with distance 7. */
  void drawGraph() {
    // Points go to (20,20), (200,20) and (100,200); the line clicks land 10 pixels further in, at
    // (30,30), (210,30) and (110,210), so they hit points 0, 1 and 2.
    tool(1);
    click(applet.drawArea, 20, 20);
    click(applet.drawArea, 200, 20);
    click(applet.drawArea, 100, 200);
    tool(2);
    click(applet.drawArea, 30, 30);
    click(applet.drawArea, 210, 30);
    edt(() -> field("Distanz:").setText("7"));
    tool(3);
    click(applet.drawArea, 210, 30);
    click(applet.drawArea, 110, 210);
  }

  @Test
  public void drawPointsLinesAndDeleteWithTheRightButton() throws Exception {
    drawGraph();
    assertEquals(List.of("0", "1", "2"), model().getNames());
    assertArrayEquals(new int[][] {{0, 1, 0}, {1, 0, 7}, {0, 7, 0}}, model().getMatrix());

    tool(2);
    click(applet.drawArea, 30, 30);
    click(applet.drawArea, 210, 30);
    assertArrayEquals(new int[][] {{0, 0, 0}, {0, 0, 7}, {0, 7, 0}}, model().getMatrix());

    tool(1);
    // The typed name goes to the next new point in place of the running number.
    edt(() -> field("Knotenname:").setText("Linz"));
    click(applet.drawArea, 300, 300);
    assertEquals(List.of("0", "1", "2", "Linz"), model().getNames());

    // A right click on point 1 deletes it along with both of its lines, so the names close up to
    // 0, 2, Linz and no lines remain.
    click(applet.drawArea, 210, 30, MouseEvent.BUTTON3);
    assertEquals(List.of("0", "2", "Linz"), model().getNames());
    assertEquals(0, model().lines.size());

    // the selection follows its point when a point before it is deleted
    tool(0);
    // Point "2" (index 1) is selected, point 0 is deleted so "2" moves to index 0, and then Linz,
    // now at index 1, is clicked; only index 1 may end up marked.
    click(applet.drawArea, 110, 210);
    click(applet.drawArea, 30, 30, MouseEvent.BUTTON3);
    click(applet.drawArea, 310, 310);
    assertFalse(((PointObj) model().points.get(0)).mark);
    assertTrue(((PointObj) model().points.get(1)).mark);
  }

  @Test
  public void checkMarksCellsAndShowsTheSolution() throws Exception {
    drawGraph();
    // Three points give a 3 x 3 input grid; cells 1 and 3 are (0,1) and (1,0), and cell 5 is
    // (1,2), which gets 3 where the graph has 7.
    press("Matrizen aufbauen");
    List<JTextField> input = cells(applet.resInput);
    assertEquals(9, input.size());
    edt(() -> {
      input.get(1).setText("1");
      input.get(3).setText("1");
      input.get(5).setText("3");
    });
    press("Überprüfen");
    List<JTextField> marked = cells(applet.resInput);
    assertEquals("1", marked.get(1).getText());
    assertEquals(Color.GREEN, marked.get(1).getBackground());
    // Cell 0 was never typed into and still counts as right; cell 7, the mirror of cell 5, is red
    // because it does not hold 7.
    assertEquals(Color.GREEN, marked.get(0).getBackground());
    assertEquals(Color.RED, marked.get(5).getBackground());
    assertEquals(Color.RED, marked.get(7).getBackground());
    assertEquals(List.of("0", "1", "0", "1", "0", "7", "0", "7", "0"), texts(applet.results));

    // typed values keep their cells when the grid grows by a point
    tool(1);
    click(applet.drawArea, 300, 300);
    java.util.Vector names = model().getNames();
    edt(() -> {
      // The grid is rebuilt for four names, and the typed values keep their row and column: the
      // old cell 5 at (1,2) is now index 6, so the first two rows read 0,1,0,0 and 1,0,3,0.
      applet.resInput.updateData(names, 4);
      applet.resInput.mLayout(true);
    });
    List<String> grown = texts(applet.resInput);
    assertEquals(List.of("0", "1", "0", "0", "1", "0", "3", "0"), grown.subList(0, 8));
  }

  @Test
  public void enteredMatrixGeneratesAndChecksTheGraph() throws Exception {
    // The press runs through Ui.later because it opens an input dialog that Ui.answer then fills
    // in and confirms; "drei" is not a number, so no matrix is made and "Graph generieren" stays
    // disabled.
    Ui.later(() -> press("Matrix eingeben"));
    Ui.answer("drei", "OK");
    assertFalse(button(applet.getContentPane(), "Graph generieren").isEnabled());

    Ui.later(() -> press("Matrix eingeben"));
    Ui.answer("3", "OK");
    // The input grid exists only once the dialog has closed, so the test waits until amInput is
    // set.
    Ui.waitUntil(() -> applet.amInput != null);
    List<JTextField> input = cells(applet.amInput);
    assertEquals(9, input.size());
    edt(() -> {
      input.get(1).setText("1");
      input.get(3).setText("1");
      input.get(5).setText("4");
      input.get(7).setText("4");
    });
    press("Graph generieren");
    assertEquals(List.of("0", "1", "2"), model().getNames());
    assertArrayEquals(new int[][] {{0, 1, 0}, {1, 0, 4}, {0, 4, 0}}, model().getMatrix());

    // The drawn graph against a matrix that differs in one cell
    tool(2);
    // The generated points were placed by the applet, so their positions are read from the model
    // and the clicks land 5 pixels inside them.
    PointObj p0 = (PointObj) model().points.get(0), p2 = (PointObj) model().points.get(2);
    click(applet.drawArea, p0.x + 5, p0.y + 5);
    click(applet.drawArea, p2.x + 5, p2.y + 5);
    press("Graph prüfen");
    List<JTextField> marked = cells(applet.resInput);
    assertEquals(Color.RED, marked.get(2).getBackground());
    assertEquals(Color.GREEN, marked.get(5).getBackground());
  }

  @Test
  public void checkingAgainstAMatrixOfAnotherSizeSaysSo() {
    drawGraph();
    Ui.later(() -> press("Matrix eingeben"));
    Ui.answer("2", "OK");
    Ui.later(() -> press("Graph prüfen"));
    // A 3-point graph against a 2 x 2 matrix cannot be compared cell by cell; the message shown
    // must name both sizes.
    assertTrue(Ui.answer(null, "OK").contains("Graph: 3 - Matrix: 2"));
  }

  @Test
  public void menusNewToolsMapsAndHelp() throws Exception {
    AMMenuBar menu = (AMMenuBar) applet.getJMenuBar();
    drawGraph();
    edt(() -> menu.miNew.doClick());
    assertTrue(model().points.isEmpty());
    edt(() -> menu.miNewP.doClick());
    assertEquals(ViewModel.ADDP, model().flag);
    click(applet.drawArea, 50, 50);
    assertEquals(List.of("0"), model().getNames());
    edt(() -> menu.miNewL.doClick());
    assertEquals(ViewModel.ADDL, model().flag);
    edt(() -> menu.miSel.doClick());
    assertEquals(ViewModel.SEL, model().flag);

    Ui.later(() -> menu.miDefColor.doClick());
    // Looks for the window that holds a JColorChooser, the dialog this menu item opens; it is
    // looked up again on the next line to press its OK button.
    Ui.window(w -> Ui.find(w, javax.swing.JColorChooser.class, c -> true) != null);
    AbstractButton ok = Ui.button(Ui.window(w -> Ui.find(w, javax.swing.JColorChooser.class, c -> true) != null), "OK");
    edt(() -> ok.doClick());

    Ui.later(() -> menu.miLoad.doClick());
    // The open dialog lists the maps as radio buttons; europa.png is picked and the dialog is
    // confirmed with OK.
    JRadioButton map = Ui.find(Ui.window(w -> Ui.find(w, FOpenDialog.class, f -> true) != null),
        JRadioButton.class, r -> r.getText().equals("europa.png"));
    edt(() -> map.setSelected(true));
    Ui.answer(null, "OK");
    // The map is polled on the event thread until it is set, and then checked by its path and by
    // its width of 400 pixels.
    Ui.waitUntil(() -> edt(() -> model().getBgImage()) != null);
    assertTrue(model().getBgImage().getDescription().endsWith("/karten/europa.png"));
    assertEquals(400, model().getBgImage().getIconWidth());
    edt(() -> menu.miDeLoad.doClick());
    assertNull(model().getBgImage());
    // miReLoad brings back the last map without the dialog, after miDeLoad removed it.
    edt(() -> menu.miReLoad.doClick());
    assertNotNull(model().getBgImage());

    edt(() -> menu.miHelp.doClick());
    // The help item's request shows up in the collected output as the page path followed by the
    // target _blank.
    assertTrue(printed.toString("UTF-8").contains("001_neumann/hilfe/index.html _blank"));
  }
}
