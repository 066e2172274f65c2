/*
 * Opens onlinedoku/index.html below the applet's code base in a new browser window; any exception,
 * such as a malformed URL, is silently ignored.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;

import java.net.URL;

public class HelpCommand extends Command {
	public HelpCommand() {
		;
	}
	public void execute() {
		try {
			GlobalConfig.getApplet().getAppletContext().showDocument(new URL(GlobalConfig.getApplet().getCodeBase().toString() + "onlinedoku/index.html"), "_blank");
		}
		catch(Exception e) {
			;
		}
	}
}
