/*
 * Shows one step of an accumulator operation. exec shows the help text and marks the already
 * computed result in A and the memory cell in red. cleanup redraws the same value and cell in
 * black.
 */
package neumann;

import java.awt.Color;

public class ADDinstruction extends Instruction {
	private int addrToMark;
	private String info;
	private int val;

	public ADDinstruction(int val, int addrToMark, String info, MainApplet root){
		this.info = info;
		this.val = val;
		this.addrToMark = addrToMark;
		this.root = root;
	}
	public ADDinstruction(){
	}

	public void cleanup() {
		root.setA(Integer.toString(val), Color.black);
		root.mem.colorAtAddr(addrToMark, Color.black);
	}

	public void exec() {
		writeInfo();
		root.setA(Integer.toString(val), Color.red);
		root.mem.colorAtAddr(addrToMark, Color.red);
	}

	void writeInfo(){
		root.setHelpArea(info);
	}
}
