/*
 * Checked exception that ValueCheck throws when a number lies outside a set.
 */
package at.fim.nml.base;

public class InputException extends Exception
{
  public InputException(String message)
  {
    super(message);
    
  }
}
