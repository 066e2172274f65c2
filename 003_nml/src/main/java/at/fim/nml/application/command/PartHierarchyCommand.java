/*
 * Shows the part of the class hierarchy below the current root class in a dialog, or a warning if
 * no root class is set. One JDialog is created on first use and then kept. Each call builds a
 * fresh scroll pane and paint panel from the factory and has ClassHierarchy draw the tree rooted
 * at GlobalConfig.getRoot into that panel. It then swaps the dialog's content for the new pane, so
 * a later change of the root class shows up the next time the command runs.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.layout.ProgrammScreen;
import at.fim.nml.application.layout.WidgetFactory;
import at.fim.nml.application.views.ClassHierarchy;
import at.fim.nml.base.Lang;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PartHierarchyCommand extends Command {
	private WidgetFactory factory;
	private JDialog dialog;
	public PartHierarchyCommand(WidgetFactory factory) {
		this.factory = factory;
	}
	public void execute() {
		if (GlobalConfig.getRoot() != null) {
			// The dialog is created once and reused by later calls; only its content is rebuilt.
			if (dialog == null) {
				dialog = new JDialog();
				dialog.addWindowListener(new WindowAdapter() {
					// The empty handler keeps JDialog's default close behaviour, which hides the
					// window so that execute can show it again.
					public void windowClosing(WindowEvent we) {
						;
					}
				});
			}
			dialog.setTitle(Lang.getText("Teilhierarchie"));
			JScrollPane hierarchyScroll = factory.createScrollPane();
			JPanel classPaint = factory.createPaintPanel();
			ClassHierarchy hierarchy =
				new ClassHierarchy(factory, classPaint, GlobalConfig.getRoot());
			hierarchy.paint();
			// The size is 475 by 450 pixels, half the screen width and the screen height less 100.
			hierarchyScroll.setPreferredSize(
					new Dimension(
							ProgrammScreen.MAX_W / 2,
							ProgrammScreen.MAX_H - 100));
			hierarchyScroll.setViewportView(classPaint);
			// Clearing the content pane first leaves only the newly built scroll pane in the
			// dialog.
			dialog.getContentPane().removeAll();
			dialog.getContentPane().add(hierarchyScroll, BorderLayout.CENTER);
			dialog.pack();
			dialog.setVisible(true);
		} else {
			JOptionPane.showMessageDialog(
					GlobalConfig.getApplet(),
					Lang.getText("Keine Wurzelklasse gesetzt!"));
		}
	}
}
