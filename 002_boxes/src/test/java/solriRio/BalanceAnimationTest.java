/*
 * Drives the balance applet's algorithm animation with the helpers of BalanceApplets. Each test
 * picks a weight set with a demo box, enters the object's weight and selects an algorithm box. It
 * then clicks steps and the animation control boxes. The animation moves weights on its own, so
 * the checks poll Board's static fields (moveCount, display, the scale weights) until they reach
 * the expected value. The last test reads the control's private help text after mouse enter and
 * exit events.
 */
package solriRio;

import static applethost.Ui.edt;
import static applethost.Ui.mouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import applethost.Ui;

import animationControl.AnimationControlBox;
import animationControl.Box;

import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

/**
 * The balancing algorithms under the animation control.
 */
public class BalanceAnimationTest extends BalanceApplets {

  @Test
  public void oneScaleAnimationStepsPlaysAndFinishes() throws Exception {
    // Demo box 1 loads the set 1, 2, 2, 5, 10, 20, 20, 50, as the weight set test shows; the
    // object weighs 13.
    press(Control.demoBox[1]);
    type(Control.newObjectBox, "13");
    press(Control.algorithmBox[0]);
    // Each step call clicks the step box, up to 50 times, until the message starts with the given
    // text.
    step("step 1: x < 50");
    step("step 2");

    // play fast, then pause
    Box faster = Ui.find(BalanceApplet.animationControl.scrollBox, Box.class, b -> "+".equals(b.getText()));
    // Ten clicks on the "+" box of the speed control make the four moves awaited below come
    // quickly.
    for (int i = 0; i < 10; i++)
      control(faster);
    control(BalanceApplet.animationControl.playBox);
    Ui.waitUntil(() -> Board.moveCount >= 4);
    control(BalanceApplet.animationControl.pauseBox);
    // The first sleep lets a move already under way end; the count must then stay the same for
    // another 500 ms.
    Thread.sleep(300);
    int paused = Board.moveCount;
    Thread.sleep(500);
    assertEquals(paused, Board.moveCount);

    // The next track box runs the algorithm to its end, so the display shows the object's weight
    // and min and the right scale both reach 13.
    control(BalanceApplet.animationControl.nextTrackBox);
    Ui.waitUntil(() -> "x = 13".equals(Board.display));
    assertEquals(13, Board.min);
    assertEquals(13, Board.balance.rightScale.getWeight());
    // the animation shows its result until the next step ends it
    assertTrue(Control.algorithmBox[0].isSelected);
    // The algorithm box stays selected until a later step clears the choice, and that step leaves
    // the message empty.
    stepUntil(() -> Control.algorithmChoice.getSelectedBox() == null);
    assertEquals("", message());
  }

  @Test
  public void twoScaleAnimationStartAgainAndClear() {
    // Demo box 3 loads the set 1, 3, 9, 27, 81.
    press(Control.demoBox[3]);
    type(Control.newObjectBox, "7");
    press(Control.algorithmBox[1]);
    step("step 1");
    step("step 2");

    // The start box sets the move count back to 0 but keeps the algorithm selected, so stepping
    // begins again at step 1.
    control(BalanceApplet.animationControl.startBox);
    Ui.waitUntil(() -> Board.moveCount == 0);
    assertTrue(Control.algorithmBox[1].isSelected);
    step("step 1");

    control(BalanceApplet.animationControl.nextTrackBox);
    Ui.waitUntil(() -> "x = 7".equals(Board.display));
    // At the end both scales weigh the same and the left one holds more than the object of 7.
    assertEquals(Board.balance.leftScale.getWeight(), Board.balance.rightScale.getWeight());
    assertTrue(Board.balance.leftScale.getWeight() > 7);

    // Clearing takes every weight off, leaving the object alone: the right scale drops to 0 and
    // the left one to 7.
    control(BalanceApplet.animationControl.clearBox);
    Ui.waitUntil(() -> Board.balance.rightScale.getWeight() == 0);
    assertEquals(7, Board.balance.leftScale.getWeight());
  }

  String help() throws Exception {
    // The help text sits in a private field of AnimationControlBox, so it is read by reflection.
    Field f = AnimationControlBox.class.getDeclaredField("helpText");
    f.setAccessible(true);
    return (String) f.get(BalanceApplet.animationControl);
  }

  @Test
  public void animationBoxesShowTheirHelp() throws Exception {
    // Entering a box sets the help text ("play", "speed"), and leaving it sets the text back to
    // null.
    mouse(BalanceApplet.animationControl.playBox, MouseEvent.MOUSE_ENTERED, 2, 2, 0);
    assertEquals("play", help());
    mouse(BalanceApplet.animationControl.scrollBox, MouseEvent.MOUSE_ENTERED, 2, 2, 0);
    assertEquals("speed", help());
    mouse(BalanceApplet.animationControl.scrollBox, MouseEvent.MOUSE_EXITED, 2, 2, 0);
    assertEquals(null, help());
  }
}
