/*
 * Stand-in for a browser's applet plug-in (or appletviewer), which Java 17 no longer has: it reads
 * an HTML page's <applet> and <param> tags, creates the applet in a Frame, and serves it an
 * AppletStub and an AppletContext. Documents that a browser would open are printed instead.
 */
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletHost implements AppletStub, AppletContext {

  private static final Pattern APPLET = Pattern.compile("<applet\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
  private static final Pattern PARAM = Pattern.compile("<param\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
  private static final Pattern ATTRIBUTE =
      Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

  private final URL documentBase;
  private final URL codeBase;
  private final Map<String, String> parameters = new HashMap<String, String>();
  private Applet applet;

  private AppletHost(File page) throws Exception {
    documentBase = page.getAbsoluteFile().toURI().toURL();
    codeBase = page.getAbsoluteFile().getParentFile().toURI().toURL();
  }

  public static void main(String[] args) throws Exception {
    start(args[0]);
  }

  /**
   * Starts the applet of the page in a visible Frame: init() and then start().
   */
  public static Applet start(String page) throws Exception {
    AppletHost host = new AppletHost(new File(page));
    String html = new String(Files.readAllBytes(new File(page).toPath()), StandardCharsets.UTF_8);
    Matcher tag = APPLET.matcher(html);
    if (!tag.find())
      throw new IllegalArgumentException("no <applet> tag in " + page);
    Map<String, String> attributes = attributes(tag.group(1));
    Matcher param = PARAM.matcher(html);
    while (param.find()) {
      Map<String, String> p = attributes(param.group(1));
      host.parameters.put(p.get("name").toLowerCase(), p.get("value"));
    }
    String code = attributes.get("code").replaceFirst("\\.class$", "");
    final Applet applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
    host.applet = applet;
    applet.setStub(host);
    Dimension size = new Dimension(Integer.parseInt(attributes.get("width")), Integer.parseInt(attributes.get("height")));
    applet.setSize(size);
    applet.setPreferredSize(size);

    final Frame frame = new Frame(code);
    frame.add(applet);
    frame.pack();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        frame.dispose();
        System.exit(0);
      }
    });
    frame.setVisible(true);
    applet.init();
    applet.start();
    frame.validate();
    applet.repaint();
    return applet;
  }

  private static Map<String, String> attributes(String text) {
    Map<String, String> map = new HashMap<String, String>();
    Matcher m = ATTRIBUTE.matcher(text);
    while (m.find()) {
      String value = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
      map.put(m.group(1).toLowerCase(), value);
    }
    return map;
  }

  // AppletStub

  public boolean isActive() {
    // Always true, even after stop() or destroy(), whereas a browser's stub reports false once
    // stop is about to be called.
    return true;
  }

  public URL getDocumentBase() {
    return documentBase;
  }

  public URL getCodeBase() {
    return codeBase;
  }

  public String getParameter(String name) {
    return parameters.get(name.toLowerCase());
  }

  public AppletContext getAppletContext() {
    return this;
  }

  public void appletResize(int width, int height) {
    applet.setSize(width, height);
  }

  // AppletContext

  public AudioClip getAudioClip(URL url) {
    // Null for any URL, where a browser's context returns a clip for the sound at that URL.
    return null;
  }

  public Image getImage(URL url) {
    return Toolkit.getDefaultToolkit().getImage(url);
  }

  public Applet getApplet(String name) {
    // Null for every name, even the hosted applet's, unlike a browser's context, which finds the
    // page's applets by name.
    return null;
  }

  public Enumeration<Applet> getApplets() {
    return Collections.enumeration(Collections.singletonList(applet));
  }

  public void showDocument(URL url) {
    System.out.println("showDocument " + url);
  }

  public void showDocument(URL url, String target) {
    System.out.println("showDocument " + url + " " + target);
  }

  public void showStatus(String status) {
    System.out.println("showStatus " + status);
  }

  /**
   * The stream is dropped and getStream gives null for every key, where a browser's context keeps
   * streams by key.
   */
  public void setStream(String key, InputStream stream) {
  }

  public InputStream getStream(String key) {
    return null;
  }

  public Iterator<String> getStreamKeys() {
    return Collections.<String>emptyList().iterator();
  }
}
