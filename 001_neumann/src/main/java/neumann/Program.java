/*
 * Base for the draggable program tiles: each holds a list of Instruction steps and a ListIterator
 * over it as the playback cursor. expand registers the tile with the applet as the loaded program
 * and writes its instruction names into memory. execNext and execPrev then run one step at a time,
 * cleaning up the shown step before showing the next. cur is the step on display, and lastStep
 * records whether the last move was forward, which both methods use to keep the iterator in line.
 */
package neumann;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.LinkedList;
import java.util.ListIterator;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public abstract class Program
    extends JPanel implements Language {

  Point startingLocation = new Point(0, 0);
  Memory mem;
  int height = 0, width = 0;
  MainApplet root;
  /**
   * This is true after execNext and false after execPrev, because a ListIterator returns the same
   * element again when the direction changes.
   */
  boolean lastStep = true;
  String name;
  ImageIcon icon;

  LinkedList instructions = new LinkedList();
  Instruction cur = null;
  ListIterator iter;
  String[] instrNames;

  public Program(int h, int w,
                 int X, int Y, final MainApplet root) {
    this.root = root;
    mem = root.getMem();
    height = h;
    width = w;
    startingLocation.setLocation(X, Y);

    this.setBackground(Color.black);
    this.setFont(new Font("Dialog", Font.PLAIN, 12));
    this.setForeground(Color.black);
    this.setBorder(BorderFactory.createLineBorder(Color.black));
    // Bounds take width from h and height from w; the subclasses here pass 50 for both.
    this.setBounds(X, Y, h, w);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // The list is empty at this point; subclasses add steps afterwards and must then take a new
    // iterator.
    iter = instructions.listIterator(0);
  }

  public Program() throws HeadlessException {
    this.setBounds(20, 20, 20, 20);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void execNext() {
    if (cur != null)
      cur.cleanup();

    //if last step was back step to a shown step
    if (!lastStep && cur != null)
      iter.next();

    if (iter.hasNext()) {
      root.paintValuesBlack();
      cur = (Instruction) iter.next();
      cur.exec();
      lastStep = true;
    }
    else {
      // Past the last step, the display is reset and the loaded program is unloaded and expanded
      // again, so memory is rewritten for a fresh run.
      root.resetValues();

      root.setHelpArea(programRestart);
      //reset;
      iter = instructions.listIterator(0);

      Program loadedProgram = root.programLoaded();
      root.unloadProgram();
      loadedProgram.expand();
      lastStep = false;
    }
  }

  public void execPrev() {

    if (cur != null)
      cur.cleanup();

    // After a forward step, previous() would return cur again, so it is skipped once.
    if (lastStep && iter.hasPrevious())
      iter.previous();

    if (iter.hasPrevious()) {
      root.paintValuesBlack();
      cur = (Instruction) iter.previous();

      cur.exec();

    }
    else {
      root.resetValues();
      root.setHelpArea(programStart);
      // At the first step the display is reset, the cursor returns to the start and cur is null,
      // so the next execNext begins with the first step.
      iter = instructions.listIterator(0);
      cur = null;
    }

    lastStep = false;
  }

  abstract void expand();

  //prototypical expand method
  void expand(Program toExpand, String name, String[] instrNames) {
    // Only one program can be loaded at a time; a drop while another is loaded changes nothing.
    if (root.programLoaded() != null)
      return;

    root.setLoadedProgram(toExpand);
    root.setHelpArea(name + loaded);
    // write program into memory
    int addr = 0;
    // Writes from address 0 until a null entry; an array with no null throws
    // ArrayIndexOutOfBoundsException.
    while (instrNames[addr] != null)
      mem.writeAtAddr(instrNames[addr], addr++);

    mem.repaint();
    iter = instructions.listIterator(0);
    cur = null;

  }

  private void jbInit() throws
      Exception {
    this.addMouseListener(new ProgramMouseAdapter(this));
    this.addMouseMotionListener(new ProgramMouseMotionAdapter(this));

  }

  void mouseDragged(MouseEvent e) {
    // Keeps the tile centred on the cursor: with width and height 50, a drag at local point (30,
    // 10) moves it by (5, -15).
    setLocation(getX() + e.getX() - width / 2, getY() + e.getY() - height / 2);
  }

  void mouseEntered(MouseEvent e) {
    this.setBorder(BorderFactory.createLineBorder(Color.red));
  }

  void mouseExited(MouseEvent e) {
    this.setBorder(BorderFactory.createLineBorder(Color.black));
  }

  void mouseReleased(MouseEvent e) {
    // A tile released over memory returns to its start point; elsewhere it stays where it was
    // dropped.
    if (mem.containsCursor())
      setLocation(startingLocation);
  }

  public void paint(Graphics g) {
    super.paint(g);
    icon.paintIcon(this, g, 1, 1);
  }

}
