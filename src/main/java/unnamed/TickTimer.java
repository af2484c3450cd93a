package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public class TickTimer {

    /**
     * Listener to {@link TickTimer}, which will be called in an configurable interval.
     */
    public interface TickListener {

        /**
         * Called as soon as the interval of this {@link TickTimer} has passed.
         */
        public void onTick();

    }

    private TickListener listener;
    private Timer timer;

    /**
     * Creates a new {@link TickTimer}.
     *
     * @param listener the listener, which will be called in an interval
     */
    public TickTimer(TickListener listener) {
        this.listener = listener;
    }

    /**
     * Starts this {@link TickTimer} and calls {@link TickListener} in a fixed intervals.
     *
     * @param delay  time in milliseconds to wait before starting the {@link TickTimer}
     * @param period time in milliseconds between tick calls
     */
    public void start(long delay, long period) {
        // Does nothing if any timer already exists, including one created by startOnce or
        // startRepeating. Call stop() first to apply a new delay or period.
        if (timer == null) {
            timer = new Timer();
            // At fixed rate, late ticks are run back to back to catch up. startRepeating instead
            // keeps a fixed delay after each actual run.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // The listener is read on every tick, so after release() clears it, remaining
                    // ticks call nothing.
                    TickListener current = listener;
                    if (current != null) {
                        current.onTick();
                    }
                }
            }, delay, period);
        }
    }

    /**
     * Starts a single run of this {@link TickTimer} and calls {@link TickListener} after the given delay.
     *
     * @param delay time in milliseconds to wait beforetick callback
     */
    public void startOnce(long delay) {
        // Reuses a running timer, so each call adds another task to the same timer thread rather
        // than replacing earlier ones.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                TickListener current = listener;
                if (current != null) {
                    current.onTick();
                }
            }
        }, delay);
    }

    /**
     * Starts a repeating run of this {@link TickTimer} and calls {@link TickListener} after the given delay.
     * Then it starts with a fixed delay between tick calls.
     *
     * @param delay  time in milliseconds to wait before first tick callback
     * @param period time in milliseconds between tick calls
     */
    public void startRepeating(long delay, long period) {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                TickListener current = listener;
                if (current != null) {
                    current.onTick();
                }
            }
        }, delay, period);
    }

    /**
     * Stops this {@link TickTimer} and frees all running resources.
     */
    public void stop() {
        // A cancelled Timer rejects new tasks with IllegalStateException. Clearing the field makes
        // the next start call create a fresh one.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Stops this {@link TickTimer} and frees all running resources.
     */
    public void close() {
        this.stop();
    }

    /***
     * Sets listener to null and stops this {@link TickTimer}.
     */
    public void release() {
        // Cleared before stopping, so a tick already running when release() is called finds no
        // listener.
        this.listener = null;
        this.stop();
    }
}
