/*
 * Toggles the global random-selection flag and makes the button show the new value: if the flag
 * was true it becomes false and the button is unclicked.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.layout.NMLButton;

public class RandomCommand extends Command {
	//Anzeigebutton der sich Zustand merken muss
	NMLButton button;
	public RandomCommand(NMLButton button) {
		this.button = button;
	}
	public void execute() {
		boolean random = GlobalConfig.isRandom();
		GlobalConfig.setRandom(!random);
		if (random == false)
			button.setClicked(true);
		else
			button.setClicked(false);
	}
}
