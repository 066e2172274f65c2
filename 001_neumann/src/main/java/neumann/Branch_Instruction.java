/*
 * Shows a branch. exec writes the precomputed target into PC in red and highlights the branch
 * cell. cleanup blackens only the cell and leaves PC as it is.
 */
package neumann;

import java.awt.Color;

public class Branch_Instruction extends Instruction {
	private int addr;
	private int dest;
	private String info;

	public Branch_Instruction(int dest, int addr, String info, MainApplet root){
		this.dest = dest;
		this.addr = addr;
		this.info = info;
		this.root = root;
	}

	public Branch_Instruction(){
	}

	public void cleanup() {
		root.mem.colorAtAddr(addr, Color.black);
	}

	public void exec() {
		writeInfo();
		root.setPC(Integer.toString(dest), Color.red);
		root.mem.colorAtAddr(addr, Color.red);
	}

	void writeInfo(){
		root.setHelpArea(info);
	}
}
