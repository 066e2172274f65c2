/*
 * Image-based button for the design look: a white text label stacked over a normal and a pressed
 * button image, all the same size. Hiding the upper image reveals the pressed one beneath it. This
 * gives both brief click feedback and the lasting selected state.
 */
package at.fim.nml.application.layout;

import at.fim.nml.application.command.Command;

import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class DesignButton extends NMLButton
{
  private JLabel textLabel; 
  private JLabel iconLabel = new JLabel();
  private JLabel pressLabel = new JLabel();
  private String imageURL;
  private int w, h;
  /**
   * Buttons up to 120 pixels wide use the small images, wider ones the large images.
   */
  public static final int BUTTON_SMALL = 120;
  public static final int BUTTON_LARGE = 150;
  private boolean clicked = false;
  
  public DesignButton(String text, Command aCommand, String imageURL) throws java.net.MalformedURLException
  { 
    super(text, aCommand);
    this.textLabel = new JLabel(text); 

    this.setLayout(null);
    
    initButton(imageURL, W, H);
  }
  
  public DesignButton(String text, Command aCommand, String imageURL, int w, int h) throws java.net.MalformedURLException
  { 
    super(text, aCommand);
    this.textLabel = new JLabel(text); 
            
    initButton(imageURL, w, h);
  }
  
  public synchronized void mouseClicked(MouseEvent e)
  {
    iconLabel.setVisible(false);
    // Paints at once, because the pause below blocks the event thread and a queued repaint would
    // only appear after it.
    super.paintImmediately(0,0,w,h);
    if(!clicked)
    {
	    try
	    {
	      // Holds the pressed image for about 200 ms; wait needs the monitor that synchronized
	      // provides.
	      wait(200); 
	    }
	    catch (InterruptedException e1)
	    {
	      e1.printStackTrace();
	    }
	    iconLabel.setVisible(true);
    }
    super.mouseClicked(e);
  }
  
  private void initButton(String imageURL, int w, int h) throws java.net.MalformedURLException
  {
    setBackground(DesignWidgetFactory.DESIGN_COLOR);
    this.imageURL = imageURL;
    this.w = w;
    this.h = h;

    // Label setzen
    textLabel.setForeground(java.awt.Color.WHITE);
    textLabel.setBounds(0, 0, w, h);
    textLabel.setHorizontalAlignment(SwingConstants.CENTER);
    // With a null layout, earlier children paint on top, so the text stays above both images and
    // iconLabel above pressLabel.
    this.add(textLabel);
    
    // Values setzen
    iconLabel.setBounds(0, 0, w, h);
    // With the default width of 120 this picks button.jpg; a width of 150 picks button_large.jpg.
    if(w <= BUTTON_SMALL)
    {
    	// imageURL is joined directly to the relative path, so it needs a trailing separator.
    	iconLabel.setIcon(new ImageIcon(new java.net.URL(imageURL + "images/button.jpg")));
    	pressLabel.setIcon(new ImageIcon(new java.net.URL(imageURL + "images/button_pressed.jpg")));    	
    }
    else
    {
    	iconLabel.setIcon(new ImageIcon(new java.net.URL(imageURL + "images/button_large.jpg")));     	
    	pressLabel.setIcon(new ImageIcon(new java.net.URL(imageURL + "images/button_pressed_large.jpg")));
    }
     
    this.add(iconLabel);
    pressLabel.setBounds(0,0,w,h);
    this.add(pressLabel);
    
    this.addMouseListener(this);
  }
  
  public void setClicked(boolean click) 
  {
  	iconLabel.setVisible(!click);
  	clicked = click;
  	this.repaint();
  }
  
  public void setText(String text)
  {
    textLabel.setText(text);
    textLabel.repaint();
  }
}
