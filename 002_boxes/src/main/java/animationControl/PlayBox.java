/*
 * Paints a framed button with a filled right-pointing triangle.
 */
package animationControl;

import java.awt.Graphics;
import java.awt.Polygon;

/**
 * <code>PlayBox</code> is a button showing a triangle.
 */

public class PlayBox extends Box {

    public void paint(Graphics g) {
	int w = getSize().width;
	int h = getSize().height;
	// The triangle spans the middle three-fifths, with its base at w/5 and its tip at 4w/5,
	// centered vertically.
	Polygon tri = new Polygon();
	tri.addPoint(w/5,h/5);
	tri.addPoint(4*w/5,h/2);
	tri.addPoint(w/5,4*h/5);

	g.drawRect(0, 0, w - 1, h - 1);
	g.fillPolygon(tri.xpoints,tri.ypoints,tri.npoints);
    }
}
