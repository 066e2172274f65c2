/*
 * Builds a draggable program tile whose step list covers six memory words in order. Each word gets
 * a fetch into the instruction register, then a program counter increment, then the instruction's
 * own effect. Dropping the tile on the memory panel writes instrNames into memory through the
 * shared Program.expand. After that, Program.execNext and execPrev move through these steps one at
 * a time.
 */
package neumann;

import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

public class LoadStoreProgram extends Program implements Language{

  /**
   * The index is the memory address, and expand writes entries until it meets null, so the null
   * must stay last; addresses 6 and 7 get blank rows and address 8 gets "7".
   */
  String[] instrNames = {"LOAD 8", "SUB #3", "BEZ 1", "MUL #5",
      "STORE 9", "HALT", "", "", "7", null};

  String name = "LoadStoreProgram";

  public LoadStoreProgram(int h, int w, int X, int Y, MainApplet root,
      ImageIcon loadstore) {
    super(h, w, X, Y, root);

    icon = loadstore;

    instructions.add(new MemToIR_Instruction(0, "LOAD 8",
        memToIrHelpText, root));
    instructions.add(new IncPC_Instruction(1, 0, incPcHelpText, root));
    instructions.add(new LOAD_Instruction(8, 7, 0,
        loadHelpText, root));

    instructions.add(new MemToIR_Instruction(1, "SUB #3",
        memToIrHelpText, root));
    instructions.add(new IncPC_Instruction(2, 1, incPcHelpText, root));
    instructions.add(new ADDinstruction(4, 1,
        subHelpText1+3+subHelpText2, root));

    instructions.add(new MemToIR_Instruction(2, "BEZ 1",
        memToIrHelpText, root));
    instructions.add(new IncPC_Instruction(3, 2, incPcHelpText, root));
    instructions.add(new Branch_Instruction(3, 2,
        bezHelpText, root));

    instructions.add(new MemToIR_Instruction(3, "MUL #5",
        memToIrHelpText, root));
    instructions.add(new IncPC_Instruction(4, 3, incPcHelpText, root));
    // The accumulator shows the fixed value 20 while address 3 is marked; no arithmetic is done at
    // run time.
    instructions.add(new MULinstruction(20, 3,
        mulHelpText1+5+mulHelpText2, root));

    instructions.add(new MemToIR_Instruction(4, "STORE 9",
        memToIrHelpText, root));
    instructions.add(new IncPC_Instruction(5, 4, incPcHelpText, root));
    instructions.add(new STORE_Instruction(9, 20, 4, storeHelpText, root));

    instructions.add(new MemToIR_Instruction(5, "HALT", memToIrHelpText, root));
    instructions.add(new IncPC_Instruction(6, 5, incPcHelpText, root));
    instructions.add(new HALT_Instruction(5, haltHelpText, root));

    // The iterator made in the Program constructor saw an empty list, and after the adds above it
    // would throw ConcurrentModificationException, so a fresh one is taken.
    iter = instructions.listIterator(0);

  }

  public LoadStoreProgram()
      throws HeadlessException {
  }


  public void expand() {
    super.expand(this, name, instrNames);
  }


  /**
   * Unlike Program.mouseReleased, a drop over memory loads this program (ignored if one is already
   * loaded), and the tile returns to its start point wherever it is dropped.
   */
  void mouseReleased(MouseEvent e) {
    if (mem.containsCursor())
      expand(this, name, instrNames);
    setLocation(startingLocation);
  }

  public void paint(Graphics g) {
    super.paint(g);
    icon.paintIcon(this, g, 1, 1);
  }

}
