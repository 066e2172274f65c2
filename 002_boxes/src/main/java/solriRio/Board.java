/*
 * Draws a two-armed balance, with arm lengths a and b, and two scales. The user drags weights
 * between the scales and a home area, and drags the bar to change a and b. After each move it
 * narrows the bounds min and max for the unknown object x. Nearly all state is static and shared:
 * the current balance, the demos list, counters, bounds, the comparison result comp and the
 * display string. The enable methods swap which listeners are attached. Searches are queued as
 * Animation objects whose show() calls pause the animation control unless skip is set. paint also
 * animates the tilt, moving displacement one pixel per repaint.
 */
package solriRio;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import animationControl.Animation;
import systemResources.Algorithm;
import systemResources.Rndm;
import systemResources.Sys;

public class Board extends Panel {

	/**
	 * Stands for "no upper bound yet" in max; getInterval treats max equal to this as unbounded.
	 */
	static final int maxInt = Integer.MAX_VALUE;
	static final Font font = new Font("Monaco", Font.PLAIN, 9);
	static final Cursor
		DEFAULT_CURSOR = new Cursor(Cursor.DEFAULT_CURSOR),
		CROSSHAIR_CURSOR = new Cursor(Cursor.CROSSHAIR_CURSOR),
		HAND_CURSOR = new Cursor(Cursor.HAND_CURSOR);
	/**
	 * maxDisplacement caps the tilt in pixels; barUnit is the pixel length of one arm unit and
	 * also the step size when dragging the bar.
	 */
	static final int maxDisplacement = 20, barUnit = 20;

	/**
	 * Codes for the torque comparison that updateBalance writes to comp and paint reads to pick a
	 * tilt direction.
	 */
	static final int less = -1, equal=0, greater=1;
	static Rectangle bar = new Rectangle();
	static boolean
		barIsFloating = false,
		barIsSelected = false;
	/**
	 * min and max are exclusive bounds on x (min < x < max) until they become equal; clear()
	 * resets them to 0 and maxInt.
	 */
	static int
		comp=0,
		compCount=0,
		moveCount=0,
		min=0,
		max=maxInt;
	static String display="";
	static Board board;
    static MouseAdapter editMouseAdapter, waitMouseAdapter, selectMouseAdapter;
    static MouseMotionListener dragMotionListener;
    static KeyListener keyListener;
	/**
	 * Mouse point where the last bar drag step was accepted; bar movement is measured from it, and
	 * a release sets it back to null.
	 */
	Point p;
	/**
	 * Offset from the press point to the grabbed weight's position, so the weight keeps its place
	 * under the cursor while dragged.
	 */
	static int dx, dy;
	static Weight selectedWeight=null;
	/**
	 * The object x; contains always returns false, so a point test through it never picks x up.
	 */
	static Weight unknownWeight = new Weight() {
			public boolean contains(Point p) { return false; }
			// The size is fixed at 30 by 25 whatever the weight.
			public void setWeight(int w) {
				weight = w; width = 30; height = 25;
			}
			public void paint(Graphics g) {
				int x = pos.x, y = pos.y+height;
				// A weight of 0 means no object has been set, drawn as an outline; any other
				// weight is drawn as a filled box.
				if (weight==0) {
					color = Sys.controlColor;
					g.setColor(color.getBackground());
					g.drawRect(x,y-height,width,height);
				} else {
					color = Sys.signalNodeColor;
					g.setColor(color.getBackground());
					g.fillRect(x,y-height,width,height);
					g.setColor(color.getForeground());
				}
				String s = "x";
				int w = Sys.stringWidth(s);
				g.drawString(s, x+(width-w)/2, y-6);
			}
		};
	static Balance balance = new Balance();
	static Vector demos = new Vector();
	/**
	 * displacement is the current tilt in pixels, kept within plus or minus maxDisplacement by
	 * paint.
	 */
	static int currentDemo=0, currentBalance=0, displacement=0;
	static TextField weightField = new TextField();
	/**
	 * While skip is true every show() returns at once, so an animation runs without pausing;
	 * enablePlay sets it and stopPlay clears it.
	 */
	static boolean
		skip = false,
		showTest = false,
		showAnswer = false,
		editEnabled = false;

