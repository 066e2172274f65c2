package animationControl;

import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import systemResources.Sys;

/**
 * A <code>Box</code> is a simple square button used in the animation control
 * panel.  We can set its <code>label</code> and paint it.  We can also
 * set its help text and pop up that help when the mouse enters or leaves
 * this button.
 *
 * @	see AnimationControlBox
 */

public class Box extends Panel {

    String label;		    // what we're labeled by
    String helpText;		    // the help text
    int helpPos;		    // where the help text goes


    /** 
     * Create a labeled box. 
     * <p>
     * We set up the layout manager starting with a null layout.
     * We then create a mouse listener to trigger actions when 
     * the mouse enters, leaves, or is pressed or released within the box.
     * <p>
     * 
     * @param label The label for this box.
     * @see Sys#frameColor
     * @see Sys#highlightLabelColor
     * @see Sys#pressedLabelColor
     * @see	MouseListener
     */

    public Box(String label) {
	this.label = label;
	setLayout(null);
	addMouseListener(new MouseAdapter() {
		public void mouseEntered(MouseEvent e) {
		    // The mouse handlers only change the color and repaint, and they fire for every Box,
		    // including the scroll buttons.
		    Sys.highlightLabelColor.setColor(Box.this);
		    showHelp();
		    repaint();
		}
		public void mouseExited(MouseEvent e) {
		    Sys.frameColor.setColor(Box.this);
		    hideHelp();
		    repaint();
		}
		public void mousePressed(MouseEvent e) {
		    Sys.pressedLabelColor.setColor(Box.this);
		    repaint();
		}
		public void mouseReleased(MouseEvent e) {
		    Sys.highlightLabelColor.setColor(Box.this);
		    repaint();
		}
	    });
    }

    /**
     * Create the <code>Box</code> with no label.
     */

    public Box() {
	this("");
    }


    /**
     * Set the help text for this button.
     * <p>
     * We first see if the parent is an animation control box.  If not
     * no help text.  We then store the help text and calculate where to
     * place it.  We attempt to center it relative to this component, but 
     * we insure that we don't put it past the left edge of the window
     * (and off of it).
     * <p> 
     * @param  help	The new help text
     * @see	Sys#stringWidth
     * @see	#showHelp
     * @see	#hideHelp
     */

    public void setHelp(String help) {
	// Help text and position stay unset unless the parent is an AnimationControlBox when this is
	// called, so call it after the box is added and laid out.
	if (!(getParent() instanceof AnimationControlBox))
	    return;
	helpText = help;
	// Sys.stringWidth is used here because no Graphics is at hand outside paint.
	int w = Sys.stringWidth(help);
	// The help is centered under this box, for example x=100, width 40 and text width 60 gives 100
	// + (40-60)/2 = 90.
	helpPos = getLocation().x + (getSize().width - w)/2;
	// Text wider than the box near the left edge would get a negative position, so it is clamped
	// to zero.
	helpPos = Math.max(0, helpPos);
    }


    /**
     * Causes the help to be set/reset if this an animation control
     * box.
     * <p>
     * First, <code>Box</code> checks that the parent is an animation
     * control box before proceeding.
     * 
     * @see AnimationControlBox#setHelp
     * @see AnimationControlBox#clearHelp
     * @see	#setHelp
     * @see	#hideHelp
     */

   public void showHelp() {
	if (!(getParent() instanceof AnimationControlBox))
	    return;
	((AnimationControlBox)getParent()).setHelp(helpPos, helpText);
    }

    public void hideHelp() {
	if (!(getParent() instanceof AnimationControlBox))
	    return;
	((AnimationControlBox)getParent()).clearHelp();
    }


    /**
     * Paint this box.
     * <p>
     * We start by ignoring any request to paint an invisible box.
     * The label is drawn centered inside the frame.
     * <p>
     * 
     * @param g	The graphics context for this box.
     */

    public void paint(Graphics g) {
	// A hidden box may still get a paint request, and this skips it.
	if (!isVisible())
	    return;
	int w = getSize().width;
	int h = getSize().height;
	int sw = g.getFontMetrics().stringWidth(label);
	int sh = g.getFontMetrics().getHeight();
	g.drawRect(0, 0, w - 1, h - 1);
	// The label is centered horizontally, and the baseline sits 5 pixels above the vertical center
	// plus half the font height.
	g.drawString(label, (w - sw)/2, (h + sh)/2 - 5);
    }


    /* Change the text label of the button */

    public void setText(String newLabel) {
	label = newLabel;
	repaint();
    }

    /* Get the text label of the button */

    public String getText() {
	return label;
    }     
}
