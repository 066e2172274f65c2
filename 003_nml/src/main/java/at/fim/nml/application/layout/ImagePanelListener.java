/*
 * Mouse listener for a domain-object ImagePanel: a click makes that object the global list
 * selection, then lets the event handler react with that panel.
 */
package at.fim.nml.application.layout;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.NMLEventHandler;
import at.fim.nml.base.DomainObject;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ImagePanelListener extends MouseAdapter
{
	private DomainObject o;
	private ImagePanel panel;
	
	public ImagePanelListener(DomainObject o, ImagePanel panel)
	{
		super();
		this.o = o;
		this.panel = panel ;
	} 
	
	/* Selects the clicked object in the list */
	public void mouseClicked(MouseEvent e)
	{
		GlobalConfig.setListSelection(o);
		NMLEventHandler.checkListSelection(panel,false);
	}	
	
}
