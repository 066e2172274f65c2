/*
 * Runs its own thread, started in the constructor, that sleeps time milliseconds and then calls
 * tick in a loop; suspendClock and resumeClock pause and continue it.
 */
package animationControl;

public class Clock extends Thread {
    public int time;
    public boolean suspended = false;

    public Clock(int x) {
        time = x;
        start();
    }

    public void setTime(int x) {
        time = x;
    }

    public int getTime() {
        return time;
    }

    public void run() {
        while (true) {
            try {
                // An interrupt skips that tick, and the loop then sleeps again.
                Thread.sleep(time);
                tick();
            } catch (InterruptedException e) {
            }
        }
    }

    public void suspendClock() {
        if (!suspended) {
            suspended = true;
            suspend();
        }
    }

    public void resumeClock() {
        suspended = false;
        resume();
    }

    public void tick() {
    } // override to act on each tick
}
