/*
 * Checked exception that ConfigFile throws for an unparsable file or a missing key.
 */
package at.fim.nml.base;

public class ConfigFileException extends Exception
{
  public ConfigFileException()
  {
    super();
  }
  
  public ConfigFileException(String msg)
  {
    super(msg);
  }
}
