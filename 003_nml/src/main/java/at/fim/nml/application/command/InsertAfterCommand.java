/*
 * Inserts a clone of the class object selected in the drop-down directly after the selected list
 * element, so the list holds the copy and not the drop-down's own object; then clears the list
 * selection.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Lang;

public class InsertAfterCommand extends Command {
	public InsertAfterCommand(NMLList list) {
		super(list);
	}
	public void execute() {
		//Element nach ausgwähltem Element einfügen
		list.insertAfter(
				GlobalConfig.getListSelection(),
				(DomainObject) GlobalConfig.getDropDownSelection().clone());
		GlobalConfig.setListSelection(null);
	}
	public String toString() {
		return Lang.getText("Nachher einfügen");
	}

}
