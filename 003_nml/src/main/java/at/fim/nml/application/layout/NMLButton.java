/*
 * Base for the buttons in these layouts: a null-layout panel of default size 120 by 30 that holds
 * a command and caption. On click it runs the command and then notifies the event handler.
 * Subclasses supply the visuals and setClicked, and register a mouse listener themselves.
 */
package at.fim.nml.application.layout;

import at.fim.nml.application.NMLEventHandler;
import at.fim.nml.application.command.Command;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

public abstract class NMLButton extends JPanel implements MouseListener
{
   protected Command command;
   protected String text;
   
   public NMLButton(String text, Command aCommand)
   { 
     super();
     this.setSize(W, H);
     this.command = aCommand;
     this.text = text;
     this.setLayout(null);
   }
   
   public abstract void setClicked(boolean click);
   
   public void setText(String text)
   {
   	//Empty Method
   }
   
   public void setCommand(Command aCommand)
   { 
     command = aCommand;
   }

   public static final int W = 120;
   public static final int H = 30;
   
   /**
    * mousClicked POST: command optinal mouseClick() 
    */  
   public void mouseClicked(MouseEvent e)
   {
     // A null command is allowed; the event handler is still notified.
     if (command != null) command.execute();
     NMLEventHandler.checkMode(this);
     NMLEventHandler.checkAttribute(this);
   }
   
   public void mouseEntered(MouseEvent e)
   {
   }

   
   public void mousePressed(MouseEvent e)
   {
   }

   
   public void mouseReleased(MouseEvent e)
   {
   }

   public void mouseExited(MouseEvent e)
   {
   }
}
