/*
 * Defines the widget-creation interface that ProgrammScreen switches between a design and a
 * classic implementation to change the look of widgets it creates afterwards. It builds buttons
 * bound to Commands, panels, combos, labels, tab panes, connector panels and image panels from
 * paths or domain objects.
 */
package at.fim.nml.application.layout;

import at.fim.nml.application.command.Command;
import at.fim.nml.base.DomainObject;

import java.net.MalformedURLException;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Factory zum Erzeugen der Widgetobjekte für die GUI.
 *
 */
public interface WidgetFactory {
	

	public static final int STRING_H = 40;
	
	public static final int IMAGE_PANEL_W = 50;
	
	public static final int IMAGE_PANEL_H = 70;
	
	/**
	 * Callers pass the applet's code base as a string. The declared MalformedURLException must be
	 * handled by every caller of either createButton overload.
	 */
	public NMLButton createButton(String label, Command command, String codeBase) throws MalformedURLException;

	public NMLButton createButton(String label, Command command, String codeBase, int width,
            int height) throws MalformedURLException;

	public JRadioButton createRadioButton(String label);
	
	public JPanel createPanel(int width, int height);

	public JPanel createPanel();

	public JScrollPane createScrollPane();

	public JComboBox createComboBox();

	public JTabbedPane createTabbedPane();

	public JLabel createJLabel(String label);
	
	public VerticalConnectPanel createVerticalConnectPanel();

	public NMLButton createSymButton(String symbol, Command command, ImageIcon icon);
	
	public JPanel createPaintPanel();
	
	public JPanel createPaintPanel(int width, int height);
	
	public ImagePanel createImagePanel(DomainObject object, boolean border);

	public ImagePanel createImagePanel(String src);

	public ImagePanel createImagePanel(String src, boolean border);

}
