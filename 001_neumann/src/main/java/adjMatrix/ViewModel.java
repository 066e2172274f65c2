/*
 * Keeps a drawn graph as two Vectors, points and the lines between them, plus a selected point
 * index and a mode flag. event dispatches canvas clicks by flag to select, add points, or toggle
 * lines, while getMatrix turns the lines into a symmetric adjacency matrix and buildGraph does the
 * reverse. A view must be registered before buildGraph runs or a selected point is clicked again,
 * since both use it.
 */
package adjMatrix;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;

public class ViewModel {

  public static final int SEL     = 0;  //default, Points auswaehlen
  public static final int ADDL    = 1;
  public static final int ADDLD   = 2;
  public static final int ADDP    = 3;
  public static final int MCL1     = 10;
  public static final int MCL2    = 11;

  protected Vector lines = new Vector();
  protected Vector points = new Vector();

  private int selected = -1;
  /**
   * event reads this to choose an action; only SEL, ADDL, ADDLD and ADDP have cases there, so any
   * other value makes clicks do nothing.
   */
  public int flag;
  /**
   * First endpoint chosen for a pending line in ADDL/ADDLD mode; null when none is waiting.
   */
  private Object oneSet = null;
  private ImageIcon bgImg = null;
  private ImageIcon curImg = null;

  private AdjMatrix view = null;

  public ViewModel() {
  }

  public ViewModel(AdjMatrix av) {
    view = av;
  }

  public Enumeration getAllLines() {
    return lines.elements();
  }


  public void addLine(PointObj p1, PointObj p2, int x1, int y1, int x2, int y2) {
    addLine(p1, p2, x1, y1, x2, y2, 0);
  }

  public void addLine(PointObj p1, PointObj p2, int x1, int y1, int x2, int y2, int val) {
    lines.add (new LineObj (p1, p2, x1, y1, x2, y2, val));
  }

  public int searchLine(PointObj p1, PointObj p2) {
    // Matching uses LineObj's equals against a probe whose coordinates and value are all zero.
    return lines.indexOf(new LineObj(p1, p2, 0, 0, 0, 0, 0));
  }

  public int delLine(PointObj p1, PointObj p2) {
    int idx = lines.indexOf(new LineObj(p1, p2, 0, 0, 0, 0, 0));
    lines.remove(idx);
    return idx;
  }

  /**
   * Toggles selection: clicking the selected index clears it and the view's name; any other index
   * moves the single mark there.
   */
  private void changeMark(int x) {

    if (selected == x) {
      ((PointObj)points.elementAt(selected)).mark = false;
      view.setName(null);
      selected = -1;
    } else {
      if (selected != -1) {
        ((PointObj)points.elementAt(selected)).mark = false;
      }
      selected = x;
      ((PointObj)points.elementAt(selected)).mark = true;
    }
  }

  public void addPoint(int x, int y) {
    points.add(new PointObj(x, y));
  }

  public void addPoint(int x, int y, String name) {
    points.add(new PointObj(x, y, name));
  }

  public Enumeration getAllPoints() {
    return points.elements();
  }

  public int searchPoint(int x, int y, boolean dmark) {
    // Matching uses PointObj's equals on a probe point. With dmark false the selection is left
    // untouched.
    int idx = points.indexOf(new PointObj(x, y, "-1"));
    if (idx != -1 && dmark == true) {
      changeMark(idx);
      // The name is sent only when the click selected the point, not when it cleared it.
      if (view != null && selected != -1) view.setName(((PointObj)points.elementAt(idx)).name);
    }
    return idx;
  }

  public PointObj searchPointByName (String s) {
    Enumeration e = points.elements();
    PointObj tp;
    while (e.hasMoreElements()) {
      tp = (PointObj)e.nextElement();
      if (tp.name.equals(s)) {
        return tp;
      }
    }
    return null;
  }

  public int delPoint(int x, int y) {
    PointObj rpos = null;
    int idx=-1;
    LineObj l;
    Iterator it;

    if ((idx = searchPoint(x, y, false)) != -1) {
      // Removing the selected point clears the selection; a point after it moves down one index.
      if (selected == idx) selected = -1;
      else if (selected > idx) selected--;
      rpos = (PointObj)points.remove(idx);
      // Lines are dropped by identity with the removed object, so no line keeps a reference to a
      // deleted point.
      it = lines.iterator();
      while (it.hasNext()) {
        l = (LineObj)it.next();
        if (l.start == rpos || l.end == rpos) {
          it.remove();
        }
      }
    }
    return idx;
  }


  private void calcLine (Object s, Object e, int val) {
    PointObj ts = (PointObj)s;
    PointObj te = (PointObj)e;

    // Acts as a toggle: an existing line between the two points is removed instead of duplicated.
    // New lines run between the points' x and y, each offset by half of d.
    if (searchLine(ts, te) != -1) delLine(ts, te);
    else {
      if (val == 0) addLine(ts, te, ts.x + ts.d / 2, ts.y + ts.d / 2, te.x + te.d / 2, te.y + te.d / 2);
      else addLine (ts, te, ts.x + ts.d / 2, ts.y + ts.d / 2, te.x + te.d / 2, te.y + te.d / 2, val);
    }
  }

