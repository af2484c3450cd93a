package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Detects rotation of the line between pointer 0 and pointer 1.
 */
public class RotateGestureDetector extends MultiTouchGestureDetector {

    private final OnRotateGestureListener listener;
    private boolean skipIntermediateEvent;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onStartEvent(int index, MotionEvent event) {
        switch (index) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second pointer starts a fresh gesture; the previous event equals the current
                // one, so the first deltas are zero.
                reset();
                previousEvent = MotionEvent.obtain(event);
                deltaEvents = 0;

                updateEvents(event);

                // While a pointer is near a screen edge the start is deferred to a later MOVE
                // clear of the edges.
                skipIntermediateEvent = isEdgeEvent(event);
                if (!skipIntermediateEvent)
                    inProgress = listener.onRotateBegin(this);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // A pointer going up before the gesture starts has no effect either way.
                if (!skipIntermediateEvent)
                    break;
                break;
            case MotionEvent.ACTION_MOVE:
                if (skipIntermediateEvent) {
                    skipIntermediateEvent = isEdgeEvent(event);
                    if (!skipIntermediateEvent)
                        inProgress = listener.onRotateBegin(this);
                }
                break;
        }
    }

    @Override
    protected void onInProgressEvent(int index, MotionEvent event) {
        switch (index) {
            case MotionEvent.ACTION_POINTER_UP:
                // Updated first so onRotateEnd() sees the final vectors.
                updateEvents(event);

                if (!skipIntermediateEvent) {
                    listener.onRotateEnd(this);
                }

                reset();
                break;

            case MotionEvent.ACTION_CANCEL:
                if (!skipIntermediateEvent) {
                    listener.onRotateEnd(this);
                }

                reset();
                break;

            case MotionEvent.ACTION_MOVE:
                updateEvents(event);

                // Only accept the event if the pressure ratio is above the threshold
                if (currentPressure / previousPressure > SPAN_RATIO_THRESHOLD) {
                    boolean updatePrevious = listener.onRotate(this);

                    // If the listener returns false the previous event is kept, so the angle keeps
                    // growing from that earlier event.
                    if (updatePrevious) {
                        previousEvent.recycle();
                        previousEvent = MotionEvent.obtain(event);
                    }
                }
                break;
        }
    }

    @Override
    protected void reset() {
        super.reset();

        skipIntermediateEvent = false;
    }

    public float getRotationDegrees() {
        // Angle from the previous to the current vector: previous (1,0) and current (0,1) give 0 -
        // 90 = -90 degrees. The result lies between -360 and 360.
        final double vectorDelta = Math.atan2(prevVectorY, prevVectorX) - Math.atan2(currVectorY, currVectorX);
        return (float) (vectorDelta * 180 / Math.PI);
    }

    /**
     * Defaults accept every start and never replace the previous event.
     */
    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onRotateBegin(RotateGestureDetector detector) {
            return true;
        }

        @Override
        public void onRotateEnd(RotateGestureDetector detector) {
            // Do nothing, overridden implementation may be used
        }
    }

    //==============================Interfaces=====================================================

    /**
     * The listener for receiving notifications when rotation gestures occur.
     * To listen for a subset only, extend {@link SimpleOnRotateGestureListener}.
     *
     * @see SimpleOnRotateGestureListener
     */
    public interface OnRotateGestureListener {

        /**
         * Responds to rotation events for a gesture in progress.
         * @return true if the previous event should be replaced by the current one.
         */
        public boolean onRotate(RotateGestureDetector detector);

        /**
         * Responds to the beginning of a rotation event.
         * @return true if the rotation should continue, or false
         * if the rotation should be ignored for detection.
         */
        public boolean onRotateBegin(RotateGestureDetector detector);

        /**
         * Responds to the end of a rotation event.
         */
        public void onRotateEnd(RotateGestureDetector detector);
    }
}
