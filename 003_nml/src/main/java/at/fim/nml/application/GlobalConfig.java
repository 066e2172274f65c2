package at.fim.nml.application;

import at.fim.nml.application.layout.ProgrammScreen;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.application.views.NMLView;
import at.fim.nml.base.Domain;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Lang;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
  Die Klasse enthält statische Membervariablen,
  die für das Programm wichtig sind und ständig benötigt werden.
  
*/

public class GlobalConfig {
	//view die im NMLList Panel angezeigt wird
	private static NMLView view;
	//Liste
	private static NMLList list;
	//Applet
	private static ProgrammScreen applet;
	//gesetzte Wurzelklasse
	private static DomainObject root;
	//Selektierte Klasse im Auswahlfenster
	private static DomainObject dropDownObject;
	//Selektiertes Objekt in der Liste
	private static DomainObject selectedObject;
	//Sollen Attribute (Gehalt, Homepage...) in den Paintpanels angezeigt werden?
	private static boolean showAttribute = false;
	//Flag zum setzen/auslesen der manuellen objektauswahl bei fixen objekten
	// a la NumberMethode
	private static boolean isRandom = true;
	//Die zu verwendende Domäne
	private static Domain domain;
	public static final int ROUND = 1;
	//Maximale Anzahl von Objekten
	public static final int MAX_OBJECTS = 25;
	//Objekte die Fix in die Liste eingehängt werden können
	public static final String[] fixedObjects = new String[]{"{Q}", "{Z}", "{Z+}", "{Z-}", "{N}"};
	public static final String ZAHLEN_DOMÄNE = "Zahlendomäne";
	private static JDialog averageDialog, sumDialog, numberDialog;
	/**
	  Liefert die Wurzelklasse der Liste.
	  
	  @return DomainObject
	*/
	public static DomainObject getRoot() {
		return root;
	}
	/**
	  Setzt die Wurzelklasse auf ein bestimmtes DomainObject
	  
	  @param selection DomainObject
	*/
	public static void setRoot(DomainObject selection) {
		if (selection != null) {
			// Only a non-null root is checked against the current list; if the user declines to
			// clear the list, root and the label stay unchanged.
			if (checkRootObjectChange(selection)) {
				root = selection;
				applet.setRootLabel(root.toString());
			}
		} else {
			// Clearing the root (null) skips the compatibility check and the label update, so the
			// last label text remains shown.
			root = selection;
		}
	}
	public static void setDomain(Domain aDomain) {
		domain = aDomain;
	}
	public static Domain getDomain() {
		return domain;
	}
	/**
	  Prüft, ob die aktuelle Liste mit der neuen Wurzelobejktwahl kompatibel ist.
	  Wenn nicht, wird die Liste geleert.
	  
	  @param selection DomainObject
	*/
	private static boolean checkRootObjectChange(DomainObject selection) {
		if (list != null && selection != null) {
			for (int i = 0; i < list.getSize(); i++) {
				DomainObject o = list.getObject(i);
				if (!selection.isGuiltyForInsert(o)) {
					// Forces the loop to end after the first incompatible element, so the dialog
					// appears at most once.
					i = list.getSize();//exit for-Schleife
					int response =
						JOptionPane.showConfirmDialog(
								GlobalConfig.getApplet(),
								Lang.getText("Achtung - wenn Sie die Wurzelklasse neu setzen wird die bestehende Liste gelöscht,\nda sich Objekte in der Liste befinden, die keine Kindobjekte der neuen Wurzelklasse sind!\nMöchsten Sie fortfahren?"),
								Lang.getText("Warnung!"),
								JOptionPane.YES_NO_OPTION);
					if (response == JOptionPane.YES_OPTION) {
						list.clear();
						view.repaint();
						return true;
					} else
						return false;
				}
			}
			return true;
		}
		return true;
	}
	/**
	  Restartet das gesamte Programm.
	  
	  @throws Exception
	*/
	public static void restart() throws Exception {
		// Same reset sequence as RestartCommand, but asked for confirmation first. The content
		// pane is emptied before initStartComponents so the old components do not remain.
		if (JOptionPane.showConfirmDialog(
				null,
				"Möchten Sie wirklich neu starten?",
				"Neustart", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			getApplet().getContentPane().removeAll();
			getApplet().repaint();
			//Standartwerte setzen
			setRoot(null);
			setRandom(true);
			// The restart default here is true, while the field's initial value is false.
			setShowAttribute(true);
			getApplet().initStartComponents();
			getApplet().repaint();
		}
	}
	/**
	  Gibt das selektierte Element in der Liste zurück. Sollte keines selektiert
	  sein, wird null retourniert.
	  
	  @return DomainObject
	*/
	public static DomainObject getListSelection() {
		return selectedObject;
	}
	/**
	  Setzt das Flag ob Attribute angezeigt werden sollen oder nicht
	  
	  @param show boolean
	*/
	public static void setShowAttribute(boolean show) {
		showAttribute = show;
	}
	/**
	  Gibt das Flag ob eine Objektauswahl automatisch zufällig erfolgen soll
	  
	  @return boolean
	*/
	public static boolean isRandom() {
		return isRandom;
	}
	/**
	  Setzt das Flag ob eine Objektauswahl automatisch zufällig erfolgen soll
	  
	  @param random boolean
	*/
	public static void setRandom(boolean random) {
		isRandom = random;
	}
	/**
	  Gibt wieder ob Attribute angezeigt werden sollen oder nicht
	  
	  @return boolean
	*/
	public static boolean getShowAttribute() {
		return showAttribute;
	}
	/**
	  Selektiert ein bestimmtes Objekt in der Liste.
	  
	  @param object DomainObject
	*/
	public static void setListSelection(DomainObject object) {
		selectedObject = object;
	}
	/**
	  Liefert das selektierte DomainObject in der Drop-Down-Liste mit den gültigen
	  Typen für in Liste einfügbare Elemente.
	  
	  @return DomainObject
	*/
	public static DomainObject getDropDownSelection() {
		return dropDownObject;
	}
	/**
	  Selektiert ein bestimmtes Objekt in der Drop-Down-Liste. 
	  
	  @param object DomainObject
	*/
	public static void setDropDownSelection(DomainObject object) {
		dropDownObject = object;
	}
	/**
	  Prüft, ob die Wurzelklasse, die Einfügeklasse und die Selektion korrekt sind.
	  
	  @param selectionNeeded boolean: True wenn ein Objekt in der Liste selektiert sein muss, False sonst
	  @param insert boolean: True wenn es sich um eine Einfügeaktion handelt, ansosnten False
	  @throws SelectionException
	*/
	public static void checkSelection(boolean selectionNeeded, boolean insert)
		throws SelectionException {
		// The checks run in this order, so a missing root is reported before a missing selection,
		// a full list or an invalid type.
		if (root == null)
			throw new SelectionException(Lang.getText("Keine Wurzelklasse gesetzt!"));
		if (selectionNeeded && selectedObject == null)
			throw new SelectionException(
				Lang.getText("Es wurde kein Objekt in der Liste für die Aktion ausgewählt!"));
		// Uses == rather than >=, so the limit holds only while inserts go through this check one
		// at a time. The message text hardcodes 25 and must follow MAX_OBJECTS.
		if (insert && list.getNrOfElements() == GlobalConfig.MAX_OBJECTS) {
			throw new SelectionException(
				Lang.getText("Es dürfen maximal 25 Elemente eingegeben werden!"));
		}
		// The drop-down type must be the root class itself or derived from it; this check applies
		// only to inserts.
		if (!root.isGuiltyForInsert(dropDownObject) && insert)
			throw new SelectionException(
				Lang.getText("Die im Auswahlfeld ausgewählte Klasse ist nicht gültig!\nNur die Wurzelklasse selber bzw. davon abgeleitete Klassen können eingefügt werden!\nAlle selektierbaren Klassen sehen Sie durch Betätigen der Schaltfläche \"Teilhierarchie anzeigen\"."));
	}
	public static ProgrammScreen getApplet() {
		return applet;
	}
	public static void setApplet(ProgrammScreen applet) {
		GlobalConfig.applet = applet;
	}
	public static NMLList getList() {
		return list;
	}
	public static void setList(NMLList list) {
		GlobalConfig.list = list;
	}
	public static NMLView getView() {
		return view;
	}
	public static void setView(NMLView view) {
		GlobalConfig.view = view;
	}
	public static JDialog getAverageDialog() {
		return averageDialog;
	}
	/**
	 * Unlike the other getters these are instance methods, so they need a GlobalConfig object.
	 */
	public JDialog getNumberDialog() {
		return numberDialog;
	}
	public JDialog getSumDialog() {
		return sumDialog;
	}
}
