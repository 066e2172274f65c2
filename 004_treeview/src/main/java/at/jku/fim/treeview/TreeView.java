package at.jku.fim.treeview;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * The treeview applet.
 */
public class TreeView extends Applet {

    // node types
    //===========

    /**
     * Node type for a folder.
     */
    public final static int ICON_FOLDER=0;

    /**
     * Node type for a book.
     */
    public final static int ICON_BOOK=1;

    /**
     * Node type for a document.
     */
    public final static int ICON_DOCUMENT=2;

    /**
     * Node type for a page.
     */
    public final static int ICON_PAGE=3;
    
    /**
     * Node type for an unknown element.
     */
    public final static int ICON_UNKNOWN=4;
    
    /**
     * Node type for a document link.
     */
    public final static int ICON_DOC=5;

    /**
     * Node type for a presentation link.
     */
    public final static int ICON_PPT=6;
    
    /**
     * Node type for a PDF link.
     */
    public final static int ICON_PDF=7;
    
    /**
     * Node type for a picture link.
     */
    public final static int ICON_IMG=8;
    
    /**
     * Image size for icons.
     */
    protected final static int IMAGE_SIZE = 16;
    
    /**
     * Standard spacing.
     */
    protected final static int SPACE = 5;

    // members
    //========
    
    /**
     * Font metrics.
     */
    private FontMetrics fm;
    
    /**
     * True if a dashed line shall be drawn.
     */
    protected boolean dashedline = false;

    /**
     * The array of images.
     */
    private Image[] images;
    
    protected Scrollbar hScroll, vScroll;
    
    /**
     * The currently selected tree node. 
     */
    protected Node selNode = null;
    
    /**
     * Background color. 
     */
    protected Color bgcolor = Color.white;
    
    /**
     * Font color for linked nodes.
     */
    protected Color linkedFontColor = Color.black;

    /**
     * Font color for not linked nodes.
     */
    protected Color nolinkFontColor = Color.lightGray;
    
    /**
     * Color used for highlighting the selected line.
     */
    protected Color selcolor = new Color(139,191,216);
    
    /**
     * Name of the target frame for links.
     */
    private String targetframe = "";
    
    /**
     * Link for index page.
     */
    private String indexpage = "";
    
    /**
     * The image showing the metadata.
     */
    protected Image metadataImage;
    
    /**
     * Flag shows state of metadata display handling.
     */
    protected boolean showMetadata = false;
    
    /**
     * Button to show/hide metadata in row of tree nodes.
     */
    private Button toggleButton;
    
    /**
     * The tree to display.
     */
    private Tree tree;
    
    private ResourceBundle resources;
    
    // methods
    //========

