/*
 * Static checks that throw an InputException, with a message passed through Lang.getText, when a
 * number is not in a given number set. isInt tells whether the input was a whole number. Every
 * check fails when isInt is false, except checkQ, where it matters only for a zero denominator.
 */
package at.fim.nml.base;

public class ValueCheck
{


  public static void checkZ(int a, boolean isInt) throws InputException
  {
    if(!isInt)
      throw new InputException(Lang.getText("Zahl nicht in {Z} - den Ganzen Zahlen enthalten!"));
  }
  
  /**
   * Zero passes, because only an a below 0 fails.
   */
  public static void checkZPlus(int a, boolean isInt) throws InputException
  {
    if( (a<0) || !isInt)
      throw new InputException(Lang.getText("Zahl nicht in {Z+} - den positiven Ganzen Zahlen enthalten!"));
  }
  
  /**
   * Zero fails here, so only an a of -1 or less passes.
   */
  public static void checkZMinus(int a, boolean isInt) throws InputException
  {
    if( (a>=0) || !isInt)
      throw new InputException(Lang.getText("Zahl nicht in {Z-} - den negativen Ganzen Zahlen enthalten!"));
  }
  
  /**
   * N starts at 1: 0 fails and 1 passes.
   */
  public static void checkN(int a, boolean isInt) throws InputException
  {
    if( (a<1) || !isInt)
      throw new InputException(Lang.getText("Zahl nicht in {N} - den Nat\u00fcrlichen Zahlen enthalten!"));
  }
  
  /**
   * Only a zero b with isInt false fails, as in checkQ(3, 0, false). checkQ(3, 0, true) and
   * checkQ(3, 4, false) both pass, because the checkZ calls are given true.
   */
  public static void checkQ(int a, int b, boolean isInt) throws InputException
  {
    try
    {
      if((b == 0) && !isInt)
        throw new Exception();
      checkZ(a, true);
      checkZ(b, true);  
    }  
    catch(Exception e)
    {
      throw new InputException(Lang.getText("Zahl nicht in {Q} - Rationalen Zahlen enthalten!"));
    }    
  }

}
