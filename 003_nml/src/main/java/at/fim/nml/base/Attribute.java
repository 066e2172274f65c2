/*
 * Holds one named attribute of a domain object: its value, the range and integer flag used to draw
 * random values, and whether it is the object's main attribute. getNumber reads a string value as
 * a whole number or a fraction and returns it in decimal form.
 */
package at.fim.nml.base;

public class Attribute
{
  public float minVal;
  public float maxVal;
  public boolean integer; 
  public String name;
  public Object value;
  public boolean main = false;
  
  public Attribute(String nam, Object val, boolean m)
  {
    name = nam;
    main = m;
    value = val;
  }
  
  public Attribute(String nam, Object val)
  {
    name = nam;
    value = val;
  }
  
  public Attribute(){};
  
  
  public Object getValue()
  {
  	return value;
  }
  
  public String toString()
  {
    return name;
  }

  
  /**
   * The value must be a String, such as "3/4", which returns "0.75", or "5", which returns "5.0".
   * A zero or unparsable part stays 0, so "3/0" returns "3.0".
   */
  public Object getNumber()
  {
  	int a=0,b=0;
  	String first = (String)value;
		String last = "";
		
		int j = 0;
		while( (((String)value).length() > j) && (((String)value).charAt(j) != '/') ) 
		{
			j++;
		}
		
		if( j != first.length())
		{
			first = ((String)value).substring(0, j);
			last = ((String)value).substring(j+1);
			
			try 
			{
				a = Integer.parseInt(first);
				b = Integer.parseInt(last);
			}
			catch(Exception e) 
			{
				System.out.println("Nummernkonvertierung bei Attribut Fehlerhaft");
			}
		}
		else
		{
			try
			{
				a = Integer.parseInt(first);
			}
			catch(Exception e) 
			{
				System.out.println("Nummernkonvertierung bei Attribut Fehlerhaft");
			}
		}
		
	  		
		if( b != 0 )
			return String.valueOf((double)a/(double)b);
			
		return String.valueOf((double)a);
  }
  
}
