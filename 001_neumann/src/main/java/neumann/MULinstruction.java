/*
 * A step that shows a fixed value in red in the accumulator, marks one memory address red and
 * posts its help text; cleanup shows the same value in black and unmarks the address, so it is
 * meant to follow exec.
 */
package neumann;

import java.awt.Color;

public class MULinstruction
    extends Instruction {

  private int addrToMark;
  private String info;
  private String text;
  private int val;

  public MULinstruction(int val, int addrToMark, String info,
                        MainApplet root) {
    this.val = val;
    this.addrToMark = addrToMark;
    this.info = info;
    this.root = root;
  }

  public MULinstruction() {}

  public void cleanup() {
    root.setA(Integer.toString(val), Color.black);
    root.mem.colorAtAddr(addrToMark, Color.black);
  }

  public void exec() {
    writeInfo();

    root.setA(Integer.toString(val), Color.red);
    root.mem.colorAtAddr(addrToMark, Color.red);
  }

  void writeInfo() {
    root.setHelpArea(info);
  }
}
