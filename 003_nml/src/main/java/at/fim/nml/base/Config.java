/*
 * Builds the domain trees and target groups from two XML files. Each file is fetched from a URL
 * made by appending its name to codeBase. init loads the domains first, because each target group
 * looks up its domains by name in the domain table, and then sorts the groups. This happens once,
 * on the first getTargetGroupList call. Each domain's tree comes from recursive getDomainObject
 * calls, in which children inherit their ancestors' attributes.
 */
package at.fim.nml.base;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class Config
{
  public final static String TARGET_GROUP_FILE = "targetGroups.xml";
  public final static String DOMAIN_FILE = "domains.xml";
  
  /**
   * Domains keyed by name, filled by initDomains and read by initTargetGroups.
   */
  private Hashtable domainTable;
  private LinkedList targetGroupList;
  private boolean init;
  private final String codeBase;
  
  public Config(String codeBase)
  {
    domainTable = new Hashtable();
    targetGroupList = new LinkedList();
    this.init = false;
    this.codeBase = codeBase;
  }
  
  public LinkedList getTargetGroupList() throws ConfigFileException, IOException, JDOMException
  {
    this.init();
    return targetGroupList;
  }
  
  private Document getDocument(String path) throws JDOMException, IOException
  {
    SAXBuilder builder = new SAXBuilder();
    // External entities are switched off, so parsing reads only the fetched document itself.
    builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
    builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    Document doc =  builder.build( new URL(path));    
    return doc;  
  
  }
  
  private void init() throws ConfigFileException, IOException, JDOMException
  {
    if(!init)
    {
      initDomains();
      initTargetGroups();
      
      Collections.sort(targetGroupList, new StringComparator());

      // Set only after both loads and the sort finish, so a call that throws leaves it false and
      // the next call loads again.
      init = true;
    }
  }
  
  private void initDomains() throws ConfigFileException, IOException, JDOMException
  {
    Document doc = getDocument(codeBase + DOMAIN_FILE);
    Element root = doc.getRootElement();
    List domainList = root.getChildren("domain");
    Iterator it = domainList.iterator();
    while(it.hasNext())
    {
      Element elem = (Element)it.next();
      // Each domain element needs domainName and domainObject children. JDOM's getChild returns
      // null for a missing one, which leads to a NullPointerException.
      String domainName = elem.getChild("domainName").getText();
      Domain aDomain = new Domain(Lang.getText(domainName));
      DomainObject rootDomainObject = getDomainObject(elem.getChild("domainObject"), null);
      
      aDomain.setRoot(rootDomainObject);
      domainTable.put(aDomain.getName(), aDomain);
    }    
 }
  
  /**
   * parentList is the parent's full attribute list, which already holds what the parent inherited,
   * so a grandchild gets the attributes of every ancestor. The same Attribute objects are added,
   * not copies, so they are shared along the branch.
   */
  private DomainObject getDomainObject(Element elem, LinkedList parentList)
  {
    
    DomainObject obj = new DomainObject(Lang.getText(elem.getChild("objectName").getText()));
    obj.setImage(elem.getChild("image").getText());
    
    List attributeList = elem.getChildren("attribute");
    Iterator it = attributeList.iterator();
    while(it.hasNext())
    {
      Element attElem = (Element)it.next();
      Attribute att = new Attribute(attElem.getChild("name").getText(), null);
      // An absent minVal or maxVal stays 0.0, and an absent integer or mainAttribute stays false.
      // A non-numeric minVal or maxVal makes parseFloat throw.
      if(attElem.getChild("minVal")!=null)
		  	att.minVal = Float.parseFloat(attElem.getChild("minVal").getText());
		  if(attElem.getChild("maxVal")!=null)
		  	att.maxVal = Float.parseFloat(attElem.getChild("maxVal").getText());
		  if(attElem.getChild("integer")!=null)
		  	att.integer = Boolean.parseBoolean(attElem.getChild("integer").getText());
		  if(attElem.getChild("mainAttribute")!=null)
   	  	att.main = Boolean.parseBoolean(attElem.getChild("mainAttribute").getText());
      obj.addAttribute(att);
    }
    
    if(parentList != null)
    	obj.getAttributeList().addAll(parentList);
    
    
    // Each children element describes one child object in the same form as this one.
    List childList = elem.getChildren("children");
    it = childList.iterator();

    while(it.hasNext())
    {
      Element childElem = (Element)it.next();
      obj.addDomainObject(getDomainObject(childElem, obj.getAttributeList()));
    }
    
    return obj;
    
  }
  
  private void initTargetGroups() throws ConfigFileException, IOException, JDOMException
  {
    Document doc = getDocument(codeBase+TARGET_GROUP_FILE);
    Element root = doc.getRootElement();
    List groupList = root.getChildren("targetGroup");
    Iterator it = groupList.iterator();
    while(it.hasNext())
    {
      Element elem = (Element)it.next();
      String groupName = elem.getChild("groupName").getText();
      TargetGroup aGroup = new TargetGroup(Lang.getText(groupName));
      List domainList = elem.getChildren("domain");
      Iterator domainIt = domainList.iterator();
      while(domainIt.hasNext())
      {
        Element domainElem = (Element)domainIt.next();
        String domain = domainElem.getText();
        Domain aDomain = (Domain)domainTable.get(domain);
        // Names with no matching domain are skipped silently. Because Lang.getText returns its key
        // unchanged, the text must equal a domainName from domains.xml.
        if(aDomain!=null)
        {
          aGroup.addDomain(aDomain);
        }
      }
      targetGroupList.add(aGroup);
    }
  }

}
