package at.jku.fim.treeview;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/** 
 * Canvas used to display the (expanded) tree.
 */
class Tree extends Canvas implements MouseListener, AdjustmentListener {
        
    private Node root;
    private Font font;
    private Point offset;
    private TreeView treeView;
    private Image buffer;
    private Dimension maxDim = new Dimension(0, 0), curDim = new Dimension(0, 0);
    
    /**
     * The scrollbars must exist before this constructor runs, because it registers on them.
     */
    public Tree(Node root, Font font, TreeView treeView) {
                
        this.root = root;
        this.treeView = treeView;
        this.font = font;
        offset = new Point(0,0);
        this.addMouseListener(this);
        treeView.hScroll.addAdjustmentListener(this);
        treeView.vScroll.addAdjustmentListener(this);
    }
    
    public void init(Dimension size, Applet applet) {
        // Must run before the buffer is created: the buffer is sized to the fully expanded tree,
        // so expanding never needs a larger image.
        root.getMaxDimension(-1, 0, maxDim);
        root.getCurDimension(-1, 0, curDim);
        // A tree with no nodes gives a 0 by 0 size, for which createImage returns null, so the
        // buffer is at least 1 by 1.
        buffer = applet.createImage(Math.max(maxDim.width, 1), Math.max(maxDim.height, 1));
        // Determine if scrollbars are initially necessary;
        // done twice since showing one scrollbar shrinks the canvas
        treeView.hScroll.setVisible(curDim.width > this.getSize().width);
        treeView.vScroll.setVisible(curDim.height > this.getSize().height);
        this.treeView.doLayout();
        treeView.hScroll.setVisible(curDim.width > this.getSize().width);
        treeView.vScroll.setVisible(curDim.height > this.getSize().height);
        this.treeView.doLayout();
        
        // Without a scrollbar the whole extent fits, so any old scroll offset is dropped to avoid
        // a shifted view.
        if (!treeView.hScroll.isVisible()) {
            offset.x = 0;
        }
        if (!treeView.vScroll.isVisible()) {
            offset.y = 0;
        }
        // Set scrollbar positions and sizes
        treeView.hScroll.setValues(offset.x, this.getSize().width, 0, curDim.width);
        treeView.vScroll.setValues(offset.y, this.getSize().height, 0, curDim.height);
        this.treeView.repaint();
    }
    
    public void paint(Graphics g) {
        // An applet initialised before it could show has no buffer yet; it is made at the first paint.
        if (buffer == null) init(getSize(), treeView);
        Graphics tmpg = buffer.getGraphics();
        tmpg.setColor(treeView.bgcolor);
        tmpg.fillRect(0,0, maxDim.width, maxDim.height);
        tmpg.setFont(font);
        
        root.draw(tmpg, -1, 0, this);
        tmpg.dispose();
        // The buffer is drawn shifted by the scroll offset, so only the visible window of the
        // whole tree shows.
        g.drawImage(buffer,-offset.x,-offset.y,this);
    }
    
    /**
     * Overridden to skip AWT's background clear, which avoids flicker because the buffer covers
     * the canvas.
     */
    public void update(Graphics g) {
        paint(g);
    }
    
    public void mouseReleased(MouseEvent e) {}
    public void mouseClicked(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    public void mousePressed(MouseEvent e) {
        // Clicks are mapped to tree coordinates by adding the scroll offset, matching the shifted
        // drawing.
        Graphics g = this.getGraphics();
        if (root.doMouseEvent(g, 
                e.getX()+offset.x, e.getY()+offset.y))
              // Re-layout components if node was expanded/compressed or docu
          // loaded
          reLayout();
        g.dispose();
    }
    
    public void reLayout() {
        // The measure only grows its dimension, so it is reset before remeasuring to let it shrink
        // after a collapse.
        curDim.width = 0;
        curDim.height = 0;
        root.getCurDimension(-1, 0, curDim);
        // Set visibility of scrollbars depending on canvas extents;
        // done twice since showing one scrollbar shrinks the canvas
        treeView.hScroll.setVisible(curDim.width > this.getSize().width);
        treeView.vScroll.setVisible(curDim.height > this.getSize().height);
        this.treeView.doLayout();
        treeView.hScroll.setVisible(curDim.width > this.getSize().width);
        treeView.vScroll.setVisible(curDim.height > this.getSize().height);
        this.treeView.doLayout();
        if (!treeView.hScroll.isVisible()) {
            offset.x = 0;
        }
        if (!treeView.vScroll.isVisible()) {
            offset.y = 0;
        }
        // Set scrollbar positions and sizes
        treeView.hScroll.setValues(offset.x, this.getSize().width, 0, curDim.width);
        treeView.vScroll.setValues(offset.y, this.getSize().height, 0, curDim.height);
        this.repaint();
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
        // Any event not from the vertical scrollbar is treated as horizontal; this class is
        // registered only on the two scrollbars.
        if (e.getAdjustable() == treeView.vScroll) {
            offset.y = e.getValue();
        } else {
            offset.x = e.getValue();
        }
        this.repaint();
    }
    
    protected Node getRootNode() {
        return root;
    }
}
