/*
 * Fixed example program that computes ((0 + 2) * 5) * 2 + 17 and then halts. The constructor fills
 * the inherited instructions list with a fetch, a program counter increment and an operation
 * object for each of the addresses 0 to 4. Releasing the icon over memory expands the program
 * through the inherited expand.
 */
package neumann;

import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

public class SimpleMathsProgram extends Program implements Language {
  String name = "MathsProgram";
  /**
   * Mnemonics in address order, followed by a null entry; the array is passed to expand.
   */
  String[] instrNames = {"ADD #2", "MUL #5", "MUL #2", "ADD #17","HALT",null};


  // Beispielprogramm.
  public SimpleMathsProgram(int h, int w, int X, int Y,MainApplet root,ImageIcon mathsIcon) {
    super(h,w,X,Y,root);
    mathsIcon.toString();
    icon = mathsIcon;
    // The operation objects carry the precomputed accumulator: 2, then 2 * 5 = 10, then 10 * 2 =
    // 20, then 20 + 17 = 37.
    instructions.add(new MemToIR_Instruction(0,"ADD #2",memToIrHelpText,root));
    instructions.add(new IncPC_Instruction(1,0,incPcHelpText,root));
    instructions.add(new ADDinstruction(2,0,addHelpText1+2+addHelpText2,root));
    instructions.add(new MemToIR_Instruction(1,"MUL #5",memToIrHelpText,root));
    instructions.add(new IncPC_Instruction(2,1,incPcHelpText,root));
    instructions.add(new MULinstruction  (10,1,mulHelpText1+5+mulHelpText2,root));
    instructions.add(new MemToIR_Instruction(2,"MUL #2",memToIrHelpText,root));
    instructions.add(new IncPC_Instruction(3,2,incPcHelpText,root));
    instructions.add(new MULinstruction  (20,2,mulHelpText1+2+mulHelpText2,root));
    instructions.add(new MemToIR_Instruction(3,"ADD #17",memToIrHelpText,root));
    instructions.add(new IncPC_Instruction(4,3,incPcHelpText,root));
    instructions.add(new ADDinstruction  (37,3,addHelpText1+17+addHelpText2,root));
    instructions.add(new MemToIR_Instruction(4,"HALT",memToIrHelpText,root));
    instructions.add(new IncPC_Instruction(5,4,incPcHelpText,root));
    instructions.add(new HALT_Instruction(4,haltHelpText,root));
    // Execution starts at the first fetch.
    iter = instructions.listIterator(0);
  }

  public SimpleMathsProgram() throws HeadlessException {
  }
  // Method that expands the program
  public void expand() {
    super.expand(this,name,instrNames);
  }
  void mouseReleased(MouseEvent e) {
      // Expands whenever the icon is released over memory, then always snaps it back to its
      // starting place.
      if(mem.containsCursor()) expand(this,name,instrNames);
      this.setLocation(startingLocation);
  }

   public void paint(Graphics g) {
      super.paint(g);
      icon.paintIcon(this,g,1,1);
   }
}
