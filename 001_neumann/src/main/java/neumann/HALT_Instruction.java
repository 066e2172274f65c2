/*
 * Marks the end of a program. exec shows the help text and highlights the HALT cell in red, and
 * cleanup returns that cell to black. No register is changed.
 */
package neumann;

import java.awt.Color;

public class HALT_Instruction extends Instruction {
	private int addr;
	private String info;

	public HALT_Instruction(int addrToMark, String info, MainApplet root){
		addr = addrToMark;
		this.info = info;
		this.root = root;
	}

	public HALT_Instruction(){
	}

	public void cleanup() {
		root.mem.colorAtAddr(addr, Color.black);
	}

	public void exec() {
		writeInfo();
		root.mem.colorAtAddr(addr, Color.red);
	}

	void writeInfo(){
		root.setHelpArea(info);
	}
}
