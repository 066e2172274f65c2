/*
 * Paints a framed button: a filled tapering shape followed by two thin bars.
 */
package animationControl;

import java.awt.Graphics;
import java.awt.Polygon;

/**
 * <code>NextTrackBox</code> is a button showing a triangle followed by
 * two bars.
 *
 */

public class NextTrackBox extends Box {


    public void paint(Graphics g) {
	int w = getSize().width;
	int h = getSize().height;

	// The shape tapers from h/5..4h/5 at x=w/5 to 4h/10..6h/10 at x=3w/5, where the first bar
	// begins.
	Polygon tri = new Polygon();
	tri.addPoint(w/5,h/5);
	tri.addPoint(3*w/5,4*h/10);
	tri.addPoint(3*w/5,6*h/10);
	tri.addPoint(w/5,4*h/5);

	g.drawRect(0, 0, w - 1, h - 1);
	g.fillPolygon(tri.xpoints,tri.ypoints,tri.npoints);
	g.fillRect(6*w/10, h/5, w/10, 3*h/5);
	g.fillRect(8*w/10, h/5, w/10, 3*h/5);
    }
}
