package animationControl;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class ScrollBox extends Box {

    private int value;	    // current slider value
    int maxValue;	    // value at right end
    int minValue;	    // value at left end
    int inc;		    // how much to increment
    int dragStart = 0;	    // where we last dragged
    int scrollWidth;	    // how wide slider bar is
    private Box decBox;	    // box used to decrement
    private Box incBox;	    // box used to increment

    public ScrollBox(int val, int min, int max) {
	value = val;
	minValue = min;
	maxValue = max;

	// The button step is one tenth of the range; a range smaller than 10 gives a step of 0.
	inc = (maxValue - minValue)/10;
	
	decBox = new Box("-");
	add(decBox);

	incBox = new Box("+");
	add(incBox);

	decBox.addMouseListener(new MouseAdapter() {
	    public void mouseReleased(MouseEvent evt) {
		increment(-inc);
	    }
	});

	incBox.addMouseListener(new MouseAdapter() {
	    public void mouseReleased(MouseEvent evt) {
		increment(inc);
	    }
	});

	addMouseListener(new MouseAdapter() {
	    public void mousePressed(MouseEvent evt) {
		dragStart = evt.getX();
	    }
	});

	addMouseMotionListener(new MouseMotionAdapter() {
	    public void mouseDragged(MouseEvent evt) {
		// Pixels dragged are scaled to value units, for example a 20 pixel drag over a 200 pixel
		// bar with range 100 moves the value by 10.
		int num = (evt.getX() - dragStart) * (maxValue - minValue) / scrollWidth;
		increment(num);
		// The start is reset once the value has moved, so the pixels of a slow drag add up.
		if (num != 0) dragStart = evt.getX();
	    }
	});
    }


    public void valueChanged(int val) {}


    public int getValue() {
	return value;
    }

    public void setBounds(int x, int y, int w, int h) {
	super.setBounds(x, y, w, h);
	// The square buttons are h by h at each end, and the slider bar is the width left between
	// them.
	decBox.setBounds(0, 0, h, h);
	incBox.setBounds(w-h, 0, h, h);
	scrollWidth = w - 2*h;
    }



    public void increment(int num) {
	// The new value is clamped to the range, and valueChanged is called even when the value stays
	// the same.
	value = Math.max(Math.min(value + num, maxValue), minValue);
	valueChanged(value);
	repaint();
    }


    public void paint(Graphics g) {
	int w = getSize().width;
	int h = getSize().height;
	Polygon tri = new Polygon();
	// The filled wedge grows taller from left to right across the slider bar.
	tri.addPoint(h, h-1);
	tri.addPoint(w-h, 1);
	tri.addPoint(w-h, h-1);
	g.fillPolygon(tri.xpoints,tri.ypoints,tri.npoints);

	// Mark position on the slider
	int pos = ((value - minValue) * (scrollWidth - 2)/(maxValue - minValue));
					// current distance from left
	Color tmpColor = g.getColor();
	g.setColor(Color.red);
	g.drawLine(h + pos, 0, h + pos, h-1);
	g.drawLine(h + 1 + pos, 0, h + 1 + pos, h-1);
	g.setColor(tmpColor);

	g.drawRect(0,0,w-1,h-1);
    }
}
