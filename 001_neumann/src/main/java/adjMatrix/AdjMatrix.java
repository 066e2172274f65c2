/*
 * Applet that lets the user draw a graph of points and weighted lines, optionally over a map
 * image, and then build and check its adjacency matrices, or enter a matrix and generate or check
 * a graph from it. Each button and menu item reports to actionPerformed, which branches on the
 * event source, and clicks on the draw panel go to the ViewModel. The ViewModel is shared with
 * drawArea and the result fields and is replaced by newVM, so those references must be updated
 * with it. init loads the bundles and image URLs before the layout, because the toolbar icons come
 * from urls.
 */
package adjMatrix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Die Hauptklasse der Anwenung.
 * Sie enthaelt das komplette graphische Interface undleitet alle events an
 * das model und implementiert die view
 */
public class AdjMatrix extends JApplet implements ActionListener,MouseListener{

    private Container content = getContentPane();
    private ViewModel model = new ViewModel(this);
    private Vector urls = new Vector(5);
    
    private ResourceBundle rb;
    private ResourceBundle maps;

//Panels
    private JPanel options = new JPanel();
    private JPanel toolbar = new JPanel();
    private JPanel mainPanel = new JPanel();
    private AMMenuBar menuBar = new AMMenuBar(this);
    protected AMDrawPanel drawArea = new AMDrawPanel(model);
    private JPanel resultArea = new JPanel();

    //Buttons
    private JButton bAddPoint,bAddLine,bAddLineDist,
                    bLayout = new JButton("Matrizen aufbauen"),
                    bCheck = new JButton("Überprüfen"),

                    bAmInput = new JButton("Matrix eingeben"),
                    bAmGen = new JButton("Graph generieren"),
                    bAmCheck = new JButton("Graph prüfen"),
                    bSel,pressed;

    //Textfelder
    private JTextField tfName = new JTextField(10),
            tfDist = new JTextField(4);
    //Laben fuer Textfelder
    private JLabel lName = new JLabel("Knotenname:"),
            lDist = new JLabel("Distanz:");

    private JFileChooser chooser;
    protected ResultField results = new ResultField("Ergebnis");
    protected ResultField resInput = new ResultField("Eingabe");
    /**
     * Stays null until a dimension is entered; bAmGen and bAmCheck both dereference it, which is
     * why they start disabled.
     */
    protected ResultField amInput = null;

    /**
     * Needs at least four entries in urls; otherwise Vector.get throws before any button is
     * created.
     */
    private void initButtons(){
        bAddPoint = new JButton(new ImageIcon((URL)(urls.get(0))));
        bAddLine = new JButton(new ImageIcon((URL)(urls.get(1))));
        bAddLineDist = new JButton(new ImageIcon((URL)(urls.get(2))));
        bSel = new JButton(new ImageIcon((URL)(urls.get(3))));
        
        bAddPoint.addActionListener(this);
        bAddLine.addActionListener(this);
        bAddLineDist.addActionListener(this);
        bSel.addActionListener(this);
        bCheck.addActionListener(this);
        bCheck.setEnabled(false);
        bLayout.addActionListener(this);
        bAmGen.addActionListener(this);
        bAmInput.addActionListener(this);
        bAmCheck.addActionListener(this);

        toolbar.add(bSel);
        toolbar.add(bAddPoint);
        toolbar.add(bAddLine);
        toolbar.add(bAddLineDist);
        tfName.addActionListener(this);
        tfDist.addActionListener(this);
        JPanel p = new JPanel();
        p.setLayout(new GridLayout(2,2));
        p.add(lName);p.add(lDist);p.add(tfName);p.add(tfDist);
        options.add(p);
        options.add(bLayout);options.add(bAmInput);
        options.add(bCheck);options.add(bAmGen);options.add(bAmCheck);
        bAmGen.setEnabled(false);bAmCheck.setEnabled(false);
    }
        private void initLayout(){
        // Three by two cells hold exactly the six components that initButtons puts into options:
        // the label grid plus five buttons.
        options.setLayout(new GridLayout(3,2));
        toolbar.setLayout(new GridLayout(4,1));
        mainPanel.setLayout(new GridLayout(1,2));
        resultArea.setLayout(new BorderLayout());
        initButtons();
        drawArea.addMouseListener(this);

        setJMenuBar(menuBar);
        mainPanel.add(drawArea);
        mainPanel.add(resultArea);

        getContentPane().add(options,BorderLayout.SOUTH);
        getContentPane().add(toolbar,BorderLayout.WEST);
        getContentPane().add(mainPanel,BorderLayout.CENTER);
    }

