/*
 * A bordered single-line text input. A null-layout outer panel holds an inner panel inset one
 * pixel, which clips an oversized TextField so only its text area shows, and paint draws the
 * one-pixel border in the current frame colour. Focus events on the field drive requestFocus and
 * transferFocus, which switch the frame colour between the focus, enabled and disabled settings.
 * Mouse hover highlights the box only when it is enabled and unfocused. Subclasses add parts by
 * overriding initComponents.
 */
package boxes;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextListener;

import systemResources.ColorSetting;
import systemResources.Sys;

public class TextBox extends Panel {
	
	// colors according to status
	static ColorSetting focusColor = Sys.pressedLabelColor;
	static ColorSetting enabledColor = Sys.frameColor;
	static ColorSetting disabledColor = Sys.boxColor;
	static ColorSetting highlightColor = Sys.highlightLabelColor;
	
	
	// components
	protected Panel panel = new Panel();
	protected TextField textField = new TextField();
	protected ColorSetting frameColor;
	protected boolean enabled;
	protected boolean gotFocus;
	
	//CONSTRUCTOR
	
	public TextBox() {
		super();
		setLayout(null);
		panel.setLayout(null);
		panel.setLocation(1,1);
		// Shifted up-left by 3 and made 6 larger in setSize, so the field's own edges fall outside
		// the inner panel.
		textField.setLocation(-3,-3);
		add(panel);
		enabled = true;
		gotFocus = false;
		frameColor = enabledColor;
		frameColor.setColor(panel);
		textField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Enter resets the frame colour through transferFocus without moving keyboard
				// focus; listeners added through addActionListener also receive the event.
				transferFocus();
			}
		});

		textField.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent evt) {
				// Set before requestFocus so that setHighlight ignores hover while the field has
				// focus.
				gotFocus = true;
				requestFocus();
			}
			public void focusLost(FocusEvent evt) {
				gotFocus = false;
				transferFocus();
			}
		});
		// Called last, before any subclass field initializers run, so an override that assigns a
		// subclass field which has an initializer loses that value.
		initComponents();
	}
	
	protected  void  initComponents() {
		textField.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				setHighlight(true);
			}
			public void mouseExited(MouseEvent evt) {
				setHighlight(false);
			}
		});
		panel.add(textField);
		
	}
	
	public void setSize(int width, int height) {
		super.setSize(width,height);
		panel.setSize(width-2,height-2);
		// Example: a 100×20 box gives a 98×18 inner panel and a 106×26 field placed at (-3,-3).
		textField.setSize(width+6,height+6);
	}
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x,y,width,height);
		panel.setSize(width-2,height-2);
		textField.setSize(width+6,height+6);
	}
	
	public void setText(String s) {
		textField.setText(s);
	}
    public String getText() {
    	return textField.getText();
    }
    
	protected void setHighlight(boolean on) {
		if (!isEnabled()) return;
		if (gotFocus) return;
		// Uses the system highlight and frame settings directly rather than frameColor.
		for (int i=0;i<panel.getComponentCount();i++) {
			Component comp = panel.getComponent(i);
			if (on) Sys.highlightLabelColor.setColor(comp);
			else Sys.frameColor.setColor(comp);
			comp.repaint();
		}
     	repaint();
	}
           
	public void changeColor(ColorSetting color) {
		frameColor = color;
		for (int i=0;i<panel.getComponentCount();i++) {
			Component comp = panel.getComponent(i);
			frameColor.setColor(comp);
			comp.repaint();
		}
		repaint();
	}
		
	public boolean isEnabled() {
		return enabled;
	}
	public boolean gotFocus() {
		return gotFocus;
	}
	public void setEnabled(boolean p) {
		enabled = p;
		if (p) changeColor(enabledColor);
		else changeColor(disabledColor);
	}
	
	/**
	 * Focus goes to the field and only recolours this box, so the field keeps it for typing.
	 */
	public void requestFocus() {
		if (enabled) {
			textField.requestFocus();
			changeColor(focusColor);
		} else transferFocus();
	}
	public void transferFocus() {
		if (enabled) changeColor(enabledColor);
		else changeColor(disabledColor);
	}
	
	public void addActionListener(ActionListener x) {
		textField.addActionListener(x);
	}
	
	public void addTextListener(TextListener x) {
		textField.addTextListener(x);
	}
    
	public void paint(Graphics screen) { // paint border only
	    screen.setColor(frameColor.getForeground());
	    screen.drawRect(0,0,panel.getSize().width+1,panel.getSize().height+1); // add 1 (0..n-1) + 1 (border)
	}
    
}
