package animationControl;

import java.awt.Graphics;
import java.awt.Polygon;

/**
 * <code>StartBox</code> is a button that shows two vertical bars
 * followed by a left-pointing triangle.
 */

public class StartBox extends Box {

    public void paint(Graphics g) {
	int w = getSize().width;
	int h = getSize().height;
	Polygon tri = new Polygon();
	// The left-pointing triangle runs from four fifths of the width to two fifths, with two bars
	// on its left side.
	tri.addPoint(4*w/5,h/5);
	tri.addPoint(2*w/5,4*h/10);
	tri.addPoint(2*w/5,6*h/10);
	tri.addPoint(4*w/5,4*h/5);

	g.drawRect(0, 0, w - 1, h - 1);
        g.fillPolygon(tri.xpoints,tri.ypoints,tri.npoints);
	g.fillRect(4*w/10, h/5, w/10, 3*h/5);
	g.fillRect(2*w/10, h/5, w/10, 3*h/5);
    }
}
