/*
 * Writes the show flag fixed at construction into GlobalConfig and redraws the list only when the
 * current view is a CommonListView or SchemeView; other views are not redrawn.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.application.views.CommonListView;
import at.fim.nml.application.views.SchemeView;

public class ShowAttributeCommand extends Command {
	private boolean show;
	public ShowAttributeCommand(boolean show, NMLList list) {
		super(list);
		this.show = show;
	}
	public void execute() {
		GlobalConfig.setShowAttribute(show);
		if (GlobalConfig.getView() instanceof CommonListView
				|| GlobalConfig.getView() instanceof SchemeView) {
			list.repaint();
		}
	}
}
