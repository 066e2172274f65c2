/*
 * Builds the balance workbench's control panel and steers the board through a small state machine.
 * Each box's callback forwards the user's action to the shared Board.board instance, and setChoice
 * switches inputs, scroll buttons and the algorithm group on or off for the state it receives. The
 * widgets live in static fields so the static helpers can reach them, which means a Control must
 * be constructed before reset, setChoice, restart or the enable helpers run.
 */
package solriRio;

import boxes.ButtonBox;
import boxes.PromptBox;
import boxes.RadioBox;
import boxes.RadioBoxGroup;
import boxes.ScrollLeftBox;
import boxes.ScrollRightBox;

import java.awt.Label;
import java.awt.Panel;
import java.util.Random;

import systemResources.Algorithm;
import systemResources.Sys;

// the control panel of the balance workbench
public class Control extends Panel {
  static final int maxSize = 13;
  
  /**
   * Modes handled by setChoice; each constant selects one case of its switch.
   */
  static final int start     = 0;
  static final int input     = 1;
  static final int badInput  = 2;
  static final int update    = 3;
  static final int ready     = 4;
  static final int action    = 5;
  static final int init      = 6;
  static final int stopPlay  = 7;

  /**
   * Holds the mode last passed to setChoice; it begins as init until setChoice is first called.
   */
  static int state = init;
  
  static Random rndm = new Random();
  
  static Label title = new Label("BalanceWorkbench");
  
  static ButtonBox
    backBox, 
    nextBox;

  static RadioBox
    randomObjectBox;
  
  static PromptBox
    newObjectBox, 
    newWeightBox;
  
  /**
   * The demo boxes and the algorithm boxes all share algorithmChoice, so picking one of them
   * clears any other.
   */
  static RadioBoxGroup
    algorithmChoice = new RadioBoxGroup(),
    inputChoice = new RadioBoxGroup();
  
  static RadioBox[]
    demoBox = new RadioBox[4];

