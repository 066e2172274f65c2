/*
 * One node of a domain tree: a name, an image path, child objects and attributes. Lookups by name
 * go through Helper.getObjectInList, which can optionally remove the match, and getDomainObject
 * extends that search depth-first through the children. getChildren and getAttributeList sort
 * their lists in place and return the live list, which Config uses to pass inherited attributes
 * down. getRandomValue draws a value from the main attribute's range.
 */
package at.fim.nml.base;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

public class DomainObject
{
  protected String name;
  protected String image;
   
  private LinkedList domainObjectList;
  private LinkedList attributeList; 

  public DomainObject(String name, String image)
  {
    this.domainObjectList = new LinkedList();
    this.attributeList = new LinkedList();
    this.name = name;
    this.image = image;    
  }

  public DomainObject(String name)
  {
    this.domainObjectList = new LinkedList();
    this.attributeList = new LinkedList();
    this.name = name;
  }

  public DomainObject()
  {
    this.domainObjectList = new LinkedList();
    this.attributeList = new LinkedList();
  }

  public void addDomainObject(DomainObject aDomainObject)
  {
    domainObjectList.add(aDomainObject);
  }

  /**
   * Direct children are checked first. Only when none matches does the search recurse into each
   * child in list order, returning the first hit or null.
   */
  public DomainObject getDomainObject(String objectName, boolean remove)
  {
    Iterator it = domainObjectList.iterator();
    Object o = Helper.getObjectInList(objectName, domainObjectList, remove);
    if(o!=null)
      return (DomainObject)o;

    while(it.hasNext())
    {
      DomainObject obj = (DomainObject)it.next();
      DomainObject retOb = obj.getDomainObject(objectName, remove);
      if(retOb != null)
        return retOb;
    }
    return null;
  } 
  
  public void addAttribute(String name, Object value, boolean main)
  {
    attributeList.add(new Attribute(name, value, main));
  }
   
  public void addAttribute(Attribute att)
  {
    attributeList.add(att);
  }
  
  public Attribute getAttribute(String attributeName, boolean remove)
  {
    return (Attribute)Helper.getObjectInList(attributeName, attributeList, remove);
  }

  /**
   * Returns the first main attribute in the current list order, which getAttributeList may have
   * changed by sorting. Returns null if no attribute is main.
   */
  public Attribute getMainAttribute()
  {
    for(int i = 0; i<attributeList.size(); i++)
    {
      Attribute att = (Attribute)attributeList.get(i);
      if(att.main)
      return att;
    }
    return null;
  }
  
  /**
   * Needs a main attribute, or this throws a NullPointerException. Example with range 1 to 10 and
   * a draw of 0.5: randomVal is 5.5, which gives "5" when integer is set and "6.0" otherwise,
   * because Math.round returns a long that Double.toString prints as a double.
   */
  public String getRandomValue()
  {
    Attribute att = this.getMainAttribute();
    double randomVal;
    
    
    randomVal = att.minVal + Math.random()*(att.maxVal - att.minVal);
           
      
    if(att.integer)
    {
      return Integer.toString((int)randomVal);
    }
    else    
    {
     return Double.toString(Math.round(randomVal));
    }    
  }
   
  public String getImage()
  {
    return image;
  }

  public String getName()
  {
    return name;
  }

  public void setImage(String image)
  {
    this.image = image;
  }

  public void setName(String name)
  {
    this.name = name;
  }
   
  /**
   * Returns descendants only, not this object. Each level's list is sorted, and then the combined
   * list is sorted again.
   */
  public LinkedList getAllDomainObjects()
  {
    LinkedList retList = new LinkedList();
    retList.addAll(domainObjectList);
    Iterator it = domainObjectList.iterator();
    while(it.hasNext())
    {
      DomainObject obj = (DomainObject)it.next();
      retList.addAll(obj.getAllDomainObjects());
    }
    Collections.sort(retList, new StringComparator());
    return retList;
  }

  public LinkedList getChildren()
  {
    Collections.sort(domainObjectList, new StringComparator());
    return domainObjectList;
  }
  
  /**
   * Callers that change the returned list change this object's own list; Config appends inherited
   * attributes to it this way.
   */
  public LinkedList getAttributeList()
  {
    Collections.sort(attributeList, new StringComparator());
    return attributeList;
  }

  public String toString()
  {
    return name;
  }
  
  public boolean setAttributeValue(String attributeName, Object value)
  {
    try
    {
      // A missing attribute makes getAttribute return null, so the resulting NullPointerException
      // maps to false. Inherited attributes are shared objects, so this also changes the value
      // seen by ancestors and siblings.
      getAttribute(attributeName, false).value = value;
      return true;
    }
    catch(NullPointerException e)
    {
      return false;
    }
  }
  
  public Object getAttributeValue(String attributeName)
  {
  	try
  	{
  		return  getAttribute(attributeName, false).value;
		}
		catch(NullPointerException e)
    {
      return null;
    }
  }
  
  /**
   * True when obj has the same name as this object or as one of its descendants, comparing names
   * through toString. False for null.
   */
  public boolean isGuiltyForInsert(DomainObject obj)
  {
    if(obj == null)
      return false;
    if( (obj.toString()).equals(this.toString()))
      return true;
    if(this.getDomainObject(obj.toString(), false) == null)
      return false;
    else
      return true;
  }
  
  /**
   * Attributes are copied into new objects, so values set on the copy stay separate. The child
   * list, however, is a shallow copy that holds the same child objects.
   */
  public Object clone()
  {
  	DomainObject o = new DomainObject();
  	o.name = name;
  	o.image = image;
  	o.attributeList = new LinkedList();
  	
  	for (int i = 0; i < attributeList.size(); i++)
  	{
  		Attribute at1 = (Attribute)attributeList.get(i);
  		Attribute newAtt = new Attribute(at1.name, at1.value, at1.main);
  		newAtt.minVal = at1.minVal;
  		newAtt.maxVal = at1.maxVal;
  		newAtt.integer = at1.integer;
  		o.attributeList.add(newAtt);
		}
		
  	o.domainObjectList = (LinkedList)domainObjectList.clone();

  	return o;
	}  	  

}