    /**
     *  Initialize the applet. Get all parameters and generate the tree.
     */
    public void init() {
        
        /*
         * Open the message resources
         */
        try {
            // Messages are loaded first because the button labels and parameter infos below need
            // them.
            resources = PropertyResourceBundle.getBundle(
                "resources.treeviewMessages");
        } catch (MissingResourceException ex) {
        
            System.err.println(
                "Could not open resource bundle: " +
                ex.toString());
        
            // cannot continue
            System.exit(1);
        
        } // end of catch
    
        // initialize icons array
        images = new Image[11];
        images[0] = getImageFromJAR("folder_closed.gif");
        images[1] = getImageFromJAR("folder_opened.gif");
        images[2] = getImageFromJAR("book_closed.gif");
        images[3] = getImageFromJAR("book_opened.gif");
        images[4] = getImageFromJAR("document.gif");
        images[5] = getImageFromJAR("page.gif");
        images[6] = getImageFromJAR("unknown.gif");
        images[7] = getImageFromJAR("doc.gif");
        images[8] = getImageFromJAR("ppt.gif");
        images[9] = getImageFromJAR("pdf.gif");
        images[10] = getImageFromJAR("image.gif");
        metadataImage = getImageFromJAR("metadata_black.gif");
    
        // must be initialized here since constructor is called before 
        // applet is connected to document
        // default values for optional user defined parameters
        int font_size = 12;
        String font_style = "SansSerif";
        
        // evaluate user parameters
        String bgcolorStr = getParameter("bgcolor");
        if (bgcolorStr != null) {
            bgcolor = makeColor(bgcolorStr);
        }
        this.setBackground(bgcolor);

        String selcolorStr = getParameter("selcolor");
        if (selcolorStr != null) {
            selcolor = makeColor(selcolorStr);
        }

        String fontcolorStr = getParameter("fontcolor");
        if (fontcolorStr != null) {
            linkedFontColor = makeColor(fontcolorStr);
        }

        String nolinkfontcolorStr = getParameter("nolinkfontcolor");
        if (nolinkfontcolorStr != null) {
            nolinkFontColor = makeColor(nolinkfontcolorStr);
        }
    
        String font_sizeStr = getParameter("fontsize");
        if (font_sizeStr != null) {
            // Non-numeric values make Integer.parseInt throw and abort init.
            font_size = getIntElem(font_sizeStr, 0);
        }

        String font_styleStr = getParameter("fontstyle");
        if (font_styleStr != null) {
            font_style = getStringElem(font_styleStr, 0);
        }

        String targetframeStr = getParameter("targetframe");
        if (targetframeStr != null) {
            targetframe = getStringElem(targetframeStr, 0);
        }
 
        String indexpageStr = getParameter("indexpage");
        if (indexpageStr != null) {
            indexpage = getStringElem(indexpageStr, 0);
        }

        // Node sizes come from these metrics, so the font must be set before getSons builds the
        // tree.
        Font font = new Font(font_style, Font.PLAIN, font_size);

        // The metrics come from the component, which has them before it is displayable.
        fm = getFontMetrics(font);

        String dashedlineStr = getParameter("dashedline");
        if (dashedlineStr != null) {
          dashedline = (getIntElem(dashedlineStr, 0) == 1);
        }

        // The root has id -1, no link and is always expanded so its top-level sons are shown.
        Node root = new Node(-1, "", "", fm, false, true,
            null, null, this);
        // Gives doShowURL a node to deselect even when no parameter marks one as selected.
        selNode = root;

        // generate tree data structure
        getSons(root, "node", 1);
        
        // Create layout
        this.setLayout(new GridBagLayout());
        GridBagConstraints gridC = new GridBagConstraints();
        
        // Create horizontal scrollbar
        hScroll = new Scrollbar(Scrollbar.HORIZONTAL);
        hScroll.setUnitIncrement(8);    
        hScroll.setBlockIncrement(32);
        gridC.gridx = 0;
        gridC.gridy = 1;
        gridC.weightx = 1.0;
        gridC.weighty = 0.0;
        gridC.fill = GridBagConstraints.HORIZONTAL;
        this.add(hScroll, gridC);
        
        // Create vertical scrollbar
        vScroll = new Scrollbar(Scrollbar.VERTICAL);
        vScroll.setUnitIncrement(8);    
        vScroll.setBlockIncrement(32);
        gridC.gridx = 1;
        gridC.gridy = 0;
        gridC.weightx = 0.0;
        gridC.weighty = 1.0;
        gridC.fill = GridBagConstraints.VERTICAL;
        this.add(vScroll, gridC);
        
        tree = new Tree(root, font, this);
        gridC.gridx = 0;
        gridC.gridy = 0;
        gridC.weightx = 1.0;
        gridC.weighty = 1.0;
        gridC.fill = GridBagConstraints.BOTH;
        this.add(tree, gridC);
        
        Panel buttonPanel = new Panel();
        buttonPanel.setLayout(new GridLayout(2,1,5,5));
        
        gridC.gridx = 0;
        gridC.gridy = 2;
        gridC.weightx = 1.0;
        gridC.weighty = 0.0;
        gridC.fill = GridBagConstraints.HORIZONTAL;
        
        // Create show/hide metadata link button
        toggleButton = new Button(resources.getString(
            "treeview.showMetaLinks"));
        toggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showMetadata = !showMetadata;
                toggleButton.setLabel(showMetadata ?
                    resources.getString("treeview.hideMetaLinks") :
                    resources.getString("treeview.showMetaLinks"));
                tree.repaint();
            }
        });
        buttonPanel.add(toggleButton);
        
        // if indexpage is specified add button
        if (indexpage.length() > 0) {
            Button indexButton = new Button(resources.getString(
                "treeview.showIndex"));
            indexButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        getAppletContext().showDocument(new URL(getDocumentBase(),
                            indexpage), targetframe);
                    } catch (MalformedURLException ex) {
                    }
                }
            });
        
            buttonPanel.add(indexButton);
        }
        this.add(buttonPanel,gridC);
        // Scrollbars are added before the tree because Tree's constructor and init use them; init
        // comes after the button panel, whose room it takes from the tree's area.
        tree.init(this.getSize(),this);
    }

    /**
     * Returns infos about the parameters.
     */
    public String[][] getParameterInfo() {
        // Node fields by position: 0 name, 1 selected, 2 type, 3 expanded, 4 link, 5 target frame,
        // 6 metadata link, as read in getSons.
        String aparaminfo[][] = {
            {"bgcolor", "int|int|int", 
             resources.getString("treeview.parameterInfo.bgcolor")},
            {"selcolor", "int|int|int", 
             resources.getString("treeview.parameterInfo.selColor")},
            {"fontcolor", "int|int|int", 
             resources.getString("treeview.parameterInfo.linkColor")},
            {"nolinkfontcolor", "int|int|int", 
             resources.getString("treeview.parameterInfo.nolinkColor")},
            {"fontsize", "int", 
             resources.getString("treeview.parameterInfo.fontSize")},
            {"fontstyle", "String", 
             resources.getString("treeview.parameterInfo.fontStyle")},
            {"targetframe", "String", 
             resources.getString("treeview.parameterInfo.targetFrame")},
            {"indexpage", "String", 
             resources.getString("treeview.parameterInfo.indexPage")},
            {"dashedline", "int",
             resources.getString("treeview.parameterInfo.dashedLine")},
            {"node_x_y_...", "name|selected|type|expanded|link|targetframe|metadatareference",
             resources.getString("treeview.parameterInfo.nodeDefinition")}
        };
        return aparaminfo;
    }

    /**
     * Returns infos about the applet. 
     */
    public String getAppletInfo() {
        return resources.getString("treeview.appletInfo");
    }

    /**
     * Parses a parameter string to find a substring. 
     * String elements are separated by "|".
     *      
     * @param s string to search the substring
     * @param pos number of substring (0 is the first)
     * @return substring, or null if there is none
     */
    private String getStringElem(String s, int pos) {

        String elem = null;
        if (s == null) {
            return elem;
        }
        int slen = s.length();
        char chars[] = s.toCharArray();
        int startpos = 0;
        // Skips past pos pipes; the loop increments startpos after the last pipe too, so it lands
        // on the first character of the wanted field.
        for (int pipes = 0; (pipes != pos) && 
            (startpos < slen); startpos++) {

            if (chars[startpos] == '|') {
                pipes++;
            }
        }
        // A position past the last field yields null. An empty field between pipes yields "", but
        // a trailing empty field yields null.
        if (startpos < slen) {
            int endpos = startpos;
            while ((endpos < slen) && (chars[endpos] != '|')) {
                endpos++;
            }
            elem = s.substring(startpos, endpos);
        }
        return elem;
    }

    /**
     * Parses a parameter string to find an integer. 
     *      
     * @param s string to search the number
     * @param pos number of number (0 is the first)
     * @return number or zero
     */
    private int getIntElem(String s, int pos) {

        int elemint = 0;
        String elem = getStringElem(s, pos);
        if (elem != null) {
            // Surrounding spaces are not trimmed, so " 12" throws NumberFormatException.
            elemint = Integer.parseInt(elem);
        }
        return elemint;
    }

    /**
     * Parses a parameter string to create a color from it. 
     *      
     * @param ipc the parameter string
     * @return the created color
     */
    private Color makeColor(String ipc) {

        int r = getIntElem(ipc, 0);
        int g = getIntElem(ipc, 1);
        int b = getIntElem(ipc, 2);
        // Components outside 0 to 255 make the Color constructor throw; missing ones count as 0.
        return new Color(r, g, b);
    }

    /**
     * Builds the tree data structure.
     *      
     * @param aNode the father node of the nodes to get
     * @param prefix the prefix of the node PARAM tags
     * @param id the id for the first node created
     * @return the next free node id
     */
    private int getSons(Node aNode, String prefix, int id) {

        String son_str;
        int myid = id;
        int i = 1;
        son_str = prefix + "_" + i;
        String head = getParameter(son_str);
        // Siblings must be numbered without gaps; the first missing index ends the list.
        while (head != null) {

            Node son = new Node(myid++, getStringElem(head, 0),
                    getStringElem(head, 5), fm, 
                    getIntElem(head, 1) == 1, getIntElem(head, 3) == 1,
                    getStringElem(head, 4), getStringElem(head, 6),
                    this);
            // With several selected nodes the last one read wins as selNode, though each keeps its
            // own selected flag.
            if (getIntElem(head, 1) == 1) {
                selNode = son;
            }

            // select type of element
            switch (getIntElem(head, 2)) {
                
                case ICON_FOLDER: son.type = ICON_FOLDER;
                        son.images[0] = images[0];
                        son.images[1] = images[1];
                        break;
                case ICON_BOOK: son.type = ICON_BOOK;
                        son.images[0] = images[2];
                        son.images[1] = images[3];
                        break;
                case ICON_DOCUMENT: son.type = ICON_DOCUMENT;
                        son.images[0] = images[4];
                        son.images[1] = images[4];
                        break;
                case ICON_PAGE: son.type = ICON_PAGE;
                        son.images[0] = images[5];
                        son.images[1] = images[5];
                        break;
                case ICON_UNKNOWN: son.type = ICON_UNKNOWN;
                        son.images[0] = images[6];
                        son.images[1] = images[6];
                        break;
                case ICON_DOC: son.type = ICON_DOC;
                        son.images[0] = images[7];
                        son.images[1] = images[7];
                        break;
                case ICON_PPT: son.type = ICON_PPT;
                        son.images[0] = images[8];
                        son.images[1] = images[8];
                        break;
                case ICON_PDF: son.type = ICON_PDF;
                        son.images[0] = images[9];
                        son.images[1] = images[9];
                        break;
                case ICON_IMG: son.type = ICON_IMG;
                        son.images[0] = images[10];
                        son.images[1] = images[10];
                        break;
                // Unknown type codes fall back to the unknown icon and type.
                default: son.type = ICON_UNKNOWN;
                        son.images[0] = images[6];
                        son.images[1] = images[6];
                        break;
            }

            // recursive descend
            aNode.addSon(son);
            // Sons get ids directly after their parent and before later siblings, so ids are
            // unique across the tree.
            myid = getSons(son, son_str, myid);
            son_str = prefix + "_" + ++i;
            head = getParameter(son_str);
        }

        return myid;
    } 
    
    /**
     * Tries loading the requested image from JAR file.
     *
     * @param name name of the image file to load
     * @return image if found, null otherwise
     */
    private Image getImageFromJAR(String name)
    {
        if( name == null || name.length() <= 0 )
        {
            return null;
        }
    
        try
        {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            // Images are looked up from the classpath root. A missing resource passes null to
            // createImage; any throwable is caught and null returned.
            return toolkit.createImage(getClass().getResource(
                "/"+name));
        }
        catch(Throwable e)
        {
            System.err.println(e);
            e.printStackTrace();
            return null;   
        }
    }
  
    /**
     * Opens an item in the tree: shows its document and
     * expands all of its ancestors.
     */
    public void openItem(int nodeId) {  
        // Does nothing for an unknown id, so callers get no error for a bad id.
        Node nd = findNode(nodeId,tree.getRootNode());
        if( nd != null ) {
            // show document first
            nd.doShowURL(null);

            // Starts at the parent: the node itself stays collapsed while all its ancestors, up to
            // the root, are expanded to make it visible.
            nd = nd.getParent();
            while( nd != null ) {
        
                // expand sons of this node
                nd.setExpanded(true);
    
                // up one level
                nd = nd.getParent();
            }
            
            // layout changed => issue relayout operation
            tree.reLayout();
        }
    }

    /**
     * Depth-first search; with duplicate ids the first in pre-order is returned, and the root's -1
     * can also match.
     */
    private Node findNode(int nodeId,Node currentNode) {
        Node ret = null;
        if( currentNode.getID() == nodeId ) {
            ret = currentNode;
        }
        else {
            // the search stops as soon as a node is found
            for( Iterator it = currentNode.sons();it.hasNext() && ret == null;) {
                Node node = (Node) it.next();
                ret = findNode(nodeId,node);
            }
        }
        
        return ret;
    }
}
