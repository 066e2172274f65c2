package adjMatrix;

/**
 * Eine Simple Linie, die zwei Punkte miteinander verbindet und einen Wert enthält.
 * Die Linie enthält zusätzlich das Beschriftungsobjekt
 */
public class LineObj{
    public int startx,endx,starty,endy;
    public int val;
    public PointObj start,end;
    /**
     * Das Beschriftungs-objekt von Linien. Enthält Uhrsprungs-position, einen
     * Winkel
     */
    public class Text{
        public String text;
        public int x,y;
        public double rot;
        public Text(String t, int x, int y, double rot){
            this.text = t;
            this.x = x;
            this.y = y;
            this.rot = rot;
        }
    }
    public Text text;

    private Text calcText(int startx,int starty,int endx,int endy,int val){
        double dx = endx-startx, dy= endy - starty;
        // The angle comes from the sine dx/length, so it lies between -pi/2 and pi/2. Identical
        // endpoints give 0/0 and the angle is NaN.
        double rot = Math.asin(dx/Math.sqrt(dx*dx+dy*dy));
        // The label offset is half the line vector, relative to the start point, so the label sits
        // at the midpoint once the origin is translated there.
        return new Text(Integer.toString(val),(int)(dx/2),(int)(dy/2),rot);
    }
    /**
     * Erstellt ein neues Linienobjekt
     * @param start Der Startpunkt
     * @param end der Zielpunkt
     * @param sx X1
     * @param sy Y1
     * @param ex X2
     * @param ey Y2
     */
    public LineObj(PointObj start,PointObj end, int sx,int sy,int ex,int ey){
        startx=sx;starty=sy;endx=ex;endy=ey;val=0;this.start=start;this.end=end;
        // A line without a distance has no label and is drawn without text.
        text = null;
    }
    /**
     * Erstellt ein neues Linienobjekt
     * @param start Der Startpunkt
     * @param end der Zielpunkt
     * @param sx X1
     * @param sy Y1
     * @param ex X2
     * @param ey Y2
     * @param v der Abstand
     */
    public LineObj(PointObj start,PointObj end, int sx,int sy,int ex,int ey, int v){
        startx=sx;starty=sy;endx=ex;endy=ey;val=v;this.start=start;this.end=end;
        text = calcText(sx,sy,ex,ey,v);
    }
    public int hashCode (){
        // The fields are weighted into one int; different lines can collide and large coordinates
        // overflow. Example: (1,2)-(3,4) with val 5 gives 100000+2000+300+40+5=102345.
        return startx*100000 + starty*1000 + endx*100 + endy*10 + val;
    }
    public Object hashObj(){
        return new Double(hashCode());
    }
    public boolean equals(Object o){
        if (o instanceof LineObj){
            LineObj l = (LineObj)o;
            // Lines are equal when they join the same two point objects in either direction;
            // coordinates and value are ignored, so this may disagree with hashCode.
            if ((this.start == l.start && this.end == l.end))
                return true;
            else
                if (this.end == l.start && this.start == l.end)
                    return true;
        }
        return false;
    }
}
