package at.fim.nml.application.views;

import at.fim.nml.application.command.AverageCommand;
import at.fim.nml.application.command.FullDataCommand;
import at.fim.nml.application.command.NumberOfElementsCommand;
import at.fim.nml.application.command.SumCommand;
import at.fim.nml.application.layout.ProgrammScreen;
import at.fim.nml.application.layout.WidgetFactory;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.Debug;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Helper;
import at.fim.nml.base.Lang;

import com.jrefinery.chart.ChartFactory;
import com.jrefinery.chart.ChartPanel;
import com.jrefinery.chart.JFreeChart;
import com.jrefinery.data.DefaultCategoryDataset;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

	/**
	 * The Graph-View (bar diagramm)
	 * This class extends the ListView
	 * the chart is built with the Jrefinery library 
	 * 
	 */
	public class GraphView extends ListView {

		/**
		 * static final int: defines the height of the paint panel
		 */
		public static final int GRAPH_HEIGHT = 250;

		/**
		 * The constructor: setup GUI parts
		 * @param widgetFactory used parent element
		 * @param comp  used paint component
		 * @param list current used NMLList
		 */
		public GraphView(WidgetFactory widgetFactory, JComponent comp,NMLList list) {

			// call the super class
			super (widgetFactory,comp,list);

		}

		public GraphView() {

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
		 * The repaint method
		 * @see at.fim.nml.application.views.NMLView#repaint()
		 */
		public void repaint () {        	

			//only remove and repaint
			Debug.println("GraphView:Repaint");
			// Everything is rebuilt from scratch, header included, so old panels must be removed
			// first.
			this.component.removeAll();
			this.component.paintImmediately(0,0,1000,1000);
			this.component.revalidate();
			paint();	        	
		}


		/**
		 * (non-Javadoc)
		 * search the list of value objects for the given value
		 * @param val value
		 * @param dataList value object
		 * @return Value Object
		 */
		private  ValueObject containsVal (double val, LinkedList dataList) {
			// Linear search with exact double equality; the total count step is quadratic in the
			// list size.
			for (int i=0; i<dataList.size(); i++) {
				ValueObject o = (ValueObject)dataList.get(i);
				if (o.val==val)
					return o ;
			}
			return null;
		}

		/**
		 * (non-Javadoc)
		 * @see at.fim.nml.application.views.ListView#paint()
		 */
		public void paint () {

			JPanel headerPanel = getHeaderPanel(factory,Lang.getText("Häufigkeitsdiagramm"));
			this.component.setLayout(new BorderLayout());
			this.component.add(headerPanel,BorderLayout.NORTH);


			LinkedList barList = list.getDomainObjectList();
			LinkedList dataList = new LinkedList();
			//count & save the values
			for (int i=0; i<barList.size(); i++) {
				DomainObject d = (DomainObject)barList.get(i);

				Object o = d.getMainAttribute().getValue();
				if (at.fim.nml.application.GlobalConfig.getDomain().getName().equals (at.fim.nml.application.GlobalConfig.ZAHLEN_DOMÄNE))
					o = d.getMainAttribute().getNumber();

				// Equal values after parsing share one bar; the order of the bars is the order of
				// first appearance.
				double val = Double.parseDouble(o.toString());
				ValueObject valObject = containsVal (val,dataList);
				if (valObject==null) { //not contains
					// Starts at 1 because this object is the first with the value.
					valObject = new ValueObject(val,1);
					dataList.add(valObject);
				} else //contains
					valObject.count++;
			}

			//build graph
			double data [][] = new double[1][dataList.size()];
			String categories[] = new String[dataList.size()];
			for (int i=0; i<dataList.size() ;i++){
				ValueObject valObject = (ValueObject)dataList.get(i);
				// Bar height is how often the value occurs, not the value itself.
				data[0][i] = valObject.count;
				// Only the label is rounded; two values that differ only below the rounding give
				// two bars with the same label.
				double  val = Helper.round (valObject.val);				
				categories[i] = Double.toString(val);
			}


			DefaultCategoryDataset set = new DefaultCategoryDataset(data);
			set.setCategories(categories);
			JFreeChart chart = ChartFactory.createVerticalBarChart3D(Lang.getText("Häufigkeitsdiagramm"),Lang.getText("Werte"),Lang.getText("Häufigkeit"), set,false);
			ChartPanel chartPanel = new ChartPanel(chart);
			// Width depends on the number of distinct values, not on the number of objects.
			int calcPanelWidth =  calcDiagrammWidth (dataList.size());

			//setPanelSize
			int panelFaktor = ((ProgrammScreen.VIEW_PANEL_W-calcPanelWidth)/2)-20;
			chartPanel.setPreferredSize(new Dimension(calcPanelWidth,GRAPH_HEIGHT));				

			JPanel left = factory.createPaintPanel();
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
			rootPanel.add(chartPanel);
			if (panelFaktor>0)
				rootPanel.add(right);
			listPane.add(rootPanel);
			listPane.setViewportView(rootPanel);
			this.component.add (listPane,BorderLayout.CENTER);

		}

		/**
		 * (non-Javadoc)
		 * Internal helper class to count the amount of object equal values
		 *
		 */
		class ValueObject {

			/**
			 * field: the value (double)
			 */
			double val;

			/**
			 * field: the amount of objects with equal values (int)
			 */
			int count;

			/**
			 * constructor: setup the fields val and count
			 * @param v the value
			 * @param c the count of equal value objects
			 */
			public ValueObject (double v , int c) 
			{ 
				val = v; 
				count = c; 
			}

		}
	}
