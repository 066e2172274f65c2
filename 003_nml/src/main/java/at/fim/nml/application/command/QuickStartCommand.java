/*
 * Follows the same steps as starting the program, but calls the applet's dummyInit before building
 * the program components; exceptions are only printed.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;

public class QuickStartCommand extends Command {
	public void execute() {
		try {
			GlobalConfig.getApplet().getContentPane().removeAll();
			GlobalConfig.getApplet().repaint();
			GlobalConfig.getApplet().dummyInit();
			GlobalConfig.getApplet().initProgrammComponents();
			GlobalConfig.getApplet().repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
