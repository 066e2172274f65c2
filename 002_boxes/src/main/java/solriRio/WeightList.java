/*
 * Holds Weight objects in a Vector and answers questions about them: their total value, lookups by
 * value or by screen point, and a horizontal layout with 5 pixels between neighbours. The text
 * form writes the board's unknown weight as x. clear hands weights back to the board's balance
 * list through setParent.
 */
package solriRio;

import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

import systemResources.ColorSetting;

public class WeightList extends Vector {
  int maxWidth = 0;
  
  public WeightList() { super(); }
  
// weightAt -----------------------------------------------------------------
  public Weight weightAt(int i) { return (Weight)elementAt(i); }

// toString
  public String toString() {
    int val = getWeight();
    // With unknown weight 7 plus weights 3 and 5, val is 15, minus 7 gives 8 and the text is
    // "x+8"; with the unknown weight alone it is "x"; if its value is not positive the plain sum
    // is shown.
    if (contains(Board.unknownWeight)) { 
      int x = Board.unknownWeight.getWeight();
    	if (x>0) { 
    	  val-=x; 
    	  return ("x"+(val>0?("+"+val):("")));
      }
    }
    return val+"";
  }

// setColor -----------------------------------------------------------------
  public void setColor(ColorSetting c) {
    for (int i=0; i<size(); i++) weightAt(i).setColor(c);
  }

// contains -----------------------------------------------------------------
  public boolean contains(int w) {
    for (int i=0; i<size(); i++) {
    	Weight weight = weightAt(i);
    	if (weight.getWeight()==w) return true;
    }
    return false;
  }
 
// getWeightAt -----------------------------------------------------------------
  public Weight getWeightAt(Point p) {
    for (int i=0; i<size(); i++) {
      Weight w=weightAt(i);
      if (w.contains(p)) return w;
    }
    return null;
  }

// findWeigh ----------------------------------------------------------------
  public Weight findWeigh(int w) {
    for (int i=0; i<size(); i++) {
    	Weight weight = weightAt(i);
    	if (weight.getWeight()==w) return weight;
    }
    return null;
  }

// removeWeight -------------------------------------------------------------
  public void removeWeight(Weight w) {
  	removeElement(w);
  }
  
  /**
   * Removes only the first weight of that value.
   */
  public void removeWeight(int w) {
    for (int i=0; i<size(); i++) {
    	Weight weight = weightAt(i);
    	if (weight.getWeight()==w) { removeElement(weight); return; }
    }
  }

// clear --------------------------------------------------------------------
  public void clear() {
    // Works from the end; setParent removes the weight from its current parent, which shrinks this
    // list, and the loop stops once the unknown weight is last, leaving it and anything before it.
    while (size()>0) {
      Weight s = weightAt(size()-1);
      if (s==Board.unknownWeight) break;
      s.setParent(Board.balance.weights);
    }
  }
  
  public void insertWeight(Weight w) {
    if (!contains(w)) addElement(w);
  }

// getMaxWidth --------------------------------------------------------------
  public int getMaxWidth()  { return maxWidth; }

// getWidth -----------------------------------------------------------------
  public int getWidth() {
    int w = 0;
    for (int i=0; i<size(); i++) { 
    	Weight weight = weightAt(i); 
        // The gap is added only between weights, e.g. widths 13 and 16 give 13+5+16=34.
        if (w>0) w+=5; 
        w+=weight.width; 
    }
    return w;
  }

// getWeight ----------------------------------------------------------------
  public int getWeight() {
    int w = 0;
    for (int i=0; i<size(); i++) { 
      Weight weight = weightAt(i);
      w+=weight.getWeight(); 
    }
    return w;
  }

// updateHomes -------------------------------------------------------------
  public void updateHomes(int x, int y) {
    for (int i=0; i<size(); i++) {
      Weight weight = weightAt(i);
      // Homes are laid out left to right from x, each 5 pixels after the previous weight's width.
      weight.setHome(x,y); x+=weight.width+5;
    }
  }

// paintHomes ---------------------------------------------------------
  public void paintHomes(Graphics g) {
    // Home x values are offsets, shifted here by a centring margin derived from the board width.
    int x = (BalanceApplet.boardWidth - getMaxWidth())/2;
    for (int i=0; i<size(); i++) {
      Weight  weight = weightAt(i);
      weight.paint(x+weight.home.x,weight.home.y,g);
    }
  }
  
// paint ---------------------------------------------------------------
  public void paint(int x, int y, Graphics g) {
    // Starts half the row width to the left so the row is centred on x.
    x-= getWidth()/2;
    for (int i=0; i<size(); i++) {
    	Weight weight = weightAt(i);
    	weight.paint(x,y,g);
        x+=weight.width+5;
    }
  }
}
