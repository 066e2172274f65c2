/*
 * Checks the tabs after start: clicks on their headers, the help tab, and the restart tab with its
 * confirmation, which leads back to the start screen. It also checks quick start and restart run
 * as commands on the event thread, and reading the configuration file. For the file, a local
 * HttpServer on port 80 serves one entry, first failing while no server is up. Clicks go through
 * Ui.later and then settle, so that a modal dialog can open without blocking the test thread.
 */
package at.fim.nml.application.layout;

import static applethost.Ui.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import applethost.Ui;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.command.QuickStartCommand;
import at.fim.nml.application.command.RestartCommand;
import at.fim.nml.base.ConfigFile;
import at.fim.nml.base.ConfigFileException;
import at.fim.nml.base.TargetGroup;

import com.sun.net.httpserver.HttpServer;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.swing.JTabbedPane;

import org.junit.Test;

/**
 * The Neustart and Hilfe tabs, quick start and restart as calls, the configuration file.
 */
public class NmlRestartTest extends NmlScreens {

  /** Clicks the tab header at the given share of its width. */
  void clickTab(int index, double share) {
    // The tab's header bounds are read on the event thread; the click lands at the given share of
    // its width, halfway down.
    Rectangle r = edt(() -> tabs().getBoundsAt(index));
    clickTabs(r.x + (int) (r.width * share), r.y + r.height / 2);
  }

  void clickTabs(int x, int y) {
    JTabbedPane tabs = tabs();
    // The click is queued rather than run and awaited, since it may open a modal dialog that the
    // caller answers.
    Ui.later(() -> tabs.dispatchEvent(new MouseEvent(tabs, MouseEvent.MOUSE_CLICKED,
        System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
    settle();
  }

  /** The component is laid out on screen: it has a size and shows. */
  void laidOut(java.awt.Component c) {
    assertTrue(edt(() -> c.isShowing() && c.getWidth() > 0 && c.getHeight() > 0));
  }

  @Test
  public void restartAndHelpTabs() throws Exception {
    startWith("Zahlendomäne", "Unsortierte Liste", "Modern");
    // Clicks on the headers of tabs 1 and 0 leave the tabs in place.
    clickTab(1, 0.95);
    clickTab(0, 0.5);
    assertTrue(tabs() != null);
    // an empty spot of the content, below the headers, restarts nothing
    clickTabs(260, 200);
    assertFalse(edt(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof Dialog && w.isShowing())));

    clickTab(3, 0.5);
    // The help tab sends the help page path with _blank to the printed stream.
    assertTrue(printed.toString("UTF-8").contains("003_nml/onlinedoku/index.html _blank"));

    clickTab(2, 0.5);
    // Answering No keeps the tabs; answering Yes removes them and lays out the start screen again.
    assertEquals("Möchten Sie wirklich neu starten?", Ui.answer(null, "No"));
    settle();
    assertTrue(tabs() != null);
    clickTab(2, 0.5);
    Ui.answer(null, "Yes");
    settle();
    assertNull(tabs());
    laidOut(combo(TargetGroup.class));
    laidOut(button("Hilfe"));
  }

  @Test
  public void quickStartAndRestartCommands() {
    // Quick start opens the tabs with the number domain and the unsorted list, with no start
    // screen choices.
    edt(() -> new QuickStartCommand().execute());
    laidOut(tabs());
    assertEquals("Zahlendomäne", GlobalConfig.getDomain().getName());
    assertEquals("Unsortierte Liste", GlobalConfig.getList().toString());

    // Restart removes the tabs and lays out the start screen with its target group combo box and
    // Hilfe button.
    edt(() -> new RestartCommand().execute());
    assertNull(tabs());
    laidOut(combo(TargetGroup.class));
    laidOut(button("Hilfe"));
  }

  @Test
  public void configFileValuesFromLocalhost() throws Exception {
    // while the file cannot be reached the call fails, and a later call loads it
    try {
      // While the file cannot be reached, the call fails with an IOException; a later call loads
      // the file served below.
      ConfigFile.getValue("server");
      throw new AssertionError("no exception");
    } catch (java.io.IOException e) {
    }
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 80), 0);
    server.createContext("/nml/nml.xml", exchange -> {
      byte[] body = ("<?xml version=\"1.0\"?><config><entry><key>server</key>"
          + "<value>localhost</value></entry></config>").getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    try {
      assertEquals("localhost", ConfigFile.getValue("server"));
      try {
        // A key the file lacks gives a ConfigFileException naming the key.
        ConfigFile.getValue("port");
        throw new AssertionError("no exception");
      } catch (ConfigFileException e) {
        assertEquals("Element Not Found (port)", e.getMessage());
      }
    } finally {
      // The server is stopped in finally, so port 80 is freed even when a check fails.
      server.stop(0);
    }
  }
}
