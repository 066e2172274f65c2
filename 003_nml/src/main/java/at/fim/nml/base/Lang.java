/*
 * Returns every key unchanged, so lookup keys are shown as they are.
 */
package at.fim.nml.base;

public class Lang
{
  public static String getText(String key)
  {
  return key;
  }
}
