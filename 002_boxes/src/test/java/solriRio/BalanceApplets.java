package solriRio;

import static applethost.Ui.edt;
import static applethost.Ui.mouse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import applethost.Ui;

import animationControl.AnimationControlBox;
import animationControl.Box;

import boxes.ButtonBox;
import boxes.PromptBox;

import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The balance workbench as the host starts it from balance.html, and the ways to use it. Each test
 * class runs in a JVM of its own, since the applet keeps its state in static fields.
 */
public abstract class BalanceApplets {

  BalanceApplet applet;

  @Before
  public void start() throws Exception {
    applet = (BalanceApplet) Ui.start("balance.html", new ByteArrayOutputStream());
  }

  @After
  public void close() {
    Ui.close(applet);
  }

  /**
   * Button boxes get the press event alone; no release follows.
   */
  void press(ButtonBox box) {
    mouse(box, MouseEvent.MOUSE_PRESSED, 2, 2, MouseEvent.BUTTON1);
  }

  /** Types text into the prompt box and presses Enter. */
  void type(PromptBox box, String text) {
    // The prompt box's text field is the first TextField found in it.
    TextField field = Ui.find(box, TextField.class, f -> true);
    // Setting the text and sending the action as one task on the event thread makes the action see
    // the new text.
    edt(() -> {
      field.setText(text);
      field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
    });
  }

  /** Clicks an animation control box. */
  void control(Box box) {
    // Animation boxes get both the press and the release.
    mouse(box, MouseEvent.MOUSE_PRESSED, 2, 2, MouseEvent.BUTTON1);
    mouse(box, MouseEvent.MOUSE_RELEASED, 2, 2, MouseEvent.BUTTON1);
  }

  /**
   * Clicks the step box until done: a click that comes while the animation is still between two
   * steps wakes nothing.
   */
  void stepUntil(BooleanSupplier done) {
    // At most 50 clicks, 200 ms apart, so about ten seconds pass before the assertion fails and
    // shows the current message.
    for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
      control(BalanceApplet.animationControl.nextStepBox);
      try {
        Thread.sleep(200);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    assertTrue(message(), done.getAsBoolean());
  }

  void step(String message) {
    stepUntil(() -> message().startsWith(message));
  }

  String message() {
    return edt(() -> BalanceApplet.message.getText());
  }

  List<Integer> values(WeightList list) {
    return edt(() -> {
      List<Integer> values = new ArrayList<Integer>();
      for (int i = 0; i < list.size(); i++)
        values.add(list.weightAt(i).getWeight());
      return values;
    });
  }

  /** Drags the first home weight of value w onto the given scale (or back home). */
  void drag(int w, Scale to) {
    Weight weight = edt(() -> Board.balance.weights.findWeigh(w));
    // The scale's y above zero shows the board has been laid out. Until then a drop point taken
    // from it would be wrong.
    Ui.waitUntil(() -> edt(() -> drawn(weight) && to.pos.y > 0));
    // The drop point is the middle of the scale, three quarters down its height; with a height of
    // 40 that is 30 below its top.
    drag(weight, to.pos.x + Scale.width / 2, to.pos.y + Scale.height * 3 / 4);
  }

  /** True once the board has drawn the weight where its list keeps it. */
  boolean drawn(Weight weight) {
    Balance balance = Board.balance;
    // The weight's bottom edge is compared. On a scale it stands on the line pos.y + Scale.height;
    // at home its bottom is home.y.
    int bottom = weight.getPos().y + weight.height;
    if (weight.parent == balance.leftScale.weights)
      return bottom == balance.leftScale.pos.y + Scale.height;
    if (weight.parent == balance.rightScale.weights)
      return bottom == balance.rightScale.pos.y + Scale.height;
    return bottom == weight.home.y;
  }

  void drag(Weight weight, int x, int y) {
    Ui.waitUntil(() -> edt(() -> drawn(weight)));
    // The grab point is the weight's horizontal middle, 3 pixels above its bottom edge, so it lies
    // inside the weight.
    int px = weight.getPos().x + weight.width / 2, py = weight.getPos().y + weight.height - 3;
    // All three events go to the board in board coordinates, since the board draws the weights.
    mouse(BalanceApplet.board, MouseEvent.MOUSE_PRESSED, px, py, MouseEvent.BUTTON1);
    mouse(BalanceApplet.board, MouseEvent.MOUSE_DRAGGED, x, y, MouseEvent.BUTTON1);
    mouse(BalanceApplet.board, MouseEvent.MOUSE_RELEASED, x, y, MouseEvent.BUTTON1);
  }
}
