package at.fim.nml.application.views;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * renderer of the table view's value column: the (rounded) Double as it is, right aligned
 */
class MyRenderer extends DefaultTableCellRenderer {

	public MyRenderer() {
		// Right alignment keeps the digits of the values under each other.
		setHorizontalAlignment(RIGHT);
	}
}
