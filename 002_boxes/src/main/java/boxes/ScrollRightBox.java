/*
 * Paints a right arrow: for clip height s, the line at x=s-i is about i pixels tall, so x=0 is
 * full height and x=s is the tip.
 */
package boxes;

import java.awt.Graphics;

public class ScrollRightBox extends ButtonBox {

	static void drawRightArrow(Graphics screen) {
		int s = screen.getClipBounds().height;
		for(int i=0;i<=s;i++)
			screen.drawLine(s-i,(s-i)/2,s-i,(s+i-1)/2);
	}
	
	
	// CONSTRUCTOR
	public ScrollRightBox() {
		super("");
	}
	
	public  void paint(Graphics screen) {
		drawRightArrow(screen);
	}
}
