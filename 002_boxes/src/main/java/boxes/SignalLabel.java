/*
 * A hidden label laid over a parent label to mark successive occurrences of a symbol in the
 * parent's text, starting the search at the first '='.
 */
package boxes;

import java.awt.Label;

import systemResources.Sys;

public class SignalLabel extends Label {
	
	Label parent;
	int index;
	
	public SignalLabel(Label parent) {
		super();
		this.parent = parent;
		reset();
		setForeground(Sys.signalNodeColor.getBackground());
	}
	
	public void reset() {
		index = 0;
		setVisible(false);
	}
	
	public void setText(String symbol) {
		String text = parent.getText();
		// Example: with parent text "y = a + a" and symbol "a", the first call finds index 4 and
		// the next finds 8. A third call finds nothing and hides the label.
		if (index == 0) index = text.indexOf("=",0);
		// Continues after the last match, so repeated calls find later copies of the symbol.
		else index++;
		index = text.indexOf(symbol,index);
		if (index < 0) {reset(); return;}
		int x = parent.getLocation().x+Sys.stringWidth(text.substring(0,index));
		int y = parent.getLocation().y;
		int w = Sys.stringWidth(symbol);
		int h = parent.getSize().height;
		super.setText(symbol);
		super.setBounds(x,y,w,h);
		setLocation(x,y);
		setVisible(true);
	}

}
