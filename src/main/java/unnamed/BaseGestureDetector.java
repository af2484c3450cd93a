/*
 * Feeds touch events into a two-phase state machine. onTouchEvent strips the pointer index from
 * the action, then calls onStartEvent while no gesture is in progress and onInProgressEvent once a
 * subclass has set inProgress. Subclasses must assign previousEvent before calling updateEvents.
 * updateEvents keeps its own copy of the latest event, the time since previousEvent and both
 * pressures. reset recycles both copies and clears inProgress, so the next gesture starts from
 * scratch.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseGestureDetector {

    // Minimal ratio of current to previous pressure for a move event to be accepted
    protected static final float SPAN_RATIO_THRESHOLD = 0.67f;

    protected final Context context;
    protected boolean inProgress;
    protected MotionEvent previousEvent;
    protected MotionEvent currentEvent;
    protected float previousPressure;
    protected float currentPressure;
    protected long deltaEvents;

    public BaseGestureDetector(Context context) {
        this.context = context;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index bits, so a second finger going down (0x0105) arrives as
        // ACTION_POINTER_DOWN (5), whichever pointer it is.
        final int index = event.getAction() & MotionEvent.ACTION_MASK;

        if (!inProgress) {
            onStartEvent(index, event);
        } else {
            onInProgressEvent(index, event);
        }
        // Every event is reported as consumed, including ones neither handler acts on.
        return true;
    }

    protected void updateEvents(MotionEvent event) {
        // previousEvent is dereferenced below, so it must be non-null here; subclasses obtain it
        // before the first call.
        final MotionEvent previous = previousEvent;

        // Recycle events from the past
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        currentEvent = MotionEvent.obtain(event);
        // Milliseconds between the two events, e.g. 1050 - 1000 gives 50.
        deltaEvents = event.getEventTime() - previous.getEventTime();

        // Each event's pressure is read at its own action pointer index.
        final int index = event.getActionIndex();
        currentPressure = event.getPressure(index);
        final int count = previous.getActionIndex();
        previousPressure = previous.getPressure(count);
    }

    protected void reset() {
        // Recycle old events
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        inProgress = false;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public long getTimeDelta() {
        return deltaEvents;
    }

    /**
     * Valid only between updateEvents and reset, while currentEvent holds a copy.
     */
    public long getEventTime() {
        return currentEvent.getEventTime();
    }

    protected abstract void onStartEvent(int index, MotionEvent event);

    protected abstract void onInProgressEvent(int index, MotionEvent event);
}
