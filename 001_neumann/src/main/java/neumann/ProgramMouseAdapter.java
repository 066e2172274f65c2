package neumann;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards entering, leaving and releasing on a program tile to the program's own handlers.
 */
public class ProgramMouseAdapter extends MouseAdapter {
  Program adaptee;

  ProgramMouseAdapter(Program adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e) {
    adaptee.mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    adaptee.mouseExited(e);
  }

  /**
   * Of the button events only the release is forwarded. Presses and drags on a tile have to reach
   * it through other listeners.
   */
  public void mouseReleased(MouseEvent e) {
    adaptee.mouseReleased(e);
  }
}
