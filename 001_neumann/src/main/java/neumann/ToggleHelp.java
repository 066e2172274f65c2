package neumann;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Help panel that cycles through a question mark, a fox with a hint, and the help text, driven by
 * mouse events.
 */
public class ToggleHelp extends JPanel implements Language {
  //these are the images that should be used depending on the
  // state of the toggle help.
  private ImageIcon fox;  // The fox.
  private ImageIcon qm;   // The question mark.
  private ImageIcon close;
  private int state = 0; //0: question mark, 1: fox with hint, 2: help text shown
  private String curInfo = defaultAction;

  private JTextArea textPane = new JTextArea();  //this is the textPane

  // Constructor
  public ToggleHelp(MainApplet root,ImageIcon fox, ImageIcon qm, ImageIcon close) {
    try {
      jbInit(root);
    } catch(Exception ex) {
      ex.printStackTrace();
    };
    this.fox = fox;
    this.qm = qm;
    this.close = close;
  }
  void jbInit(MainApplet root) throws Exception {
    this.setLayout(null);
    this.setBackground(Color.white);
    this.setBounds(0,0,50,50);
    this.addMouseListener(new ToggleHelp_this_mouseAdapter(this));

    textPane.setEditable(false);
    textPane.setLineWrap(true);
    // Zero size keeps the text hidden until the help is opened.
    textPane.setBounds(10,30,0,0);
    textPane.setWrapStyleWord(true);
    textPane.setBackground(Color.lightGray);
    textPane.setDisabledTextColor(Color.black);

    this.setBackground(Color.white);
    this.add(textPane);
}
   // this method toggles the help.
   void mouseClicked(MouseEvent e) {
      // Opens the help from state 0 or 1. Closing it goes to state 1, not 0, because the cursor is
      // still over the panel.
      if(state != 2) {
         state = 2;
         setSize(250,90);
         textPane.setSize(235,60);
         this.setBackground(Color.lightGray);
      }
      else {
         setSize(175,50);
         textPane.setSize(0,0);
         this.setBackground(Color.white);
         state = 1;
         repaint();
      }
   }
   // These are called when the mouse enters or exits the component.
   void mouseEntered(MouseEvent e) {
      // While the help is open, entering or leaving does not resize it, so it stays open until
      // clicked.
      if(state != 2) {
         state = 1;
         textPane.setSize(0,0);
         this.setSize(175,50);
      }
      textPane.repaint();
      repaint();
   }
   void mouseExited(MouseEvent e) {
      if(state != 2) {
         this.setSize(50,50);
         textPane.setSize(0,0);
         state = 0;
      }
   repaint();
   }
   // This draws the help on the Applet.
   public void paint(Graphics g) {
      super.paint(g);
      if(state == 0) qm.paintIcon(this,g,0,0);
      else if (state == 1) {
        fox.paintIcon(this,g,0,0);
        g.drawString(clickRequest1,55,20);
        g.drawString(clickRequest2,55,35);
      }
      else {
        // With no close icon, only the text is shown.
        if(close != null) close.paintIcon(this,g,0,0);
        // The text is refreshed from curInfo on every paint while the help is open.
        textPane.setText(curInfo);
      }
   }
   public void setInfo(String info) {
      this.curInfo = info;
      // Also set directly so an already open panel shows the new text at once.
      this.textPane.setText(info);
   }
}
