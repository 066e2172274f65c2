/*
 * Base of all actions: subclasses put their work in execute, and list-based subclasses use the
 * protected list field.
 */
package at.fim.nml.application.command;

import at.fim.nml.application.lists.NMLList;

public abstract class Command {
	protected NMLList list;
	public Command(NMLList list) {
		this.list = list;
	}
	public Command(){
		;
	}
	abstract public void execute();
	public String toString() {
		return "Command";
	}
}
