/*
 * Shows a fifteen-row memory column whose entries sit in contents, with list index equal to
 * address and each entry carrying its own text color. Programs fill it through writeAtAddr, steps
 * highlight rows through colorAtAddr, and unloadProgram empties it and resets the register labels.
 * Mouse enter and exit keep a flag that Program tiles read on release to decide whether they were
 * dropped over memory.
 */
package neumann;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.LinkedList;
import java.util.ListIterator;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class Memory
    extends JPanel {

  class Entry {

    public Entry(String instr, Color col) {
      text = instr;
      this.col = col;
    }

    public Color getColor() {
      return col;
    }

    public String getText() {
      return text;
    }

    public void setColor(Color col) {
      this.col = col;
    }

    public void setText(String instr) {
      this.text = instr;
    }

    private Color col = Color.black;
    private String text = "";
  }

  public LinkedList contents = new LinkedList();

  private boolean mouseOverMemory = false;

  MainApplet root;

  public Memory(MainApplet root) {
    this.root = root;
    this.setBounds(50, 50, 150, 300);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void colorAtAddr(int addr, Color col) {
    // Throws IndexOutOfBoundsException when addr is negative or not yet written.
    Entry cur = (Entry) contents.get(addr);
    cur.setColor(col);
    this.repaint();
  }

  boolean containsCursor() {
    return mouseOverMemory;
  }

  private void jbInit() throws Exception {
    this.setBackground(UIManager.getColor("controlHighlight"));
    this.setEnabled(true);
    this.setForeground(Color.black);
    this.setBackground(Color.gray);
    this.setBorder(null);
    this.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
    this.setOpaque(false);
    this.addMouseListener(new MemoryMouseAdapter(this));
    this.setLayout(null);
  }

  void mouseEntered(MouseEvent e) {
    mouseOverMemory = true;
  }

  void mouseExited(MouseEvent e) {
    mouseOverMemory = false;
  }

  public void paint(Graphics g) {
    int i;
    // i runs from 20 to 300 in steps of 20, giving 15 rows labelled 0 to 14; each label sits 3
    // pixels above the line closing its row.
    for (i = 20; i < 320; i += 20) {
      int addr = -1 + i / 20;
      g.drawString("" + addr, 0, i - 3);
      g.drawLine(35, i, 115, i);
    }
    g.drawRect(35, 0, 80, 299);

    if (contents.size() > 0) {
      i = 0;
      ListIterator iter = contents.listIterator();
      while (iter.hasNext()) {
        Entry cur = (Entry) iter.next();
        g.setColor(cur.getColor());

        // Entry i is drawn in row i, matching the labels: entry 2 has baseline (2 + 1) * 20 - 3 =
        // 57. The color set here stays on g for the next entry.
        g.drawString(cur.getText(), 35 + 4, (i++ + 1) * 20 - 3);
      }
    }
  }

  public void unloadProgram() {
    contents.clear();
    root.resetValues();
    this.repaint();
  }

  public void writeAtAddr(String text, int addr) {
    // Valid addresses run from 0 to size, so writes never leave gaps: with 3 entries, address 3
    // appends and address 5 is ignored.
    if (addr < 0 || addr > contents.size())
      return;
    // An entry already at addr is overwritten; at the end the entry is added.
    if (addr < contents.size())
      contents.remove(addr);
    contents.add(addr, new Entry(text, Color.black));
    this.repaint();
  }
}