  static RadioBox[]
    algorithmBox = new RadioBox[2];

// constructor
  public Control() {
  	
    // With no layout manager, every component keeps exactly the bounds given below; a default
    // layout would reposition them.
    setLayout(null);
    
    Sys.controlColor.setColor(this);
    setFont(Sys.font);

    backBox = new ScrollLeftBox() {
      public void action() {
        Board.board.prevBalance();
      }
    };
  	
    nextBox = new ScrollRightBox() {
      public void action() {
        Board.board.nextBalance();
      }
    };
  	
    randomObjectBox = new RadioBox(inputChoice, "new random object") {
      public void action() {
        Board.board.setRandomObject();
        // Clearing the selection right after acting lets the same box be clicked again for another
        // random object.
        setSelected(false);
      }
    };
  	
    newObjectBox = new PromptBox("object x=", "?") {
      public void reply(String s) {
        Board.board.setNewObject(s);
      }
    };

    newWeightBox = new PromptBox("additional weight=", "?") {
      public void reply(String s) {
        Board.board.addNewWeight(s);
      }
    };
  	
    demoBox[0] = new RadioBox(algorithmChoice, "empty set of weights") {
      public void action() {
        Board.board.nextDemo(0);
      }
    };
    // Preselects the empty-weights demo so the group starts with a choice shown.
    demoBox[0].select();
  	
    demoBox[1] = new RadioBox(algorithmChoice, "decimal weights") {
      public void action() {
        Board.board.nextDemo(1);
      }
    };
  	
    demoBox[2] = new RadioBox(algorithmChoice, "binary weights") {
      public void action() {
        Board.board.nextDemo(2);
      }
    };
  	
    demoBox[3] = new RadioBox(algorithmChoice, "powers of three") {
      public void action() {
        Board.board.nextDemo(3);
      }
    };
  	
    algorithmBox[0] = new RadioBox(algorithmChoice, "start balancing with one scale") {
      public void action() {
        Board.board.binarySearch();
      }
    };

    algorithmBox[1] = new RadioBox(algorithmChoice, "start balancing with both scales") {
      public void action() {
        Board.board.exhaustiveSearch();
      }
    };

    add(title);
    add(backBox);
    add(nextBox);
    add(randomObjectBox);
    add(newObjectBox);
    add(newWeightBox);
    
  	int x,y,width;
  	
    // y is a cursor moving down the panel; each component is placed below the previous one at
    // width 200.
    x=0; y=0; width=200;
    title.setBounds(x,y,width,15);

	y+=40;
    backBox.setBounds(x,y+2,10,10);
    nextBox.setBounds(x+12,y+2,10,10);
    
	y+=20;
    // The increment inside setBounds advances y before each box, so the four demo boxes land at
    // y=77, 94, 111 and 128 after y reached 60.
    for(int i=0; i<demoBox.length; i++) {add(demoBox[i]); demoBox[i].setBounds(x,y+=17,width,17);}
      
    newWeightBox.setBounds(x,y+=25,width,20);

    y+=20;
    randomObjectBox.setBounds(x,y+=15,width,15);
      
    newObjectBox.setBounds(x,y+=20,width,20);
      
    y+=20;
    for(int i=0; i<algorithmBox.length; i++) {add(algorithmBox[i]); algorithmBox[i].setBounds(x,y+=17,width,17);}
  }

//------------------------------------------------------------------- GUI ----

// reset --------------------------------------------------------------------
  static void reset() {
    BalanceApplet.setMessage("");
    setChoice(start);
    BalanceApplet.board.repaint();
  }

// setChoice ----------------------------------------------------------------  
  static void setChoice(int x) {
    // Values other than the constants still update state but match no case, so no widget changes.
    state = x;
    switch(state) {
    
      case start:
        enableInput();
        Board.setTest(false);
        BalanceApplet.setMessage("");
        Algorithm.close();
        // Back is enabled only past the first demo and next only before the last, e.g. with 3
        // demos and currentBalance 2 only back is enabled.
        backBox.setEnabled(Board.currentBalance > 0);
        nextBox.setEnabled(Board.currentBalance < Board.demos.size()-1);
        algorithmChoice.setEnabled(true);
        Balance.showDisplay =false;
        // Unlike init, start also restores the default prompt texts.
        newObjectBox.setPrompt("object x=","?");
        newWeightBox.setPrompt("additional weight=","?");
      break;
    
      case input:
        enableInput();
        // While input is being typed, no demo or algorithm can be chosen.
        algorithmChoice.setEnabled(false);
        BalanceApplet.setMessage("");
      break;
    
      case badInput:
        enableInput();
      break;
    
      case update:
        enableInput();
        BalanceApplet.setMessage("");
      break;
    
      case ready:
        enableInput();
        Algorithm.close();
        Balance.showDisplay =false;
        Board.board.finish();
        BalanceApplet.setMessage("");
        // Clears the algorithm group, which also clears the demo boxes since they share it.
        algorithmChoice.deselect();
    	break;

      case action:
        // In action mode input boxes and board editing are switched off.
        disableInput();
        Board.board.disableEdit();
        BalanceApplet.setMessage("");
        Algorithm.close();
        Balance.showDisplay=false;
      break;

      case init:
        enableInput();
        Board.setTest(false);
        BalanceApplet.setMessage("");
        Algorithm.close();
        backBox.setEnabled(Board.currentBalance > 0);
        nextBox.setEnabled(Board.currentBalance < Board.demos.size()-1);
        algorithmChoice.setEnabled(true);
        Balance.showDisplay =false;
      break;
    } // switch
  } // setChoice

// restart ------------------------------------------------------------------
  static void restart() {
    // Empties the balance first so start sees an empty board.
    Board.board.emptyBalance();
    setChoice(start);
  }

//-------------------------------------------------------------- UTIL ----

// disable, enable ----------------------------------------------------------
  static void disable(RadioBoxGroup choice) { choice.deselect(); choice.setEnabled(false); }
  static void enable (RadioBoxGroup choice) { choice.deselect(); choice.setEnabled(true); }

  static void disableInput() {
  	disable(inputChoice);
  	newObjectBox.setEnabled(false);
  	newWeightBox.setEnabled(false);
  }
  
  static void enableInput() {  	
    enable(inputChoice);
  	newObjectBox.setEnabled(true);
  	newWeightBox.setEnabled(true);
  }
}
