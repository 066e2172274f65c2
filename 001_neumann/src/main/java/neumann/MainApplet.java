/*
 * Hosts the simulator: a null-layout pane with instruction register, program counter and
 * accumulator labels, the shared memory panel, a control panel, a help box and five program tiles.
 * Instruction steps change the display only through setIR, setPC, setA, setHelpArea and
 * paintPointer, and programs register themselves through setLoadedProgram. The memory panel is a
 * static field created in start before any program tile, because each Program constructor copies
 * it from getMem. unloadProgram clears memory, register labels, pointer and action area together.
 */
package neumann;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MainApplet
    extends JApplet implements Language {

  URL documentBase;

// Initialize the applet
  public void init() {
    // Failures in jbInit are printed rather than rethrown, so the applet still comes up with
    // whatever layout was already set.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
// Component initialization

  JDialog applDesc;
  private JLabel A;
  JLabel Aname;
  JButton clearMem;
  private JLabel IR;
  JLabel IRname;
  private JLabel PC;
  JLabel PCname;
  ActionArea actionArea;

  JButton showHelp;

// Construct the applet
  public MainApplet() {
    // Components are created here so that jbInit, run from init, can lay them out; memory and the
    // program tiles wait until start.
    clearMem = new JButton();
    IR = new JLabel();
    PC = new JLabel();
    A = new JLabel();
    Aname = new JLabel();
    PCname = new JLabel();
    IRname = new JLabel();
    memName = new JLabel();
    actionArea = new ActionArea();

    showHelp = new JButton();
  }

  private void jbInit() throws
      Exception {
    documentBase = this.getDocumentBase();
    this.getContentPane().setBackground(Color.white);
    this.setEnabled(true);
    this.setForeground(Color.black);
    // With no layout manager, every component below is placed by the fixed pixel bounds given to
    // it.
    this.getContentPane().setLayout(null);
    this.setSize(new Dimension(600, 400));
    IR.setAlignmentX(0.5f);
    IR.setBorder(BorderFactory.createLineBorder(Color.black));
    IR.setHorizontalAlignment(SwingConstants.CENTER);
    IR.setHorizontalTextPosition(SwingConstants.CENTER);
    IR.setText("");
    IR.setBounds(new Rectangle(188, 51, 107, 29));
    PC.setBounds(new Rectangle(308, 51, 107, 29));
    PC.setText("0");
    PC.setAlignmentX(0.5f);
    PC.setBorder(BorderFactory.createLineBorder(Color.black));
    PC.setHorizontalAlignment(SwingConstants.CENTER);
    PC.setHorizontalTextPosition(SwingConstants.CENTER);
    A.setBounds(new Rectangle(428, 51, 107, 29));
    A.setText("0");
    A.setAlignmentX(0.5f);
    A.setBorder(BorderFactory.createLineBorder(Color.black));
    A.setHorizontalAlignment(SwingConstants.CENTER);
    A.setHorizontalTextPosition(SwingConstants.CENTER);

    // The action area starts one pixel wide and hidden; unloadProgram returns it to this state.
    actionArea.setBounds(190, 100, 1, 1);
    actionArea.setVisible(false);

    Aname.setText("Akkumulator");
    Aname.setBounds(new Rectangle(438, 33, 88, 19));
    PCname.setBounds(new Rectangle(307, 33, 110, 19));
    PCname.setText("Program Counter");
    IRname.setBounds(new Rectangle(177, 33, 126, 19));
    IRname.setText("Instruction Register");
    memName.setText("Memory");
    memName.setBounds(new Rectangle(101, 31, 54, 20));
    showHelp.setToolTipText("");
    showHelp.setActionCommand("showHelp");
    showHelp.setBorderPainted(true);
    showHelp.setText("?");
    showHelp.setBounds(new Rectangle(7, 7, 39, 30));
    showHelp.addActionListener(new MainApplet_showHelp_actionAdapter(this));
    this.getContentPane().add(A, null);
    this.getContentPane().add(PC, null);
    this.getContentPane().add(PCname, null);
    this.getContentPane().add(memName, null);
    this.getContentPane().add(actionArea, null);
    this.getContentPane().add(IR, null);
    this.getContentPane().add(IRname, null);
    this.getContentPane().add(Aname, null);
    this.getContentPane().add(showHelp, null);
  }
// Start the applet
  public void start() {
    // A later start, such as a return to the page, keeps what the first one built.
    if (panel != null) return;
    // Memory must exist before the program tiles below, because each Program constructor reads it
    // through getMem.
    mem = new Memory(this);
    this.getContentPane().add(mem);

    panel = new ControlPanel(this);
    this.getContentPane().add(panel, null);
    panel.setLocation(45, 360);

    // The help box has to be built before any call to setHelpArea or unloadProgram, since both use
    // h.
    h = new ToggleHelp(this, new ImageIcon(getImage(getDocumentBase(),
        "files/gimp.png")),
                       new ImageIcon(getImage(getDocumentBase(),
        "files/kblackbox.png")),
                       new ImageIcon(getImage(getDocumentBase(),
        "files/fileclose.png")));
    this.getContentPane().add(h, null);
    h.setLocation(240, 280);

    ImageIcon maths = new ImageIcon(getImage(getDocumentBase(),
        "files/maths.png"));
    this.getContentPane().add(new SimpleMathsProgram(50, 50, 500, 100, this,
        maths));
    ImageIcon traf = new ImageIcon(getImage(getDocumentBase(),
        "files/traflights.png"));
    this.getContentPane().add(new TrafficLightsProgram(50, 50, 500, 160, this,
        traf));
    ImageIcon branch = new ImageIcon(getImage(getDocumentBase(),
        "files/branch.png"));
    this.getContentPane().add(new BranchProgram(50, 50, 500, 220, this,
        branch));
    ImageIcon loadstore = new ImageIcon(getImage(getDocumentBase(),
        "files/loadstore.png"));
    this.getContentPane().add(new LoadStoreProgram(50, 50, 500, 280, this,
        loadstore));
    ImageIcon custom = new ImageIcon(getImage(getDocumentBase(),
        "files/custom.png"));
    this.getContentPane().add(new CustomMathsProgram(50, 50, 500, 340, this,
        custom));

    applDesc = new AppletDescription(this);
  }
// Stop the applet
  public void stop() {
  }
// Destroy the applet
  public void destroy() {
  }
// Get Applet information
  public String getAppletInfo() {
    return "Neumann Simulator";
  }
// Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }
  private boolean isStandalone = true;
  public static Memory mem;
  private ControlPanel panel;

  JLabel memName;

  private Program programLoaded = null;

  //Get a parameter value
  public String getParameter(String key, String def) {
    // isStandalone starts true and nothing in this class changes it, so lookups go to system
    // properties, with def returned when the key is absent.
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  public Memory getMem() {
    return mem;
  }

  public void setIR(String val, Color col) {
    IR.setForeground(col);
    IR.setText(val);
  }

  public void setPC(String val, Color col) {
    PC.setForeground(col);
    PC.setText(val);
  }

  public void setA(String val, Color col) {
    A.setForeground(col);
    A.setText(val);
  }

  /**
   * Only colors change; the texts stay, so the previous step's values remain visible in black.
   */
  public void paintValuesBlack() {
    IR.setForeground(Color.black);
    PC.setForeground(Color.black);
    A.setForeground(Color.black);
  }

  public void resetValues() {
    paintValuesBlack();
    A.setText("0");
    IR.setText("");
    PC.setText("0");
  }

  public void setLoadedProgram(JPanel p) {
    // Passing a panel that is not a Program throws ClassCastException.
    programLoaded = (Program) p;
  }

  public Program programLoaded() {
    return programLoaded;
  }

  public void unloadProgram() {
    programLoaded = null;
    // Memory.unloadProgram also calls resetValues, so the register labels return to 0, empty and
    // 0.
    mem.unloadProgram();
    deletePointer();
    actionArea.setSize(1, 1);
    actionArea.icon = null;
    actionArea.setVisible(false);
    h.setInfo(noProgramLoadedHelpText);
  }

  ToggleHelp h;

  void showHelp_actionPerformed(ActionEvent e) {
    // applDesc is created in start, so this relies on start having run.
    if (!applDesc.isVisible())
      applDesc.show();
  }

  /**
   * Set by paintPointer and cleared by deletePointer; paint draws the red pointer only while it is
   * true.
   */
  boolean pointer = false;

  public void paintPointer(int addrInMem) {
    pointer = true;
    // Memory sits at y 50 with rows 20 pixels high, so 60 + addr * 20 is the middle of a row:
    // address 0 gives 60, address 3 gives 120.
    pointerY = 60 + addrInMem * 20;
    repaint();
  }

  public void deletePointer() {
    pointer = false;
    repaint();
  }

  private int pointerY = 60;

  public void paint(Graphics g) {
    super.paint(g);
    if (pointer) {
      g.setColor(Color.red);
      // Each line is drawn twice, one pixel apart, to make it two pixels thick. The pointer is a
      // short upright bar beside the memory row, a line to the lower left corner of the
      // instruction register, then a line along its lower edge.
      g.drawLine(165, pointerY + 7, 165, pointerY - 7);
      g.drawLine(166, pointerY + 7, 166, pointerY - 7);

      g.drawLine(165, pointerY, IR.getX(), IR.getY() + IR.getHeight());
      g.drawLine(165, pointerY + 1, IR.getX(), IR.getY() + IR.getHeight() + 1);

      g.drawLine(IR.getX(), IR.getY() + IR.getHeight(),
                 IR.getX() + IR.getWidth() - 1, IR.getY() + IR.getHeight());
      g.drawLine(IR.getX(), IR.getY() + IR.getHeight() + 1,
                 IR.getX() + IR.getWidth() - 1,
                 IR.getY() + IR.getHeight() + 1);
      g.setColor(Color.black);
    }
  }

  public void setHelpArea(String info) {
    h.setInfo(info);
    h.repaint();
  }
}
