/*
 * Paints an up arrow: for clip width s, the row at y=i is about i pixels wide, running from the
 * tip at y=0 to full width at y=s.
 */
package boxes;

import java.awt.Graphics;

public class ScrollUpBox extends ButtonBox {

	static void drawUpArrow(Graphics screen) {
		int s = screen.getClipBounds().width;
		for(int i=0;i<=s;i++)
			screen.drawLine((s-i)/2,i,(s+i-1)/2,i);
	}
	
	
	// CONSTRUCTOR
	public ScrollUpBox() {
		super("");
	}
	
	public void paint(Graphics screen){
		drawUpArrow(screen);
	}
}
