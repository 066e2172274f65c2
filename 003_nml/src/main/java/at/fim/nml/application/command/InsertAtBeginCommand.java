/*
 * Puts a clone of the class object chosen in the drop-down at the start of the list, then clears
 * the list selection so no old element stays selected.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Lang;

public class InsertAtBeginCommand extends Command {
	public InsertAtBeginCommand(NMLList list) {
		super(list);
	}
	public void execute() {
		//Objekt am Anfang einfügen
		list.insertAtBegin((DomainObject)GlobalConfig.getDropDownSelection().clone());
		//Aktuelles Listenobjekt deselektieren
		GlobalConfig.setListSelection(null);
	}
	public String toString() {
		return Lang.getText("Am Anfang einfügen");
	}

}
