/*
 * Starts the tree-view applet from treeview.html through the applet host and checks it from
 * outside. Nodes are found by walking the tree from its root and reading Node's private fields by
 * reflection. Mouse presses are aimed relative to a node's recorded upper-left corner. Documents
 * the applet shows are printed by the host into printed, so link clicks are checked as text. Each
 * test gets a fresh applet in start and has its window closed in close.
 */
package at.jku.fim.treeview;

import static applethost.Ui.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import applethost.Ui;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The tree view as the host starts it from treeview.html.
 */
public class TreeViewTest {

  TreeView applet;
  Tree tree;
  ByteArrayOutputStream printed = new ByteArrayOutputStream();

  @Before
  public void start() throws Exception {
    // Ui.start points System.out at printed before the host reads the page, so everything printed
    // from init on is captured.
    applet = (TreeView) Ui.start("treeview.html", printed);
    tree = Ui.find(applet, Tree.class, t -> true);
  }

  @After
  public void close() {
    Ui.close(applet);
  }

  /**
   * A missing field or denied access becomes a RuntimeException, so the calling test fails right
   * there.
   */
  static Object field(Node node, String name) {
    try {
      Field f = Node.class.getDeclaredField(name);
      f.setAccessible(true);
      return f.get(node);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  Node node(String name) {
    return find(tree.getRootNode(), name);
  }

  /**
   * Depth-first, pre-order search comparing the private name field. With duplicate names the node
   * met first wins; it returns null when no node has the name.
   */
  Node find(Node node, String name) {
    if (name.equals(field(node, "name")))
      return node;
    for (Iterator it = node.sons(); it.hasNext();) {
      Node found = find((Node) it.next(), name);
      if (found != null)
        return found;
    }
    return null;
  }

  boolean expanded(String name) {
    // A name that is not in the tree makes the reflective read fail, since node returns null for
    // it.
    return (Boolean) field(node(name), "expanded");
  }

  /** Waits until the tree has drawn the node (below the first row), then presses at x beyond its row's left corner. */
  void press(String name, int x) {
    Node node = node(name);
    Point ulc = (Point) field(node, "ulc");
    // waitUntil polls every 50 ms for at most ten seconds, reading ulc on the event thread each
    // time.
    Ui.waitUntil(() -> edt(() -> ulc.y > 0));
    // read and pressed in one go, so that no paint moves the node in between
    edt(() -> Ui.mouse(tree, MouseEvent.MOUSE_PRESSED, ulc.x + x, ulc.y + 3, MouseEvent.BUTTON1));
  }

  void pressIcon(String name) {
    // x = 3 lands on the node's icon, which toggles the node open or closed.
    press(name, 3);
  }

  void pressName(String name) {
    // IMAGE_SIZE + SPACE skips the icon and the gap after it, so the press falls 3 pixels into the
    // name.
    press(name, TreeView.IMAGE_SIZE + TreeView.SPACE + 3);
  }

  /** The colours that the tree paints in the node's row, right of its icon. */
  static Set<Color> nameColours(Tree tree, Node node) {
    return edt(() -> {
      // BufferedImage needs a positive width and height, so the tree must be laid out before this
      // is called.
      BufferedImage shot = new BufferedImage(tree.getWidth(), tree.getHeight(), BufferedImage.TYPE_INT_RGB);
      tree.paint(shot.getGraphics());
      Point ulc = (Point) field(node, "ulc");
      Set<Color> colours = new HashSet<Color>();
      // Scans from 5 pixels past the icon to the right edge, over IMAGE_SIZE rows from the row's
      // top, collecting every colour, background included.
      for (int x = ulc.x + TreeView.IMAGE_SIZE + 5; x < shot.getWidth(); x++)
        for (int y = ulc.y; y < ulc.y + TreeView.IMAGE_SIZE; y++)
          colours.add(new Color(shot.getRGB(x, y)));
      return colours;
    });
  }

  String printed() throws Exception {
    return printed.toString("UTF-8");
  }

  void pressButton(String label) {
    Button b = Ui.find(applet, Button.class, x -> label.equals(x.getLabel()));
    // Dispatching an ActionEvent on the event thread reaches the button's action listeners without
    // any mouse events.
    edt(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label)));
  }

