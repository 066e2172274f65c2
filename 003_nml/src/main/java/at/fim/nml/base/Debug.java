package at.fim.nml.base;

/* Hilfsklasse, damit keine Konsolenausgaben die Applets stören */

public class Debug
{

	/**
	 * Switch for all console output from print and println.
	 */
	private static boolean debug = true;

  public static void print(Object obj)
  {
  	if(debug)
    	System.out.print(obj);
  }
  
  public static void println(Object obj)
  {
  	if(debug)
    	System.out.println(obj);
  }
}
