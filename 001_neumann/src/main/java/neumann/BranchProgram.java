/*
 * A fixed demo loop that counts the accumulator down from 3 to 0. Each machine instruction is
 * animated as three steps: fetch into the instruction register, PC increment, then execution. The
 * loop is unrolled so every pass appears in the list. The inherited iterator walks this list
 * through execNext and execPrev. instrNames, which is passed to expand, ends in null.
 */
package neumann;

import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

public class BranchProgram extends Program implements Language
{
  String[] instrNames = {"ADD #3","SUB #1","BNEZ 1","HALT",null};

  String name = "BranchProgram";

  public BranchProgram(int h,int w, int X, int Y, MainApplet root, ImageIcon branch)
  {
    super(h, w, X, Y, root);
    this.icon = branch;

	// Trace: ADD #3 gives A=3, SUB #1 at address 1 gives 2, and BNEZ at 2 jumps back to 1. Two
	// more passes give 1 and then 0. With A=0 the last BNEZ sets PC to 3, the HALT cell.
	// ADDinstruction also shows the SUB results, because it only displays the value it is given.
	instructions.add(new MemToIR_Instruction(0,"ADD #3",memToIrHelpText, root));
	instructions.add(new IncPC_Instruction(1,0,incPcHelpText,root));
	instructions.add(new ADDinstruction(3,0,addHelpText1+3+addHelpText2,root));
	instructions.add(new MemToIR_Instruction(1,"SUB #1",memToIrHelpText,root));
	instructions.add(new IncPC_Instruction(2,1,incPcHelpText,root));
	instructions.add(new ADDinstruction(2,1,subHelpText1+1+subHelpText2,root));
	instructions.add(new MemToIR_Instruction(2,"BNEZ 1",memToIrHelpText,root));
	instructions.add(new IncPC_Instruction(3,2,incPcHelpText,root));
	instructions.add(new Branch_Instruction(1,2,bnezHelpText,root));
	instructions.add(new MemToIR_Instruction(1,"SUB #1",memToIrHelpText,root));
	instructions.add(new IncPC_Instruction(2,1,incPcHelpText,root));
	instructions.add(new ADDinstruction(1,1,subHelpText1+1+subHelpText2,root));
	instructions.add(new MemToIR_Instruction(2,"BNEZ 1",memToIrHelpText,root));
	instructions.add(new IncPC_Instruction(3,2,incPcHelpText,root));
	instructions.add(new Branch_Instruction(1,2,bnezHelpText,root));
	instructions.add(new MemToIR_Instruction(1,"SUB #1",memToIrHelpText,root));
	instructions.add(new IncPC_Instruction(2,1,incPcHelpText,root));
	instructions.add(new ADDinstruction(0,1,subHelpText1+1+subHelpText2,root));
	instructions.add(new MemToIR_Instruction(2,"BNEZ 1",memToIrHelpText,root));
	instructions.add(new IncPC_Instruction(3,2,incPcHelpText,root));
	instructions.add(new Branch_Instruction(3,2,bnezHelpText,root));
	instructions.add(new MemToIR_Instruction(3,"HALT",memToIrHelpText,root));
	instructions.add(new IncPC_Instruction(4,3,incPcHelpText,root));
	instructions.add(new HALT_Instruction(3,haltHelpText,root));

	// Created only once the list is complete, positioned before the first step.
	iter = instructions.listIterator(0);

  }

  public BranchProgram() throws HeadlessException
  {
    super();
  }

  public void execNext()
  {
    super.execNext();
  }

  public void execPrev()
  {
    super.execPrev();
  }

  public void expand()
  {
    super.expand(this,name,instrNames);
  }

  void mouseReleased(MouseEvent e) {
	// Dropping the icon onto memory expands the program. The icon returns to its start position
	// either way.
	if (mem.containsCursor()) expand();
	setLocation(startingLocation);
  }

  public void paint(Graphics g)
  {
    super.paint(g);
    icon.paintIcon(this,g,1,1);
  }
}
