/*
 * Forwards every resize of the component it is registered on to resizeComponents of the applet
 * given at construction.
 */
package solriRio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

///////////////////////////////////////////////////////////////////////////////

class ResizeAdapter extends ComponentAdapter {

  private final BalanceApplet balanceApplet;
  
  ResizeAdapter(BalanceApplet balanceApplet) {
    this.balanceApplet = balanceApplet;
  }

  public void componentResized(ComponentEvent e) {
    balanceApplet.resizeComponents();
  }

}