    private void initURLs(){
        // A non-numeric imgCount throws NumberFormatException here. The keys image0 up to
        // image(cnt-1) are read, so a cnt of 4 gives four URLs under the code base's images
        // folder.
        int cnt = Integer.parseInt(rb.getString("imgCount"));
        String base = getCodeBase()+"images/";
        try{
            for (int i=0;i<cnt;i++){
            urls.add(new URL(base+rb.getString("image"+i)));
            }
        }catch (java.net.MalformedURLException e){
            e.printStackTrace();
        }
    }

    private void openMap(){
        FOpenDialog fod = new FOpenDialog(this,getCodeBase().toString(),maps);
        JOptionPane dlg = new JOptionPane(fod,JOptionPane.DEFAULT_OPTION );
        JDialog d = dlg.createDialog(getContentPane(),"Eine Landkarte wählen");
        // The dialog is modal, so the selection is read only after the user closes it.
        d.show();
        try{
            String sel = fod.getSelected();
            // An empty choice comes back as the string "null", and the dialog then opens again,
            // recursively, until a map is picked. Otherwise a key such as map2 is looked up in the
            // maps bundle and appended to the karten path.
            if (!sel.equals("null")){
                URL url = new URL(fod.getMapPath()+maps.getString(sel));
                model.setBgImage(new ImageIcon(url));
            } else openMap();

        }catch (java.net.MalformedURLException e){
            e.printStackTrace(); }
    }

    /**
     * Greys the previously active tool button and darkens the new one; passing null only removes
     * the highlight. Every call also clears the node name field.
     */
    private void setActButton (JButton b){
        if (pressed != null)
            pressed.setBackground(Color.lightGray);

        if (b != null) {
            pressed = b;
            pressed.setBackground(Color.darkGray);
        }
        setName(null);
    }
    /**
     * Both result fields are resized to the current point names and point count; ml selects the
     * input field's layout, while the results field always gets the false layout.
     */
    private void buildResultsFrame(boolean ml){
        resInput.updateData(model.getNames(),model.points.size());
        results.updateData(model.getNames(),model.points.size());
        resInput.mLayout(ml);
        results.mLayout(false);
    }
    private void newVM(){
        model = new ViewModel(this);
        drawArea.setViewModel(model);
        // Resets the static counter, so the points of the new graph get ids and default names
        // starting again at 0.
        PointObj.pCnt = 0;
        model.flag = ViewModel.SEL;
    }
    private void newAM(){
        newVM();
        setActButton(null);
        bCheck.setEnabled(false);
        bAmGen.setEnabled(false);
        bAmCheck.setEnabled(false);
        resultArea.removeAll();
        buildResultsFrame(false);
        validate();
    }
    /**
     * Replaces the result area with the input field above the read-only results field, 10 pixels
     * apart, and points both at the current model, which matters after newVM has replaced it.
     */
    private void buildOpFrame(){
        resultArea.removeAll();
        results.setEditable(false);
        results.setViewModel(model);
        resInput.setViewModel(model);
        JPanel p = new JPanel(new GridLayout(2,1,0,10));
        p.add(resInput);p.add(results);
        resultArea.add(p,BorderLayout.CENTER);
        resultArea.validate();
    }
    private void buildIpFrame(int dim){
        // Row and column labels are the indices as strings, so a dim of 3 gives 0, 1 and 2; each
        // call replaces amInput with a newly built field.
        Vector v = new Vector(dim);
        for (int i=0;i<dim;i++){
            v.add(Integer.toString(i));
        }
        amInput = new ResultField(v,dim,"Matrix-Eingabe");
        resultArea.removeAll();
        resultArea.add(amInput,BorderLayout.NORTH);
        resultArea.validate();
    }
    /**
     * Setzt den Namen des neu zu erstellenden Punktes
     * @param n der Setze namen
     */
    public void setName(String n){
        tfName.setText(n);
    }
    /**
     * Erstellt einen Farbselektions-Dialog
     * @param mode 0: setzt die Standard-Farbe, 1: setzt die Markierte Farbe,
     * 2: setzt die Textfarbe
     */
    public void setColorScheme(int mode){
        // If the dialog is cancelled, c is null and the colours stay as they are.
        Color c = JColorChooser.showDialog(getContentPane(), "Farbe wählen",
                Color.blue);
        if (c == null) return;
        // Modes 0 to 2 set drawArea's default, selection or text colour; any other value changes
        // nothing.
        switch (mode){
            case 0:
                drawArea.setDefColor(c);
                break;
            case 1:
                drawArea.setSelColor(c);
                break;
            case 2:
                drawArea.setTxtColor(c);
            default:
                break;
        }
    }