  public void buildGraph (int[][] arr) {
    int size = arr.length;
    boolean rand = false;
    boolean side = false;
    int canHeight = view.drawArea.getSize().height;
    int canWidth = view.drawArea.getSize().width;
    // Points form a grid about sqrt(size) wide, e.g. size 5 gives h 3 and spacing canWidth/3 across
    // and canHeight/4 down.
    int h = (int)Math.ceil(Math.sqrt(size));
    int bx = canWidth / ((int)Math.ceil((float)size / h) + 1);
    int by = canHeight / (h + 1);
    int cx = bx - 25, cy = by -15;
    int i, j, val;

    /** Zuerst die Punkte aufnehmen.**/
    for (i = 0; i < size; i++) {
      if (cx + 35 >= canWidth) {
        cx = bx - 15;
        rand = false;
        cy += by;
        if (side) {
          cx += 10;
          side = !side;
        }
      }
      if (rand) cy += 10;
      else cy -= 10;
      rand = !rand;
      addPoint(cx, cy);
      cx += bx;
    }
    for (i = 0; i < size; i++) {
      for (j = 0; j < size; j++) {
        val = arr[i][j];
        if ( i != j && val != 0) {
          // Clearing the mirror entry keeps an undirected pair from being drawn twice, and it
          // changes the caller's array.
          arr[j][i] = 0;
          PointObj ps, pe;
          ps = searchPointByName(Integer.toString(i));
          pe = searchPointByName(Integer.toString(j));
          // A weight of 1 is stored as 0, which getMatrix maps back to 1.
          if (val == 1) val = 0;
          calcLine (ps, pe, val);
        }
      }
    }
  }

  public Vector getNames () {
    // Order follows points, so a name's index is that point's row in getMatrix; duplicate names
    // resolve to the first match.
    Vector rv = new Vector(points.size());
    Enumeration e = points.elements();
    while (e.hasMoreElements()) rv.add(((PointObj)e.nextElement()).name);
    return rv;
  }

  public int[][] getMatrix () {
    int[][] rv = new int[points.size()][points.size()];
    //startpos, endpos
    int spos, epos;
    LineObj lo;
    Vector names = getNames();
    Enumeration e = lines.elements();
    while (e.hasMoreElements()) {
      lo = (LineObj)e.nextElement();
      spos = names.indexOf(lo.start.name);
      epos = names.indexOf(lo.end.name);
      if (spos != -1 && epos != -1 ){
        rv[spos][epos] = rv[epos][spos] = lo.val;
        // A line with value 0 counts as an unweighted edge, e.g. a val 0 line between rows 0 and 1
        // sets rv[0][1] = rv[1][0] = 1, while val 5 stores 5.
        if (lo.val == 0) rv[epos][spos] = rv[spos][epos] = 1;
      }
      else rv[epos][spos] = rv[spos][epos] = 0;
    }

    return rv;
  }

  public void setBgImage (ImageIcon imageObj) {
    bgImg = imageObj;
  }

  public ImageIcon getBgImage () {
    return bgImg;
  }

  public void deloadImg () {
    // Stashes the current image so reloadImg can restore it; if none was ever stashed, reloadImg
    // sets null.
    if (bgImg != null)
      curImg = bgImg;
    bgImg = null;
  }
    
  public void reloadImg () {
    bgImg = curImg;
  }
    
  /** Registert die Pointer Objekte der View **/
  public void registerView (AdjMatrix av) {
    view = av;
  }

  public void event (int x, int y, String val, String name) {
    int vval;
    int idx;
    try {
      // A non-numeric or empty weight becomes 0, giving an unweighted line.
      vval = Integer.parseInt(val);
    } catch (NumberFormatException e) {vval = 0;}

    switch (flag) {
      case SEL:     searchPoint(x, y, true);
                    break;
      case ADDLD:
      case ADDL:    if ( (idx = searchPoint(x, y, false)) != -1) {
                      if (oneSet == null) {
                        oneSet = points.elementAt(idx);
                      } else if (points.elementAt(idx) == oneSet){
                        oneSet = null;
                      } else {
                        // Trace: the first click kept the first point selected; the first
                        // changeMark(idx) moves the mark to idx, and the one below clears it,
                        // leaving nothing selected.
                        calcLine(oneSet, points.elementAt(idx), vval);
                        oneSet = null;
                        changeMark(idx);
                      }
                      changeMark(idx);
                    }
                    break;
      // An empty name falls back to the unnamed constructor.
      case ADDP:    if (name.length() > 0) addPoint(x,y,name);
                    else addPoint(x, y);
                    break;
    }
  }
}
