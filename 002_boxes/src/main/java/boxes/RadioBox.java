/*
 * A ButtonBox that joins a RadioBoxGroup on construction. Selecting it first deselects every
 * member of the group, itself included, so at most one box stays selected.
 */
package boxes;

import systemResources.ColorSetting;
import systemResources.Sys;

public class RadioBox extends ButtonBox {
	
	RadioBoxGroup group;
	
	// CONSTRUCTOR
	
	public RadioBox(RadioBoxGroup group, String label, ColorSetting highlightColor) {
		super(label,highlightColor);
		this.group = group;
		group.subscribe(this);
	}
	public RadioBox(RadioBoxGroup group, String label, ColorSetting highlightColor, int alignment) {
		this(group, label, highlightColor);
		// Set after construction, so alignment only affects later setLocation or setTextAligned
		// calls.
		this.alignment = alignment;
	}
	public RadioBox(RadioBoxGroup group, String label) {
		this(group, label, Sys.highlightLabelColor);
	}
	
	// operations
	
	public void select() {
		group.deselect();
		setColor(selectColor);
		isSelected = true;
	}
	public void deselect() {
		setColor(enabledColor);
		isSelected = false;
	}
	public void setSelected(boolean p) {
		if (p) select(); else deselect();
	}
	
}
