/*
 * Passes execution on to setRootNode of the given ClassHierarchy; the command keeps no other
 * state.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.views.ClassHierarchy;

public class RootObjCommand extends Command {
	private ClassHierarchy hierarchy;
	public RootObjCommand(ClassHierarchy hierarchy) {
		this.hierarchy = hierarchy;
	}
	public void execute() {
		hierarchy.setRootNode();
	}
}
