package at.fim.nml.application.lists;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.command.DeleteCommand;
import at.fim.nml.application.command.DeleteListCommand;
import at.fim.nml.application.command.InsertCommand;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Lang;

import java.util.LinkedList;

public class SortedList
    extends NMLList {

  public LinkedList getCommandList() {
    LinkedList ret = new LinkedList();

    ret.add(new InsertCommand(this));
    ret.add(new DeleteCommand(this));
    ret.add(new DeleteListCommand(this));

    return ret;
  }


  public void insert(DomainObject anObject) {
    // The base insert appends at the end, and the whole list is then re-sorted and redrawn, even
    // if the insert was cancelled.
    super.insert(anObject);
    sortList();
    super.repaint();
  }

  public void delete(DomainObject anObject) {
    super.delete(anObject);
  }

  /**
   * Sortiert die Liste!
   * @return boolean
   */
  private boolean sortList() {
    System.out.println(GlobalConfig.getDomain());
    System.out.println(GlobalConfig.ZAHLEN_DOMÄNE);
    //nothing to sort if insertion was cancelled on an empty list
    if (super.getDomainObjectList().isEmpty()) {
      return true;
    }
    if (GlobalConfig.getDomain().getName().equals(GlobalConfig.ZAHLEN_DOMÄNE)) {
	System.out.println("hier");
      // The number domain compares getNumber strings; other domains compare the getValue text
      // (a String, or a Double when typed in), and both must parse as double.
      quicksortZahlenDomäne(super.getDomainObjectList(),
             (DomainObject) super.getDomainObjectList().getFirst(),
             (DomainObject) super.getDomainObjectList().getLast());
    }
    else {
      quicksort(super.getDomainObjectList(),
             (DomainObject) super.getDomainObjectList().getFirst(),
             (DomainObject) super.getDomainObjectList().getLast());
		     }

    return true;
  }

  public String toString() {
    return Lang.getText("Sortierte Liste");
  }

  public static void quicksort(LinkedList domainObjectList,
                               DomainObject anfangsObject,
                               DomainObject endObject) {
    // Bounds are found again by indexOf on objects, so equal objects that appear twice resolve to
    // the first match and can give a wrong range.
    int anf = domainObjectList.indexOf(anfangsObject);
    int ende = domainObjectList.indexOf(endObject);
    if (anf < ende) {
      int j;

      // The pivot is the middle element, e.g. indices 0 to 5 give index 2.
      DomainObject pivot =
          (DomainObject) domainObjectList.get( (anf + ende) / 2);

      int i = anf;

      j = ende;
      while (true) {
        while ( (Double.
                 parseDouble( ( (DomainObject) domainObjectList.get(i)).getMainAttribute().getValue().toString()) <
                 Double.parseDouble(pivot.getMainAttribute().getValue().toString()))) {
          i++; //i wird jeweils erhöht bis das nächste Element größer als das Pivotelement ist.
        }

        while(Double.parseDouble( ( (DomainObject) domainObjectList.get(j)) .getMainAttribute().getValue().toString())>
             Double.parseDouble(pivot.getMainAttribute().getValue().toString()))
               j--; //j wird jeweils verringert bis das nächste Element niedriger als das Pivotelement ist.

        if (i < j) { //Wenn i noch nicht größer oder gleich j ist dann...
          Object temp = domainObjectList.get(i);
          domainObjectList.set(i, domainObjectList.get(j)); //wird das Element am i-ten Platz mit dem j-ten Platz getauscht.
          domainObjectList.set(j, temp);
          i++;
          j--;
        } //end if
        else if (i == j) { //Wenn i bereits gleich j ist dann...
          i++; //wird i erhöht.
        }

        // Once the pointers cross, the left part anf..j and the right part i..ende are sorted
        // recursively.
        if (i >= j) { //Wenn j kleiner oder gleich i ist dann
          quicksort(domainObjectList,
                    (DomainObject) domainObjectList.get(anf),
                    (DomainObject) domainObjectList.get(j));

          quicksort(domainObjectList,
                    (DomainObject) domainObjectList.get(i),
                    (DomainObject) domainObjectList.get(ende));
         return;
        }
        }
      }
    }

   // Methode zum sortieren einer Zahlenlist mit dem QuickSort-Verfahren;
 public static void quicksortZahlenDomäne(LinkedList domainObjectList,
                               DomainObject anfangsObject,
                               DomainObject endObject) {
   // Bounds are found by object identity through indexOf, as in quicksort.
   int anf = domainObjectList.indexOf(anfangsObject);
   int ende = domainObjectList.indexOf(endObject);
   if (anf < ende)
   {
     int i, j;

     DomainObject pivot = (DomainObject) domainObjectList.get((anf+ende)/2); // pivot-Element wird auf das Element in der Mitte der Liste gesetzt.

     i = anf; // i nimmt den Index des ersten Elements in der Liste an.

     j = ende; // j nimmt den Index des letzten Elements in der Liste an.
     while (true )
     {
       while ( ((Double.parseDouble(
             (String)((DomainObject)domainObjectList.get(i)).getMainAttribute().getNumber()))) < (Double.parseDouble(((String)pivot.getMainAttribute().getNumber()))) )
         i++; //i wird jeweils erhöht bis das nächste Element größer als das Pivotelement ist.

       while(Double.parseDouble( (String)( (DomainObject) domainObjectList.get(j)).getMainAttribute().getNumber())> (Double.parseDouble(( (String) pivot.getMainAttribute().getNumber()))))
         j--;             //j wird jeweils verringert bis das nächste Element niedriger als das Pivotelement ist.

       if (i<j)       //Wenn i noch nicht größer oder gleich j ist dann...
       {
         Object temp = domainObjectList.get(i);
         domainObjectList.set(i, domainObjectList.get(j)); //wird das Element am i-ten Platz mit dem j-ten Platz getauscht.
         domainObjectList.set(j, temp);
         i++;
         j--;
       }   //end if
       else if(i==j)  //Wenn i bereits gleich j ist dann...
       i++; //wird i erhöht.

       if (i>=j)
       {   //Wenn j kleiner oder gleich i ist dann
       quicksortZahlenDomäne(domainObjectList,(DomainObject)domainObjectList.get( anf),
       (DomainObject)domainObjectList.get(j));
       quicksortZahlenDomäne(domainObjectList,(DomainObject)domainObjectList.get(i),
       (DomainObject)domainObjectList.get(ende));  //Dann werden beide Teilabschnitte der Liste sortiert.
       return;
       }
     }
   }
 }
  }
