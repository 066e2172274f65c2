/*
 * Sends mouse drag events to the given Program's mouseDragged handler; mouse moves are left to the
 * adapter's empty default.
 */
package neumann;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class ProgramMouseMotionAdapter extends MouseMotionAdapter {
  Program adaptee;

  ProgramMouseMotionAdapter(Program adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseDragged(MouseEvent e) {
    adaptee.mouseDragged(e);
  }
}
