/*
 * Appends a clone of the class object chosen in the drop-down to the end of the list, then clears
 * the list selection so no old element stays selected.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Lang;

public class InsertAtEndCommand extends Command {
	public InsertAtEndCommand(NMLList list) {
		super(list);
	}
	public void execute() {
		//Objekt am Ende einfügen
		list.insertAtEnd(
				(DomainObject)GlobalConfig.getDropDownSelection().clone());
		//Aktuelles Listenobjekt deselektieren
		GlobalConfig.setListSelection(null);
	}
	public String toString() {
		return Lang.getText("Am Ende einfügen");
	}

}
