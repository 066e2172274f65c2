/*
 * Shows a load into the accumulator. val is the value already read, src is the data cell, and
 * addrToMark is the instruction cell. exec paints A and both cells red, and cleanup repaints them
 * black.
 */
package neumann;

import java.awt.Color;

public class LOAD_Instruction extends Instruction {
	private int addrToMark;
	private String info;
	private int src;
	private int val;

	public LOAD_Instruction(int src, int val, int addrToMark, String info, MainApplet root){
		this.val = val;
		this.src = src;
		this.info = info;
		this.addrToMark = addrToMark;
		this.root = root;
	}
	public LOAD_Instruction(){
	}

	public void cleanup() {
		root.setA(Integer.toString(val), Color.black);
		root.mem.colorAtAddr(addrToMark, Color.black);
		root.mem.colorAtAddr(src, Color.black);
	}

	public void exec() {
		writeInfo();
		root.setA(Integer.toString(val), Color.red);
		root.mem.colorAtAddr(addrToMark, Color.red);
		root.mem.colorAtAddr(src, Color.red);
	}

	void writeInfo(){
		root.setHelpArea(info);
	}
}
