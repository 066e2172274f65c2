/*
 * Shows the list average from getAvg in a dialog, without the Helper.round call that SumCommand
 * applies.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.Lang;

public class AverageCommand extends Command {
	public AverageCommand(NMLList list) {
		super(list);
	}
	public void execute() {
		NMLList.showDialog(Lang.getText("Durschnitt"), Lang.getText("Durchschnitt:") + " " + list.getAvg());
	}
	public String toString(){
		return Lang.getText("Durchschnitt");
	}
}
