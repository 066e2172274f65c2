/*
 * One animation step: exec highlights its effect and cleanup removes the highlight. Both use root.
 */
package neumann;

public abstract class Instruction {
	MainApplet root;

	public abstract void cleanup();

	public abstract void exec();
}
