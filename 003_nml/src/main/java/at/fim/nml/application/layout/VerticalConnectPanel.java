package at.fim.nml.application.layout;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Panel zum Zeichnen der vertikalen Verbindungslinien für die Implementierung der Listenansicht.
 * 
 */
public class VerticalConnectPanel extends JPanel {

	/**
	 * 50 x 35 px, the size for which paintComponent draws its centred line.
	 */
	public VerticalConnectPanel() {
		super.setPreferredSize(new Dimension(50, 35));
		super.setSize(new Dimension(50, 35));
		
	}
	
	public void paintComponent(Graphics g) {
		
		super.paintComponent(g);
		
		// Vertical line through the horizontal centre (50 / 2 = 25) over the full 35 px height.
		g.drawLine(25, 0, 25, 35);
	}
	
}
