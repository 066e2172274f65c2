package adjMatrix;

/**
 * Ein Objekt der Klasse Point repraesentiert einen Knoten im Graphen,
 * der auch im Adjazenzgraph auftaucht.
 *
 */
public class PointObj{
    protected static int pCnt = 0;
    public int x,y,d;
    public String name;
    public boolean mark = false;
    protected int id;

    /**
     * Erstellt ein neues Punktobjekt.
     * Der Name wird durch die interne ID des Punktes vergeben,
     * der Durchmesser durch den Default-wert
     * @param x Startpunkt X
     * @param y Startpunkt Y
     */
    public PointObj(int x, int y){
        // Ids come from the shared static counter, so every point made with this constructor gets
        // a unique, increasing id until the counter is reset.
        this.id=pCnt++;
        this.x=x;
        this.y=y;
        this.d=50;
        this.name=Integer.toString(this.id);
    }
    /**
     * Erstellt ein neues Punktobjekt.
     * Der Name wird abgespeichert. Die Default-Werte werden beibehalten.
     * @param x Startpunkt X
     * @param y Startpunkt Y
     * @param name der Name des neuen Pnktes
     */
    public PointObj(int x, int y, String name){
        // The name "-1" takes no id and does not advance the counter, so id stays 0.
        if (!name.equals("-1"))
            this.id=pCnt++;

        this.x=x;
        this.y=y;
        this.d=50;
        this.name=name;
    }
    /**
     * Erstellt ein neues Punktobjekt
     * Name und Durchmesser wird mit den Werten initialisiert.
     * @param x Startpunkt X
     * @param y Startpunkt Y
     * @param d Durchmesser des Objektes
     * @param name Der Name des Neuen Pnktes
     */
    public PointObj(int x, int y, int d, String name){
        this.id=pCnt++;
        this.x=x;
        this.y=y;
        this.d=d;
        this.name=name;
    }

    /**
     * Ueberschreibt hashCode damit die Position (x,y) zum
     * Erstellen eines Schluessels zu verwenden...
     * @return der Schluessel
     */
    public int hashCode(){
        // Built from position and diameter, so it changes when a point moves, and different points
        // can collide.
        return 10000*x+100*y+d;
    }
    
    public Object hashObj(){
        return new Integer(hashCode());
    }

    /**
     * Ueberschreibt equals, damit zwei Punkte gleich sind,
     * wenn sie sich schneiden.
     * @param obj der "Vergleichspunkt"
     * @return true wenn sich beide Punkte schneiden
     */
    public boolean equals(Object obj){
        if (obj instanceof PointObj) {
            PointObj p = (PointObj) obj;
            // This is not symmetric: it tests whether this point's corner (x,y) lies inside the
            // bounding square of p. It is meant for hit-testing a click against a point.
            return (this.x <= p.x+p.d && this.x >= p.x &&
                    this.y <= p.y+p.d && this.y >= p.y);
        } else
            return false;
    }
}
