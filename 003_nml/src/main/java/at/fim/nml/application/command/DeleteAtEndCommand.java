/*
 * Removes the last element of the list this command was built with; toString gives its localized
 * menu label.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.Lang;

public class DeleteAtEndCommand extends Command {
	public DeleteAtEndCommand(NMLList list) {
		super(list);
	}
	public void execute() {
		list.deleteAtEnd();
	}
	public String toString() {
		return Lang.getText("Am Ende löschen");
	}

}
