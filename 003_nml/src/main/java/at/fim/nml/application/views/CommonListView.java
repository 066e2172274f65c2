package at.fim.nml.application.views;

import at.fim.nml.application.layout.WidgetFactory;
import at.fim.nml.application.lists.NMLList;

import java.util.LinkedList;

import javax.swing.JComponent;

/**
 * Common ListView
 */
public class CommonListView extends ListView {


	/**
	 * (non-Javadoc)
	 * @see at.fim.nml.application.views.ListView#paint()
	 */
	public void paint() {
		// The title is passed on, but ListView.paint(String) does not use it; the list paints
		// itself.
		super.paint("Bildliste");
	}

	/**
	 * The constructor: setup GUI parts
	 * @param parent Java Component
	 * @param list NMLList
	 */
	public CommonListView(WidgetFactory factory, JComponent parent,NMLList list) {
		super(factory,parent,list);
	}


	/**
	 * (non-Javadoc)
	 * @see at.fim.nml.application.views.ListView#getCommandList()
	 */
	public LinkedList getCommandList() {
		// Commands come from the list itself rather than a fixed set as in the chart and table
		// views.
		return list.getCommandList();
	}


	/**
	 * (non-Javadoc)
	 * @see at.fim.nml.application.views.NMLView#repaint()
	 */
	public void repaint() {
		super.repaint("Bildliste");
	}
}
