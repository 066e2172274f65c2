/*
 * A TextBox whose prompt is drawn by an extra panel beside the edit field. When the box lacks
 * focus, the panel spans the whole box and paints the prompt followed by the field's text. When
 * focus arrives, requestFocus shrinks the panel to the prompt's width, so the field that setPrompt
 * moved just right of the prompt can be edited. Pressing Enter passes the text to the reply hook.
 */
package boxes;

import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import systemResources.Sys;

public class PromptBox extends TextBox {
	// A TextBox with a prompt string on the left that does not alter the content of the edit box.

	// Status
	protected String prompt = "";
	/**
	 * Must stay without an initializer: initComponents assigns it from inside the TextBox
	 * constructor, before this class's field initializers run, and an initializer would set it
	 * back to null.
	 */
	protected Panel promptPanel;
	
	public PromptBox(String prompt, String text) {
		super();
		setPrompt(prompt,text);
	}
	
	public PromptBox() {
		this("","");
	}
	
	protected  void initComponents() {
		textField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				reply(textField.getText());
			}
		});
		textField.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				setHighlight(true);
			}
			public void mouseExited(MouseEvent evt) {
				setHighlight(false);
			}
		});
		promptPanel = new Panel() {
			public void paint(Graphics screen) {
				paintString(screen,prompt+textField.getText(),3,Sys.fontheight-2);
			}
		};
		promptPanel.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				setHighlight(true);
			}
			public void mouseExited(MouseEvent evt) {
				setHighlight(false);
			}
			public void mouseClicked(MouseEvent evt) {
				requestFocus();
				}
		});
		promptPanel.setBounds(0,0,32,20);
		panel.add(promptPanel);
		panel.add(textField);
	}

	public void paintString(Graphics screen, String s, int x,int y) {
		screen.drawString(s,x,y);
	}
	
	public int stringWidth(String prompt) {
		return Sys.stringWidth(prompt);
	}
	public void setSize(int width, int height) {
		super.setSize(width,height);
		// Stretching the prompt panel over the full box matches the unfocused state.
		promptPanel.setSize(width-2,height-2);
    	promptPanel.repaint();
	}
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x,y,width,height);
		promptPanel.setSize(width-2,height-2);
    	promptPanel.repaint();
	}

	// Override to handle the entered text.
	public void reply(String s) {}

	
	public void setPrompt(String prompt) {
		setPrompt(prompt,"");
	}
	public void setPrompt(String prompt, String text) {
		this.prompt = prompt;
     	setText(text);
     	// Example: a prompt 40 pixels wide gives w=43, the field at x=40 (the -3 offsets hide its
     	// border) and a 43-pixel prompt panel.
     	int w = stringWidth(prompt)+3;
     	textField.setLocation(w-3,-3);
     	promptPanel.setSize(w,getSize().height-2);
    	promptPanel.repaint();
	}
	
	public void clearPrompt() {
		setText("");
		prompt = "";
		promptPanel.repaint();
		// transferFocus widens the panel again so the emptied prompt and text are redrawn across
		// the box.
		transferFocus();
	}
	
	public void requestFocus() {
		if (enabled) {
			int w = stringWidth(prompt)+3;
	     	promptPanel.setSize(w,getSize().height-2);
	    	promptPanel.repaint();
            textField.selectAll();
        	textField.requestFocus();
        	changeColor(focusColor);
        } else transferFocus();
	}
	public void transferFocus() {
 		promptPanel.setSize(getSize().width-2,getSize().height-2);
    	promptPanel.repaint();
		if (enabled) changeColor(enabledColor);
		else changeColor(disabledColor);
		repaint();
		}
}
