/*
 * Forwards clicks on the "?" button to MainApplet.showHelp_actionPerformed, which opens the
 * description dialog when it is hidden.
 */
package neumann;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainApplet_showHelp_actionAdapter implements ActionListener {
  MainApplet adaptee;

  MainApplet_showHelp_actionAdapter(MainApplet adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.showHelp_actionPerformed(e);
  }
}
