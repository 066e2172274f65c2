/*
 * Walks through the demo weight sets with their boxes and with back and next, checking the home
 * list each time. It also checks the home list on its own: removing a weight keeps its slot, so
 * the other weights keep their indexes.
 */
package solriRio;

import static applethost.Ui.edt;
import static applethost.Ui.mouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import applethost.Ui;

import animationControl.AnimationControlBox;
import animationControl.Box;

import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

/**
 * The weight sets, back and next.
 */
public class BalanceWeightSetsTest extends BalanceApplets {

  @Test
  public void weightSetsAndBackAndNext() {
    press(Control.demoBox[1]);
    assertEquals(List.of(1, 2, 2, 5, 10, 20, 20, 50), values(Board.balance.weights));
    press(Control.demoBox[2]);
    assertEquals(List.of(1, 2, 4, 8, 16, 32, 64), values(Board.balance.weights));
    press(Control.demoBox[3]);
    assertEquals(List.of(1, 3, 9, 27, 81), values(Board.balance.weights));
    // At the last set, back is enabled and next is disabled.
    assertTrue(Control.backBox.isEnabled);
    assertFalse(Control.nextBox.isEnabled);

    press(Control.backBox);
    assertEquals(List.of(1, 2, 4, 8, 16, 32, 64), values(Board.balance.weights));
    // Two more steps back pass set 1 and reach the empty set of demo box 0.
    press(Control.backBox);
    press(Control.backBox);
    assertTrue(values(Board.balance.weights).isEmpty());
    // Next from the empty set leads to set 1, where next stays enabled.
    press(Control.nextBox);
    assertEquals(List.of(1, 2, 2, 5, 10, 20, 20, 50), values(Board.balance.weights));
    assertTrue(Control.nextBox.isEnabled);

    press(Control.demoBox[0]);
    assertTrue(values(Board.balance.weights).isEmpty());
  }

  @Test
  public void balanceWeightListKeepsEachHomeSlot() {
    // In the home list, a removed weight leaves a Balance.Stub in its slot, so five stays at index
    // 1, and putting three back fills its old slot 0.
    BalanceWeightList homes = new BalanceWeightList(Board.balance);
    Weight three = new Weight(0, 0, 3, null), five = new Weight(0, 0, 5, null);
    homes.insertWeight(three);
    homes.insertWeight(five);
    homes.removeWeight(three);
    assertTrue(homes.weightAt(0) instanceof Balance.Stub);
    homes.insertWeight(three);
    assertSame(three, homes.weightAt(0));
    assertSame(five, homes.weightAt(1));
  }
}
