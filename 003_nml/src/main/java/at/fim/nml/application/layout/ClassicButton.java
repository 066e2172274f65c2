package at.fim.nml.application.layout;

import at.fim.nml.application.command.Command;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

/**
 * Swing button wrapped in a null-layout panel; clicks on the inner JButton reach this panel's
 * mouseClicked, which runs the command.
 */
public class ClassicButton extends NMLButton
{
    private JButton jButton1 = new JButton();
    private int w, h;
    
    public ClassicButton(String text, Command aCommand)
      { 
        super(text, aCommand);
        jButton1.setText(text);
        this.add(jButton1);
        // Fills the panel's default 120x30 area set by NMLButton; with a null layout the child
        // needs explicit bounds to show at all.
        jButton1.setBounds(0, 0, W, H);
        jButton1.addMouseListener(this);
      }
    
    public ClassicButton(String text, Command aCommand, int w, int h)
    { 
      super(text, aCommand);
      jButton1.setText(text);
      this.add(jButton1);
      this.w = w;
      this.h = h;
      jButton1.setBounds(0, 0, w, h);
      jButton1.addMouseListener(this);
    }
    
   /**
    * Shows selection only by the inner button's border: red line when clicked, etched otherwise.
    */
   public void setClicked(boolean click) 
    {
    	if(click)
    	{
    		click = true;
    		jButton1.setBorder(new LineBorder(new Color(255,0,0)));    		
    	}
    	else
    	{
	    	click = false;
	    	jButton1.setBorder( new EtchedBorder() );
    	}
    }
    
    /**
     * set Buttontext to text
     */  
    public void setText(String text)
    {
      jButton1.setText(text);
      jButton1.repaint();
    }
}
