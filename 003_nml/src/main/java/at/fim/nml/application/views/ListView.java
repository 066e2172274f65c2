package at.fim.nml.application.views;

import at.fim.nml.application.layout.ProgrammScreen;
import at.fim.nml.application.layout.WidgetFactory;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.GraphicDomainObject;
import at.fim.nml.base.Lang;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * corresponse with GUI
 */
public abstract class ListView extends NMLView {

	/**
	 * field: the actual handled list
	 */
	protected NMLList list;

	/**
	 * field: the active view element
	 */
	protected JComponent listComponent;


	/**
	 * Height of the spacer panels beside the charts; GraphView declares its own equal constant.
	 */
	public static final int GRAPH_HEIGHT = 250;

	/**
	 * constructor
	 *
	 * @param widgetFactory the factory
	 * @param component         The parent object
	 * @param list          The shown list
	 */
	public ListView(WidgetFactory widgetFactory, JComponent component, NMLList list) {

		super(widgetFactory, component);
		this.list = list;
	}
	
	/**
	 * Leaves list, component and factory null; painting before they are set fails.
	 */
	public ListView() {
		
	}


	/**
	 * (non-Javadoc)
	 *
	 * @see at.fim.nml.application.views.NMLView#paint()
	 */
	public abstract void paint();

	/**
	 * hands the component and the factory to the list and lets the list paint itself
	 */
	public void paint(String title) {

		// Component and factory must be handed over before list.paint, which draws into them.
		list.setComponent(component);
		list.setFactory(factory);
		list.paint();

	}
	
	
	/*
	 * calculate the exact diagramm width in elements from size
	 */
	public static int calcDiagrammWidth (int listSize) {
		
		// At least 220 pixels wide: 3 objects give 180, raised to 220; 19 give 1140, 20 give 1100,
		// because the step is 55 from 20 objects on.
		int minSize = 220;
		int calcSize;
		if (listSize<20) 			
			calcSize =  60*listSize;
		else
			calcSize = 55*listSize;
		//if below min: set minsize
		if (calcSize < minSize) 
			return minSize;
		else
			return calcSize;
		
	}

	
	
		/*
		 * Helper Method: give the header panel (logo & surrounding) back
		 */
		public static JPanel getHeaderPanel(WidgetFactory factory, String title) {
			JPanel headerPanel = factory.createPaintPanel();
			headerPanel.setLayout(new GridLayout(1,2));
			// The view panel width, the same width the chart views center their content in.
			headerPanel.setPreferredSize(new Dimension(ProgrammScreen.VIEW_PANEL_W,125));
			headerPanel.add(factory.createImagePanel(ProgrammScreen.FIM_LOGO_ALLEIN,false));
			JLabel listLabel = factory.createJLabel(Lang.getText(title));
			listLabel.setFont(new Font("Arial",Font.BOLD,25));
			headerPanel.setBorder(new EtchedBorder());
			headerPanel.add(listLabel);
			return headerPanel;
		}
		
		
		/*
		 * Helper Method: give the header panel for stack (logo above the title)
		 */
		public static JPanel getStackHeaderPanel(WidgetFactory factory, String title) {
			JPanel headerPanel = factory.createPaintPanel();
			headerPanel.setLayout(new GridLayout(2,1));
			headerPanel.setSize( new Dimension (300,150));
			headerPanel.setPreferredSize(new Dimension(300,150));
			headerPanel.add(factory.createImagePanel(ProgrammScreen.FIM_LOGO_ALLEIN,false));
			headerPanel.setBorder(new EtchedBorder());
			JLabel listLabel = factory.createJLabel(Lang.getText(title));
			listLabel.setFont(new Font("Arial",Font.BOLD,25));
			headerPanel.add(listLabel);
			return headerPanel;
		}

	/**
	 * return the possible control commands for the current list
	 *
	 * @return the command stack
	 */
	public abstract LinkedList getCommandList();

	/**
	 * return the actual selected object in the list
	 *
	 * @return the selected object
	 */
	public GraphicDomainObject getListSelection() {
		// The base view has no selection; views that support one return it instead.
		return null;
	}

	/**
	 * return the actual selected element in the drop down list
	 *
	 * @return the actual selection 
	 */
	public GraphicDomainObject getDropDownSelection() {
		return null;
	}

	/**
	 * (non-Javadoc)
	 * @see at.fim.nml.application.views.NMLView#repaint()
	 */
	public void repaint (String title) {
		// Removes old content first, since the list paints onto the same component.
		component.removeAll();
		paint (title);
	}
}
