/*
 * Keeps Sortable elements ordered in a Vector by binary-search insertion, so a new element lands
 * after any equal elements.
 */
package systemResources;

import java.util.Vector;

public class OrderedList extends Vector {

  public void insert(Sortable s) {
    int i = -1,j = size(),m;
    while ( i+1 != j ) {
      m = (i + j)/2;
      if (s.before((Sortable)elementAt(m))) j = m;
      else i = m;
    }
    insertElementAt(s,j);
  }
}
