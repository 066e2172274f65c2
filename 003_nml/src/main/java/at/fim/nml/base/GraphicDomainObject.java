/*
 * A DomainObject that, as soon as it is constructed, adds a JLabel showing its name to the given
 * Swing component. A null component makes the constructor throw a NullPointerException.
 */
package at.fim.nml.base;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class GraphicDomainObject extends DomainObject
{
  
  private boolean selected;
  private JComponent component;
  
  
  public GraphicDomainObject(String name, String imagePath, boolean selected, JComponent component)
  {
    super(name, imagePath);
    this.selected = selected;
    this.component = component;

    paint();
  }
  
  private void paint()
  {
    this.component.add(new JLabel(name));
  }
  
  public boolean isSelected()
  {
    return true;
  }
  
  public void setSelection(boolean selected)
  {
  
  }
}
