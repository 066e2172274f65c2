package neumann;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Transparent panel that shows the icon set by a light instruction.
 */
public class ActionArea extends JPanel {

	/** Icon auf der Aktionsflaeche */
	public ImageIcon icon;

	public ActionArea() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {
		this.setOpaque(false);
	}

	/**
	 * Passt die Groesse an das Icon an und zeichnet es.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		if (icon!=null) {
			// Resizes itself to the icon on each paint, so a changed icon needs only a repaint.
			this.setBounds(this.getX(), this.getY(), icon.getIconWidth(), icon.getIconHeight());
			icon.paintIcon(this, g, 0, 0);
		}
	}

}
