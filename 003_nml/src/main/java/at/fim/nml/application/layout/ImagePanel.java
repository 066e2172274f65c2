/*
 * Panel that draws an image loaded from the applet's code base, in one of two modes. Built from a
 * domain object, it shows a 50 by 50 thumbnail with an optional connector line and selection
 * frame. When enabled it also shows the main attribute, placed according to whether the global
 * list is a Stack, and the panel registers itself and a click listener. Built from a path, it
 * draws the image at natural size.
 */
package at.fim.nml.application.layout;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.NMLEventHandler;
import at.fim.nml.application.lists.Stack;
import at.fim.nml.base.Debug;
import at.fim.nml.base.DomainObject;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class ImagePanel extends JPanel  
{
	
	private static String IMAGE_PATH = "config/images/";
	private Image image;
	private DomainObject o;
	/**
	 * False for domain-object panels, which scale to a thumbnail; true for path panels, which draw
	 * unscaled.
	 */
	private boolean normalSize = false; 
	private boolean connect;
	
	public static final int PRESS_HIGHLIGHT = 1;
	public static final int INSERT_HIGHLIGHT = 2;
	
	/**
	 * 0 means no frame; PRESS_HIGHLIGHT and INSERT_HIGHLIGHT give red or blue.
	 */
	private int selection = 0;
	
	public ImagePanel(DomainObject o,boolean connect)
	{
		super();
		normalSize = false;
		this.connect = connect;
		this.o = o;
		
		image = GlobalConfig.getApplet().getImage(GlobalConfig.getApplet().getCodeBase(),IMAGE_PATH + o.getImage());
		super.setPreferredSize(new Dimension(100,90));
		super.setSize(new Dimension(100,90));
		
		// Stack elements put text beside the image rather than below it, so the panel shrinks from
		// 100 by 90 to 100 by 52.
		if(GlobalConfig.getList() instanceof Stack)
		{
			super.setPreferredSize(new Dimension(100,52));
			super.setSize(new Dimension(100,52));
		}

		this.addMouseListener(new ImagePanelListener(o,this));
		
		NMLEventHandler.registerImagePanel(this);
	}
	
	/**
	 * o stays null here; paintComponent only reads o when normalSize is false.
	 */
	public ImagePanel(String imageStr,boolean connect)
	{
		super();
		this.connect = connect;
		image = GlobalConfig.getApplet().getImage(GlobalConfig.getApplet().getCodeBase(),imageStr);
		normalSize = true;
	}

	public void paintComponent(Graphics g)
	{
			super.paintComponent(g);
			
			// The frame at 0..51 still surrounds the thumbnail drawn at 1..50 without being
			// covered.
			if(selection != 0)
				this.drawSelection(g);
			
			if(normalSize == false)
			{
				g.drawImage(image,1,1,50,50,this);
				// Runs from the thumbnail's right edge at half height to the panel edge; Stack
				// layouts omit it.
				if(connect == true && !(GlobalConfig.getList() instanceof Stack))
					g.drawLine(50,25,100,25);
				
				if(GlobalConfig.getShowAttribute())
				{
					String text = o.getMainAttribute().toString() + ": " + o.getMainAttribute().getValue().toString();
					// Text longer than 16 characters is split into name and value lines; a
					// 12-character text stays on one line.
					if(text.length()> 16)
					{
						if(GlobalConfig.getList() instanceof Stack)
						{
							g.drawString(o.getMainAttribute().toString() + ": ",52,35);
							g.drawString(o.getMainAttribute().getValue().toString(),52,50);
						}
						else
						{
							g.drawString(o.getMainAttribute().toString() + ": ",0,70);
							g.drawString(o.getMainAttribute().getValue().toString(),0,85);					
						}
					}
					else
					{
						if(GlobalConfig.getList() instanceof Stack)
						{
							text = o.getMainAttribute().toString() + ": " + o.getMainAttribute().getValue().toString();
							g.drawString(text,52,35);
						}
						else
						{
							text = o.getMainAttribute().toString() + ": " + o.getMainAttribute().getValue().toString();
							g.drawString(text,0,70);
						}					
					}
				}
			}
			else
			{
				if(image != null)
				{
						g.drawImage(image,0,0,this);				
				}
				else
				{
					Debug.println("image is null");
				}
			}
		
	}
	
	public void setSelection(int selection)
	{
		this.selection = selection;
		this.repaint();
	}
	
	public void drawSelection(Graphics g)
	{
		if(selection == PRESS_HIGHLIGHT)
		{
			g.setColor(Color.RED);		
			g.drawRect(0,0,51,51);
			g.setColor(Color.BLACK);
		}
		else if(selection == INSERT_HIGHLIGHT)
		{
			g.setColor(Color.BLUE);		
			g.drawRect(0,0,51,51);
			g.setColor(Color.BLACK);
		}
	}
	
	public void setImage(String imagePath)
	{
		image = GlobalConfig.getApplet().getImage(GlobalConfig.getApplet().getCodeBase(),imagePath);
		this.repaint();
	}
	

}
