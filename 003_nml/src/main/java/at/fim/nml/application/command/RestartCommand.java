/*
 * Returns to the start screen without asking: clears the content pane, unsets the root class,
 * turns random mode and attribute display back on, then rebuilds the start components.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;

public class RestartCommand extends Command {
	public void execute() {
		try {
			GlobalConfig.getApplet().getContentPane().removeAll();
			GlobalConfig.getApplet().repaint();
			//Standartwerte setzen
			GlobalConfig.setRoot(null);
			GlobalConfig.setRandom(true);
			GlobalConfig.setShowAttribute(true);
			GlobalConfig.getApplet().initStartComponents();
			GlobalConfig.getApplet().repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
