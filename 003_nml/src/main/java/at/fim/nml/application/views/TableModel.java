package at.fim.nml.application.views;

import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Helper;
import at.fim.nml.base.Lang;

import javax.swing.table.AbstractTableModel;

/**
 * a table model for the table view
 */
class TableModel extends AbstractTableModel {

	/** field: the data of the model */
	Object data[][];

	/** field: the column names */
	String columnNames[] = { Lang.getText("Objekt") , Lang.getText("Typ"), Lang.getText("Wert")};

	/**
	 * constructor fills the data field of the model 
	 * generate the data array from list, columns: object number, type, value of the object
	 * @param list the NMLList
	 */
	public TableModel(NMLList list) {

		// One row per list object with three columns: position label, type text and rounded value.
		data = new Object[list.getSize()][3];

		for (int i=0;i<list.getSize();i++) {

			DomainObject d = list.getObject (i);

			data [i][0] = (i+1) + ". " + Lang.getText("Objekt");
			data [i][1] = d.toString();
			Object o = list.getObject (i).getMainAttribute().getValue();
			if (at.fim.nml.application.GlobalConfig.getDomain().getName().equals (at.fim.nml.application.GlobalConfig.ZAHLEN_DOMÄNE))
				o = d.getMainAttribute().getNumber();
			// A decimal comma is turned into a point before parsing; other text throws
			// NumberFormatException.
			Double du = new Double(o.toString().replace(',', '.'));
			data [i][2] = new Double(Helper.round(du.doubleValue()));
			
		}
	}

	/**
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return columnNames.length;
	}

	/**
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		return data.length;
	}

	/**
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	public String getColumnName(int col) {
		return columnNames[col];
	}

	/**
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int,int)
	 */
	public Object getValueAt(int row, int col) {
		return data[row][col];
	}

	/**
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	public Class getColumnClass(int c) {
		// The type is taken from the first row; with an empty list this throws an index error.
		return getValueAt(0, c).getClass();
	}

	
}
