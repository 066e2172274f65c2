package neumann;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks, entering and leaving to the help panel's own handlers.
 */
class ToggleHelp_this_mouseAdapter extends MouseAdapter {
  ToggleHelp adaptee;

  ToggleHelp_this_mouseAdapter(ToggleHelp adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * AWT sends mouseClicked only when press and release fall on the same spot, so a press that
   * moves before release toggles nothing.
   */
  public void mouseClicked(MouseEvent e) {
    adaptee.mouseClicked(e);
  }

  public void mouseEntered(MouseEvent e) {
    adaptee.mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    adaptee.mouseExited(e);
  }
}
