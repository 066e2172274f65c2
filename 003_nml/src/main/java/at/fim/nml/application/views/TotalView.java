/*
 * Shows one fixed picture for the whole list instead of its elements: a vertical image next to a
 * stacked header when the globally configured list is a Stack, otherwise a wide image under the
 * normal header. paint chooses the branch and sets the component's layout each time, and repaint
 * clears the component before calling it. getCommandList offers sum, average, count and full-data
 * commands over the same list.
 */
package at.fim.nml.application.views;

import at.fim.nml.application.command.AverageCommand;
import at.fim.nml.application.command.FullDataCommand;
import at.fim.nml.application.command.NumberOfElementsCommand;
import at.fim.nml.application.command.SumCommand;
import at.fim.nml.application.layout.ImagePanel;
import at.fim.nml.application.layout.WidgetFactory;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.application.lists.Stack;
import at.fim.nml.base.Lang;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * All Data ListView
 */
public class TotalView extends ListView {
	
	/**
	 * The constructor: setup GUI parts
	 * @param widgetFactory the used widgetFactory
	 * @param parent 		the used paint component
	 * @param list NMLList
	 */
	public TotalView(WidgetFactory widgetFactory,JComponent parent,NMLList list) {
		super (widgetFactory,parent,list);
	}

	
	/**
	 * (non-Javadoc)
	 * @see at.fim.nml.application.views.ListView#getCommandList()
	 */
	public LinkedList getCommandList() {


			LinkedList ret = new LinkedList();

		ret.add (new SumCommand(list));
		ret.add (new AverageCommand(list));
		ret.add (new NumberOfElementsCommand(list));
		ret.add( new FullDataCommand(list));		
		
		return ret;
	}
	
	
	
	/**
	 * (non-Javadoc)
	 * @see at.fim.nml.application.views.ListView#paint()
	 */
	public void paint () {    
		
		// The branch depends on the list held in the application GlobalConfig, not on the list
		// field of this view.
		if (at.fim.nml.application.GlobalConfig.getList() instanceof Stack) {
			// getStackHeaderPanel passes the title through Lang.getText itself.
			JPanel headerPanel = getStackHeaderPanel(factory,"Gesamtansicht");
			// Two equal grid cells: the header on the left, the image area on the right; a grid
			// layout ignores the BorderLayout.CENTER constraint used below, so listPanel just
			// fills the second cell.
			component.setLayout(new GridLayout(1,2));
			component.add(headerPanel);
			JPanel listPanel = factory.createPaintPanel();
			listPanel.setLayout(new GridLayout(1,3));		
			//stack image...
			JPanel imagePanel = factory.createPaintPanel();		
			imagePanel.setLayout(new GridLayout(1,1));				
			JPanel dummyPanel = factory.createPaintPanel();
			dummyPanel.setBackground(Color.BLACK);
			dummyPanel.setForeground(Color.BLACK);
			dummyPanel.setPreferredSize(new Dimension (125,20));
			ImagePanel i = factory.createImagePanel("config/images/whole_vertical.jpg",false);
			i.setPreferredSize(new Dimension (125,350));
			imagePanel.add(i);	
			// Empty panels in the first and third of the three cells keep the image in the middle
			// column.
			listPanel.add(factory.createPaintPanel());//left
			listPanel.add(imagePanel);
			listPanel.add(factory.createPaintPanel());//right
			component.add(listPanel,BorderLayout.CENTER);		
			component.repaint();
			component.revalidate();	
		} else {
			JPanel headerPanel = getHeaderPanel(factory,Lang.getText("Gesamtansicht"));
			// The layout is set on every paint because the Stack branch installs a GridLayout on
			// the same component.
			component.setLayout(new BorderLayout());
			component.add(headerPanel,BorderLayout.NORTH);
			JPanel listPanel = factory.createPaintPanel();
			listPanel.setLayout(new GridLayout(1,1));
			listPanel.setSize( new Dimension (300,150));
			listPanel.setPreferredSize(new Dimension(300,150));
			listPanel.add(factory.createImagePanel("config/images/whole.jpg",false));		
			component.add(listPanel,BorderLayout.CENTER);		
			component.repaint();
			component.revalidate();	
		}		
		
	}
	
	
	/**
	 * (non-Javadoc)
	 * @see at.fim.nml.application.views.NMLView#repaint()
	 */
	public void repaint () {     	
		component.removeAll();
		component.revalidate();       
		paint();
	}

}
