/*
 * Paints a framed button showing an X drawn as two three-pixel-thick diagonals.
 */
package animationControl;

import java.awt.Graphics;

public class ClearBox extends Box {


    public void paint(Graphics g) {
	int w = getSize().width;
	int h = getSize().height;
	g.drawRect(0, 0, w - 1, h - 1);
	// Clipping confines the diagonals to the middle three-fifths of the box.
	g.setClip(w/5, h/5, 3*w/5, 3*h/5);
	g.drawLine(0, -1, w, h - 1);
	g.drawLine(0, 0, w, h);
	g.drawLine(0, 1, w, h+1);

	g.drawLine(w, -2, 0, h - 2);
	g.drawLine(w, -1, 0, h - 1);
	g.drawLine(w, 0, 0, h);
    }
}
