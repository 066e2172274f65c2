package neumann;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Six equal-width buttons drawn by hand; the hovered button index drives both painting and clicks.
 */
public class ControlPanel extends JPanel {

	private MainApplet app;
	private int height = 30;				//Hoehe des ControlPanels
	/**
	 * Clicks act on the button last reported by mouseMoved, not on the click position.
	 */
	private int location = -1;				//der "Button", unter dem sich die Maus befindet, mit 0 beginnend;
											//Ist der Wert -1, so befindet sich die Maus ueber keinem der Buttons.
	boolean playPressed = false;			//Ist der Play-Button gedrueckt, so wird er weiss dargestellt.
	boolean pausePressed = false;			//Ist der Pause-Button gedrueckt, so wird er weiss dargestellt.

	private Player player;					//Thread, der das Programm automatisch durchlaufen laesst
	private int width = 180;			//Breite des ControlPanels

	/**
	 * Polygone fuer den Taster "Einen Schritt zurueck". Besteht aus zwei Dreiecken.
	 */
	private int[] stepBackX1 = {36, 46, 46};
	private int[] stepBackY1 = {15, 10, 20};
	private int[] stepBackX2 = {56, 56, 46};
	private int[] stepBackY2 = {20, 10, 15};

	/**
	 * Polygon fuer den Taster "Zum Anfang der Animation gehen".
	 */
	private int[] stepToFirstX = {12, 22, 22};
	private int[] stepToFirstY = {15, 10, 20};


	/**
	 * Polygon fuer den Taster "Animation starten".
	 */
	private int[] startX = {70, 70, 80};
	private int[] startY = {10, 20, 15};


	/**
	 * Polygone fuer den Taster "Einen Schritt vorwaerts". Besteht aus zwei Dreiecken.
	 */
	private int[] stepForwardX1 = {164, 164, 174};
	private int[] stepForwardY1 = {10, 20, 15};
	private int[] stepForwardX2 = {154, 154, 164};
	private int[] stepForwardY2 = {10, 20, 15};

	/**
	 * @param root: Die Main-Applikation, um die Animation an- aus abzustellen.
	 */
	public ControlPanel(MainApplet root) {
		app = root;
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Setzt Aussehen und Groesse und registriert die Maus-Listener.
	 */
	private void jbInit() throws Exception {
		this.setBackground(Color.lightGray);
		this.setEnabled(true);
		this.setBorder(BorderFactory.createLineBorder(Color.black));

		this.setOpaque(true);
		this.setLayout(null);
		this.setBounds(0, 0, width, height);

		this.addMouseMotionListener(new ControlPanel_this_mouseMotionAdapter(this));
		this.addMouseListener(new ControlPanel_this_mouseAdapter(this));
	}

	/**Wird das ControlPanel angeklickt, so tritt einer der folgenden Faelle ein. Es gibt sechs verschiedene Faelle, einer
	 * fuer jeden der sechs Knoepfe:
	 *
	 * 1. Zum Anfang
	 *    Beendet den Player-Thread, entlaedt das aktuelle Programm und laedt es
	 *    neu.
	 *
	 * 2. Einen Schritt zurueck
	 *    Fuehrt den vorherigen Schritt aus.
	 *
	 * 3. Start
	 *    Laeuft noch kein Player-Thread, so wird ein neuer erzeugt und gestartet.
	 *
	 * 4. Pause
	 *    Ruft einfach das Beenden des Player-Threads auf.
	 *
	 * 5. Ausschalten
	 *    Beendet den Thread, entlaedt das Programm und setzt alle Variablen wieder
	 *    in den Ausgangszustand.
	 *
	 * 6. Einen Schritt vorwaerts
	 *    Fuehrt den naechsten Schritt aus.
	 */
	void mouseClicked(MouseEvent e) {
		switch(location) {
			// Restart: stop the player first so it cannot step the program while it is unloaded,
			// then reload the same program through expand.
			case 0: if(app.programLoaded() != null) {
						if(player != null) {
							player.setDone();
						}
						player = null;
						Program temp = app.programLoaded();
						app.unloadProgram();
						temp.expand();
						pausePressed = false;
						playPressed = false;
					}
					break;

			case 1: if(app.programLoaded() != null) {
						app.programLoaded().execPrev();
					}
					break;

			case 2: if(app.programLoaded() != null) {
						// playPressed guards against starting a second player thread.
						if(!playPressed) {
							player = new Player(app);
							player.start();
							playPressed = true;
							pausePressed = false;
						}
					}
					break;

			case 3: if(player != null) {
						player.setDone();
						pausePressed = true;
						playPressed = false;
					}
					break;


			// Stop works even with no program loaded; both flags are cleared so the next start is
			// allowed.
			case 4: if(player != null) {
						player.setDone();
					}
					player = null;
					app.unloadProgram();
					pausePressed = false;
					playPressed = false;
					break;

			case 5: if(app.programLoaded() != null) {
						app.programLoaded().execNext();
					}
					break;

			default: break;
		}
	}

	void mouseExited(MouseEvent e) {
		location = -1;
		repaint();
	}

	void mouseMoved(MouseEvent e) {
		// With width 180 each button is 30 pixels, so x = 95 gives button 3. The last pixel column
		// gives 6, which matches no case.
		location = e.getX() / (width/6);
		repaint();
	}

	/**
	 * Zeichnet die Trennlinien zwischen den Knoepfen und die Knoepfe selbst.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		// Divider lines at x = 30, 60, ..., 150.
		for(int i = width/6; i < width; i+=(width/6)) {
			g.drawLine(i, 0, i, height);
		}
		//Knopf "Zum Anfang"
		if(location == 0) {
			g.setColor(Color.red);
		}
		g.fillPolygon(stepToFirstX, stepToFirstY, 3);
		g.fillRect( 8, 10, 2, 10);

		// Each button resets the color to black first, since the previous one may have left it red
		// or white.
		g.setColor(Color.black);
		//Knopf "Einen Schritt zurueck"
		if(location == 1) {
			g.setColor(Color.red);
		}
		g.fillPolygon(stepBackX1, stepBackY1, 3);
		g.fillPolygon(stepBackX2, stepBackY2, 3);
		g.fillRect( 34, 10, 2, 10);


		g.setColor(Color.black);
		//Knopf "Start"
		if(location == 2) {
			g.setColor(Color.red);
		}
		else if(playPressed) {
			g.setColor(Color.white);
		}
		g.fillPolygon(startX, startY, 3);

		g.setColor(Color.black);
		//Knopf "Pause"
		if(location == 3) {
			g.setColor(Color.red);
		}
		else if(pausePressed) {
			g.setColor(Color.white);
		}
		g.fillRect( 102, 10, 2, 10);
		g.fillRect( 106, 10, 2, 10);

		g.setColor(Color.black);
		//Knopf "Ausschalten"
		if(location == 4) {
			g.setColor(Color.red);
		}
		g.fillRect( 132, 12, 8, 8);
		
		g.setColor(Color.black);
		//Knopf "Einen Schritt vorwaerts"
		if(location == 5) {
			g.setColor(Color.red);
		}
		g.fillPolygon(stepForwardX1, stepForwardY1, 3);
		g.fillPolygon(stepForwardX2, stepForwardY2, 3);
		g.fillRect( 175, 10, 2, 10);
	}
}
