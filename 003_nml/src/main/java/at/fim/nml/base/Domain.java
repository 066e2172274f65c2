/*
 * Names a domain and holds the root of its tree of DomainObjects, which Config sets after
 * construction.
 */
package at.fim.nml.base;

import java.util.Collections;
import java.util.LinkedList;

public class Domain
{
  private String name;
  private DomainObject root;

  public Domain(String name, DomainObject root)
  {
    this.name = name;
    this.root = root;
  }

  public Domain(String name)
  {
    this.name = name;
  }

  public Domain()
  {

  }

  public String getName()
  {
    return name;
  }

  public DomainObject getRoot()
  {
    return root;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setRoot(DomainObject root)
  {
    this.root = root;
  }
  
  public String toString()
  {
    return this.name;
  }
  
  /**
   * Returns the root plus every descendant in one sorted list. The root must be set first, or the
   * getAllDomainObjects call throws a NullPointerException.
   */
  public LinkedList getDomainObjectList()
  {
    LinkedList list = new LinkedList();
    list.add(root);
    list.addAll(root.getAllDomainObjects());
    Collections.sort(list, new StringComparator());
    
    return list;
  }
  
  public DomainObject getDomainObject(String DomainObjName)
  {
    return null;
  }
}
