/*
 * Removes the first element of the list this command was built with; toString gives its localized
 * menu label.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.Lang;

public class DeleteAtBeginCommand extends Command {
	public DeleteAtBeginCommand(NMLList list) {
		super(list);
	}
	public void execute() {
		list.deleteAtBegin();
	}
	public String toString() {
		return Lang.getText("Am Anfang löschen");
	}

}