  @Test
  public void drawsTheTreeOfTheParameters() throws Exception {
    assertEquals(TreeView.ICON_FOLDER, node("Course").type);
    assertEquals(TreeView.ICON_BOOK, node("Chapter 1: Lists").type);
    assertEquals(TreeView.ICON_PAGE, node("Binary trees").type);
    assertEquals(TreeView.ICON_PDF, node("Slides").type);
    assertEquals(TreeView.ICON_IMG, node("Picture of a tree").type);
    assertNotNull(((java.awt.Image[]) field(node("Slides"), "images"))[0]);
    assertTrue(applet.dashedline);
    assertTrue(expanded("Course"));
    assertFalse(expanded("Chapter 2: Trees"));
    assertFalse(applet.vScroll.isVisible());

    applet.openItem(8);
    applet.openItem(5);
    applet.openItem(13);
    // Opening these three items expands their ancestors until the tree is taller than its area.
    // The bar appears only after layout, hence the wait.
    Ui.waitUntil(() -> edt(() -> applet.vScroll.isVisible()));

    // a page whose tree is taller than its area shows the vertical bar from the start;
    // its nodes' link fields are empty, so their names are drawn in the no-link colour
    StringBuilder page = new StringBuilder("<applet code=\"at.jku.fim.treeview.TreeView\" width=\"150\" height=\"200\">");
    for (int i = 1; i <= 10; i++)
      page.append("<param name=\"node_" + i + "\" value=\"A top-level node with a long name " + i + "|0|0|0|||\">");
    // The target folder must already exist, because Files.writeString creates no directories.
    Path tall = Files.writeString(Path.of("target", "tall.html"), page + "</applet>");
    // Ui.start redirects System.out again, so from here the first applet's output no longer
    // reaches printed; this test reads printed no more.
    TreeView tallView = (TreeView) Ui.start(tall.toString(), new ByteArrayOutputStream());
    try {
      assertTrue(edt(() -> tallView.vScroll.isVisible()));
      Tree tallTree = Ui.find(tallView, Tree.class, t -> true);
      Set<Color> colours = nameColours(tallTree, find(tallTree.getRootNode(), "A top-level node with a long name 1"));
      assertTrue(colours.contains(tallView.nolinkFontColor));
      assertFalse(colours.contains(tallView.linkedFontColor));
    } finally {
      Ui.close(tallView);
    }

    // an applet initialised before it can show builds its tree and draws it once shown
    TreeView early = new TreeView();
    // This stub answers with the running applet's bases, parameters and context, so the second
    // applet reads the same page without the host.
    early.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return applet.getDocumentBase(); }
      public URL getCodeBase() { return applet.getCodeBase(); }
      public String getParameter(String name) { return applet.getParameter(name); }
      public AppletContext getAppletContext() { return applet.getAppletContext(); }
      public void appletResize(int width, int height) {}
    });
    // init runs while the applet has no parent and cannot show; the frame added below must still
    // get the tree drawn.
    edt(() -> early.init());
    Frame frame = new Frame();
    edt(() -> {
      frame.add(early);
      frame.setSize(applet.getSize());
      frame.setVisible(true);
    });
    try {
      Tree earlyTree = Ui.find(early, Tree.class, t -> true);
      // nameColours needs a tree with a real size, so the test waits for layout to give it one.
      Ui.waitUntil(() -> edt(() -> earlyTree.getHeight() > 0));
      assertTrue(nameColours(earlyTree, find(earlyTree.getRootNode(), "Course")).contains(early.nolinkFontColor));
      assertFalse(edt(() -> early.vScroll.isVisible()));
    } finally {
      edt(() -> frame.dispose());
    }
  }

  @Test
  public void clicksOpenCloseAndFollowLinks() throws Exception {
    pressIcon("Chapter 2: Trees");
    assertTrue(expanded("Chapter 2: Trees"));
    pressIcon("Chapter 2: Trees");
    assertFalse(expanded("Chapter 2: Trees"));
    assertFalse(printed().contains("showDocument"));

    pressName("Introduction");
    // The link resolves against the page's folder and opens in the frame named content, which the
    // host prints after the URL.
    assertTrue(printed().contains("showDocument " + applet.getDocumentBase().toString().replace("treeview.html", "")
        + "docs/intro.html content"));
    assertSame(node("Introduction"), applet.selNode);

    // Pressing a chapter's name both expands it and shows its document.
    pressName("Chapter 1: Lists");
    assertTrue(expanded("Chapter 1: Lists"));
    assertTrue(printed().contains("docs/chapter1.html content"));

    pressIcon("Chapter 2: Trees");
    pressName("Exercises (not yet online)");
    // Pressing this name changes nothing: selNode stays the chapter pressed before.
    assertSame(node("Chapter 1: Lists"), applet.selNode);
  }

  @Test
  public void metadataIconsShowTheirLink() throws Exception {
    Node chapter = node("Chapter 1: Lists");
    int nameWidth = ((java.awt.Dimension) field(chapter, "nameDim")).width;
    pressName("Chapter 1: Lists");
    // Presses SPACE + 4 pixels past the end of the name, where the metadata icon sits once shown.
    // While metadata is hidden, the press shows nothing.
    press("Chapter 1: Lists", TreeView.IMAGE_SIZE + TreeView.SPACE + nameWidth + TreeView.SPACE + 4);
    assertFalse(printed().contains("chapter1-meta.html"));

    pressButton("Show metadata");
    assertTrue(applet.showMetadata);
    assertNotNull(Ui.find(applet, Button.class, x -> "Hide metadata".equals(x.getLabel())));
    // the icon's size is known once the tree has drawn it
    Ui.waitUntil(() -> applet.metadataImage.getWidth(null) > 0);
    press("Chapter 1: Lists", TreeView.IMAGE_SIZE + TreeView.SPACE + nameWidth + TreeView.SPACE + 4);
    assertTrue(printed().contains("docs/chapter1-meta.html content"));

    pressButton("Hide metadata");
    assertFalse(applet.showMetadata);
  }

  @Test
  public void indexButtonShowsTheIndexPage() throws Exception {
    pressButton("Index");
    assertTrue(printed().contains("docs/index.html content"));
  }

  @Test
  public void openItemShowsTheDocumentAndOpensItsAncestors() throws Exception {
    assertFalse(expanded("Chapter 2: Trees"));
    // openItem shows the item's document, selects it, and expands every ancestor up to Course.
    applet.openItem(9);
    assertTrue(printed().contains("docs/search.html content"));
    assertTrue(expanded("Chapter 2: Trees"));
    assertTrue(expanded("Course"));
    assertSame(node("Search trees"), applet.selNode);

    // An index with no item leaves the selection unchanged.
    applet.openItem(999);
    assertSame(node("Search trees"), applet.selNode);
  }
}
