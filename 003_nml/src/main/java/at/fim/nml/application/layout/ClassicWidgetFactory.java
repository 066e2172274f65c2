/*
 * Builds plain Swing widgets for the classic look behind the WidgetFactory interface. Buttons
 * become ClassicButton or ClassicSymButton, and most containers are stock Swing components with
 * look-and-feel defaults. Drawing surfaces share one light grey background: paint panels, image
 * panels built with a connect flag, and vertical connect panels. This sets them apart from
 * ordinary panels, which keep the default colour.
 */
package at.fim.nml.application.layout;

import at.fim.nml.application.command.Command;
import at.fim.nml.base.Debug;
import at.fim.nml.base.DomainObject;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class ClassicWidgetFactory implements WidgetFactory
{
    /**
     * Light grey, 235 in each channel, shared by the drawing surfaces this factory creates.
     */
    private static final Color PANEL_COLOR = new Color(235, 235, 235);
    
    public NMLButton createButton(String text, Command aCommand, String imageURL)  
    {
      return new ClassicButton(text, aCommand);
    }
    
    public NMLButton createButton(String text, Command aCommand, String imageURL, int w, int h)
    {
        return new ClassicButton(text, aCommand, w, h);
    }

    /**
     * Only the current size is set, so a layout manager may still resize the panel;
     * createPaintPanel(w, h) also fixes the preferred size.
     */
    public JPanel createPanel(int w, int h)
    {
    	JPanel help = new JPanel();
    	help.setSize(w,h);
        Debug.println ("help color is " + help.getBackground().toString());
    	return help;   	
    } 
    
    public JPanel createPanel()
    {
    	return new JPanel();
    } 
    
    /**
     * Keeps the default panel background, unlike the two-argument version, and draws no connector
     * line because connect is false.
     */
    public ImagePanel createImagePanel(String image)
    {
    	ImagePanel panel = new ImagePanel(image,false);
    	return panel;
    }   
    
    public JTabbedPane createTabbedPane()
    {
    	return new JTabbedPane();
    } 
    
    public JComboBox createComboBox()
    {
    	return new JComboBox();
    } 
    
    public JScrollPane createScrollPane()
    {
    	return new JScrollPane();
    } 
    
    /**
     * Text is centred both ways within whatever area the label is given.
     */
    public JLabel createJLabel(String text)
    {
    	JLabel help = new JLabel(text);
    	help.setHorizontalAlignment(SwingConstants.CENTER);
    	help.setVerticalAlignment(SwingConstants.CENTER);
    	return help;
    }
    
    public NMLButton createSymButton(String text, Command aCommand,ImageIcon icon)
    { 
    	return new ClassicSymButton(text,aCommand,icon);
    }
    
	public JPanel createPaintPanel(int w, int h)
	{
		JPanel help = new JPanel();
		help.setBackground(PANEL_COLOR);
		help.setSize(new Dimension(w,h));
		// Layout managers read the preferred size, so setting it keeps the panel at w by h inside
		// a managed container.
		help.setPreferredSize(new Dimension(w,h));
		return help;
	}

	public JPanel createPaintPanel()
	{
		JPanel help = new JPanel();
		help.setBackground(PANEL_COLOR);
		return help;
	}
	
	public ImagePanel createImagePanel(DomainObject o,boolean connect)
	{
		ImagePanel panel = new ImagePanel(o,connect);
		panel.setBackground(PANEL_COLOR);
		return panel;
	}   
	
	public ImagePanel createImagePanel(String image,boolean connect)
	{
		ImagePanel panel = new ImagePanel(image,connect);
		panel.setBackground(PANEL_COLOR);
		return panel;
	}
	
	public VerticalConnectPanel createVerticalConnectPanel()
	{
		VerticalConnectPanel panel = new VerticalConnectPanel();
		panel.setBackground(ClassicWidgetFactory.PANEL_COLOR);
		return panel;
	}
	
	public JRadioButton createRadioButton(String text)
	{
		return new JRadioButton(text);
	}
}
