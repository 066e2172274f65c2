/*
 * Implemented by anything that draws itself onto a supplied AWT Graphics context.
 */
package systemResources;

import java.awt.Graphics;

public interface Paintable {
  public void paint(Graphics g);
}
