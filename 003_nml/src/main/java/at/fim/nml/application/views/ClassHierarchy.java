package at.fim.nml.application.views;

import at.fim.nml.application.layout.WidgetFactory;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Lang;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * the class hierarchy view class
 */
public class ClassHierarchy extends NMLView implements TreeSelectionListener {

    /**
     * field: the root object of the hierarchy view
     */
    private DomainObject rootObj;

    /**
     * field: the root node of the hierarchy
     */
    private DefaultMutableTreeNode root;

    /**
     * field: the tree written on the output component
     */
    private final JTree tree;

    /**
     * field: the selected node
     */
    private DomainObject actualNode;

    /**
     * constructor: init fields and build the tree
     *
     * @param domainObject the root object
     */
    public ClassHierarchy(WidgetFactory widgetFactory, JComponent paintComponent, DomainObject domainObject) {

        super(widgetFactory, paintComponent);
        this.rootObj = domainObject;
        root = new DefaultMutableTreeNode(domainObject);
        tree = new JTree(root);
        tree.addTreeSelectionListener(this);
        actualNode = null;

    }

    /**
     * paint the view
     */
    public void paint() {

        // Builds the nodes below the root on every call; paint adds to the existing root and never
        // clears it, so a second call repeats every branch.
        generateBranch(rootObj.getChildren(), root);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // getRowCount grows as rows are expanded, so each newly shown child row is reached and
        // expanded too, which opens the whole tree.
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }

        component.setLayout(new BorderLayout());
        component.add(tree);
        tree.setVisible(true);

    }


    /**
     * genarate the branches of the hierarchy tree
     *
     * @param children the children list of the node
     * @param parent   the parent of the node
     */
    public void generateBranch(LinkedList children, DefaultMutableTreeNode parent) {

        // Recurses once per level of children; an object whose children lead back to an ancestor
        // would never end.
        Iterator iter = children.iterator();
        while (iter.hasNext()) {
            DomainObject object = (DomainObject) iter.next();
            DefaultMutableTreeNode help = new DefaultMutableTreeNode(object);
            parent.add(help);
            generateBranch(object.getChildren(), help);
        }
    }

    /**
     * (non-Javadoc)
     *
     * @see javax.swing.event.TreeSelectionListener#valueChanged(javax.swing.event.TreeSelectionEvent)
     */
    public void valueChanged(TreeSelectionEvent e) {

        DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
        if (node == null)
            return;
        // Only the user object is kept; clearing the selection leaves the previous choice in
        // place.
        actualNode = (DomainObject) node.getUserObject();

    }

    /**
     * set the property root node
     */
    public void setRootNode() {


        TreeRenderer renderer = new TreeRenderer(this);

        // Without a chosen node the dialog asks for one and the root stays as it was.
        if (actualNode == null) {
            JOptionPane.showMessageDialog(at.fim.nml.application.GlobalConfig.getApplet(), Lang.getText("Bitte ein Wurzelobjekt auswählen!"));
            return;
        }

        // The root is stored in the application-wide GlobalConfig so the renderer made from this
        // view can ask isRoot for each cell.
        at.fim.nml.application.GlobalConfig.setRoot(actualNode);
        tree.setCellRenderer(renderer);
        tree.repaint();
        tree.revalidate();

    }

    /**
     * test whether the given node is the root of the hierarchy
     */
    public boolean isRoot(Object node) {

        try {
            // A null stored root makes equals throw; that case is caught and reported as "not the
            // root".
            return (at.fim.nml.application.GlobalConfig.getRoot().equals(node));
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * return the root node
     *
     * @return the root node
     */
    public DomainObject getSelection() {
        TreeRenderer renderer = new TreeRenderer(this);
        // Same as setRootNode but with no check, so a missing selection is stored and returned as
        // null.
        at.fim.nml.application.GlobalConfig.setRoot(actualNode);
        tree.setCellRenderer(renderer);
        tree.repaint();
        return at.fim.nml.application.GlobalConfig.getRoot();
    }

    /**
     * (non-Javadoc)
     *
     * @see at.fim.nml.application.views.NMLView#repaint()
     */
    public void repaint() {
    }

}
