/*
 * A program whose instruction list is built by the user. Dropping it on memory while nothing is
 * loaded opens a ProgramCreator, copies the names held in instrNamesList into instrNames, and
 * expands the program.
 */
package neumann;

import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.event.MouseEvent;
import java.util.LinkedList;

import javax.swing.ImageIcon;

public class CustomMathsProgram extends Program
{
  String[] instrNames;
  LinkedList instrNamesList = new LinkedList();

  String name = "CustomMathsProgram";

  public CustomMathsProgram(int h, int w, int X, int Y, MainApplet root, ImageIcon custom)
  {
    super(h, w, X, Y, root);
    this.icon = custom;
  }
  public CustomMathsProgram() throws HeadlessException
  {
    super();
  }

  public void expand()
  {
    super.expand(this,name,instrNames);
  }

  void mouseReleased(MouseEvent e) {
	if(root.programLoaded()==null && mem.containsCursor()) {
  		ProgramCreator pc = new ProgramCreator(this);
  		pc.show();

  		// One slot larger than the list, so the last entry stays null, as in BranchProgram's fixed
  		// name array.
  		instrNames = new String[instrNamesList.size()+1];

  		Object[] strings = instrNamesList.toArray();

  		for(int i=0; i<strings.length; i++) {
			instrNames[i] = (String)strings[i];
  		}
  		expand();
  	}
  	// Runs on every release, whether or not a program was created, and snaps the icon back to its
  	// start.
  	setLocation(startingLocation);
  }

  public void paint(Graphics g)
  {
    super.paint(g);
    icon.paintIcon(this,g,1,1);
  }
}
