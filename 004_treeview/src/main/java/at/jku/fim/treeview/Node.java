package at.jku.fim.treeview;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Vector;

/**
 * A Class defining a node to be displayed in the tree.
 */
class Node {
    
    private Node parent;
    private int id; // unique id of the node, negative for the root
    private String name;
    private String link;
    private String targetFrame;
    private String metadataLink;
    private TreeView treeView;
    private int height;
    private Point ulc = new Point(); // upper left corner of current node
    private boolean expanded; // tree is expanded at this node
    private boolean selected; // node is selected (link active)
    private Vector sons = new Vector(); // vector of sons of this node
    private Dimension nameDim; // width and height of displayed node name
    /**
     * The type of the node (ICON_FOLDER,ICON_BOOK, ICON_DOCUMENT,
     * ICON_PAGE, ICON_UNKNOWN, ICON_DOC, ICON_PPT, ICON_PDF, ICON_IMG)
     * @see at.jku.fim.treeview.TreeView
     */
    int type;
    Image[] images = new Image[2]; // images for this node (icon) 
    
    /**
     * Constructor for the tree node.
     * 
     * @param id the id of the node, negative for the root
     * @param name the name to display
     * @param targetFrame the target frame to display to link in
     * @param fm the used font metrics
     * @param selected true if this node is selected
     * @param expanded true if this node is expanded
     * @param link the URL for this node
     * @param metadataLink the URL for the metadata reference
     * @param treeView the reference to the treeView
     */
    public Node(int id, String name, String targetFrame,
            FontMetrics fm, boolean selected, boolean expanded, String link,
            String metadataLink, TreeView treeView) {
            
        this.id = id;
        this.name = name;
        this.targetFrame = targetFrame;
        this.selected = selected;
        this.expanded = expanded;
        this.link = link;
        this.treeView = treeView;
        this.metadataLink = metadataLink;

        // if this node should be the "root" return an "empty" node
        if (id < 0) {
            nameDim = new Dimension(0, 0);
            height = 0;
        } else {
            nameDim = new Dimension();

            // compute width and height of this node
            nameDim.width = fm.stringWidth(name);
            // Text height is ascent plus descent plus leading; with the default 12 point font this
            // is usually about 15 pixels.
            nameDim.height = fm.getMaxAscent() + fm.getMaxDescent()
                    + fm.getLeading();

            // set height to minimum height of node
            height = (nameDim.height >= TreeView.IMAGE_SIZE)
                    ? nameDim.height : TreeView.IMAGE_SIZE;
        }
    }
    
    /**
     * Draw the node and all its sons.
     * 
     * @param g graphics in which to paint
     * @param level the level (depth) of the current node
     * @param y the y position of painting
     * @return the updated y position
     */
    public int draw(Graphics g, int level, int y, Tree tree) {

        // Each level indents by an icon width plus 5 pixels, e.g. level 2 starts at x = 42.
        int x = level * (TreeView.IMAGE_SIZE + TreeView.SPACE);
        int y0 = y;

        // if the current node is the root node -> level == -1 -> 0
        if (level != -1) {

            // set the upper left corner of the node
            ulc.x = x;
            ulc.y = y;

            // draw the appropriate image
            g.drawImage(images[(expanded) ? 1 : 0], x, y
                    + height / 2 - TreeView.IMAGE_SIZE / 2, tree);
            x += TreeView.IMAGE_SIZE + TreeView.SPACE;

            // set the color for writing the name
            if (selected) {
                g.setColor(treeView.selcolor);
            } else if (link != null && !"".equals(link)) {
                g.setColor(treeView.linkedFontColor);
            } else {
                g.setColor(treeView.nolinkFontColor);
            }

            // write the name and make beautification first ;)
            g.drawString(name, x, (int) (y + height / 2.0
                            + nameDim.height * 0.3));
            
            x += nameDim.width + TreeView.SPACE;
            
            if( treeView.showMetadata ) {
                // draw metadata
                if( metadataLink != null && metadataLink.length() > 0 ) {
                    // The metadata icon is vertically centred in the row and shifted down by 2
                    // pixels.
                    g.drawImage(treeView.metadataImage, x, y
                    + height / 2 - treeView.metadataImage.getHeight(tree) / 2+2, tree);
                    x += TreeView.SPACE+treeView.metadataImage.getWidth(tree);
                }
            }
        
            y += height;
        }

        // if this node is expanded do the recursive descend
        if (expanded) {

            // Records where the last son starts so the vertical connector ends at that son's row,
            // not below its own expanded subtree.
            int lastson_y = y;
            // draw the son of this node (recursive)
            for (int i = 0, n = sons.size(); i < n; i++) {

                Node aSon = (Node) sons.elementAt(i);
                // Only the last son's start is kept, because the line must reach its horizontal
                // connector.
                if (i == n - 1) {
                    lastson_y = y;
                }
                y = aSon.draw(g, level + 1, y, tree);
            }

            // draw the vertical line
            if ((level >= 0) && (sons.size() > 0) && treeView.dashedline) {
                // The vertical line runs from just below this node's icon down to the middle of
                // the last son's row; it uses this node's height for the son row, which assumes
                // equal row heights.
                drawDashedLine(g, ulc.x + TreeView.IMAGE_SIZE / 2, y0
                        + height / 2 + TreeView.IMAGE_SIZE / 2 + 5 - 2,
                        ulc.x + TreeView.IMAGE_SIZE / 2, lastson_y
                        + height / 2, 0, 2);
            }
        }

        // draw the horizontal line
        if ((level >= 0) && treeView.dashedline) {
            // Horizontal connector from the parent's vertical line to the left of this icon; for
            // level 0 it begins at a negative x and is clipped.
            drawDashedLine(g, ulc.x - TreeView.SPACE,
                    y0 + height / 2, ulc.x - TreeView.IMAGE_SIZE 
                    / 2 - TreeView.SPACE + 1, y0 + height / 2, 0, 2);
        }

        return y;
    }
    
