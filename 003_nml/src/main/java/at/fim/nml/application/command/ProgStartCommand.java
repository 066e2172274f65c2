package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;

public class ProgStartCommand extends Command {
	public void execute() {
		try {
			//die gesamte View entfernen, da sie sonst noch vorhanden wäre	
			GlobalConfig.getApplet().getContentPane().removeAll();
			GlobalConfig.getApplet().repaint();
			//jetzt das Programm starten
			GlobalConfig.getApplet().initProgrammComponents();
			GlobalConfig.getApplet().repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
