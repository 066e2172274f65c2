package at.fim.nml.application.layout;

import static applethost.Ui.edt;

import applethost.Ui;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.base.DomainObject;

import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;

/**
 * The list trainer as the host starts it from nml.html, and the ways to use it. Each test class
 * runs in a JVM of its own, since the program keeps its state in static fields.
 */
public abstract class NmlScreens {

  ProgrammScreen applet;
  ByteArrayOutputStream printed = new ByteArrayOutputStream();

  @Before
  public void start() throws Exception {
    // as a fresh page load: no root, random values on, attributes off
    GlobalConfig.setRoot(null);
    GlobalConfig.setRandom(true);
    GlobalConfig.setShowAttribute(false);
    // The printed stream collects what the program prints, such as the address of a document it
    // opens.
    applet = (ProgrammScreen) Ui.start("nml.html", printed);
  }

  @After
  public void close() {
    Ui.close(applet);
  }

  /** The combo box whose first item is of the given type (target group, domain, list, design). */
  JComboBox combo(Class<?> itemType) {
    // Combos are told apart by the type of their first item; an empty combo never matches.
    return Ui.find(applet.getContentPane(), JComboBox.class,
        c -> c.getItemCount() > 0 && itemType.isInstance(c.getItemAt(0)));
  }

  List<String> items(JComboBox combo) {
    return edt(() -> {
      List<String> items = new ArrayList<String>();
      for (int i = 0; i < combo.getItemCount(); i++)
        items.add(combo.getItemAt(i).toString());
      return items;
    });
  }

  /** Selects the item whose text is given. */
  void choose(JComboBox combo, String item) {
    edt(() -> {
      // If several items have the text, the last wins; with none the selection stays.
      for (int i = 0; i < combo.getItemCount(); i++)
        if (combo.getItemAt(i).toString().equals(item))
          combo.setSelectedIndex(i);
    });
  }

  NMLButton button(String text) {
    // Only showing buttons count, as other screens may hold buttons of the same text.
    return Ui.find(applet.getContentPane(), NMLButton.class, b -> text.equals(b.text) && b.isShowing());
  }

  /** Clicks the button; a dialog it opens is answered by the caller. */
  void press(String text) {
    NMLButton b = button(text);
    // Queued later, so a modal dialog the click opens leaves the test free to answer it.
    Ui.later(() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED,
        System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
    // This empty task returns after the queued click has run, or once the click opens a modal
    // dialog, whose own event loop runs the task.
    Ui.edt(() -> null);
  }

  /** From the start screen: the domain, list type and design, then Start. */
  void startWith(String domain, String listType, String design) {
    choose(combo(at.fim.nml.base.Domain.class), domain);
    choose(combo(at.fim.nml.application.lists.NMLList.class), listType);
    choose(combo(String.class), design);
    press("Start");
    // Start has worked once the tab pane replaces the start screen.
    Ui.waitUntil(() -> tabs() != null);
  }

  JTabbedPane tabs() {
    return Ui.find(applet.getContentPane(), JTabbedPane.class, t -> true);
  }

  void tab(String title) {
    JTabbedPane tabs = tabs();
    edt(() -> tabs.setSelectedIndex(tabs.indexOfTab(title)));
  }

  /** Picks the class in the hierarchy tree and sets it as root. */
  void root(String name) {
    tab("Klassenhierarchie");
    JTree tree = Ui.find(applet.getContentPane(), JTree.class, t -> t.isShowing());
    edt(() -> {
      for (int row = 0; row < tree.getRowCount(); row++) {
        TreePath path = tree.getPathForRow(row);
        // When no row has the name, nothing is selected and the button only warns.
        if (((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject().toString().equals(name))
          tree.setSelectionPath(path);
      }
    });
    press("Wurzelklasse setzen");
    tab("Listenansicht");
  }

  /** The object type to insert. */
  void type(String name) {
    choose(combo(DomainObject.class), name);
  }

  /** The list's elements as the view shows them, in order. */
  List<ImagePanel> elements() {
    // Only panels with a mouse listener count as elements; the other image panels are not list
    // elements.
    return Ui.findAll(applet.getContentPane(), ImagePanel.class, p -> p.getMouseListeners().length > 0);
  }

  /** Clicks element i of the list, which selects it. */
  void select(int i) {
    ImagePanel p = elements().get(i);
    Ui.click(p, 5, 5);
  }

  /** The main attribute values of the list, in order. */
  List<String> values() {
    return edt(() -> {
      List<String> values = new ArrayList<String>();
      // Values come from the list model, not from the view.
      for (Object o : GlobalConfig.getList().getDomainObjectList())
        values.add(((DomainObject) o).getMainAttribute().getValue().toString());
      return values;
    });
  }

  /** Lets the event that opened a dialog run to its end once the dialog is closed. */
  void settle() {
    try {
      // The pause gives a closed dialog time to go; the empty task then lets the event that opened
      // it finish.
      Thread.sleep(100);
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
    edt(() -> null);
  }

  /** Presses the button and types the value into the dialog that asks for it. */
  void insert(String button, String value) {
    press(button);
    // The value is typed into the dialog that asks for it, then OK is pressed.
    Ui.answer(value, "OK");
    settle();
  }

  /** Presses the button and returns the message it shows. */
  String message(String button) {
    press(button);
    // With no value only OK is pressed, and the dialog's message is returned.
    String message = Ui.answer(null, "OK");
    settle();
    return message;
  }

  /** Presses the button, types the value and returns the message that refuses it. */
  String refused(String button, String value) {
    press(button);
    Ui.answer(value, "OK");
    // A refused value opens a second dialog with the message that refuses it.
    String message = Ui.answer(null, "OK");
    settle();
    return message;
  }
}
