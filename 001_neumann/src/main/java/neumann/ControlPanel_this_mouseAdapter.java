/*
 * Forwards clicks and exits to the panel. An exit resets the hovered button so that it is no
 * longer drawn red.
 */
package neumann;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ControlPanel_this_mouseAdapter extends MouseAdapter {
	ControlPanel adaptee;

	ControlPanel_this_mouseAdapter(ControlPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.mouseClicked(e);
	}

	public void mouseExited(MouseEvent e) {
		adaptee.mouseExited(e);
	}
}
