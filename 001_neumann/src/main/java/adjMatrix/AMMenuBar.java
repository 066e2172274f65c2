/*
 * Builds the applet's menu bar from four menus and registers one shared ActionListener on its
 * items; that listener tells the items apart by comparing the event source with these protected
 * fields, as AdjMatrix.actionPerformed does.
 */
package adjMatrix;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

class AMMenuBar extends JMenuBar{
    protected JMenu mFile = new JMenu("Datei");
    protected JMenu mEdit = new JMenu("Bearbeiten");
    protected JMenu mMaps = new JMenu("Karte");
    protected JMenu mHelp = new JMenu("Hilfe");

    protected JMenuItem miNew = new JMenuItem("Neu");
    protected JMenuItem miQuit = new JMenuItem("Beenden");
    protected JMenuItem miSel = new JMenuItem("Selektieren");
    protected JMenuItem miNewP = new JMenuItem("Neuer Punkt");
    protected JMenuItem miNewL = new JMenuItem("Neue Linie");
    protected JMenuItem miDel = new JMenuItem("Objekt löschen");


    protected JMenuItem miLoad = new JMenuItem("Laden...");
    protected JMenuItem miReLoad = new JMenuItem("Einblenden");
    protected JMenuItem miDeLoad = new JMenuItem("Ausblenden");

    protected JMenuItem miDefColor = new JMenuItem("Standard-Farbe");
    protected JMenuItem miSelColor = new JMenuItem("Markierungs-Farbe");
    protected JMenuItem miTxtColor = new JMenuItem("Text-Farbe");

    protected JMenuItem miHelp = new JMenuItem("Anleitung");

    private ActionListener listener;

    /**
     * The argument is cast to ActionListener, so passing any other object throws
     * ClassCastException. The listener must be stored before initMenu runs, because initMenu
     * registers it on each wired item.
     */
    public AMMenuBar(Object ev){
        this.listener = (ActionListener) ev;
        initMenu();
    }
    protected void initMenu(){

        mFile.add(miNew);
        mEdit.add(miSel);
        mEdit.add(miNewP);
        mEdit.add(miNewL);
        mEdit.addSeparator();
        mEdit.add(miDefColor);
        mEdit.add(miSelColor);
        mEdit.add(miTxtColor);
        mMaps.add(miLoad);
        mMaps.add(miDeLoad);
        mMaps.add(miReLoad);

        mHelp.add(miHelp);

        // All items share this one listener, so a new item also needs a matching branch in the
        // listener's source comparison, or its clicks have no effect.
        miNew.addActionListener(listener);
        miSel.addActionListener(listener);
        miNewP.addActionListener(listener);
        miNewL.addActionListener(listener);
        miDefColor.addActionListener(listener);
        miSelColor.addActionListener(listener);
        miTxtColor.addActionListener(listener);
        miLoad.addActionListener(listener);
        miDeLoad.addActionListener(listener);
        miReLoad.addActionListener(listener);
        miHelp.addActionListener(listener);

        add(mFile);
        add(mEdit);
        add(mMaps);
        add(mHelp);
    }
}