	/**
	 * The drag listener is added here, but enableEdit's removeAllListeners takes it off again
	 * before adding it back, so it ends up registered once.
	 */
	public Board() {
		setLayout(null);
		setBackground(Color.white);
		board = this;
		weightField.setSize(30,20);
		Sys.standardColor.setColor(weightField);
		weightField.setVisible(false);
		// Enter parses the field as an integer and gives it to the selected weight; on any
		// exception the field stays visible and a warning is shown.
		weightField.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					int w = Integer.parseInt(weightField.getText());
					selectedWeight.setWeight(w);
					weightField.setVisible(false);
					board.setCursor(DEFAULT_CURSOR);
					board.requestFocus();
					repaint();
				} catch (Exception ex) {
					System.out.println(ex.getMessage());
					BalanceApplet.setWarning("weight is not an integer number!");
				}
			}
		} );
		add(weightField);

		editMouseAdapter = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				board.resume();
			}
			// The floating bar takes priority, then home weights, then weights on either scale; a
			// grabbed weight is detached with setParent(null) while it is dragged.
			public void mousePressed(MouseEvent e) {
				weightField.setVisible(false);
				Point point = e.getPoint();
				if (barIsFloating && bar.contains(point)) {
					barIsSelected = true;
					setCursor(HAND_CURSOR);
					p = point;
					repaint();
					return;
				}
				selectedWeight = null;
				Weight targetWeight = balance.getWeightAt(point);
				if (targetWeight == null) {
					if (balance.leftScale.contains(point))
						targetWeight = balance.leftScale.weights.getWeightAt(point);
					else if (balance.rightScale.contains(point))
						targetWeight = balance.rightScale.weights.getWeightAt(point);
				}
				if (targetWeight == null) {
					selectedWeight=null;
					setCursor(DEFAULT_CURSOR);
				} else {
					selectedWeight = targetWeight;
					dx = selectedWeight.getPos().x-point.x;
					dy = selectedWeight.getPos().y-point.y;
					selectedWeight.setColor(Sys.highlightLabelColor);
					selectedWeight.setParent(null);
					setCursor(HAND_CURSOR);
					repaint();
				}
			}
			// HAND_CURSOR marks that something was grabbed; the release point picks the left
			// scale, the right scale, or otherwise the home weights as the new parent.
			public void mouseReleased(MouseEvent e) {
				if (getCursor() == HAND_CURSOR) {
					Point point = e.getPoint();
					if (barIsSelected) {
						barIsSelected = false;
					} else if (balance.leftScale.contains(point)) {
						selectedWeight.setParent(balance.leftScale.weights);
					} else if (balance.rightScale.contains(point)) {
						selectedWeight.setParent(balance.rightScale.weights);
					} else {
						selectedWeight.setParent(balance.weights);
					}
					updateBalance();
				} 
				if (selectedWeight!=null)
					selectedWeight.setColor(Sys.visitedNodeColor);
				selectedWeight=null;
				setCursor(DEFAULT_CURSOR);
				p = null;
				repaint();
			}
		};

		dragMotionListener = new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				setCursor(DEFAULT_CURSOR);
			}
			public void mouseDragged(MouseEvent e) {			/* drag bar or weight */
				Point point = e.getPoint();
				if (barIsSelected) {
					// The drag moves in whole bar units, keeping a+b fixed; e.g. a=4, b=2 dragged
					// 40 px right gives dist 2, a=2, b=4 with gcd 2, so it is accepted, while a=4,
					// b=2 dragged 20 px left gives a=5, b=1 with gcd 1 and is refused. p moves
					// only on acceptance, so small moves add up.
					int dist = (point.x-p.x)/barUnit;
					if (Math.abs(dist)>0) {
						int a = balance.a - dist;
						int b = balance.b + dist;
						if (a > 0 && b > 0 && Sys.gcd(a,b)>1) {
							balance.a = a;
							balance.b = b;
							Balance.setDirty();
							p = point;
							repaint();
						}
					}
				} else if (selectedWeight!=null && getCursor()==HAND_CURSOR) {
					point.translate(dx,dy);
					selectedWeight.setPos(point);
					Balance.setDirty();
					repaint();
				}
			}
		};

		// Ignores presses, so in run mode the user can only drag.
		waitMouseAdapter = new MouseAdapter() {			// waiting
			public void mousePressed(MouseEvent e) {
			}
		};

		selectMouseAdapter = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {}
		};

		keyListener = new KeyAdapter() {
			public void keyPressed(KeyEvent e) {}
		};

		addMouseMotionListener(dragMotionListener);
		enableEdit();
		emptyBalance();
	}

	/**
	 * Moves to the next stored balance if one exists; the nav boxes are refreshed in either case.
	 */
	public void nextBalance() {
		if (currentBalance<demos.size()-1) {
			balance = (Balance)demos.elementAt(++currentBalance);
			Control.setChoice(Control.start);
		}
		Control.backBox.setEnabled(currentBalance > 0);
		Control.nextBox.setEnabled(currentBalance < demos.size()-1);
		updateBalance();
		repaint();
	}

	public void prevBalance() {
		if (currentBalance>0) {
			balance = (Balance)demos.elementAt(--currentBalance);
			Control.setChoice(Control.start);
		}
		Control.backBox.setEnabled(currentBalance > 0);
		Control.nextBox.setEnabled(currentBalance < demos.size()-1);
		updateBalance();
		repaint();
	}

	/**
	 * The board is briefly shown in the init choice, then a new empty balance is appended and
	 * becomes current, with the nav buttons refreshed to match.
	 */
	public void emptyBalance() {
		// clear() works on the balance that was current before the new one exists, and stopPlay
		// clears skip so the show() below is not skipped.
		clear();
		stopPlay();
		Control.setChoice(Control.init);
		show();
		balance = Balance.newBalance(0);
		demos.addElement(balance);
		currentBalance = demos.size()-1;
		Control.setChoice(Control.start);
		Control.backBox.setEnabled(currentBalance > 0);
		Control.nextBox.setEnabled(currentBalance < demos.size()-1);
		enableEdit();
	}

	/**
	 * Always appends a fresh balance, so choosing the same demo twice stores two entries; clear()
	 * then resets the new one.
	 */
	public void nextDemo(int demo) {
		currentDemo = demo;
		balance = Balance.newBalance(currentDemo);
		Control.setChoice(Control.start);
		demos.addElement(balance);
		currentBalance = demos.size()-1;
		Control.backBox.setEnabled(currentBalance > 0);
		Control.nextBox.setEnabled(currentBalance < demos.size()-1);
		clear();
		repaint();
	}

	static void clearCompCount() {
		compCount = 0;
	}

	static void clearMoveCount() {
		moveCount = 0;
	}

	/**
	 * With both scales empty, updateBalance takes its x==0 && y==0 branch and leaves min and max
	 * alone; they are reset just below.
	 */
	public void clear() {
		enableEdit();
		balance.leftScale.weights.clear();
		balance.rightScale.weights.clear();
		balance.weights.setColor(Sys.visitedNodeColor);
		updateBalance();
		clearMoveCount();
		clearCompCount();
		min = 0;
		max = maxInt;
		BalanceApplet.setMessage("");
	}

	public void removeAllListeners() {
		removeMouseListener(editMouseAdapter);
		removeMouseListener(waitMouseAdapter);
		removeMouseListener(selectMouseAdapter);
	    removeMouseMotionListener(dragMotionListener);
  		removeKeyListener(keyListener);
	}


	/**
	 * The editEnabled guard makes repeated calls do nothing; finish() closes the algorithm and
	 * stops the animation control.
	 */
	public void enableEdit()	{
		if (editEnabled) return;
		editEnabled = true;
		selectedWeight = null;
		removeAllListeners();
		addMouseListener(editMouseAdapter);
 		addMouseMotionListener(dragMotionListener);
 		addKeyListener(keyListener);
		finish();
		requestFocus();
	}

	public void disableEdit() {
		if (!editEnabled) return;
		editEnabled = false;
		removeAllListeners();
		addMouseListener(waitMouseAdapter);
 		addMouseMotionListener(dragMotionListener);
	}

	/**
	 * Unlike disableEdit this has no guard and attaches no motion listener, so dragging stops.
	 */
	public void enableSelect() {
		editEnabled = false;
		removeAllListeners();
  		addMouseListener(selectMouseAdapter);
	}

	public void enableRun() {
		editEnabled = false;
		removeAllListeners();
		addMouseListener(waitMouseAdapter);
		addMouseMotionListener(dragMotionListener);
	}

	/**
	 * w is Rndm.nextInt(max)+1, forced to 1 when max is 1; with a floating bar, cases 1 to 4
	 * multiply it by 2 to 5 (w=3 with case 2 gives 9), and any other result keeps it.
	 */
	public void setRandomObject() {
		int max = balance.getMaxWeight();	
		int w = Rndm.nextInt(max)+1;
		if (max==1) w=1;
		if (barIsFloating) {
			switch (Rndm.nextInt(5)) {
				case 1: w=2*w; break;
				case 2: w=3*w; break;
				case 3: w=4*w; break;
				case 4: w=5*w; break;
			}
		}
		unknownWeight.setWeight(w);
		Control.newObjectBox.setPrompt("object x=","?");
		clear();
	}

	/**
	 * Accepts only 1..max; e.g. with a largest weight of 10, "12" gives the warning "12 is too big
	 * (x<=10)".
	 */
	public void setNewObject(String s) {
		int x, max = balance.getMaxWeight();	
		try {
			x = Integer.parseInt(s);
		} catch (NumberFormatException e) {
			BalanceApplet.setWarning(s + " is not a number!");
			return;
		}
		if (x<1) {
			BalanceApplet.setWarning(s + " is too small (x>0)");
			return;
		}
		if (x>max) {
			BalanceApplet.setWarning(s + " is too big (x<=" + max + ")");
			return;
		}
		unknownWeight.setWeight(x);
		Control.newObjectBox.setPrompt("object x=","?");
		clear();
	}

	/**
	 * Only a lower limit is checked; any positive integer is inserted.
	 */
	public void addNewWeight(String s) {
		int x;
		try {
			x = Integer.parseInt(s);
		} catch (NumberFormatException e) {
			BalanceApplet.setWarning(s + " is not a number!");
			return;
		}
		if (x<1) {
			BalanceApplet.setWarning(s + " is too small (weight>0)");
			return;
		}
		balance.insertWeight(x);
		Balance.setDirty();
		Control.newWeightBox.setPrompt("additional weight=","?");
		repaint();
	}

	/**
	 * Switches to run mode and resets before queuing; stopPlay inside the animation clears skip,
	 * so the final show() pauses on the result.
	 */
	public void binarySearch() {
		stopPlay();
		enableRun();
		Control.setChoice(Control.action);
		clear();
		BalanceApplet.animationControl.setAnimation( new Animation() {
			public void execute() { 
				show();
				balance.binarySearch();	/* search */
				stopPlay();
				show();
				Control.setChoice(Control.ready);
			}
		});
	}

	public void exhaustiveSearch() {
		stopPlay();
		enableRun();
		Control.setChoice(Control.action);
		clear();
		BalanceApplet.animationControl.setAnimation( new Animation() {
			public void execute() { 
				show();
				balance.exhaustiveSearch(0);
				stopPlay();
				show();
				Control.setChoice(Control.ready);
			}
		});
	}

	/**
	 * x and y are torques, each arm length times its scale's load.
	 */
	public void updateBalance() {
		int x = balance.a * balance.leftScale.getWeight();
		int y = balance.b * balance.rightScale.getWeight();
		// z is the unknown weight that would exactly balance the bar, assuming the right scale
		// holds only known weights. For example, with a=2, b=3, right scale 4 and left scale x=0
		// plus 1, y=12 gives z=12/2-1=5. The division truncates, so with unequal arms z is a bound
		// rather than an exact value, and an upper bound is one more when y/a has a remainder.
		int z = y/balance.a-(balance.leftScale.getWeight()-unknownWeight.getWeight());
		// Nothing placed: the bar is levelled and the bounds stay as they are.
		if (x==0 && y==0) {
			display="";
			comp=equal;
			repaint();
			return;
		}
		char c=' ';
		// Left side lighter, so x lies below the balancing value; e.g. a=2, b=1, right 5, left
		// holding only x=2 gives x=4, y=5, z=2, and remainder 1 makes max=3.
		if (x<y) {
			comp=less;
			max = Math.min(max, y%balance.a==0 ? z : z+1);
			c = '<';
		} else if (x>y) {
			comp=greater;
			min = Math.max(min, z);
			c = '>';
		} else {
			comp=equal;
			c = '=';
			min = max = unknownWeight.getWeight();
			if (unknownWeight.getWeight()!=0) {
				display = "x = " + unknownWeight.getWeight();
				BalanceApplet.setMessage("step " + moveCount + ": " + display);
				repaint();
				return;
			}
		}
		String ls = balance.leftScale.toString();
		String rs = balance.rightScale.toString();
		// Arm factors are reduced by their gcd; e.g. a=4, b=2 gives d=2, so the left side is shown
		// as "2*(...)" and the right side without a factor.
		int d = Sys.gcd(balance.a,balance.b);
		if (x>0 && balance.a/d>1) ls = (balance.a/d) + "*(" + ls + ")";
		if (y>0 && balance.b/d>1) rs = (balance.b/d) + "*(" + rs + ")";
		display = ls + ' ' + c + ' ' + rs;
		BalanceApplet.setMessage("step " + moveCount + ": " + getInterval());
		repaint();
	}


	/**
	 * The right end's height follows from the slope through the fulcrum; e.g. a=2, b=4,
	 * displacement 10 gives xm-xl=40, xr-xl=120, so yr=yl-30, which is ym-20.
	 */
	public synchronized void paint(Graphics g) {
		int xm = getSize().width/2;
		int ym = 80;
		g.setColor(Color.black);
		Polygon poly = new Polygon();
		poly.addPoint(xm, ym);
		poly.addPoint(xm-8, ym+16);
		poly.addPoint(xm+8, ym+16);
		g.fillPolygon(poly.xpoints, poly.ypoints, poly.npoints);
		int xl = xm-balance.a*barUnit;
		int yl = ym+displacement;
		int xr = xm+balance.b*barUnit;
		int yr = yl-(xr-xl)*displacement/(xm-xl);
		if (barIsSelected) g.setColor(Sys.highlightLabelColor.getBackground());
		g.drawLine(xl, yl, xr, yr);
		if (balance.a!=balance.b) {
			// Marks each split (i, a+b-i) whose gcd exceeds 1, the same rule the bar drag
			// enforces; e.g. a+b=6 marks i=2, 3 and 4.
			for (int i=2; i < balance.a+balance.b-1; i++) {
				if (Sys.gcd(i,balance.a+balance.b-i) > 1) {
					int x = xl+i*barUnit, y = yl-(x-xl)*displacement/(xm-xl);
					g.drawLine(x, y-3, x, y);
				}
			}
			g.setColor(Color.black);
			String s = "a = " + balance.a;
			int sw = Sys.stringWidth(s);
			g.drawString(s, xm-sw-25, ym-20);
			g.drawString("b = " + balance.b, xm+25, ym-20);
		}
		int sw = Sys.stringWidth(display);
		g.drawString(display, xm-sw/2, ym+30);
		balance.leftScale.paint(xl,yl,g);
		balance.rightScale.paint(xr,yr,g);
		balance.weights.paintHomes(g);
		if (selectedWeight!=null) selectedWeight.paint(g);
		// Each paint moves displacement one pixel toward its target (-maxDisplacement, 0 or
		// +maxDisplacement) and schedules another repaint in 100 ms until it gets there.
		switch(comp) {
			case less:		//	right side is heavier
				if (displacement > -maxDisplacement) {
					displacement--;
					repaint(100);
				}
				break;
			case equal:		//	balance is level
				if (displacement > 0) {
					displacement--;
					repaint(100);
				} else if (displacement < 0) {
					displacement++;
					repaint(100);
				}
				break;
			case greater:	//	left side is heavier
				if (displacement < maxDisplacement) {
					displacement++;
					repaint(100);
				}
				break;
		}
	}

	public void resume() {
		setTest(false);
		BalanceApplet.animationControl.resume();
	}

	public void finish() {
		Algorithm.close();
		repaint();
		BalanceApplet.animationControl.stop();
	}

	/**
	 * Setting skip makes the remaining show() calls return at once, so the animation runs to the
	 * end until stopPlay.
	 */
	public void enablePlay() {
		skip = true;
		resume();
	}

	static void stopPlay() {
		skip = false;
		Control.setChoice(Control.stopPlay);
	}

	/**
	 * A min of 0 counts as no lower bound; when the bounds are at most 2 apart a single integer is
	 * named, e.g. min=3, max=5 gives "3 < x < 5 => x = 4".
	 */
	static String getInterval() {
		if (min==max)
			return "x = " + min;
		else if (min>0 && max<maxInt)
			if (max-min <= 2)
				return min + " < x < " + max + " => x = " + (min+1);
			else
				return min + " < x < " + max;
		else if (min>0)
			return "x > " + min;
		else if (max<maxInt)
			return "x < " + max;
		else
			return "";
	}


	/**
	 * Passes -1,-1 to Algorithm.select, repaints and suspends the animation control; unlike the
	 * ranged versions it leaves showAnswer unchanged.
	 */
	public void show() {
		if (skip) return;
		Algorithm.select(-1,-1);
		repaint();
		BalanceApplet.animationControl.suspend();
	}

	public void show(int p) {
		show(p,p);
	}

	public void show(int beg, int end) {
		if (skip) return;
		Algorithm.select(beg,end);
		repaint();
		setAnswer(false);
		BalanceApplet.animationControl.suspend();
	}

	public void show(int p, String note) {		/* with note */
		show(p,p,note);
	}

	public void show(int beg, int end, String note) {		/* with note */
		if (skip) return;
		Algorithm.select(beg,end,note);
		repaint();
		setAnswer(false);
		BalanceApplet.animationControl.suspend();
	}

	static void setAnswer(boolean answer) {
		showAnswer=answer;
	}

	static void setTest(boolean test) {
		showTest=test;
	}
}
