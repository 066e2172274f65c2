/*
 * Sets up the applet's panels in a null layout, keeps them in static fields for the rest of the
 * package, and places them by hand whenever the applet is resized. init stores the instance and
 * builds the components. initComponents must create the board before the first resizeComponents
 * call, because that call positions both board and Board.bar. The animation control's callbacks
 * clear Board's test flag, and restart and clear also reset the algorithm choice and the board.
 */
package solriRio;

import animationControl.AnimationControlBox;

import boxes.ButtonBox;

import java.applet.Applet;
import java.awt.Label;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import systemResources.Algorithm;
import systemResources.Sys;

///////////////////////////////////////////////////////////////////////////////

@SuppressWarnings("serial")
public class BalanceApplet extends Applet {

  final static int margin = 10;
  final static int controlWidth = 200;

  static BalanceApplet balanceApplet;

  static int boardWidth = 800;
  static int boardHeight = 600;
  static int controlHeight;

  static Label message = new Label();

  static Control control;

  static Algorithm algorithm;
  static Board board;

  static AnimationControlBox animationControl;

  /**
   * Both setters share one label and differ only in the colour they apply.
   */
  public static void setMessage(String text) {
    Sys.controlColor.setColor(message);
    message.setText(text);
  }

  public static void setWarning(String text) {
    Sys.messageColor.setColor(message);
    message.setText(text);
  }

  public void init() {
    balanceApplet = this;
    try {
      initComponents();
    }
    catch (Exception e) {  
      e.printStackTrace();
    }
  }

  public void initComponents() throws Exception {
    setLocation(0, 0);
    setLayout(null);

    Sys.frameColor.setColor(this);

    add(algorithm = new Algorithm());

    add(control = new Control());

    add(message);
    message.setSize(controlWidth, 15);

    add(animationControl = new AnimationControlBox(0, 0, controlWidth, 20) {

	public void step() {
	  Board.setTest(false);
	}

	public void play() {
	  Board.setTest(false);
	}

	// Play is enabled on the board before the test flag is cleared.
	public void nextTrack() {
	  board.enablePlay();
	  Board.setTest(false);
	}

	// The selected algorithm box is read before setChoice(ready) and clear, then reselected and run
	// again; it is null if nothing was selected.
	public void restart() {
	  ButtonBox buttonBox = Control.algorithmChoice.getSelectedBox();

	  Control.setChoice(Control.ready);
	  board.clear();

	  if (buttonBox != null) {
	    buttonBox.select();
	    buttonBox.action();
	  }
	}

	public void clear() {
	  Control.setChoice(Control.ready);
	  board.clear();
	}

      });

    add(board = new Board());

    addComponentListener(new ComponentAdapter() {
	public void componentResized(ComponentEvent e) {
	  resizeComponents();
	}
      });

    setFont(Sys.font);

    animationControl.playBox.setHelp("play");
    animationControl.pauseBox.setHelp("pause");
    animationControl.nextStepBox.setHelp("step");
    animationControl.startBox.setHelp("start");
    animationControl.nextTrackBox.setHelp("finish");
    animationControl.clearBox.setHelp("clear");
    animationControl.scrollBox.setHelp("speed");

    resizeComponents();
  }

  /**
   * Sizes below 400 are raised to 400. For a 1000 by 700 applet, boardWidth is 1000 - 60 - 200 -
   * 10 = 730, boardHeight is 640 and controlHeight is 570, so the algorithm text area gets the 270
   * left below the first 300 of the control column.
   */
  public void resizeComponents() {
    int marginA = 30;

    int width  = Math.max(getSize().width,  400);
    int height = Math.max(getSize().height, 400);

    setSize(width, height);

    boardWidth = width - 2 * marginA - controlWidth - margin;
    boardHeight = height - 2 * marginA;

    controlHeight = boardHeight - 70;
    int marginB = marginA + controlWidth + margin;

    control.setBounds(marginA, marginA, controlWidth, controlHeight);

    algorithm.setBounds(marginA, marginA + 300, controlWidth, controlHeight - 300);

    message.setLocation(marginA, marginA + controlHeight + 28);
    animationControl.setLocation(marginA, marginA + controlHeight + 50);

    board.setBounds(marginA + controlWidth + margin, marginA, boardWidth, boardHeight);

    // The bar's bounds are relative to the board and span its full width.
    Board.bar.setBounds(0, 60, boardWidth, 40);
  }

  /**
   * Pausing here halts the animation whenever the applet is stopped.
   */
  public void stop() {
    animationControl.pause();
  }

}
