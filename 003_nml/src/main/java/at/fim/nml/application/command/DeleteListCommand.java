/*
 * Empties the whole list only after a yes/no dialog centred on the applet; any other answer,
 * including closing the dialog, leaves the list as it is.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.Lang;

import javax.swing.JOptionPane;

public class DeleteListCommand extends Command {
	public DeleteListCommand(NMLList list) {
		super(list);
	}
	public void execute() {
		int n = JOptionPane.showConfirmDialog(
				GlobalConfig.getApplet(),
				"Wollen Sie wirkich die gesamte Liste löschen?",
				"Löschen",
				JOptionPane.YES_NO_OPTION);
		if (n == JOptionPane.YES_OPTION)
			list.clear();
	}
	public String toString(){
		return Lang.getText("Liste löschen");
	}
}
