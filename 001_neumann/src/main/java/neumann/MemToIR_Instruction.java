/*
 * A fetch step: exec writes the instruction text in red into the instruction register, marks its
 * memory address red and draws the pointer from that address; cleanup turns both black and removes
 * the pointer.
 */
package neumann;

import java.awt.Color;

public class MemToIR_Instruction
    extends Instruction {

  private int addr;
  private String info;
  private String text;

  public MemToIR_Instruction(int addr, String text, String info,
                             MainApplet root) {
    this.addr = addr;
    this.text = text;
    this.info = info;
    this.root = root;
  }

  public MemToIR_Instruction() {
  }

  public void cleanup() {
    root.setIR(text, Color.black);
    root.mem.colorAtAddr(addr, Color.black);
    root.deletePointer();
  }

  public void exec() {

    writeInfo();
    root.setIR(text, Color.red);
    root.mem.colorAtAddr(addr, Color.red);
    // paintPointer places the pointer from addr, and colorAtAddr above needs addr to be an address
    // already written in memory.
    root.paintPointer(addr);
  }

  public String getText() {
    throw new UnsupportedOperationException("Method getText() not yet implemented.");
  }

  void writeInfo() {
    root.setHelpArea(info);
  }

}
