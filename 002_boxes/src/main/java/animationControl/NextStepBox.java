/*
 * Paints a framed button: a filled right-pointing triangle followed by a thin bar.
 */
package animationControl;

import java.awt.Graphics;
import java.awt.Polygon;

/*
 * NextStepBox - a triangle followed by a bar
 *
 */

public class NextStepBox extends Box {


    public void paint(Graphics g) {
	int w = getSize().width;
	int h = getSize().height;
	Polygon tri = new Polygon();
	tri.addPoint(w/5,h/5);
	tri.addPoint(4*w/5,h/2);
	tri.addPoint(w/5,4*h/5);
	
	g.drawRect(0, 0, w - 1, h - 1);
        g.fillPolygon(tri.xpoints,tri.ypoints,tri.npoints);
    	// The bar covers 8/10 to 9/10 of the width, starting at the triangle's tip.
    	g.fillRect(8*w/10, h/5, w/10, 3*h/5);
    }
}
