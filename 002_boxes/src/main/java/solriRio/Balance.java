/*
 * Keeps up to four cached balance setups in a static array, indexed by the current selection, and
 * for each one holds a row of weights, two scales and the running total of their values.
 * newBalance builds a preset set only when the slot is null, so setDirty forces a rebuild on the
 * next call with the same index. The two search methods move weights between the row and the
 * scales. After each move they ask Board to recompute and redraw, then read Board.comp to decide
 * the next move, and a comp of 0 ends either search.
 */
package solriRio;

import java.awt.Graphics;
import java.awt.Point;

import systemResources.Algorithm;
import systemResources.Sys;

///////////////////////////////////////////////////////////////////////////////

public class Balance {

  final static int maxInt = Integer.MAX_VALUE;

  static boolean showNumber = false;
  static boolean showDisplay = false;

  static int repLength = 4;

  static int currentIndex = 0;

  /**
   * Slots run from 0 to 3, and any other index passed to newBalance fails on the array access.
   */
  static Balance rep[] = new Balance[repLength];

  /**
   * currentIndex is set first because isDirty and setDirty test only that slot. Preset 1 totals
   * 110, preset 2 (powers of two) totals 127 and preset 3 (powers of three) totals 121, while any
   * other index gets an empty balance.
   */
  static Balance newBalance(int i) {
    currentIndex = i;

    if (!isDirty()) return rep[i];

    switch (i) {
    case 1:
      rep[i] = new Balance();
      rep[i].insertWeight(1); rep[i].insertWeight(2);
      rep[i].insertWeight(2); rep[i].insertWeight(5);
      rep[i].insertWeight(10); rep[i].insertWeight(20);
      rep[i].insertWeight(20); rep[i].insertWeight(50);
      break;
    case 2:
      rep[i] = new Balance();
      rep[i].insertWeight(1); rep[i].insertWeight(2);
      rep[i].insertWeight(4); rep[i].insertWeight(8);
      rep[i].insertWeight(16); rep[i].insertWeight(32);
      rep[i].insertWeight(64);
      break;
    case 3:
      rep[i] = new Balance();
      rep[i].insertWeight(1); rep[i].insertWeight(3);
      rep[i].insertWeight(9); rep[i].insertWeight(27);
      rep[i].insertWeight(81);
      break;
    default:
      rep[i] = new Balance();
    }

    return rep[i];
  }

  static void setDirty() {
    rep[currentIndex] = null;
  }

  static boolean isDirty() {
    return rep[currentIndex] == null;
  }

  public boolean isEmpty() {
    return weights.size() == 0;
  }

  // Invisible placeholder for a weight that has left its home position
  class Stub extends Weight {

    /**
     * Copies the position, value and parent list of w so the stub stands exactly where w stood.
     */
    public Stub(Weight w) {
      super(w.pos.x, w.pos.y, w.weight, w.parent);
    }

    public void paint(Graphics g) {
    }

  }

  public void clearColors() {
    weights.setColor(Sys.standardNodeColor);
  }

  /**
   * Sum of the values inserted minus the values removed, which getMaxWeight returns.
   */
  int maxWeight = 0;
  int offsetX = 6;
  int offsetY = 6;

  Scale leftScale = new Scale();
  Scale rightScale = new Scale();

  WeightList weights = new OrderedWeightList();

  int a = 5, b = 5;  // lengths of the left and right arm in bar units

  boolean directed;
  boolean euclidean;

  /**
   * Every new balance starts with the shared unknown weight on its left scale.
   */
  public Balance() {
    leftScale.addWeight(Board.unknownWeight);
  }

  /**
   * The home x is read before the row width grows, so each weight sits to the right of the
   * previous one; a 30-wide weight adds 35 to maxWidth.
   */
  public void insertWeight(int w) {
    Weight weight = new Weight(0, 0, w, weights);
    weight.setHome(weights.getMaxWidth(), 200 + 230);

    weights.insertWeight(weight);

    maxWeight += w;

    weights.maxWidth += weight.width + 5;
  }

  public void removeWeight(Weight weight) {
    weights.removeElement(weight);
    weights.maxWidth -= weight.width + 5;

    // Homes are recomputed from x 0 so the gap left by the removed weight closes.
    weights.updateHomes(0, 200 + 230);

    maxWeight -= weight.getWeight();
  }

  public int getMaxWeight() {
    return maxWeight;
  }

  /**
   * Returns the first weight in list order whose area contains p, or null if none does.
   */
  public Weight getWeightAt(Point p) {
    for (int i = 0; i < weights.size(); i++)
      if (weights.weightAt(i).contains(p))
	return weights.weightAt(i);

    return null;
  }

  public boolean containsWeight(Weight weight) {
    return weights.contains(weight);
  }

  /**
   * Walks the row from its last index down, trying each weight on the right scale.
   */
  public void binarySearch() {
    String s[] = new String[0];
    Algorithm.setText(s);

    for (int i = weights.size() - 1; i >= 0; i--) {
      Weight weight = weights.weightAt(i);

      weight.setParent(rightScale.weights);

      Board.board.updateBalance();
      Board.board.show();

      if (Board.comp == 0) return;
      // On -1 the weight goes back to the row greyed, and any directly preceding weights of equal
      // value are skipped because they would give the same result.
      if (Board.comp == -1) {
	weight.setParent(weights);
	weight.setColor(Sys.emptyNodeColor);
	Board.board.updateBalance();
	Board.board.show();

	while (i > 0 && weights.weightAt(i - 1).getWeight() == weight.getWeight()) // for equal weights
	  --i;
      }
    }
  }
  
  /**
   * i counts from the end of the row, so an i of 0 selects the last weight.
   */
  public void exhaustiveSearch(int i) {
    if (i >= weights.size())
      return;

    String s[] = new String[0];
    Algorithm.setText(s);

    Weight weight = weights.weightAt(weights.size() - i - 1);

    // The sign of comp picks the scale: the weight goes right when comp is 1 and left otherwise.
    if (Board.comp == 1) {
      weight.setParent(rightScale.weights);

      Board.board.updateBalance();
      // A balance reached by this move ends the search before any redraw.
      if (Board.comp == 0) return;
      Board.board.show();

      exhaustiveSearch(i);
      if (Board.comp == 0) return;

      // If the deeper search flipped comp to -1, this weight is greyed and the search moves on to
      // the next index; otherwise the weight is simply returned to the row.
      if (Board.comp == -1) {
	weight.setParent(weights);
	weight.setColor(Sys.emptyNodeColor);
	Board.board.updateBalance();
	Board.board.show();
	exhaustiveSearch(i + 1);
      }
      else {
	weight.setParent(weights);
	Board.board.updateBalance();
	Board.board.show();
      }
    }
    else {
      weight.setParent(leftScale.weights);

      Board.board.updateBalance();
      if (Board.comp == 0) return;
      Board.board.show();

      exhaustiveSearch(i);
      if (Board.comp == 0) return;

      if (Board.comp == 1) {
	weight.setParent(weights);
	weight.setColor(Sys.emptyNodeColor);
	Board.board.updateBalance();
	Board.board.show();
	exhaustiveSearch(i + 1);
      }
      else {
	weight.setParent(weights);
	Board.board.updateBalance();
	Board.board.show();
      }
    }
  }

  public int getWidth() {
    return weights.getWidth();
  }

}
