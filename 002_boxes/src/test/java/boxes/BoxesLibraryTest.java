/*
 * Tests the boxes library components on their own, without an applet. TestBox gets typed answers,
 * TextBox keeps focus under a real Robot, SignalLabel is placed over a symbol, ScrollBox is
 * dragged slowly, and Queue and OrderedList are checked for order. Most components are built in
 * code and driven with dispatched events; only the focus test shows a frame and so needs a
 * display.
 */
package boxes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import applethost.Ui;
import animationControl.ScrollBox;
import solriRio.Weight;
import systemResources.OrderedList;
import systemResources.Queue;
import systemResources.Sys;

/**
 * The boxes library and the system resources beside the workbench.
 */
public class BoxesLibraryTest {

  @Test
  public void testBoxChecksTheTypedAnswer() {
    List<String> replies = new ArrayList<String>();
    // The anonymous subclass records each reply so the order of right and wrong calls can be
    // checked.
    TestBox box = new TestBox(200, 20) {
      public void replyCorrect(String s) {
        replies.add("right " + s);
      }

      public void replyWrong(String s) {
        replies.add("wrong " + s);
      }
    };
    box.setTest("3 + 4 = ", "7");
    for (String typed : new String[] {"8", "7"}) {
      box.textField.setText(typed);
      // An action event on the text field is what Enter produces. "8" is reported wrong and "7"
      // right; showAnswer reports the answer as right once more and leaves it in the box.
      box.textField.dispatchEvent(new ActionEvent(box.textField, ActionEvent.ACTION_PERFORMED, typed));
    }
    box.showAnswer();
    assertEquals(List.of("wrong 8", "right 7", "right 7"), replies);
    assertEquals("7", box.getText());
  }

  @Test
  public void textBoxKeepsTheFocusForTyping() throws Exception {
    Frame frame = new Frame();
    frame.setLayout(null);
    TextBox box = new TextBox();
    box.setBounds(20, 50, 200, 20);
    frame.add(box);
    // A second field gives the focus somewhere else to go, so a lost focus would be recorded.
    frame.add(new TextField()).setBounds(20, 100, 200, 20);
    frame.setBounds(0, 0, 300, 200);
    List<FocusEvent> lost = new ArrayList<FocusEvent>();
    box.textField.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        lost.add(e);
      }
    });
    Ui.edt(() -> frame.setVisible(true));
    Robot robot = new Robot();
    robot.setAutoDelay(50);
    robot.waitForIdle();
    Point p = Ui.edt(() -> box.getLocationOnScreen());
    robot.mouseMove(p.x + 100, p.y + 10);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    robot.keyPress(KeyEvent.VK_7);
    robot.keyRelease(KeyEvent.VK_7);
    Ui.waitUntil(() -> "7".equals(box.getText()));
    robot.delay(500);
    // After typing 7, the half-second wait checks that the box did not lose focus and shows the
    // pressed colour.
    assertEquals(List.of(), lost);
    assertEquals(Sys.pressedLabelColor.getBackground(), box.textField.getBackground());
    Ui.edt(() -> frame.dispose());
  }

  @Test
  public void signalLabelMarksASymbolAfterTheEqualsSign() {
    Label label = new Label("2 + x = 2 + 5");
    label.setBounds(10, 20, 200, 15);
    SignalLabel signal = new SignalLabel(label);
    signal.setText("2");
    assertTrue(signal.isVisible());
    assertEquals("2", signal.getText());
    // The signal's x is the label's x plus the width of the text before the symbol, searched from
    // after "="; "x" appears only on the left side, so the signal hides.
    assertEquals(10 + Sys.stringWidth("2 + x = "), signal.getX());
    assertEquals(20, signal.getY());
    signal.setText("5");
    assertEquals(10 + Sys.stringWidth("2 + x = 2 + "), signal.getX());
    signal.setText("x");
    assertFalse(signal.isVisible());

    // a repeated call marks the next copy of the symbol
    label.setText("x + 1 = x + x");
    signal.setText("x");
    assertEquals(10 + Sys.stringWidth("x + 1 = "), signal.getX());
    // The same symbol a second time moves the signal on to its next copy.
    signal.setText("x");
    assertEquals(10 + Sys.stringWidth("x + 1 = x + "), signal.getX());
  }

  @Test
  public void scrollBoxFollowsASlowDrag() {
    // 100 pixels of bar for a range of 10: one step every 10 pixels, dragged a pixel at a time
    ScrollBox box = new ScrollBox(0, 0, 10);
    box.setBounds(0, 0, 120, 10);
    box.dispatchEvent(new MouseEvent(box, MouseEvent.MOUSE_PRESSED, 0, 0, 20, 5, 1, false));
    // Each one-pixel move is less than a step, so the value reaches 2 after 20 pixels only if the
    // moves add up.
    for (int x = 21; x <= 40; x++)
      box.dispatchEvent(new MouseEvent(box, MouseEvent.MOUSE_DRAGGED, 0, 0, x, 5, 0, false));
    assertEquals(2, box.getValue());
  }

  @Test
  public void queueIsFirstInFirstOut() {
    Queue queue = new Queue();
    queue.insert("a");
    queue.insert("b");
    queue.insert("c");
    // The queue prints its items in braces, oldest first, and remove takes from that end.
    assertEquals("{a,b,c}", queue.toString());
    assertEquals("a", queue.remove());
    assertEquals("b", queue.remove());
    assertEquals("{c}", queue.toString());
  }

  @Test
  public void orderedListInsertsInOrder() {
    OrderedList list = new OrderedList();
    for (int w : new int[] {5, 1, 9, 5, 3})
      list.insert(new Weight(0, 0, w, null));
    // Both 5s are kept, each in its ordered place.
    assertEquals("[1, 3, 5, 5, 9]", list.toString());
  }
}
