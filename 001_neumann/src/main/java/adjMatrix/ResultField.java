package adjMatrix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

class ResultField extends JPanel {
  private Vector names;
  private ViewModel vm;
  private int count;

  private JLabel title;
  private JLabel lbl;
  private JTextField tf;
  private boolean editable = true;
  private boolean solve = false;
  private boolean mark = false;
  private boolean save = false;
  private String name = "";

  private JPanel output = new JPanel();
  private int val = 0;
  private int [][] rarr;
  private int [][] inputs = null;
  private boolean [][] chk;

  private int[][] getInputs (){
    int rc = 0;
    int sc = 0;
    Component [] c = output.getComponents();
    // The fields still have the width of their own layout, which updateData may have changed since.
    int n = ((GridLayout)output.getLayout()).getColumns() - 1;
    int[][] rv = new int[n][n];

    for (int i = 0; i < c.length; i++){
      if (c[i] instanceof JTextField) {
        // Cells are read in component order, row by row; every n text fields form one row. An
        // empty or non-numeric cell counts as 0.
        try {
          rv[rc][sc] = Integer.parseInt(((JTextField)c[i]).getText());
        } catch (NumberFormatException e) {rv[rc][sc] = 0;}
        sc++;
      }
      // Checked after every component, labels included, so the row advances as soon as the
      // n-th field of a row is read.
      if (sc == n) {
        //Ende d. Spalte? -> Reihe++
        sc = 0;
        rc++;
      }
    }
    return rv;
  }

  /**
   * Returns a grid where true means arr and val agree at that cell. Only arr.length is used for
   * both sides, so val must be at least as large.
   */
  private boolean[][] comp (int[][] arr, int[][] val){
    boolean[][] rv = new boolean[arr.length][arr.length];
    if (arr.length <= 0 || val.length <= 0) return null;
    for (int i = 0; i < arr.length; i++){
      for (int j = 0; j < arr.length; j++){
        if (arr[i][j] == val[i][j]) rv[i][j] = true;
        else rv[i][j] = false;
      }
    }

    return rv;
  }

  private void buildLayout() {
    setLayout(new BorderLayout());
    title = new JLabel(name);
    add(title, BorderLayout.NORTH);

    add(output, BorderLayout.CENTER);
    // Typed values must be read before removeAll() discards the text fields, and before the new
    // layout gives the grid another width.
    if (save) inputs = getInputs();
    // One extra column holds the row-name labels, e.g. count 3 gives 4 columns.
    output.setLayout(new GridLayout(0, count + 1));
    output.removeAll();
    lbl = new JLabel("<-->");
    output.add(lbl);

    if (names != null) {

      for (int i = 1; i<=count; i++) {
        lbl = new JLabel((String)names.get(i - 1));
        output.add(lbl);
      }
      for (int i = 0; i < count; i++) {
        lbl = new JLabel((String)names.get(i));
        output.add(lbl);
        for (int j = 0; j < count; j++) {
          if (editable) {
            tf = new JTextField("0", 3);
            // Restores earlier values only when saving or marking, otherwise every cell starts at
            // "0", as do cells beyond the earlier grid.
            if ((save || mark) && inputs != null && i < inputs.length && j < inputs.length) tf.setText(Integer.toString(inputs[i][j]));
            if (mark) {
              // Green marks a cell that matches the graph's matrix, red one that differs.
              if (chk[i][j]) tf.setBackground(Color.GREEN);
              else tf.setBackground(Color.RED);
            }
          }
          else {
            // rarr is only read in solve mode, so solve() must load it first.
            if (solve) val = rarr[i][j];
            else val = 0;
            tf = new JTextField(Integer.toString(val), 3);
            tf.setBackground(Color.LIGHT_GRAY);
          }
          output.add(tf);
        }
      }
    }

    output.validate();
  }

  public ResultField (String title) {
    this.name = title;
    buildLayout();
  }

  public ResultField (Vector names, int count, String title) {
    this.name = title;
    this.names = names;
    this.count = count;
    buildLayout();
  }

  public void updateData (Vector names, int count) {
    this.names = names;
    this.count = count;
  }

  /**
   * save is reset after the rebuild, so only this one layout keeps the typed values.
   */
  public void mLayout (boolean save) {
    this.save = save;
    buildLayout();
    this.save = false;
  }

  public void setEditable (boolean t) {
    this.editable = t;
  }

  public void setSolve (boolean t) {
    this.solve = t;
  }

  /**
   * Needs setViewModel first, since vm is read here.
   */
  public void solve () {
    solve = true;
    rarr = vm.getMatrix();
    buildLayout();
    solve = false;
  }

  public void setViewModel (ViewModel v) {
    vm = v; 
  }

  public void mark () {
    mark = true;
    inputs = getInputs();
    chk = comp(vm.getMatrix(), inputs);
    buildLayout();
    mark = false;
  }

  public int[][] getData () {
    return inputs;
  }

  public void setDataAndMark (int[][] val){
    inputs = val;
    mark = true;
    int gSize = vm.getMatrix().length;
    int iSize = inputs.length;
    // On a size mismatch only the dialog is shown; inputs is already replaced but the layout is
    // not rebuilt.
    if (gSize != iSize) {
      JOptionPane.showMessageDialog(this, "Anzahl Knoten im Graphen & der Matrix stimmt nicht überein!\nGraph: " + gSize + " - Matrix: " + iSize,
      "Falsche Anzahl",JOptionPane.ERROR_MESSAGE);
    }
    else {
      chk = comp(vm.getMatrix(), inputs);
      buildLayout();
    }
    mark = false;
  }
}
