/*
 * Deletes the element currently selected in the list, then clears the stored selection, resets the
 * panel highlights and redraws the global list, so that later actions cannot point at the removed
 * object.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.NMLEventHandler;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.Debug;
import at.fim.nml.base.Lang;

public class DeleteCommand extends Command {
	public DeleteCommand(NMLList list) {
		super(list);
	}
	public void execute() {
		list.delete(GlobalConfig.getListSelection());
		Debug.println("setting list selection to null");
		GlobalConfig.setListSelection(null);
		NMLEventHandler.checkListSelection(null, false);
		GlobalConfig.getList().repaint();
	}
	public String toString() {
		return Lang.getText("Element löschen");
	}
}
