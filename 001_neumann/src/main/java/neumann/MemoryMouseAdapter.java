package neumann;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the pointer entering and leaving the memory to the memory's own handlers.
 */
class MemoryMouseAdapter extends MouseAdapter {
  Memory adaptee;

  /**
   * Only entering and leaving are forwarded. Other mouse events on the memory keep MouseAdapter's
   * empty defaults.
   */
  MemoryMouseAdapter(Memory adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e) {
    adaptee.mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    adaptee.mouseExited(e);
  }
}
