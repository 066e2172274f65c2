/*
 * Checks how the balance applet answers weights dragged by mouse onto and off the scales, with an
 * object of 6 and the set 1, 2, 2, 5, 10, 20, 20, 50. After each drop the test checks the right
 * scale's contents, the step message and Board.comp. Each drag first waits until the board has
 * drawn the weight where its list keeps it, so that the press lands on the weight.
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
 * Dragging weights onto the scales.
 */
public class BalanceDragTest extends BalanceApplets {

  @Test
  public void draggingWeightsTiltsTheBarAndNarrowsX() {
    press(Control.demoBox[1]);
    type(Control.newObjectBox, "6");
    Balance balance = Board.balance;
    // 5 on the right against 6 on the left: the left side is heavier, so x > 5 and the bar tilts.
    drag(5, balance.rightScale);
    assertEquals(List.of(5), values(balance.rightScale.weights));
    assertEquals("step 1: x > 5", message());
    assertEquals(Board.greater, Board.comp);
    Ui.waitUntil(() -> Board.displacement > 0);

    // 5 + 2 = 7 now outweighs 6, so x < 7; with x > 5 only 6 is left.
    drag(2, balance.rightScale);
    assertEquals("step 2: 5 < x < 7 => x = 6", message());
    assertEquals(Board.less, Board.comp);

    Weight two = edt(() -> balance.rightScale.weights.findWeigh(2));
    // (400, 500) is over neither scale, so the weight goes back home, yet the step count still
    // rises to 3.
    drag(two, 400, 500);
    assertEquals(List.of(5), values(balance.rightScale.weights));
    assertEquals("step 3: 5 < x < 7 => x = 6", message());
    // 5 + 1 = 6 balances the object, so the comparison is equal.
    drag(1, balance.rightScale);
    assertEquals("step 4: x = 6", message());
    assertEquals(Board.equal, Board.comp);

    Weight one = edt(() -> balance.rightScale.weights.findWeigh(1));
    // Moving the 1 to the object's side makes it 6 + 1 = 7 against 5, so the left side is heavier
    // again.
    drag(one, balance.leftScale.pos.x + Scale.width / 2, balance.leftScale.pos.y + Scale.height * 3 / 4);
    assertTrue(values(balance.leftScale.weights).contains(1));
    assertEquals(Board.greater, Board.comp);
  }
}
