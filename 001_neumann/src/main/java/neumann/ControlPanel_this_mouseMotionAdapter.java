/*
 * Forwards mouse movement to the panel, which derives the hovered button index from the x
 * coordinate.
 */
package neumann;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ControlPanel_this_mouseMotionAdapter extends MouseMotionAdapter {
	ControlPanel adaptee;

	ControlPanel_this_mouseMotionAdapter(ControlPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseMoved(MouseEvent e) {
		adaptee.mouseMoved(e);
	}
}
