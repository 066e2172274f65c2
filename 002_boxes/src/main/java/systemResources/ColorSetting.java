/*
 * Pairs a background color with a foreground color and applies both to an AWT component.
 */
package systemResources;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

public class ColorSetting {
           Color background,
                 foreground;
  public ColorSetting(Color b,Color f){
    background = b;
    foreground = f;
  }

  public Color getBackground(){
    return background;
  }

  public Color getForeground(){
    return foreground;
  }

  public void setColor(Component c) {
    c.setForeground(foreground);
    c.setBackground(background);
    Graphics g = c.getGraphics();
    // getGraphics is null while the component is not displayable, and in that case the colors show
    // at its next paint.
    if (g!=null) {c.update(g); g.dispose();}
  }

  public String toString(){
    return background+" "+foreground;
  }
}
