/*
 * A PromptBox with a square button at its right edge, and clicking the button calls buttonPressed.
 * Enter compares the typed text with the stored answer and calls replyCorrect or replyWrong, while
 * showAnswer fills in the answer directly.
 */
package boxes;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import animationControl.Box;

public class TestBox extends PromptBox {
	// A TestBox is a PromptBox with a button on the right edge.
	

	
	// Components
	String answer;
	/**
	 * Has no initializer because initComponents, called from the TextBox constructor, creates it
	 * before this class's initializers would run.
	 */
	Box button;
	
	// CONSTRUCTOR
	
	public TestBox(int width, int height) {
		super();
		setSize(width,height);
		button.setSize(height,height);
		button.setLocation(width-height,0);
		// Example: width 200 and height 20 put a 20×20 button at x=180 and a 178-pixel edit panel
		// starting at x=1.
		panel.setSize(width-22,height-2);
	}
	
	// Implementation
	protected  void initComponents() {
		button = new Box("?");
		button.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				buttonPressed();
			}	
		});
		add(button);
		super.initComponents();
	}

	// Hooks for subclasses
	public void buttonPressed() {}
	public void replyCorrect(String s) {}
	public void replyWrong(String s) {}

	// Resets
	public void setSize(int width, int height) {
		super.setSize(width,height);
		panel.setSize(width-22,height-2);
	}
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x,y,width,height);
		panel.setSize(width-22,height-2);
	}
	public void setTest(String prompt, String answer) {
		setPrompt(prompt);
		this.answer = answer;
	}
	public void setLabel(String label) {
		button.setText(label);
	}
	public void showAnswer() {
		if (prompt.equals("")) return;
		textField.setText(answer);
		setHighlight(false);
		replyCorrect(answer);
	}
	public void showAnswer(String answer) {
		this.answer = answer;
		showAnswer();
	}
		
	public void reply(String s){
		// This is an exact, case-sensitive match; a wrong reply reselects the text and keeps
		// focus.
		if (s.equals(answer)) replyCorrect(s);
		else { textField.selectAll(); requestFocus(); replyWrong(s);}
	}

	public void clear() {
		setTest("","");
		textField.setText("");
	}

}
