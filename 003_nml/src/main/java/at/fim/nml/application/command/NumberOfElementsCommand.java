/*
 * Shows the list's element count from getNrOfElements in a dialog; both its title and its label
 * are localized texts.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.Lang;

public class NumberOfElementsCommand extends Command {
	public NumberOfElementsCommand(NMLList list) {
		super(list);
	}
	public void execute() {
		NMLList.showDialog(Lang.getText("Anzahl der Elemente"), Lang.getText("Anzahl der Elemente:") + " " + list.getNrOfElements());
	}
	public String toString(){
		return Lang.getText("Anzahl der Elemente");
	}
}
