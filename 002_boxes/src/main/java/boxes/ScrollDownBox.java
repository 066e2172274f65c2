/*
 * Paints a down arrow: for clip width s, the rows widen from the tip at y=s to full width at y=0.
 */
package boxes;

import java.awt.Graphics;

public class ScrollDownBox extends ButtonBox {

	static void drawDownArrow(Graphics screen) {
		int s = screen.getClipBounds().width;
		for(int i=0;i<=s;i++)
			screen.drawLine((s-i)/2,s-i,(s+i-1)/2,s-i);
	}
	
	
	// CONSTRUCTOR
	public ScrollDownBox() {
		super("");
	}
	
	public void paint(Graphics screen){
		drawDownArrow(screen);
	}
}
