/*
 * Hands a clone of the drop-down class object to the list's insert method without naming a
 * position, and clears the list selection afterwards.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Lang;

public class InsertCommand extends Command {
	public InsertCommand(NMLList list) {
		super(list);
	}
	public void execute() {
		list.insert((DomainObject)GlobalConfig.getDropDownSelection().clone());
		GlobalConfig.setListSelection(null);
	}
	public String toString() {
		return Lang.getText("Element einfügen");
	}
}
