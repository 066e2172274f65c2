/*
 * Dialog that shows the manual page. The page's relative path is resolved against the applet's
 * document base and loaded into a read-only text pane inside a scroll pane.
 */
package neumann;

import java.awt.Frame;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class AppletDescription extends JDialog implements Language{
	JTextPane descriptionArea = new JTextPane();

	public AppletDescription(MainApplet root){
		this(null, "", false, root);
	}

	public AppletDescription(Frame frame, String title, boolean modal, MainApplet root) {
		super(frame, title, modal);
		try {
			jbInit(root);
			pack();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit(MainApplet root) throws Exception{
		try{
			URL textSource = new URL(root.getDocumentBase(), appDescriptionSource);
			descriptionArea.setPage(textSource);
		} catch (MalformedURLException e) {
			// A malformed URL only logs and returns, so the dialog stays empty. Other exceptions
			// reach the constructor, where pack is skipped.
			System.out.println(e.toString());
			return;
		}
		descriptionArea.setEditable(false);
		JScrollPane scroll = new JScrollPane(descriptionArea);
		getContentPane().add(scroll);
	}

}
