/*
 * Reads key/value pairs from one fixed XML file on the first getValue call and keeps them in a
 * static table for all later calls. getValue is synchronized, so concurrent first calls load the
 * file only once.
 */
package at.fim.nml.base;

import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class ConfigFile
{
  private static final String CONFIG_FILE = "http://localhost/nml/nml.xml";
  public static final String KEY = "key";
	public static final String VALUE = "value";	
	private static Hashtable allValues = null;		
	
	
	public static synchronized String getValue(String elementName) throws ConfigFileException, IOException
	{
		if(allValues==null)
		{
			try
			{
				 fillHashtable();
			}
			catch(JDOMException e)
			{
				allValues = null;
				// Only parse errors are wrapped here; an IOException, such as one from an
				// unreachable URL, passes to the caller unchanged.
				throw new ConfigFileException("Config File Not Found (" + e.getMessage() + ")");
			}
		}
		
		Object o =  allValues.get(elementName);
		if(o!=null)
			return (String)o;
		else
			throw new ConfigFileException("Element Not Found (" + elementName + ")");
	}
	
	private static void fillHashtable() throws JDOMException, IOException
	{
		Element configKey, key, value;
		// Filled aside and set only once the whole file is read, so a load that fails, such as on an
		// unreachable file, is tried again by the next call.
		Hashtable values = new Hashtable();
    SAXBuilder builder = new SAXBuilder();
    builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
    builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    Document doc  =  builder.build( new URL(CONFIG_FILE));
    
    Element root = doc.getRootElement();
    List elementList = root.getChildren();
    	
		for(int i = 0; i < elementList.size(); i++)
		{
			configKey = (Element)elementList.get(i);
			key = configKey.getChild(KEY);
			value = configKey.getChild(VALUE);
			// Every child of the root needs key and value children, or this throws a
			// NullPointerException. When a key repeats, the later entry wins.
			values.put(key.getText(), value.getText());
		}
		allValues = values;
	}

}
