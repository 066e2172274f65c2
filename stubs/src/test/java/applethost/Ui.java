package applethost;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helpers: run on the event thread, send mouse events through a component's listeners, find
 * components and windows, answer dialogs, read what the host printed.
 */
public class Ui {

  /** Runs r on the event thread and waits for it (at once when called there). */
  public static void edt(Runnable r) {
    edt(() -> { r.run(); return null; });
  }

  public static <T> T edt(Callable<T> c) {
    if (SwingUtilities.isEventDispatchThread())
      try {
        return c.call();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    AtomicReference<T> result = new AtomicReference<T>();
    AtomicReference<Exception> failure = new AtomicReference<Exception>();
    try {
      SwingUtilities.invokeAndWait(() -> {
        try {
          result.set(c.call());
        } catch (Exception e) {
          failure.set(e);
        }
      });
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    if (failure.get() != null)
      throw new RuntimeException(failure.get());
    return result.get();
  }

  /** Runs r on the event thread without waiting, for actions that open a modal dialog. */
  public static void later(Runnable r) {
    SwingUtilities.invokeLater(r);
  }

  /** Sends one mouse event of the given id to c, as AWT would deliver it. */
  public static void mouse(Component c, int id, int x, int y, int button) {
    edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y,
        id == MouseEvent.MOUSE_CLICKED ? 1 : 0, button == MouseEvent.BUTTON3, button)));
  }

  /** Press, release and click with the left button. */
  public static void click(Component c, int x, int y) {
    click(c, x, y, MouseEvent.BUTTON1);
  }

  public static void click(Component c, int x, int y, int button) {
    mouse(c, MouseEvent.MOUSE_PRESSED, x, y, button);
    mouse(c, MouseEvent.MOUSE_RELEASED, x, y, button);
    mouse(c, MouseEvent.MOUSE_CLICKED, x, y, button);
  }

  /** The first component below root (root included) of the type that matches. */
  public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> match) {
    return edt(() -> search(root, type, match));
  }

  /** All components below root (root included) of the type that match, in order. */
  public static <T extends Component> List<T> findAll(Container root, Class<T> type, Predicate<T> match) {
    return edt(() -> {
      List<T> found = new ArrayList<T>();
      collect(root, type, match, found);
      return found;
    });
  }

  private static <T extends Component> void collect(Component c, Class<T> type, Predicate<T> match, List<T> found) {
    if (type.isInstance(c) && match.test(type.cast(c)))
      found.add(type.cast(c));
    else if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        collect(child, type, match, found);
  }

  private static <T extends Component> T search(Component c, Class<T> type, Predicate<T> match) {
    if (type.isInstance(c) && match.test(type.cast(c)))
      return type.cast(c);
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents()) {
        T found = search(child, type, match);
        if (found != null)
          return found;
      }
    return null;
  }

  /** The button below root with this text. */
  public static AbstractButton button(Container root, String text) {
    return find(root, AbstractButton.class, b -> text.equals(b.getText()));
  }

  /** Waits until the condition holds, at most ten seconds. */
  public static void waitUntil(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end)
        throw new AssertionError("timed out");
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
  }

  /** Waits for a showing window that matches. */
  public static Window window(Predicate<Window> match) {
    AtomicReference<Window> found = new AtomicReference<Window>();
    waitUntil(() -> {
      for (Window w : Window.getWindows())
        if (w.isShowing() && match.test(w)) {
          found.set(w);
          return true;
        }
      return false;
    });
    return found.get();
  }

  /** Waits for an option pane's dialog, types text into its field (if any) and presses button. */
  public static String answer(String text, String button) {
    Window w = window(d -> search(d, JOptionPane.class, p -> p.isShowing()) != null);
    JOptionPane pane = find(w, JOptionPane.class, p -> p.isShowing());
    String message = String.valueOf(pane.getMessage());
    if (text != null)
      edt(() -> find(pane, JTextComponent.class, t -> true).setText(text));
    AbstractButton b = button(pane, button);
    edt(() -> b.doClick());
    waitUntil(() -> !pane.isShowing());
    return message;
  }

  /** Starts the page's applet through the host, with what it prints captured. */
  public static Applet start(String page, ByteArrayOutputStream printed) throws Exception {
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    return AppletHost.start(page);
  }

  /** Stops the applet and closes its window. */
  public static void close(Applet applet) {
    applet.stop();
    applet.destroy();
    edt(() -> SwingUtilities.getWindowAncestor(applet).dispose());
  }
}
