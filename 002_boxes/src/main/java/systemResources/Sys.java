/*
 * Holds static display settings and helpers shared by the other classes: one font with its
 * metrics, count wording, a halving count, gcd, a turn test for three points, and named color
 * pairs given as background then foreground. fontMetrics and fontheight are computed once from
 * font when the class loads.
 */
package systemResources;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Toolkit;

public class Sys {

  public  static final int      margin         = 10;
  public  static       Font     font	          = new Font("Geneva",Font.PLAIN,12);
  public  static       FontMetrics fontMetrics= Toolkit.getDefaultToolkit().getFontMetrics(font);

  public static int stringWidth(String s){
    return fontMetrics.stringWidth(s);
  }

  /**
   * For s "node", 3 gives "3 nodes" and 0 gives "no node", while 1 or any other n under 2 gives "1
   * node".
   */
  public static String numberText(int n,String s){
    if (n>1) return(n+" "+s+"s");
    else return((n==0?"no ":"1 ")+s);
  }

  /**
   * Counts integer halvings until x is at most 2, then adds one: 8 gives 3, 6 gives 3, 5 gives 2,
   * and any x of 2 or less gives 1.
   */
  public static int ld(int x){
    int i=1;
    while (x>2){
      x=x/2;
      i++;
    }
    return i;
  }

  /**
   * Uses the subtraction form of Euclid: gcd(12,18) steps to (12,6) and then (6,6), giving 6. Both
   * arguments must be positive, since a zero with a nonzero partner never meets it.
   */
  public static int gcd(int x,int y){
    while (x!=y)
      if (x<y) y=y-x;
      else x=x-y;
    return x;
  }

  /**
   * Returns true when p1, p2, p3 turn left as seen on screen, with y differences negated because
   * screen y grows downward, and collinear points give false. Example: (0,0), (10,0), (10,-10)
   * compares 100 > 0 and returns true.
   */
  public static boolean convex(Point p1,Point p2,int p3x,int p3y) {
    int dx1 = p2.x-p1.x,
      dx2=p3x-p2.x,
      dy1=p1.y-p2.y,
      dy2=p2.y-p3y;
    return(dy2*dx1 > dy1*dx2);
  }

   /**
    * Static fields initialise in textual order, so this must stay after fontMetrics.
    */
   public static int fontheight = fontMetrics.getHeight();

// Colors:

  public  static final Color    lightBlue     =new Color(145,147,227);

// static colors:

  public  static final ColorSetting  pink_black     = new ColorSetting(Color.pink,Color.black),
                                     pink_red       = new ColorSetting(Color.pink,Color.red),
                                     lightBlue_black= new ColorSetting(lightBlue,Color.black),
                                     red_red        = new ColorSetting(Color.red,Color.red),
                                     red_black      = new ColorSetting(Color.red,Color.black);


// automatic update colors:

  public  static final ColorSetting  frameColor     = new ColorSetting(Color.gray,Color.white),
                                     messageColor   = new ColorSetting(Color.gray,Color.red),
                                     controlColor   = new ColorSetting(Color.gray,Color.black),
                                     boxColor       = new ColorSetting(Color.gray,Color.lightGray);

  public  static final ColorSetting  standardColor  = new ColorSetting(Color.lightGray,Color.black),
                                     emptyColor     = new ColorSetting(Color.lightGray,Color.lightGray),
                                     copyColor      = new ColorSetting(new Color(128,128,200),Color.black),
                                     resultColor    = new ColorSetting(Color.red,Color.white),
                                     selectColor    = new ColorSetting(Color.white,SystemColor.textHighlightText),
                                     focusColor     = new ColorSetting(new Color(160,160,160),Color.black);

  public  static final ColorSetting  emptyNodeColor     = new ColorSetting(Color.lightGray,Color.gray),
                                     signalNodeColor    = new ColorSetting(Color.red,Color.white),
                                     visitedNodeColor   = new ColorSetting(lightBlue,Color.white),
                                     standardNodeColor  = new ColorSetting(Color.white,Color.black),
                                     standardEdgeColor  = new ColorSetting(Color.black,Color.white);

  public  static final ColorSetting  highlightLabelColor  = new ColorSetting(lightBlue,Color.white),
                                     pressedLabelColor  = new ColorSetting(lightBlue,Color.black),
                                     signalEdgeColor     = new ColorSetting(lightBlue,Color.blue);

  /**
   * These are plain colors rather than pairs, and Algorithm paints highlighted lines and data rows
   * in selectedLabelColor.
   */
  public  static final Color    disabledLabelColor  = Color.lightGray,     //  Menü, Buttons
                                enabledLabelColor   = Color.white,
                                selectedLabelColor  = Color.black,
                                signalColor         = Color.red;

}
