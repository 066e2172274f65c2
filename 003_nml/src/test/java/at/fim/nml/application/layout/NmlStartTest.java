/*
 * Drives the list applet's start screen through its shared test base. It checks the choices each
 * combo box offers and the default domain, and that Help passes the documentation page to the
 * applet context. It then checks that Start with chosen settings opens a four-tab work area and
 * stores the domain and list type in GlobalConfig. The design choice shows in the button classes:
 * DesignButton on the start screen and ClassicButton once Klassisch is started.
 */
package at.fim.nml.application.layout;

import static applethost.Ui.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import applethost.Ui;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.base.Domain;
import at.fim.nml.base.TargetGroup;

import java.util.List;

import javax.swing.JTabbedPane;

import org.junit.Test;

/**
 * The start screen, its help and Start.
 */
public class NmlStartTest extends NmlScreens {

  @Test
  public void startScreenFromTheConfigurationThenStart() throws Exception {
    assertEquals(List.of("Schule", "Universität"), items(combo(TargetGroup.class)));
    assertEquals(List.of("Personen", "Zahlendomäne"), items(combo(Domain.class)));
    assertEquals("Zahlendomäne", edt(() -> combo(Domain.class).getSelectedItem().toString()));
    assertEquals(List.of("Unsortierte Liste", "First in First out", "Stack", "Sortierte Liste"),
        items(combo(NMLList.class)));
    assertEquals(List.of("Modern", "Klassisch"), items(combo(String.class)));
    assertTrue(button("Start") instanceof DesignButton);

    press("Hilfe");
    // Help calls showDocument with the target _blank. The host prints that call as the URL
    // followed by its target instead of opening a window, so the path and _blank appear in the
    // captured text.
    assertTrue(printed.toString("UTF-8").contains("003_nml/onlinedoku/index.html _blank"));

    choose(combo(TargetGroup.class), "Universität");
    startWith("Personen", "Stack", "Klassisch");
    JTabbedPane tabs = tabs();
    assertEquals(4, tabs.getTabCount());
    assertEquals("Listenansicht", tabs.getTitleAt(1));
    assertEquals("Personen", GlobalConfig.getDomain().getName());
    assertEquals("Stack", GlobalConfig.getList().toString());
    assertTrue(Ui.find(applet.getContentPane(), NMLButton.class, b -> "Wurzelklasse setzen".equals(b.text))
        instanceof ClassicButton);
  }
}
