package animationControl;

import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import systemResources.Sys;

/**
 * The row of animation controls: play, pause, step, start, finish, clear and the speed slider,
 * with one line of help text under the row.
 * <p>
 * The hooks <code>step()</code>, <code>play()</code>, <code>nextTrack()</code>,
 * <code>restart()</code> and <code>clear()</code> are empty here; a click on a box first does the
 * control's own work and then calls its hook.
 *
 * @see Box
 * @see Animation
 * @see Clock
 */

public class AnimationControlBox extends Panel {

    public PlayBox playBox = new PlayBox();
    public PauseBox pauseBox = new PauseBox();
    public NextStepBox nextStepBox = new NextStepBox();
    public StartBox startBox = new StartBox();
    public NextTrackBox nextTrackBox = new NextTrackBox();
    public ClearBox clearBox = new ClearBox();
    public ScrollBox scrollBox;

    static final int minTime = 100, maxTime = 2000;

    Animation animation;	    // the animation we control
    Clock clock;		    // ticks while playing, one step a tick
    int time = 1000;		    // milliseconds between two ticks
    int boxSize;		    // height of the row of boxes
    String helpText;		    // help text shown under the boxes
    int helpPos;		    // where the help text goes


    public AnimationControlBox(int x, int y, int width, int height) {
	setLayout(null);
	boxSize = height;
	// The extra fontheight + 4 pixels below the boxes leave room for the help line drawn at
	// boxSize + fontheight.
	setBounds(x, y, width, height + Sys.fontheight + 4);

	Box[] boxes = {playBox, pauseBox, nextStepBox, startBox, nextTrackBox, clearBox};
	for (int i = 0; i < boxes.length; i++) {
	    add(boxes[i]);
	    // Boxes are squares as wide as the row is high, laid out left to right.
	    boxes[i].setBounds(i * height, 0, height, height);
	}

	// The slider runs from slow on the left to fast on the right.
	scrollBox = new ScrollBox(maxTime + minTime - time, minTime, maxTime) {
		public void valueChanged(int val) {
		    time = maxTime + minTime - val;
		    // While paused there is no clock, and the next play starts one with the stored time.
		    if (clock != null)
			clock.setTime(time);
		}
	    };
	add(scrollBox);
	scrollBox.setBounds(boxes.length * height, 0, width - boxes.length * height, height);

	playBox.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
		    // A clock already running is kept, so pressing play again starts no second one.
		    if (clock == null)
			clock = new Clock(time) {
				public void tick() {
				    AnimationControlBox.this.resume();
				}
			    };
		    play();
		}
	    });
	pauseBox.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
		    pause();
		}
	    });
	nextStepBox.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
		    // Resume lets the suspended animation go on. With no clock running, nothing resumes it
		    // again.
		    AnimationControlBox.this.resume();
		    step();
		}
	    });
	startBox.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
		    restart();
		}
	    });
	nextTrackBox.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
		    nextTrack();
		}
	    });
	clearBox.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
		    clear();
		}
	    });
    }

    // Hooks, override as needed.

    public void step() {}

    public void play() {}

    public void nextTrack() {}

    public void restart() {}

    public void clear() {}


    /**
     * Stops the ticking; the animation waits for the next step. The clock is ended rather than
     * suspended, since a thread suspended in its tick would keep the animation's lock.
     */

    public void pause() {
	if (clock != null)
	    clock.stop();
	// Cleared so the next play builds a new clock.
	clock = null;
    }

    /**
     * Ends the animation held so far, then keeps and starts the new one.
     */

    public void setAnimation(Animation a) {
	// The old animation is ended first so its thread does not outlive the swap.
	stop();
	animation = a;
	animation.start();
    }

    /**
     * Blocks the animation's thread until <code>resume()</code>.
     *
     * @see Animation#suspend
     */

    public void suspend() {
	if (animation != null)
	    animation.suspend();
    }

    public void resume() {
	if (animation != null)
	    animation.resume();
    }

    /**
     * Stops the ticking and ends the animation. Called from the animation's own thread, the
     * thread is let run to its end.
     */

    public void stop() {
	pause();
	// Cleared before stopping, so suspend and resume do nothing while the old animation ends.
	Animation a = animation;
	animation = null;
	if (a != null && a.animation != Thread.currentThread())
	    a.stop();
    }

    public void setHelp(int pos, String text) {
	helpPos = pos;
	helpText = text;
	repaint();
    }

    public void clearHelp() {
	helpText = null;
	repaint();
    }

    public void paint(Graphics g) {
	if (helpText != null)
	    g.drawString(helpText, helpPos, boxSize + Sys.fontheight);
    }
}
