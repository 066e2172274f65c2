/*
 * Draws the current list as a line chart, one point per domain object in list order, under the
 * shared header panel. paint builds a one-row JFreeChart dataset from each object's main
 * attribute, sizes the chart from the element count and centres it between spacer panels in a
 * scroll pane; repaint clears the component before calling paint again.
 */
package at.fim.nml.application.views;

import at.fim.nml.application.command.AverageCommand;
import at.fim.nml.application.command.FullDataCommand;
import at.fim.nml.application.command.NumberOfElementsCommand;
import at.fim.nml.application.command.SumCommand;
import at.fim.nml.application.layout.ProgrammScreen;
import at.fim.nml.application.layout.WidgetFactory;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Lang;

import com.jrefinery.chart.ChartFactory;
import com.jrefinery.chart.ChartPanel;
import com.jrefinery.chart.JFreeChart;
import com.jrefinery.data.DefaultCategoryDataset;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Coordinate ListView
 */
public class CoordinateView extends ListView {


	/**
	 * (non-Javadoc)
	 * @see at.fim.nml.application.views.ListView#getCommandList()
	 */
	public LinkedList getCommandList() {

		// Each call builds new command objects bound to the list field as it is at that moment.
		LinkedList ret = new LinkedList();

		ret.add (new SumCommand(list));
		ret.add (new AverageCommand(list));
		ret.add (new NumberOfElementsCommand(list));
		ret.add( new FullDataCommand(list));

		return ret;
	}

	/**
	 * The constructor: setup GUI parts
	 * @param parent Java Component
	 * @param list NMLList
	 */
	public CoordinateView(WidgetFactory factory, JComponent parent,NMLList list) {

		super(factory,parent,list);

	}

	public CoordinateView() {

	}


	/**
	 * (non-Javadoc)
	 * @see at.fim.nml.application.views.NMLView#repaint()
	 */
	public void repaint() {

		// paint adds header and chart anew each time, so the old children must go first or they
		// would pile up.
		component.removeAll();
		component.paintImmediately(0,0,1000,1000);
		component.revalidate();		
		paint (); 
	}


	/**
	 * (non-Javadoc)
	 * @see at.fim.nml.application.views.ListView#paint()
	 */
	public void paint () {		

		JPanel headerPanel = getHeaderPanel(factory,Lang.getText("Koordinatendiagramm"));
		component.setLayout(new BorderLayout());
		component.add(headerPanel,BorderLayout.NORTH);

		/*
		 * build the chart dataset
		 */	
		LinkedList dataList = list.getDomainObjectList();
		// One series (a single data row) with one column per object.
		double data [][] = new double[1][dataList.size()];
		String categories[] = new String[dataList.size()];
		for (int i=0; i<dataList.size() ;i++) {
			DomainObject d = (DomainObject)dataList.get(i);
			Object o = d.getMainAttribute().getValue();
			if (at.fim.nml.application.GlobalConfig.getDomain().getName().equals (at.fim.nml.application.GlobalConfig.ZAHLEN_DOMÄNE))
				o = d.getMainAttribute().getNumber();
			// A value that does not parse as a double throws NumberFormatException and aborts
			// paint.
			data[0][i] = Double.parseDouble(o.toString());
			// Labels count from one: the third object gives "3: ", then its toString and a
			// trailing space.
			categories[i] = (i+1) + ": " + d + " ";
		}
		DefaultCategoryDataset dataset = new DefaultCategoryDataset(data);
		dataset.setCategories(categories);
		JFreeChart chart = ChartFactory.createLineChart(Lang.getText("Koordinatendiagramm"), Lang.getText("Objekte"), Lang.getText("Wert"), dataset, false);
		ChartPanel chartPanel = new ChartPanel(chart);

		// Width is 60 per element below 20 elements and 55 per element otherwise, at least 220: 3
		// elements give 220, 25 give 1375.
		int calcPanelWidth =  calcDiagrammWidth (dataList.size());

		// width of the spacer panels left and right of the chart
		int panelFaktor = ((ProgrammScreen.VIEW_PANEL_W-calcPanelWidth)/2)-20;		
		chartPanel.setSize(new Dimension(calcPanelWidth,GRAPH_HEIGHT));
		chartPanel.setPreferredSize(new Dimension(calcPanelWidth,GRAPH_HEIGHT));

		JPanel left= factory.createPaintPanel();
		left.setSize(new Dimension(panelFaktor, GRAPH_HEIGHT));
		left.setPreferredSize(new Dimension(panelFaktor,GRAPH_HEIGHT));
		JPanel right = factory.createPaintPanel();			
		right.setSize(new Dimension(panelFaktor,GRAPH_HEIGHT));
		right.setPreferredSize(new Dimension(panelFaktor,GRAPH_HEIGHT));



		JScrollPane listPane = factory.createScrollPane();
		listPane.setBorder(null);
		JPanel rootPanel = factory.createPaintPanel();
		//only add if size > 0
		if (panelFaktor>0)
			rootPanel.add(left);
		// Spacers are added only when panelFaktor is positive, that is when the chart is more than
		// about 40 pixels narrower than VIEW_PANEL_W; otherwise the chart sits alone.
		rootPanel.add(chartPanel);
		if (panelFaktor>0)
			rootPanel.add(right);
		listPane.add(rootPanel);
		// The viewport view is what the scroll pane shows, so a chart wider than the view can be
		// scrolled.
		listPane.setViewportView(rootPanel);
		component.add (listPane,BorderLayout.CENTER);
	} 
}
