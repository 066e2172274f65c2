/*
 * Placeholder command whose execute only prints a fixed line to standard output.
 */
package at.fim.nml.application.command;

public class Dummy extends Command {
	public void execute() {
		System.out.println("DUMMY COMMAND");
	}
}
