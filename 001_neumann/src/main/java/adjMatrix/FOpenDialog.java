/*
 * Shows one radio button per map named in the maps bundle, three per row, in a ButtonGroup so that
 * at most one is selected. getSelected turns the chosen button's index into the bundle key map<i>,
 * which the caller resolves against getMapPath.
 */
package adjMatrix;

import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Eine simple Klasse, um eine Landkarte auszuwaehlen
 */
class FOpenDialog extends JPanel {

    private ButtonGroup bg = new ButtonGroup();
    private AbstractButton rBtn;
    private String file= "";
    private String mapPath;

    public FOpenDialog(ActionListener parent,String base,ResourceBundle maps){
        setLayout(new GridLayout(0,3));
        mapPath = base + "/karten/";
        int cnt = Integer.parseInt(maps.getString("mapCount"));
        for (int i=0 ;i<cnt;i++){
            rBtn = new JRadioButton(maps.getString("map" + i));
            rBtn.setActionCommand(Integer.toString(i));
            bg.add(rBtn);
            add(rBtn);
        }
    }
    /**
     * With no button chosen, getSelection returns null, the dereference throws, and the literal
     * string "null" is returned as the sentinel that callers test for.
     */
    public String getSelected(){
        ButtonModel bm = null;
        String ret="null";
        try{
            bm = bg.getSelection();
            ret = "map" + bm.getActionCommand();
        }catch (NullPointerException e){
            System.err.println("nix gewaehlt");
        }
        return ret;
    }
    public String getMapPath(){
        return mapPath;
    }
}
