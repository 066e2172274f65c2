/*
 * Shows the list as a read-only three-column table (object number, type, rounded value) built from
 * TableModel, under the shared header panel and flanked by two 250-pixel spacer panels. repaint
 * empties the component and calls paint again; getCommandList offers sum, average, count and
 * full-data commands over the same list.
 */
package at.fim.nml.application.views;

import at.fim.nml.application.command.AverageCommand;
import at.fim.nml.application.command.FullDataCommand;
import at.fim.nml.application.command.NumberOfElementsCommand;
import at.fim.nml.application.command.SumCommand;
import at.fim.nml.application.layout.WidgetFactory;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.Lang;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * table view class extends the list view
 */
public class TableView extends ListView {

	/**
	 * field: the size of the table
	 */
	private static final int TABLE_WIDTH= 300;
	private static final int TABLE_HEIGHT= 300;

	/**
	 * paint the table
	 */
	public void paint() {

		JPanel headerPanel = getHeaderPanel(factory, Lang.getText("Tabellensicht")) ;

		component.setLayout(new BorderLayout());
		component.add(headerPanel,BorderLayout.NORTH);

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		// The model copies the list's values once when it is built, so later list changes only
		// appear after repaint builds a new model.
		TableModel model = new TableModel(list);

		JTable table = new JTable(model);
		table.setCellSelectionEnabled(false);
		table.setRowSelectionAllowed(false);
		table.setDragEnabled(false);
		table.setColumnSelectionAllowed(false);
		table.setGridColor(Color.BLACK);
		// Disabling the table together with the selection flags above makes it a pure display with
		// no editing or selection.
		table.setEnabled(false);

		JScrollPane tableScroll = new JScrollPane(table);
		tableScroll.setBackground(Color.BLACK);

		JPanel left= factory.createPaintPanel();
		left.setSize(new Dimension(250,300));
		left.setPreferredSize(new Dimension(250,300));
		JPanel right =  factory.createPaintPanel();
		right.setSize(new Dimension(250,300));
		right.setPreferredSize(new Dimension(250,300));

		// Column index 2 is the value column ("Wert") of TableModel.
		table.getColumnModel().getColumn(2).setCellRenderer(new MyRenderer());
		component.add(tableScroll, BorderLayout.CENTER);
		component.add(left,BorderLayout.WEST);
		component.add(right, BorderLayout.EAST);
		component.repaint();
		component.revalidate();
	}




	/**
	 * The repaint method
	 * (non-Javadoc)
	 * @see at.fim.nml.application.views.NMLView#repaint()
	 */
	public void repaint () {

		// paint adds header, table and spacers anew, so the previous children must be removed
		// first.
		component.removeAll();
		component.revalidate();
		paint();
	}


	/**
	 * The constructor: setup GUI parts
	 * @param parent	    Java Component
	 * @param list          NMLList
	 */
	public TableView(WidgetFactory factory, JComponent parent,NMLList list) {
		super(factory,parent,list);
	}


	/**
	 * The ListView.getCommandList() method
	 */
	public LinkedList getCommandList() {

		// A fresh list with new command objects is built on every call.
		LinkedList ret = new LinkedList();
		ret.add (new SumCommand(list));
		ret.add (new AverageCommand(list));
		ret.add (new NumberOfElementsCommand(list));
		ret.add( new FullDataCommand(list));		
		
		return ret;
	}
}
