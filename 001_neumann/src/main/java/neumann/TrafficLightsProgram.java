/*
 * Fixed traffic light program. At addresses 0 to 6 it switches green on, off, green on, off,
 * yellow on, off and red on, then halts at address 7. Each address gets a fetch, a program counter
 * increment and a LIGHT_Instruction with the color to show, where black means off. Expanding the
 * program also shows the light image in the applet's action area.
 */
package neumann;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

public class TrafficLightsProgram extends Program implements Language {
  String name = "TrafficLightsProgram";
  /**
   * Mnemonics in address order, followed by a null entry; the array is handed to expand.
   */
  String[] instrNames = {"GREEN_ON", "OFF", "GREEN_ON", "OFF", "YELLOW_ON","OFF", "RED_ON","HALT",null};
  ImageIcon traflite ;
  boolean active = false; 


  public TrafficLightsProgram(int h, int w, int X, int Y,MainApplet root,ImageIcon lights) {
    super(h,w,X,Y,root);
    this.icon = lights;
    // The unlit light image is loaded relative to the applet's code base and is shown only once
    // expand runs.
    this.traflite = new ImageIcon(root.getImage(root.getCodeBase(), "files/traflights_off.png"));
    instructions.add(new MemToIR_Instruction(0,"GREEN_ON",memToIrHelpText,root));
    // The increment object takes the next address and the current one, here 1 and 0.
    instructions.add(new IncPC_Instruction(1,0,incPcHelpText,root));
    instructions.add(new LIGHT_Instruction(0,Color.green,"GREEN_ON",greenOnHelpText,root));
    instructions.add(new MemToIR_Instruction(1,"OFF",memToIrHelpText,root));
    instructions.add(new IncPC_Instruction(2,1,incPcHelpText,root));
    instructions.add(new LIGHT_Instruction(1,Color.black,"OFF",lightOffHelpText,root));
    instructions.add(new MemToIR_Instruction(2,"GREEN_ON",memToIrHelpText,root));
    instructions.add(new IncPC_Instruction(3,2,incPcHelpText,root));
    instructions.add(new LIGHT_Instruction(2,Color.green,"GREEN_ON",greenOnHelpText,root));
    instructions.add(new MemToIR_Instruction(3,"OFF",memToIrHelpText,root));
    instructions.add(new IncPC_Instruction(4,3,incPcHelpText,root));
    instructions.add(new LIGHT_Instruction(3,Color.black,"OFF",lightOffHelpText,root));
    instructions.add(new MemToIR_Instruction(4,"YELLOW_ON",memToIrHelpText,root));
    instructions.add(new IncPC_Instruction(5,4,incPcHelpText,root));
    instructions.add(new LIGHT_Instruction(4,Color.yellow,"YELLOW_ON",yellowOnHelpText,root));
    instructions.add(new MemToIR_Instruction(5,"OFF",memToIrHelpText,root));
    instructions.add(new IncPC_Instruction(6,5,incPcHelpText,root));
    instructions.add(new LIGHT_Instruction(5,Color.black,"OFF",lightOffHelpText,root));
    instructions.add(new MemToIR_Instruction(6,"RED_ON",memToIrHelpText,root));
    instructions.add(new IncPC_Instruction(7,6,incPcHelpText,root));
    instructions.add(new LIGHT_Instruction(6,Color.red,"RED_ON",redOnHelpText,root));
    instructions.add(new MemToIR_Instruction(7,"HALT",memToIrHelpText,root));
    instructions.add(new IncPC_Instruction(8,7,incPcHelpText,root));
    instructions.add(new HALT_Instruction(7,haltHelpText,root));
    // Execution starts at the first fetch; the list holds 24 objects, three for each of the eight
    // addresses.
    iter = instructions.listIterator(0);
  }

  public TrafficLightsProgram() throws HeadlessException {
     active = false;
  }
// This method expands the traffic light program and shows the traffic light in the action area.
  public void expand() {
      super.expand(this,name,instrNames);
      // The action area is given the unlit image, then made visible and repainted so it appears at
      // once.
      root.actionArea.icon = traflite;
      root.actionArea.setVisible(true);
      root.actionArea.repaint();
  }
  void mouseReleased(MouseEvent e) {
      // Unlike the maths example, this expands only when no program is already loaded; the icon
      // snaps back in every case.
      if(mem.containsCursor() && root.programLoaded() == null) expand();
      this.setLocation(startingLocation);
  }

   public void paint(Graphics g) {
      super.paint(g);
      // The icon is drawn at (1, 1) over the inherited painting.
      icon.paintIcon(this,g,1,1);
   }
}
