/*
 * Symbol button for the design look: a centred label showing the icon, or the text when no icon is
 * given. The label is framed by an etched border that turns red while selected.
 */
package at.fim.nml.application.layout;

import at.fim.nml.application.command.Command;

import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class DesignSymButton extends NMLButton
{
  private JLabel sym = new JLabel();
  
  public DesignSymButton(String text, Command aCommand, ImageIcon img)
      { 
        super(text, aCommand);
        this.setBackground(DesignWidgetFactory.DESIGN_COLOR);
        this.setLayout(new FlowLayout());
        
        // With no icon the label falls back to the caption text.
        if (img != null)
          sym.setIcon(img);
        else
          sym.setText(text);
        
        sym.setBackground(DesignWidgetFactory.DESIGN_COLOR);
        this.add(sym);
        sym.setBounds(0,0,W,H);
        sym.setHorizontalAlignment(SwingConstants.CENTER);
        sym.setVerticalAlignment(SwingConstants.CENTER);
        sym.setBorder(new EtchedBorder());
        // The panel listens to itself; the label has no mouse listener, so clicks on it reach the
        // panel.
        this.addMouseListener(this);
      }
   
   public void setClicked(boolean click) 
    {
    	if(click)
    	{
    		sym.setBorder(new LineBorder(java.awt.Color.RED));
    	}
    	else
    	{
	    	sym.setBorder( new EtchedBorder() );
    	}
    }
}