    public void init(){
        rb = ResourceBundle.getBundle("adjMatrix.images");
        maps = ResourceBundle.getBundle("adjMatrix.maps");
        initURLs();
        initLayout();
    }
    public void stop(){
        
    }
    public void start(){
        
    }
    public void destroy(){

    }
    public void actionPerformed(ActionEvent e){
        // The branches compare the source by identity, so each one only matches the exact button
        // or menu item instance that was registered.
        Object ev = e.getSource();

        if (ev == bLayout){
            // Builds the matrix view from the drawn graph and enables checking, while the
            // matrix-input buttons are switched off.
            buildOpFrame();
            buildResultsFrame(false);
            bCheck.setEnabled(true);
            bAmCheck.setEnabled(false);
            bAmGen.setEnabled(false);
        } else if (ev == bCheck){
            // Rebuilds the fields with the input layout, marks the user's entries and then lets
            // results solve.
            buildResultsFrame(true);
            resInput.mark();
            results.solve();
        } else if (ev == bAmGen){
            // A fresh model receives the graph built from the entered matrix. amInput is non-null
            // here because this button is only enabled after buildIpFrame.
            newVM();
            amInput.mLayout(true);
            model.buildGraph(amInput.getData());
        } else if (ev == bAmInput){
            // in stays -1 when the text is not a number or the dialog is cancelled, since
            // Integer.parseInt also throws NumberFormatException for null; in that case no input
            // field is built.
            int in=-1;
            try {
             in = Integer.parseInt
               (JOptionPane.showInternalInputDialog(getContentPane(),
                "Dimension:", "Dimension eingeben", JOptionPane.PLAIN_MESSAGE));
            } catch (NumberFormatException nfe) {
                System.err.println("Not a valid number");
            }
            if (in > 0){
                buildIpFrame(in);
                bAmCheck.setEnabled(true);
                bAmGen.setEnabled(true);
            }
            bCheck.setEnabled(false);

        } else if (ev == bAmCheck){
            // Shows the matrices derived from the graph, solves them and marks them against the
            // entered matrix. Both matrix buttons are then disabled until a new dimension is
            // entered.
            amInput.mLayout(true);
            buildOpFrame();
            buildResultsFrame(false);
            results.solve();
            resInput.setDataAndMark(amInput.getData());
            bAmCheck.setEnabled(false);
            bAmGen.setEnabled(false);
        }

        else if (ev == bAddLine){
            // The flag decides what ViewModel.event does with a left click on the panel.
            model.flag = ViewModel.ADDL;
            setActButton(bAddLine);
        }
        else if (ev == bAddPoint){
            model.flag = ViewModel.ADDP;
            setActButton(bAddPoint);
        }
        else if (ev == bAddLineDist){
            model.flag = ViewModel.ADDLD;
            setActButton(bAddLineDist);
        }
        else if (ev == bSel){
            model.flag = ViewModel.SEL;
            setActButton(bSel);
        }
        else if (ev == menuBar.miNew){
            newAM();
        }
        else if (ev == menuBar.miQuit){

        }
        else if (ev == menuBar.miSel){
            model.flag = ViewModel.SEL;
            setActButton(bSel);
        }
        else if (ev == menuBar.miNewL){
            model.flag = ViewModel.ADDL;
            setActButton(bAddLine);
        }
        else if (ev == menuBar.miNewP){
            model.flag = ViewModel.ADDP;
            setActButton(bAddPoint);
        }
        else if (ev == menuBar.miDel){

        }
        else if (ev == menuBar.miDefColor){
            setColorScheme(0);
        }
        else if (ev == menuBar.miSelColor){
            setColorScheme(1);
        }
        else if (ev == menuBar.miTxtColor){
            setColorScheme(2);
        }
        else if (ev == menuBar.miLoad){
            openMap();
        }
        else if (ev == menuBar.miDeLoad){
            model.deloadImg();
        }
        else if (ev == menuBar.miReLoad){
            model.reloadImg();
        }
        else if (ev == menuBar.miHelp){
            // Opens the help page under the code base in a new browser window; any failure,
            // including a malformed URL, is ignored.
            try {
                getAppletContext().showDocument
                        (new URL(getCodeBase()+"hilfe/index.html"),
                        "_blank");
            }catch (Exception e2){ ; }
        }
        repaint();
    }
    public void mouseClicked(MouseEvent e){
        if (e.getButton()==MouseEvent.BUTTON1){
            // The model interprets left clicks according to flag, using the current distance and
            // name text.
            model.event(e.getX(), e.getY(),tfDist.getText(),
                tfName.getText());
            // A new point makes the built matrices stale, so checking stays off until the matrices
            // are built again.
            if (model.flag==ViewModel.ADDP)
            bCheck.setEnabled(false);
        }
        if (e.getButton()==MouseEvent.BUTTON3){
            // Right clicks pass the position to delPoint whatever the mode is, and they also
            // disable checking.
            model.delPoint(e.getX(),e.getY());
            bCheck.setEnabled(false);
        }
        repaint();
    }
    public void mouseEntered(MouseEvent e){

    }
    public void mouseExited(MouseEvent e){

    }
    public void mousePressed(MouseEvent e){

    }
    public void mouseReleased(MouseEvent e){

    }
}
