/*
 * Switches the traffic light shown in the action area. The constructor picks one image for the
 * given colour, and exec shows the help text, highlights the instruction's cell, and hands that
 * image to the action area, which resizes to it on repaint.
 */
package neumann;

import java.awt.Color;

import javax.swing.ImageIcon;

public class LIGHT_Instruction extends Instruction {
	private int addrToMark;
	private String info;
	private String text;
	private ImageIcon icon;

	public LIGHT_Instruction(int addrToMark, Color col, String text, String info, MainApplet root){
		this.addrToMark = addrToMark;
		this.text = text;
		this.info = info;
		this.root = root;

		// Ampelbild passend zur Farbe waehlen
		if(col==Color.red) {
			icon = new ImageIcon(root.getImage(root.getCodeBase(),"files/traflights_red.png"));
		}
		else {
			if(col==Color.green) {
				icon = new ImageIcon(root.getImage(root.getCodeBase(),"files/traflights_green.png"));
			}
			else {
				if(col==Color.yellow) {
					icon = new ImageIcon(root.getImage(root.getCodeBase(),"files/traflights_yellow.png"));
				}
				else {
					// Colours are compared by identity with the Color constants, so any other
					// value, including null, falls through to the off image.
					icon = new ImageIcon(root.getImage(root.getCodeBase(),"files/traflights_off.png"));
				}
			}
		}
	}

	public LIGHT_Instruction(){
	}

	public void cleanup() {
		root.mem.colorAtAddr(addrToMark, Color.black);
	}

	/**
	 * Zeigt das Ampelbild in der Aktionsflaeche an.
	 */
	public void exec() {
		writeInfo();
		root.mem.colorAtAddr(addrToMark, Color.red);
		root.actionArea.icon = icon;
		root.actionArea.repaint();
	}

	void writeInfo(){
		root.setHelpArea(info);
	}
}
