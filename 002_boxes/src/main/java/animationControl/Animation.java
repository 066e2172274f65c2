package animationControl;

/**
 * An Animation is the basic computational element for running animations
 */

public abstract class Animation {
    static final boolean debug = false;
    static int count = 0;
    int number;				    // index of this animation
    Thread animation;		    // this is where we do our work
    boolean suspended = false;  // Is this animation suspended by user?
    Object control = new Object();  // What the animation uses for suspend


    /**
     * Constructed an animation.
     * <p>
     * Creating the animation involved creating a thread that calls the
     * <code>execute()</code> method.  We maintain a pointer to this
     * thread for starting, running, and suspending.
     */

    public Animation() {
	// The number is taken from a shared static counter with no locking, so two animations made on
	// different threads at once could get the same number.
	number = count++;
	// The thread is created here but not started, so execute() runs only after start(), and
	// start() may be called only once.
	animation = new Thread() {
		public void run() {
		    execute();
		}
	    };		// thread to handle the operation
    }

    
    public String toString() {
	return "animation" + number;
    }

    /**
     * Resume an animation.
     * <p>
     * We awaken whatever is waiting in <code>suspend()</code> by
     * notifying on the control object.  If there is no animation
     * there's nothing to do.
     *
     * @see #suspend
     * 
     */

    public void resume() {
	// notifyAll() wakes every thread waiting on the control object, not just one.
	if (animation != null)
	    synchronized(control) {
		suspended = false;
		control.notifyAll();
	    }
    }


    /**
     * Suspend an animation.
     * <p>
     * <code>Animation</code> maintains a booelan which tells whether the
     * animation is currently suspended.  If this animation has not
     * been created there's nothing to do.  If it is already suspended,
     * there's nothing to do.  Otherwise we mark suspended and wait on
     * the control object until <code>resume()</code> is called.
     *
     * @see #resume
     *
     */

    public void suspend() {
	// The caller itself blocks here, not the animation thread, until some other thread calls
	// resume().
	if (animation == null)
	    return;		// has not yet been created
	if (suspended)
	    return;		// already suspended
	suspended = true;
	synchronized(control) {
	    try {
		while (suspended) control.wait();
	    } catch (InterruptedException x) {};
	}
	// resume() clears this before it wakes the caller, so a resume that comes before the wait is
	// not lost; an interrupt ends the wait too.
	suspended =false;
    }

    /**
     * Start an animation.
     * <p>
     * As long as there is an animation, we call
     * <code>Thread.start()</code>.
     *
     * @see Thread#start
     */

    public void start() {
	if (animation != null)
			animation.start();
    }
    
    /*
     * Stop an animation.
     */
    
    public void stop() {
	if (animation != null)
	    animation.stop();
    }

    /** The main body.
      */
	
    public void execute() {
    }
}
