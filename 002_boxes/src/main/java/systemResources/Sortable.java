/*
 * Ordering contract for OrderedList: before sets the sort order, and equals compares elements.
 */
package systemResources;

public interface Sortable {
  public boolean equals(Sortable p);
  public boolean before(Sortable p);
}
