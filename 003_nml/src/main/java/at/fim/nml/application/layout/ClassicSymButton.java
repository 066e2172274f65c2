/*
 * Symbol-style button for the classic look: a JButton labelled with the text inside a flow-layout
 * panel, with a red border around the whole panel while selected.
 */
package at.fim.nml.application.layout;

import at.fim.nml.application.command.Command;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.LineBorder;

public class ClassicSymButton extends NMLButton
{
    private JButton button = new JButton();
    
    public ClassicSymButton(String text, Command aCommand, ImageIcon img)
      { 
        super(text, aCommand);
        this.setLayout(new FlowLayout());
        button.setText(text);
        this.add(button);
        button.setBounds(0, 0, 49, 49);
        button.addMouseListener(this);
      }
    
   public void setClicked(boolean click) 
    {
    	if(click)
    	{
    		this.setBorder(new LineBorder(Color.RED));
    	}
    	else
    	{
	        // A null border removes the red frame entirely instead of restoring some other border.
	        this.setBorder( null );
    	}
    }
}
