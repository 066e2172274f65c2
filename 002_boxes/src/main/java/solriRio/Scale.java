/*
 * Draws a scale as a triangle whose apex is the given point, with its weights centred along the
 * base and their total written below it. paint records the scale's top-left corner in pos, and
 * contains uses it for hit testing, so hit tests reflect the last paint.
 */
package solriRio;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import systemResources.Sys;

// a Scale
public class Scale {
  static final int width = 160, height = 200;
  static Rectangle rect = new Rectangle();
  WeightList weights = new WeightList();
  Point pos = new Point(0,0);
  
// toString
  public String toString() {  // Scale
    return weights.toString();
  }

// addWeight ---------------------------------------------------------
  public void addWeight(Weight w) {  // Scale
    if (!weights.contains(w)) weights.addElement(w);
  }

// getWeight ---------------------------------------------------------
  public int getWeight() {  // Scale
    return weights.getWeight(); 
  }
 
// contains ----------------------------------------------------------
  public boolean contains(Point p) {
    // The shared rect covers only the lower half of the 160 by 200 bounding box, from pos.y+100 to
    // pos.y+200.
    rect.setBounds(pos.x,pos.y+height/2,width,height/2);
    return rect.contains(p);
  }

// paint -------------------------------------------------------------
  public void paint(int x, int y, Graphics g) {  // Scale
      // paint scale and weights
      pos.x = x-width/2;  pos.y = y;
      weights.paint(x,y+height,g);
      g.setColor(Color.black);
      g.drawLine(x,y,x-width/2,y+height);
      g.drawLine(x,y,x+width/2,y+height);
      g.drawLine(x-width/2,y+height,x+width/2,y+height);
      String s=toString();
      // Skips the label when the total reads "0", as for an empty scale.
      if (!s.equals("0")) g.drawString(s,x-Sys.stringWidth(s)/2,y+height+Sys.fontheight);
  }
}
