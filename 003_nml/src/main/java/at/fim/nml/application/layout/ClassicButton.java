/*
 * Wraps a standard Swing JButton inside an NMLButton panel, so clicks on it run the shared command
 * handling. Selection is shown by swapping the button's border, and the caption can be changed
 * later through setText.
 */
package at.fim.nml.application.layout;

import at.fim.nml.application.command.Command;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class ClassicButton extends NMLButton
{
    private JButton button = new JButton();
    private int w, h;
    
    public ClassicButton(String text, Command aCommand)
      { 
        super(text, aCommand);
        button.setText(text);
        this.add(button);
        button.setBounds(0, 0, W, H);
        // Clicks land on the inner JButton, not on the panel, so the panel registers itself as the
        // button's listener.
        button.addMouseListener(this);
      }
    
    public ClassicButton(String text, Command aCommand, int w, int h)
    { 
      super(text, aCommand);
      button.setText(text);
      this.add(button);
      this.w = w;
      this.h = h;
      // The inner button takes the given size instead of the default 120 by 30.
      button.setBounds(0, 0, w, h);
      button.addMouseListener(this);
    }
    
   public void setClicked(boolean click) 
    {
    	if(click)
    	{
    		button.setBorder(new LineBorder(Color.RED));
    	}
    	else
    	{
	    	button.setBorder( new EtchedBorder() );
    	}
    }
    
    /**
     * set Buttontext to text
     */  
    public void setText(String text)
    {
      button.setText(text);
      button.repaint();
    }
}
