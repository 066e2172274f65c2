/*
 * Steps the loaded program forward every 4000 ms on its own thread until setDone interrupts it.
 */
package neumann;

public class Player
    extends Thread {

  Program executingProgram;

  public Player(MainApplet root) {
    // The program is fixed at construction; a later load does not change what this thread steps.
    executingProgram = root.programLoaded();
  }

  private int timeout = 4000;

  public void run() {
    while (true) {
      executingProgram.execNext();

      try {
        Thread.sleep(timeout);
      }
      catch (InterruptedException ex) {
        // An interrupt that arrives during execNext leaves the flag set, so the next sleep throws
        // at once and the loop still ends.
        break;
      }
    }
  }

  public void setDone() {
    interrupt();
  }
}
