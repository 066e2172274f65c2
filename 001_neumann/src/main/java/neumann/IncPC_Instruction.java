/*
 * Shows the program counter advancing, where val is the new PC and addr is the cell just fetched.
 * exec writes both in red with the help text, and cleanup redraws the same value in black.
 */
package neumann;

import java.awt.Color;

public class IncPC_Instruction extends Instruction {
	private int addr;
	private String info;
	private int val;

	public IncPC_Instruction(int val, int addr, String info, MainApplet root){
		this.val = val;
		this.addr = addr;
		this.info = info;
		this.root = root;
	}

	public IncPC_Instruction(){
	}

	public void cleanup() {
		root.setPC(Integer.toString(val), Color.black);
		root.mem.colorAtAddr(addr, Color.black);
	}

	public void exec() {
		writeInfo(info);
		root.setPC(Integer.toString(val), Color.red);
		root.mem.colorAtAddr(addr, Color.red);
	}

	private void writeInfo(String info){
		root.setHelpArea(info);
	}
}
