package neumann;

import java.awt.Color;

// Instruction STORE
public class STORE_Instruction extends Instruction {
  /**
   * dest is the memory address written; addrToMark is where this instruction sits.
   */
  private int dest;
  private int val;
  private int addrToMark; //where the instruction is located
  private String info;

  // Initializes all fields.
  public STORE_Instruction(int dest, int val, int addrToMark, String info, MainApplet root) {
    this.val = val;
    this.dest = dest;
    this.addrToMark = addrToMark;
    this.root = root;
    this.info = info;
  }

  public STORE_Instruction() {}

  // Markings on the memory cells are removed.
  public void cleanup() {
    // Reverts exactly the two cells that exec colours red.
    MainApplet.mem.colorAtAddr(addrToMark, Color.black); 
    MainApplet.mem.colorAtAddr(dest, Color.black);
  }

  // The instruction description is displayed on the info display. After that the
  // val is written in the correct memory cell and both cells are marked.
  public void exec() {
    writeInfo();
    // Memory cells hold text, so val is stored as its decimal string.
    MainApplet.mem.writeAtAddr(Integer.toString(val), dest);
    MainApplet.mem.colorAtAddr(addrToMark, Color.red);
    MainApplet.mem.colorAtAddr(dest, Color.red);
  }
  //Method that prints the instruction description on the information display.
  void writeInfo() {
    root.setHelpArea(info);
  }
}
