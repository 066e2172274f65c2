/*
 * Switches display mode: the ListView given at construction becomes the global view in
 * GlobalConfig, then the applet redraws with it.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.views.ListView;

public class ChangeModeCommand extends Command {
	private ListView listView;

	public ChangeModeCommand() {
		;
	}
	public ChangeModeCommand(ListView listView) {
		this.listView = listView;
	}
	public void execute() {
		GlobalConfig.setView(listView);
		GlobalConfig.getApplet().repaintView(listView);
	}
	public String toString() {
		return "Modus wechseln";
	}
}
