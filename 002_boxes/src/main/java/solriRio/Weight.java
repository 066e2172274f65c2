package solriRio;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import systemResources.ColorSetting;
import systemResources.Sortable;
import systemResources.Sys;

// a Weight
public class Weight implements Sortable{
  /**
   * Diameter of the round knob drawn on top of every weight.
   */
  static final int d = 16;
  /**
   * Shared hit-test rectangle, overwritten on each contains call.
   */
  static Rectangle rect = new Rectangle();

  protected int weight;             // the weight value
  Point home;                       // the coordinates of the Weight's home position on the Board
  Point pos;                        // the coordinates of the Weight's position on the Board
  int width, height;                // the width and height of the drawn weight
  public ColorSetting color;		// Color 
  public WeightList parent;         // the Weight's parent on the Board
  public WeightList oldParent;      // the Weight's previous parent on the Board
  int homeIndex = -1;               // the Weight's index in its home list, below 0: no home yet

// constructor --------------------------------------------------------------
  public Weight(int x, int y, int w, WeightList p) {
    pos = new Point(x,y);
    // home and pos start equal but are separate Point objects, so moving pos leaves home alone.
    home = new Point(x,y);
    setWeight(w);
    parent = p; oldParent = p;
    color = Sys.visitedNodeColor;
  }

// no arg constructor
  public Weight() {
      this(0,0,0,null);
  }

// setPos -------------------------------------------------------------------
// set
  public void    setPos(Point p)            { pos = p; }
  public void    setPos(int x, int y)       { pos.x = x; pos.y = y; }

// getPos
  public Point getPos()                     { return pos; }

// setHome ------------------------------------------------------------------
// set
  public void    setHome(int x, int y)      { home.x = x; home.y = y; }

// color --------------------------------------------------------------------
// set
  public void    setColor(ColorSetting c)    { color = c; }

// getColor
  public ColorSetting getColor()             { return color; }

// weight -------------------------------------------------------------------
// set
  public void    setWeight(int w)  { weight = w; width = 10+Sys.ld(w)*3; height = 25+Sys.ld(w)*5; }

// getWeight
  public int getWeight()           { return weight; }

// parent -------------------------------------------------------------------
// set
  public void setParent(WeightList p) {
    // Reassigning to the same list does nothing, so no dirty flag and no step count.
    if (parent==p) return;
    if (parent!=null) parent.removeWeight(this);
    parent = p;
    if (parent!=null) {
      parent.insertWeight(this);
      Balance.setDirty(); 
      // The step counter only advances when the weight lands on a list other than the one it last
      // landed on.
      if (parent!=oldParent) {oldParent = parent; BalanceApplet.setMessage("step "+(++Board.moveCount)+": "+Board.getInterval());}
    }
  }

// getParent
  public WeightList getParent() {return parent;}
  
// toString -----------------------------------------------------------------
// weightToString
  public String weightToString() {
    return getWeight() + "";
  }

//equals ----------------------------------------------------------------------
public boolean	equals(Sortable w) {
	// Equality and order go by value only, so two weights of equal value compare equal even when
	// distinct objects.
	return weight == ((Weight) w).getWeight();
}

//before ----------------------------------------------------------------------
public boolean	before(Sortable w) {
	return weight < ((Weight) w).getWeight();
}


// contains ----------------------------------------------------------
  public boolean contains(Point p) {
    rect.setBounds(pos.x,pos.y,width,height);
    return rect.contains(p);
  }

// paint -------------------------------------------------------------
  public void  paint(int x, int y, Graphics g) {
    // Here y is the baseline the weight stands on; pos keeps the top-left corner.
    pos.x = x; pos.y = y-height;
    paint(g);
  }

  public void  paint(Graphics g) {
    int 
      x = pos.x,
      y = pos.y+height;

    g.setColor(color.getBackground());
    // The knob sits centered on top and the body fills the remaining height below it.
    g.fillOval(x+(width-d)/2,y-height,d,d);
    g.fillRect(x,y-height+d,width,height-d);
    g.setColor(Color.black);
    g.drawOval(x+(width-d)/2,y-height,d,d);
    g.drawRect(x,y-height+d,width,height-d);
    g.setColor(color.getForeground());
    String s = weightToString();
    int w = Sys.stringWidth(s);
    // Label is centered horizontally, 2 pixels above the baseline.
    g.drawString(s,x+(width-w)/2,y-2);
  }

// toString  ------------------------------------------------------------------
public String 	toString() {
	return weight + "";
}
}
