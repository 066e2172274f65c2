/*
 * Keeps static registries of buttons and image panels so that they act like radio groups: picking
 * one member leaves it as the only highlighted one. Buttons and panels register themselves here.
 * checkMode, checkAttribute and checkListSelection first reset every registered member of their
 * group, then mark the given one, and they do nothing for an object that was never registered. The
 * raw LinkedLists are cast back to NMLButton or ImagePanel while iterating, so only those types
 * may be added.
 */
package at.fim.nml.application;

import at.fim.nml.application.layout.ImagePanel;
import at.fim.nml.application.layout.NMLButton;

import java.util.Iterator;
import java.util.LinkedList;

public class NMLEventHandler {
	//Buttons
	private static LinkedList modeButtons = new LinkedList();
	private static LinkedList listImagePanels = new LinkedList();
	private static LinkedList attributeButtons = new LinkedList();

	public static void registerModeButton(NMLButton button) {
		modeButtons.add(button);
	}
	public static void registerImagePanel(ImagePanel panel) {
		listImagePanels.add(panel);
	}
	public static void registerAttributeButton(NMLButton button) {
		attributeButtons.add(button);
		// A newly registered attribute button becomes the only clicked one at once, so the button
		// registered last starts out selected.
		checkAttribute(button);
	}
	public static void removeImagePanel(ImagePanel panel) {
		listImagePanels.remove(panel);
	}
	public static void removeAttributeButton(NMLButton button) {
		attributeButtons.remove(button);
	}
	public static void checkMode(NMLButton button) {
		if (modeButtons.contains(button)) {
			Iterator iter = modeButtons.iterator();
			while (iter.hasNext()) {
				NMLButton element = (NMLButton)iter.next();
				element.setClicked(false);
			}
			button.setClicked(true);
		}
	}
	public static void checkAttribute(NMLButton button) {
		if (attributeButtons.contains(button)) {
			Iterator iter = attributeButtons.iterator();
			while (iter.hasNext()) {
				NMLButton element = (NMLButton)iter.next();
				element.setClicked(false);
			}
			button.setClicked(true);
		}
	}
	public static void checkListSelection(ImagePanel panel, boolean insertHighlight) {
		//Auswahlzustand: 0 = keiner, 1 = selektiert, 2 = Einfüge-Hervorhebung
		int selection;
		// Insert actions get the insert highlight, all other selections the press highlight.
		if (insertHighlight)
			selection = ImagePanel.INSERT_HIGHLIGHT;
		else
			selection = ImagePanel.PRESS_HIGHLIGHT;
		// A panel missing from the registry leaves every current selection unchanged, because the
		// reset loop is skipped as well.
		if (listImagePanels.contains(panel)) {
			Iterator it = listImagePanels.iterator();
			while (it.hasNext()) {
				ImagePanel aPanel = (ImagePanel)it.next();
				aPanel.setSelection(0);
			}
			if (panel != null)
				panel.setSelection(selection);
		}
	}
	public static void clearListImagePanels() {
		listImagePanels.clear();
	}
}
