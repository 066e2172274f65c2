/*
 * Fills a number list with three natural and three rational values, then switches through each
 * display mode. For each mode it checks the view held by GlobalConfig and what that view shows:
 * element counts, chart categories and values, table cells, and the figures in the message
 * dialogs. Components are read on the event thread through edt.
 */
package at.fim.nml.application.layout;

import static applethost.Ui.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import applethost.Ui;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.views.CommonListView;
import at.fim.nml.application.views.SchemeView;
import at.fim.nml.application.views.TotalView;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.jfree.data.category.CategoryDataset;
import org.junit.Test;

/**
 * The display modes and their commands.
 */
public class NmlViewsTest extends NmlScreens {

  /** The rows of the chart that the view shows: category = value. */
  List<String> chart() {
    // The isShowing test picks the chart panel now on screen from any others in the content pane.
    com.jrefinery.chart.ChartPanel panel = Ui.find(applet.getContentPane(),
        com.jrefinery.chart.ChartPanel.class, p -> p.isShowing());
    CategoryDataset data = panel.getChart().getCategoryPlot().getDataset();
    List<String> rows = new ArrayList<String>();
    // Only the first series, row 0, is read. Each column gives "key= value": column key 3.0 with
    // value 2.0 gives "3.0= 2.0".
    for (int i = 0; i < data.getColumnCount(); i++)
      rows.add(data.getColumnKey(i) + "= " + data.getValue(0, i));
    return rows;
  }

  @Test
  public void everyModeShowsTheListAndItsFigures() {
    startWith("Zahlendomäne", "Unsortierte Liste", "Modern");
    root("{Q} - Rationale Zahlen");
    type("{N} - Natürliche Zahlen");
    // Values 3, 5 and 3 are stored as type {N}. After the type switch, 1/2, 1/3 and 3/10 are
    // stored as {Q}, six elements in all.
    for (String v : new String[] {"3", "5", "3"})
      insert("Am Ende einfügen", v);
    type("{Q} - Rationale Zahlen");
    for (String v : new String[] {"1/2", "1/3", "3/10"})
      insert("Am Ende einfügen", v);

    press("Gesamt");
    settle();
    assertTrue(GlobalConfig.getView() instanceof TotalView);
    assertTrue(Ui.find(applet.getContentPane(), ImagePanel.class, p -> p.isShowing()) != null);

    press("Schema");
    settle();
    assertTrue(GlobalConfig.getView() instanceof SchemeView);
    assertEquals(6, elements().size());

    press("Bildliste");
    settle();
    assertTrue(GlobalConfig.getView() instanceof CommonListView);
    assertEquals(6, elements().size());

    press("Koordinaten");
    settle();
    // Each coordinate row is the element's position, its type and its value as a double, so 1/3
    // shows as 0.3333333333333333.
    assertEquals(List.of("1: {N} - Natürliche Zahlen = 3.0", "2: {N} - Natürliche Zahlen = 5.0",
        "3: {N} - Natürliche Zahlen = 3.0", "4: {Q} - Rationale Zahlen = 0.5",
        "5: {Q} - Rationale Zahlen = 0.3333333333333333", "6: {Q} - Rationale Zahlen = 0.3"),
        edt(() -> chart()));

    // The diagram counts how often each value occurs: 3 appears twice, giving "3.0= 2.0", and
    // every other value once.
    press("Diagramm");
    settle();
    // 1/3 and 3/10 keep a bar each under the same rounded label
    assertEquals(List.of("3.0= 2.0", "5.0= 1.0", "0.5= 1.0", "0.3= 1.0", "0.3= 1.0"),
        edt(() -> chart()));

    press("Tabelle");
    settle();
    JTable table = Ui.find(applet.getContentPane(), JTable.class, t -> t.isShowing());
    assertEquals(6, table.getRowCount());
    assertEquals("1. Objekt", table.getValueAt(0, 0));
    assertEquals("{Q} - Rationale Zahlen", table.getValueAt(3, 1));
    // Row 3 is the fourth element, the first rational 1/2, so its value cell holds the Double 0.5.
    assertEquals(0.5, table.getValueAt(3, 2));
    assertEquals("MyRenderer", table.getCellRenderer(0, 2).getClass().getSimpleName());

    // The sum is 3+5+3+0.5+0.333…+0.3 = 12.1333…. The single Summe message shows one decimal,
    // while Daten gesamt shows the full double. The average, 12.1333…/6 = 2.0222…, shows as 2.0 in
    // both.
    assertEquals("Summe: 12.1", message("Summe"));
    assertEquals("Durchschnitt: 2.0", message("Durchschnitt"));
    assertEquals("Anzahl der Elemente: 6", message("Anzahl der Elemente"));
    assertEquals("Summe: 12.133333333333335\nDurchschnitt: 2.0\nAnzahl der Elemente: 6",
        message("Daten gesamt"));
  }
}
