package at.fim.nml.base;

import at.fim.nml.application.GlobalConfig;

import java.util.Iterator;
import java.util.List;

/* Hilfsmethoden für Listen und Zahlen */

public class Helper
{
  /**
   * Returns the first element whose toString() equals name, taken out of the list when remove is
   * true; null if there is none.
   */
  public static Object getObjectInList(String name, List list, boolean remove)
  {
    // An explicit iterator lets the match be removed during the loop without a
    // ConcurrentModificationException.
    Iterator iter = list.iterator();
    while(iter.hasNext())
    {
      Object o = iter.next();
      // Null elements throw here; only the first match is taken.
      if(o.toString().equals(name))
      {
        if(remove)
          iter.remove();
        return o;
      }
    }
    return null;
  }

  /**
   * Rounds to GlobalConfig.ROUND decimal places.
   */
  public static double round(double value)
  {
    // With ROUND 2: factor 100, 3.14159 * 100 rounds to 314, giving 3.14.
    double factor = Math.pow(10, GlobalConfig.ROUND);
    return Math.round(value * factor) / factor;
  }
}