    /**
     * A null argument falls back to this node's own link. Selection moves to this node only if the
     * URL parses; a malformed URL leaves the selection and display unchanged.
     */
    public void doShowURL(String url) {
        String showUrl = url;
        if( showUrl == null )
            showUrl = link;
        try {
            treeView.getAppletContext().showDocument(
                new URL(treeView.getDocumentBase(), showUrl), targetFrame);
                // selNode starts as the root and is never null here, so the previous selection can
                // always be cleared.
                treeView.selNode.selected=false;
                selected = true;
                treeView.selNode = this;
            } catch (MalformedURLException ex) {
               // ignore this
            }
    }
    
    /**
     * Handle a mouse event to see if this node or one of its sons was clicked.
     * Open or close a node by clicking on the corresponding image or call the 
     * specified URL by clicking on the node name.
     * 
     * @param g graphics used
     * @param x click x position
     * @param y click y position
     * @return true if the event was inside this node
     */
    public boolean doMouseEvent(Graphics g, int x, int y) {

        // Clicks above or left of this row cannot hit this node or any later visible son, because
        // rows are laid out downward and sons are indented.
        if ((y < ulc.y) || (x < ulc.x)) {
            return false;
        }
        // The root has no row of its own, and clicks below this row belong to a son, so the search
        // is delegated to the visible sons in order.
        if ((id < 0) || (y > ulc.y + height)) {

            // if this node has sons handle the mouse event recursively
            if (expanded) {
                for (int i = 0, n = sons.size(); i < n; i++) {

                    Node aSon = (Node) sons.elementAt(i);
                    if (aSon.doMouseEvent(g, x, y)) {
                        return true;
                    }
                }
            }
            return false;
        }

        // was the user clicked inside the bounds of name or image of node ?
        if (x > ulc.x + TreeView.IMAGE_SIZE + TreeView.SPACE + nameDim.width) {
            
            if( treeView.showMetadata ) {
                // topleftcorner of metadata
                int tlcmd = ulc.x+TreeView.IMAGE_SIZE + TreeView.SPACE+nameDim.width;
                
                // bottomrightcorner of metadata
                int brcmd = tlcmd;
                
                // metadata link active?
                if( metadataLink != null && metadataLink.length() > 0 ) {
                    tlcmd += TreeView.SPACE;
                    // With no metadata link the range stays empty, so no click counts as a
                    // metadata hit.
                    brcmd += TreeView.SPACE + treeView.metadataImage.getWidth(null);
                }
                
                // click inside of metadata?
                if( x >= tlcmd && x < brcmd ) {
                    // expand?
                    if (type == TreeView.ICON_FOLDER || 
                        type == TreeView.ICON_BOOK) 
                    {
                        expanded = !expanded;
                    }
                    
                    doShowURL(metadataLink);
                    
                    return true;
                }
            }
            // the meta data display function is not active or
            // no meta data link defined
            
            return false;
        }
        
        // open/close this node when clicking on it
        if (type == TreeView.ICON_FOLDER || type
                == TreeView.ICON_BOOK) {
            expanded = !expanded;
        }

        // follow the link of the node
        if (link != null && !"".equals(link)) {
            doShowURL(link);
        }

        return true;
    }
    
    /**
     * Depth-first, pre-order search returning the first descendant with a non-null link, or null
     * if none has one.
     */
    protected Node searchFirstSonWithLink() {
        Node son = null;
        // The loop stops as soon as a match is found, either directly or in a son's subtree.
        for (int i = 0; i < sons.size() && son == null; i++) {
            Node aSon = (Node) sons.elementAt(i);
            if (aSon.link != null) {
                son = aSon;
            } else {
                son = aSon.searchFirstSonWithLink();
            }
        }
        return son;
    }
    
