/*
 * Keeps subscribed boxes in insertion order; select(x) clears them all before selecting x.
 */
package boxes;

import java.util.Vector;

public class RadioBoxGroup {
	
	Vector boxes = new Vector();
	
	public void subscribe(ButtonBox x) {
		boxes.addElement(x);
	}
	
	public void select(ButtonBox x) {
		deselect();
		x.select();
	}
	
	// Returns the first selected box, or null if none is selected.
	public ButtonBox getSelectedBox() {
		for(int i=0;i<boxes.size();i++) {
			ButtonBox box = (ButtonBox)boxes.elementAt(i);
			if (box.isSelected) return(box);
		}
		return null;
	}
	
	public void deselect() {
		// Each member must be a RadioBox, since deselect and setEnabled cast every element; any
		// other ButtonBox here throws ClassCastException.
		for(int i=0;i<boxes.size();i++) ((RadioBox)boxes.elementAt(i)).deselect();
	}
	public void setEnabled(boolean p) {
		for(int i=0;i<boxes.size();i++) ((RadioBox)boxes.elementAt(i)).setEnabled(p);
	}
}
