package at.fim.nml.base;

import java.util.Comparator;

/* Ordnet Objekte nach ihrem toString() */

public class StringComparator implements Comparator
{
  public int compare(Object o1, Object o2)
  {
    // Null throws. The order is that of String.compareTo: case sensitive, upper case before lower
    // case.
    return o1.toString().compareTo(o2.toString());
  }
}
