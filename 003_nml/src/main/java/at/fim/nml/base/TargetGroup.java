/*
 * A named group of domains, built by Config from targetGroups.xml in file order. getDomainList
 * sorts the live list in place before returning it, so callers see, and can change, the group's
 * own list. getDomain looks a domain up by name and can remove the match.
 */
package at.fim.nml.base;

import java.util.Collections;
import java.util.LinkedList;

public class TargetGroup
{
  private String name;
  private LinkedList domainList;
  
  public TargetGroup(String name)
  {
    this.domainList = new LinkedList();
    this.name = name;
  }
  
  public TargetGroup()
  {
    this.domainList = new LinkedList();
  }
  
  public void addDomain(Domain aDomain)
  {
    domainList.add(aDomain);
  }
  
  public Domain getDomain(String domainName, boolean remove)
  {
    return (Domain)Helper.getObjectInList(domainName, domainList, remove);
  }
  
  public String getName()
  {
    return name;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  public LinkedList getDomainList()
  {
  	Collections.sort(domainList, new StringComparator());
  	return domainList;
	}
	
	public String toString()
	{
		return name;
	}
}
