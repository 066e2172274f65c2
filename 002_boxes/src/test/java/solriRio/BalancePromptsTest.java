/*
 * Types values into the prompts for the object and for an extra weight, and checks the refusal
 * messages, the accepted values and the random object's range. A refused entry leaves both the
 * object and the weight list unchanged.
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
 * The object and additional weight prompts, the random object.
 */
public class BalancePromptsTest extends BalanceApplets {

  @Test
  public void objectPromptWarnsAndRandomObjectFits() {
    press(Control.demoBox[1]);
    // The object must be a number with 0 < x <= 110; each refused input has a message of its own.
    type(Control.newObjectBox, "abc");
    assertEquals("abc is not a number!", message());
    type(Control.newObjectBox, "0");
    assertEquals("0 is too small (x>0)", message());
    type(Control.newObjectBox, "500");
    assertEquals("500 is too big (x<=110)", message());
    type(Control.newObjectBox, "13");
    assertEquals(13, Board.unknownWeight.getWeight());

    // Twenty presses of the random object box must each give a weight within 1 to 110.
    for (int i = 0; i < 20; i++) {
      press(Control.randomObjectBox);
      int x = Board.unknownWeight.getWeight();
      assertTrue("x = " + x, x >= 1 && x <= 110);
    }
  }

  @Test
  public void additionalWeightPrompt() {
    press(Control.demoBox[3]);
    // An extra weight is appended after the set 1, 3, 9, 27, 81.
    type(Control.newWeightBox, "7");
    assertEquals(List.of(1, 3, 9, 27, 81, 7), values(Board.balance.weights));
    type(Control.newWeightBox, "x");
    assertEquals("x is not a number!", message());
    type(Control.newWeightBox, "0");
    assertEquals("0 is too small (weight>0)", message());
    // The refused entries "x" and "0" added nothing, so the list still holds six weights.
    assertEquals(6, values(Board.balance.weights).size());
  }
}
