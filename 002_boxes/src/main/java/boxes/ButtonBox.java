/*
 * A Panel used as a clickable text label. A mouse press on an enabled box calls select() and then
 * the action() hook, and adjustColor sets the foreground from the isSelected and isEnabled flags.
 * Hovering applies the highlight setting and leaving restores the parent's background. setLocation
 * and setTextAligned treat x as a left, centre or right anchor according to alignment, using the
 * label's pixel width.
 */
package boxes;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import systemResources.ColorSetting;
import systemResources.Sys;

// Label provides an alternative to a button.
// It has the required text and event processing,
// and can be positioned horizontally.
// However, it appears different when pressed,
// and the coloring of it is different from being
// disabled.
 
public class ButtonBox extends Panel {
	
	// display options
	public static final int LEFT = Label.LEFT;
	public static final int CENTER = Label.CENTER;
	public static final int RIGHT = Label.RIGHT;
	static final int margin = 5; // # of pixels around label
	static final Cursor handCursor = new Cursor(Cursor.HAND_CURSOR); 
	static final Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR); 

	// colors for different conditions
	
	static Color selectColor = Sys.selectedLabelColor;
	static Color enabledColor = Sys.enabledLabelColor;
	static Color disabledColor = Sys.disabledLabelColor;
	/**
	 * Static, so each constructor that assigns it changes the highlight for all boxes; the most
	 * recently constructed box decides.
	 */
	static ColorSetting highlightColor = Sys.highlightLabelColor;
	
	// status information
	String label;
	int alignment = LEFT;
	int xLoc = 0;
	int yLoc = 0;
	public boolean isSelected = false;
	public boolean isEnabled = true;
	
	public MouseListener mouseListener = new MouseAdapter() {
		public void mousePressed(MouseEvent evt) {
			if (!isEnabled) return;
			select();
			action();
			// After action(), drop the highlight background and recolour, since select() or
			// action() may have changed the flags.
			setBackground(getParent().getBackground());
			adjustColor();
		}
		public void mouseEntered(MouseEvent evt) {
			if (!isEnabled) return;
			// A selected box only takes the highlight background, keeping its selection
			// foreground.
			if (isSelected)
				setBackground(highlightColor.getBackground());
			else highlightColor.setColor(ButtonBox.this);
			repaint();
		}
		public void mouseExited(MouseEvent evt) {
			setBackground(getParent().getBackground());
			adjustColor();
		}
	};
	
	// CONSTRUCTOR
	
	public ButtonBox(String label, ColorSetting highlightColor) {
		ButtonBox.highlightColor = highlightColor;
		setCursor(handCursor);  // use the hand pointer
		setFont(Sys.font);
		setText(label);


		// Sized once from the constructor label; setText does not resize, while setTextAligned
		// does.
		setSize(Sys.stringWidth(label),Sys.fontheight+margin);
		addMouseListener(mouseListener);
	}
	public ButtonBox(String label, int alignment, ColorSetting highlightColor) {
		this(label,alignment);
		ButtonBox.highlightColor = highlightColor;
	}
	/**
	 * Goes through this(label) and then resets the static highlight to the system default; the
	 * three-argument form sets its own highlight afterwards.
	 */
	public ButtonBox(String label, int alignment) {
		this(label);
		this.alignment = alignment;
		highlightColor = Sys.highlightLabelColor;
	}
	public ButtonBox(String label) {
		this(label,Sys.highlightLabelColor);
	}
	public ButtonBox() {
		this("",Sys.highlightLabelColor);
	}
	
	// Interface
	
	// action() is the desired result of pressing the button.
	// In implementing the class, replace as needed.
	public void action() {} 
	public void select() {} 
	public boolean isFocusTraversable() {
		return true;
	}
	
	public void adjustColor() {
		if (isSelected) setForeground(selectColor);
		else if (isEnabled) setForeground(enabledColor);
		else setForeground(disabledColor);
		repaint();
    }
	
	public void setSelected(boolean p) {
		isSelected = p;
		adjustColor();
	}
	public void setEnabled(boolean p) {
		isEnabled = p;
		if (isEnabled)setCursor(handCursor);
		else setCursor(defaultCursor);
		// A selected box keeps its selection colour; only the cursor changes.
		if (!isSelected) {
			if (isEnabled) setForeground(enabledColor);
			else setForeground(disabledColor);
			repaint();
		}
		
		
	}
	
	public void setLocation(int x, int y) {
		int w = Sys.stringWidth(label);
		// LEFT moves directly without recording the anchor, while CENTER and RIGHT keep it in
		// xLoc/yLoc for setTextAligned. Example: with a label width of 40, CENTER at x=100 puts
		// the left edge at 80 and RIGHT puts it at 60.
		switch (alignment) {
			case LEFT : super.setLocation(x,y); break;
			case CENTER : xLoc = x; yLoc = y; super.setLocation(xLoc-w/2,yLoc); break;
			case RIGHT : xLoc = x; yLoc = y; super.setLocation(xLoc-w,yLoc); break;
		default: break;
	}}
	public void setText(String s) {
		label = s;
		repaint();
	}
	public String getText() {
		return label;
	}
	
	// Set the label text and alignment.
	public void setTextAligned(String s) {
		label = s;
		int w = Sys.stringWidth(label);
		// Re-anchors at the stored xLoc/yLoc, so CENTER and RIGHT boxes need setLocation first;
		// LEFT keeps its position.
		switch (alignment) {
			case LEFT :  break;
			case CENTER : super.setLocation(xLoc-w/2,yLoc); break;
			case RIGHT : super.setLocation(xLoc-w,yLoc); break;
		default: break;
	}	setSize(w,Sys.fontheight+margin);

		repaint();
	}
	
	public void setColor(Color color) {
		setForeground(color);
		repaint();
	}
	public void paint(Graphics screen) {
		if (isVisible()) screen.drawString(label,
			0, Sys.fontheight-3);
	}
}
