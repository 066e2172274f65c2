/*
 * Builds widgets for the design look behind the WidgetFactory interface. Buttons become
 * image-based DesignButton or DesignSymButton instances. Controls and plain panels take the green
 * DESIGN_COLOR, while drawing surfaces such as paint panels, scroll panes, connect-aware image
 * panels and vertical connect panels take the lighter PANEL_PAINT_COLOR. Creating a text button
 * loads its images, so it can fail with MalformedURLException.
 */
package at.fim.nml.application.layout;

import at.fim.nml.application.command.Command;
import at.fim.nml.base.DomainObject;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class DesignWidgetFactory implements WidgetFactory
{

    /**
     * Light grey, 235 in each channel, the same value as the classic factory's panel colour.
     */
    public static final java.awt.Color PANEL_PAINT_COLOR = new java.awt.Color(235, 235, 235);
    /**
     * Green tone set on buttons, plain panels, tabbed panes, radio buttons and single-argument
     * image panels.
     */
    public static final java.awt.Color DESIGN_COLOR = new java.awt.Color(192, 207, 139);
   
    /**
     * The image URLs are built while the button is constructed, so a malformed imageURL fails here
     * rather than at paint time.
     */
    public NMLButton createButton(String text, Command aCommand, String imageURL) throws java.net.MalformedURLException
    {
      return new DesignButton(text, aCommand, imageURL);
    }
    
    public NMLButton createButton(String text, Command aCommand, String imageURL, int w, int h) throws java.net.MalformedURLException
    {
        return new DesignButton(text, aCommand, imageURL, w, h);
    }

    public JPanel createPanel(int width, int height) {
    	JPanel help = new JPanel();
    	help.setSize(width, height);
    	help.setBackground(DESIGN_COLOR);
    	return help;
    } 
    
    public JPanel createPanel()
    {
    	JPanel help = new JPanel();    	
    	help.setBackground(DESIGN_COLOR);
    	return help;
    } 
    
    /**
     * Creates a JTabbedPane
     */
    public JTabbedPane createTabbedPane()
    {
    	JTabbedPane help = new JTabbedPane();    	
    	help.setBackground(DESIGN_COLOR);
    	return help;
    } 
    
    /**
     * Creates a JComboBox
     */
    public JComboBox createComboBox()
    {
    	return new JComboBox();
    } 
    
    public JScrollPane createScrollPane()
    {
    	// The colour is set on the scroll pane itself; its viewport and view are not changed here.
    	JScrollPane help = new JScrollPane();
        help.setBackground(PANEL_PAINT_COLOR);
    	return help;
    } 
    
    public JLabel createJLabel(String text)
    {
        JLabel help = new JLabel(text);
        help.setHorizontalAlignment(SwingConstants.CENTER);
        help.setVerticalAlignment(SwingConstants.CENTER);
    	return help;
    }
    
    public NMLButton createSymButton(String text, Command aCommand,ImageIcon icon)
    { 
    	return new DesignSymButton(text,aCommand,icon);
    }
    
	public JPanel createPaintPanel()
	{
		JPanel help = new JPanel();
		help.setBackground(PANEL_PAINT_COLOR);
		return help;
	}
	
	public JPanel createPaintPanel(int w, int h)
	{
		JPanel help = new JPanel();
		help.setBackground(PANEL_PAINT_COLOR);
		// Only the current size is set, so a layout manager may still resize the panel.
		help.setSize(w,h);
		return help;
	}
	
	public ImagePanel createImagePanel(DomainObject o,boolean connect)
	{
		ImagePanel panel = new ImagePanel(o,connect);
		panel.setBackground(PANEL_PAINT_COLOR);
		return panel;
	}
	
	public ImagePanel createImagePanel(String image,boolean connect)
	{
		ImagePanel panel = new ImagePanel(image,connect);
		panel.setBackground(PANEL_PAINT_COLOR);
		return panel;
	}
	
	/**
	 * Unlike the two-argument overload, this uses the button colour rather than the paint colour,
	 * and draws no connector.
	 */
	public ImagePanel createImagePanel(String image)
	{
		ImagePanel panel = new ImagePanel(image,false);
		panel.setBackground(DESIGN_COLOR);
		return panel;
	}
	
	public VerticalConnectPanel createVerticalConnectPanel()
	{
		VerticalConnectPanel panel = new VerticalConnectPanel();
		panel.setBackground(DesignWidgetFactory.PANEL_PAINT_COLOR);
		return panel;
	}
	
	public JRadioButton createRadioButton(String text) 
	{
		JRadioButton button = new JRadioButton(text);
		button.setBackground(DESIGN_COLOR);
		return button;
	}


}
