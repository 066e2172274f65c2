/*
 * Paints a framed button with two filled vertical bars, each a tenth of the width.
 */
package animationControl;

import java.awt.Graphics;

public class PauseBox extends Box {


    public void paint(Graphics g) {
	int w = getSize().width;
	int h = getSize().height;
	g.drawRect(0, 0, w - 1, h - 1);
	g.fillRect(4*w/10, h/5, w/10, 3*h/5);
	g.fillRect(6*w/10, h/5, w/10, 3*h/5);
    }
}
