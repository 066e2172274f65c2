package adjMatrix;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.Enumeration;

import javax.swing.JPanel;

/**
 * Diese Klasse wird dazu genutzt,alle zu einem Satz von Punkten und
 * Linien assoziierten Objekte darzustellen. Diese Klasse wird als Implementierung
 * der view von Adjmatrix angesehen.Als model wird ein Objekt der Klasse ViewModel
 * genutzt.
 */
public class AMDrawPanel extends JPanel {
    private ViewModel model;
    private Color defColor = new Color(8,210,220);
    private Color selColor = new Color(64,64,255);
    private Color txtColor = new Color(0,40,200);

    /**
     * Erstellt ein AMDrawPanel
     * @param model Das viewModel auf dessen Basis gezeichnet werden soll
     */
    public AMDrawPanel(ViewModel model){
        this.model = model;
    }
    /**
     * Setzt das ViewModel, auf dessen Basis gezeichnet werden soll
     * @param m das model
     */
    public void setViewModel(ViewModel m){
        this.model = m;
    }
    public void setDefColor(Color c){
        this.defColor = c;
    }
    public void setSelColor(Color c){
        this.selColor = c;
    }
    public void setTxtColor(Color c){
        this.txtColor = c;
    }

    protected void paintComponent(Graphics g){
        super.paintComponent(g);
        Graphics2D g2D = (Graphics2D)g;
        // The background image is painted first so that lines, points and names are drawn on top
        // of it.
        if (model.getBgImage() != null)
            g2D.drawImage(model.getBgImage().getImage(),0,0,null,null);

        g2D.setStroke(new BasicStroke(3));
        // A 3-pixel line along the right edge separates the drawing area from the result area next
        // to it.
        g2D.drawLine(this.getWidth()-1,0,this.getWidth()-1,this.getHeight());

        g2D.setColor(defColor);
        g2D.setFont(new Font("Dialog",Font.PLAIN,14));
        for (Enumeration e = model.getAllLines();e.hasMoreElements();){
            LineObj l = (LineObj)e.nextElement();
            // The transform is saved because a labelled line translates the origin to its start
            // point; it is restored below so the next line is drawn in panel coordinates.
            AffineTransform origTrans = g2D.getTransform();

            g2D.drawLine(l.startx,l.starty, l.endx,l.endy);
            if (l.text != null)
            {
                // A label of "0" is not drawn. The label text is always a number because it comes
                // from Integer.toString in LineObj.
                if (Integer.parseInt(l.text.text) != 0){
                    g2D.translate(l.startx, l.starty);
                    g2D.setColor(txtColor);
                    // After the translation, the label offset is relative to the line start, so it
                    // sits at the midpoint of the line.
                    g2D.drawString(l.text.text, l.text.x, l.text.y);
                }
            }
            g2D.setTransform(origTrans);
            g2D.setColor(defColor);

        }
        for (Enumeration e = model.getAllPoints();e.hasMoreElements();){
            PointObj p = (PointObj)e.nextElement();
            // A marked point keeps the selection colour only for its circle; the colour is reset
            // to the default after its name is drawn.
            if (p.mark)
                g2D.setColor(selColor);
            g2D.drawOval(p.x, p.y, p.d, p.d);
            //fuer das positionieren der namen

                int fontSize=14;
                int style=Font.PLAIN;
                // The font size depends on the name length: names of 1 to 4 characters use bold
                // 14, 5 to 6 characters use bold 12, and longer or empty names use plain 9.
                switch (p.name.length()){
                    case 5: case 6:
                        fontSize = 12;
                        style=Font.BOLD;
                        break;
                    case 1: case 2: case 3: case 4:
                        fontSize = 14;
                        style=Font.BOLD;
                        break;
                    default:
                        fontSize = 9;
                }

            g2D.setFont(new Font("Dialog",style,fontSize));
            g2D.setColor(txtColor);
            // The name is centred roughly in the circle. For example, the name "12" in a circle
            // with d=50 at (100,100) starts at x=100+25-(int)(2*14/3.5)=117 and y=100+25+4=129.
            g2D.drawString(p.name,p.x+p.d/2 - (int)(p.name.length()*fontSize/3.5)
                    , p.y + p.d/2+fontSize/3);
            g2D.setColor(defColor);
        }
    }
}
