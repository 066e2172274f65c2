/*
 * Shows the list sum in a dialog after passing it through Helper.round, unlike the average, which
 * AverageCommand shows unrounded.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.Helper;
import at.fim.nml.base.Lang;

public class SumCommand extends Command {
	public SumCommand(NMLList list) {
		super(list);
	}
	public void execute() {
		NMLList.showDialog(Lang.getText("Summe"), Lang.getText("Summe:") + " " + Helper.round(list.getSum()));
	}
	public String toString(){
		return Lang.getText("Summe");
	}
}