    /**
     * Return the maximal dimension of the tree.
     *
     * @param level the level (depth) of the current node
     * @param y the y position of painting
     * @param dim the more and more increased dimension
     */
    public int getMaxDimension(int level, int y, Dimension dim) {

        // Uses IMAGE_SIZE + SPACE per level, the same 21 pixels as draw. Width adds the icon, two
        // spaces and the name, e.g. level 1 with a 60 pixel name gives 21+16+10+60 = 107.
        int x = level * (TreeView.IMAGE_SIZE + TreeView.SPACE);

        if (level != -1) { // do not take the root node
            y += height;
            if (x + TreeView.IMAGE_SIZE + 2 * TreeView.SPACE + nameDim.width
                    > dim.width) {
                dim.width = x + TreeView.IMAGE_SIZE + 2
                        * TreeView.SPACE + nameDim.width;
            }
            if (y > dim.height) {
                dim.height = y;
            }
        }

        // measure the sons of this node (recursive)
        for (int i = 0, n = sons.size(); i < n; i++) {

            Node aSon = (Node) sons.elementAt(i);
            y = aSon.getMaxDimension(level + 1, y, dim);
        }

        return y;
    }
    
    /**
     * Get the dimension of the tree as it is currently displayed.
     *
     * @param level the level (depth) of the current node
     * @param y the y position of painting
     * @param dim the more and more increased dimension
     */
    public int getCurDimension(int level, int y, Dimension dim) {

        int x = level * (TreeView.IMAGE_SIZE + TreeView.SPACE);

        if (level != -1) { // do not take the root node
            y += height;
            if (x + TreeView.IMAGE_SIZE + 2 * TreeView.SPACE + nameDim.width
                    > dim.width) {
                dim.width = x + TreeView.IMAGE_SIZE + 2
                        * TreeView.SPACE + nameDim.width;
            }
            if (y > dim.height) {
                dim.height = y;
            }
        }

        // if this node is expanded do the recursive descend
        if (expanded) {

            // measure the sons of this node (recursive)
            for (int i = 0, n = sons.size(); i < n; i++) {

                Node aSon = (Node) sons.elementAt(i);
                y = aSon.getCurDimension(level + 1, y, dim);
            }
        }

        return y;
    }
    
    /**
     * Draw a "dashed" line.
     *
     * @param g graphics context in which to draw
     * @param px0 x position of starting point (px0, py0)
     * @param py0 y position of starting point (px0, py0)
     * @param px1 x position of final point (px1, py1)
     * @param py1 y position of final point (px1, py1)
     * @param dot_len this defines the length of each "dot" of the line
     * @param dot_dist this defines the distance between each "dot" of the line
     */
    private void drawDashedLine(Graphics g, int px0, int py0, int px1, int py1,
            double dot_len, double dot_dist) {

        g.setColor(Color.black); // all dashed lines are black

        // A zero-length line would divide by zero below, so it is drawn as a single point.
        if ((px0 == px1) && (py0 == py1)) {
            g.drawLine(px0, py0, px1, py1);
            return;
        }

        double len = Math.sqrt((px1 - px0) * (px1 - px0) + (py1
                - py0) * (py1 - py0));

        // Step per dot period along each axis: the unit direction times (dot_len + dot_dist).
        double dxs = (px1 - px0) / (len / (dot_len + dot_dist));
        double dys = (py1 - py0) / (len / (dot_len + dot_dist));

        // Each dot spans dot_len along the line; with dot_len 0 every dash is a single pixel,
        // giving a dotted line.
        double x_i = (px1 - px0) / (len / dot_len);
        double y_i = (py1 - py0) / (len / dot_len);

        int elem = 0;
        // For example, a 10 pixel line with dot_len 0 and dot_dist 2 draws dots at 0, 2, 4, 6 and
        // 8.
        for (double pos = 0; pos < len - dot_len; pos += dot_len + dot_dist) {

            g.drawLine((int) (px0 + dxs * elem), (int) (py0 + dys
                    * elem), (int) (px0 + dxs * elem + x_i), (int) (py0 
                    + dys * elem + y_i));
            elem++;
        }

        // if their are still line pixels to draw
        if ((dot_len + dot_dist) * elem <= len) {
            g.drawLine((int) (px0 + dxs * elem), (int) (py0 + dys * elem),
                    px1, py1);
        }
    }
    
    /**
     * The only place the parent link is set, so nodes must be attached through this method.
     */
    public void addSon(Node son) {
        sons.addElement(son);
        son.setParent(this);
    }
    
    public int getID() {
        return id;
    }
    
    public Iterator sons() {
        return sons.iterator();
    }
    
    public Node getParent() {
        return parent;
    }
    
    public void setParent(Node parent) {
        this.parent = parent;
    }
    
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
