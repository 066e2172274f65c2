/*
 * Paints a left arrow: for clip height s, the vertical lines grow from the tip at x=0 to full
 * height at x=s.
 */
package boxes;

import java.awt.Graphics;

public class ScrollLeftBox extends ButtonBox {

	static void drawLeftArrow(Graphics screen) {
		int s = screen.getClipBounds().height;
		for(int i=0;i<=s;i++)
			screen.drawLine(i,(s-i)/2,i,(s+i-1)/2);
	}
	
	
	// CONSTRUCTOR
	public ScrollLeftBox() {
		super("");
	}
	
	public  void paint(Graphics screen) {
		drawLeftArrow(screen);
	}
}
