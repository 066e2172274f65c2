package at.fim.nml.application.views;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * cell renderer of the class hierarchy: the root node is drawn blue and bold, like the root labels
 */
public class TreeRenderer extends DefaultTreeCellRenderer {

	/**
	 * field: the hierarchy that knows the root
	 */
	private final ClassHierarchy hierarchy;

	public TreeRenderer(ClassHierarchy hierarchy) {
		this.hierarchy = hierarchy;
	}

	/**
	 * (non-Javadoc)
	 * @see javax.swing.tree.TreeCellRenderer#getTreeCellRendererComponent(JTree, Object, boolean, boolean, boolean, int, boolean)
	 */
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
			boolean expanded, boolean leaf, int row, boolean hasFocus) {

		// The super call sets text, colors and icon for this row first. The root style is put on
		// top of that.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		// Every node of the tree has to be a DefaultMutableTreeNode.
		if (hierarchy.isRoot(((DefaultMutableTreeNode) value).getUserObject())) {
			setForeground(Color.BLUE);
			setFont(tree.getFont().deriveFont(Font.BOLD));
		} else
			setFont(tree.getFont());
		return this;
	}
}
