/*
 * Gathers the sum, average and element count of the list and shows them as three lines in one
 * dialog. Neither value passes through the rounding that SumCommand applies.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.Lang;

public class FullDataCommand extends Command {
	
	public FullDataCommand(NMLList list) {
		super(list);
	}
	
	public void execute() {
		double sum = list.getSum();
		double avg = list.getAvg();
		int num = list.getNrOfElements();
		String message = Lang.getText("Summe:") + " " + sum + "\n";
		message += Lang.getText("Durchschnitt:") + " " + avg + "\n";
		message += Lang.getText("Anzahl der Elemente:") + " " + num;
		NMLList.showDialog(Lang.getText("Daten gesamt"), message);
	}
	
	public String toString() {
		return Lang.getText("Daten gesamt");
	}
}
