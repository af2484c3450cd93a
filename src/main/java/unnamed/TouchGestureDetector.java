/*
 * Classifies a touch stream as a fling, tap or long press and reports it with the pointer mode. A
 * gesture starts on the first finger down and restarts on each extra finger down. It ends when a
 * finger lifts in the matching mode. Only the averaged finger position at the start and at the
 * lift is kept, so moves in between are ignored. Speed decides a fling; otherwise the hold time
 * picks tap or long press.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class TouchGestureDetector {

    public static final int MODE_NONE = 0x00;

    public static final int MODE_SINGLE_POINTER = 0x01;

    public static final int MODE_MULTI_POINTER = 0x02;

    private static final String TAG = TagLogger.makeTag(TouchGestureDetector.class);

    private static final int LONG_PRESS_TIMEOUT =
            ViewConfiguration.getLongPressTimeout();

    /**
     * Upper bound for a long press; a hold at or beyond it reports nothing. Example: if the
     * long-press timeout were 500 ms, this would be 3000 ms.
     */
    private static final int MAX_TAP_TIMEOUT = LONG_PRESS_TIMEOUT * 6;

    /**
     * Measured in pixels per millisecond, since velocity divides a pixel distance by an event-time
     * difference in milliseconds.
     */
    private static final float MIN_VELOCITY = 0.1f;

    private TouchGestureDetector.GestureListener listener;

    /**
     * A copy from MotionEvent.obtain, owned here and recycled on the next pointer down or reset.
     * onFling receives it as its first event.
     */
    private MotionEvent downEvent;

    private float downFocusX;

    private float downFocusY;

    private float lastFocusX;

    private float lastFocusY;

    private int mode = MODE_NONE;

    public TouchGestureDetector(GestureListener touchGestureListener) {
        this.listener = touchGestureListener;
    }

    public void setListener(GestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        TagLogger.debug(TAG, "onTouchEvent# " + event);
        final int action = event.getAction();
        final int count = event.getPointerCount();
        float summedX = 0.0f;
        float summedY = 0.0f;
        // Focus is the mean position of all pointers in the event. Example: pointers at (100, 200)
        // and (300, 400) give a focus of (200, 300).
        for (int i = 0; i < count; i++) {
            summedX += event.getX(i);
            summedY += event.getY(i);
        }
        float focusX = summedX / count;
        float focusY = summedY / count;
        TagLogger.debug(TAG, "onTouchEvent# count = " + count);
        TagLogger.debug(TAG, "onTouchEvent# focusX = " + focusX + ", focusY = " + focusY);
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downEvent = MotionEvent.obtain(event);
                lastFocusX = focusX;
                downFocusX = focusX;
                lastFocusY = focusY;
                downFocusY = focusY;
                mode = MODE_SINGLE_POINTER;
                break;
            // Handled only in single mode. A multi-pointer gesture has already ended at POINTER_UP
            // and reset to MODE_NONE, so its final UP is ignored.
            case MotionEvent.ACTION_UP:
                if (mode == MODE_SINGLE_POINTER) {
                    lastFocusX = focusX;
                    lastFocusY = focusY;
                    handleUp(event);
                    reset();
                }
                break;
            // A second finger restarts the gesture: the earlier copy is recycled and the start
            // point becomes the new multi-finger focus.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (downEvent != null) {
                    downEvent.recycle();
                }
                downEvent = MotionEvent.obtain(event);
                lastFocusX = focusX;
                downFocusX = focusX;
                lastFocusY = focusY;
                downFocusY = focusY;
                mode = MODE_MULTI_POINTER;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_MULTI_POINTER) {
                    lastFocusX = focusX;
                    lastFocusY = focusY;
                    handleUp(event);
                    reset();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        // Always consumes the event, so the view keeps receiving the rest of the stream after
        // ACTION_DOWN.
        return true;
    }

    private void handleUp(MotionEvent event) {
        final float absDownX = downFocusX;
        final float absDownY = downFocusY;
        final float absLastX = lastFocusX;
        final float absLastY = lastFocusY;
        final float distance = (float) Math.sqrt(
                (absLastX - absDownX) * (absLastX - absDownX) +
                        (absLastY - absDownY) * (absLastY - absDownY));
        // getDownTime is when the first finger went down, even in multi-pointer gestures, so both
        // speed and hold time count from there. Example: 150 px over 300 ms gives 0.5, which is
        // above MIN_VELOCITY, so the gesture is a fling.
        final float velocity = distance / (event.getEventTime() - event.getDownTime());

        TagLogger.debug(TAG, "handleUp# {");
        TagLogger.debug(TAG, "handleUp# downEvent = " + downEvent);
        TagLogger.debug(TAG, "handleUp# lastEvent = " + event);
        TagLogger.debug(TAG, "handleUp# mDownFocusX = " + downFocusX + ", mDownFocusY = " + downFocusY);
        TagLogger.debug(TAG, "handleUp# mLastFocusX = " + lastFocusX + ", mLastFocusY = " + lastFocusY);
        TagLogger.debug(TAG, "handleUp# distance = " + distance);
        TagLogger.debug(TAG, "handleUp# velocity = " + velocity + " (" + MIN_VELOCITY + ")");
        TagLogger.debug(TAG, "handleUp# }");
        if (Math.abs(velocity) > MIN_VELOCITY) {
            listener.onFling(downEvent, event, mode);
        } else {
            long interval = event.getEventTime() - event.getDownTime();
            // A hold below the long-press timeout is a tap, and one from the timeout up to
            // MAX_TAP_TIMEOUT is a long press.
            if (interval < LONG_PRESS_TIMEOUT) {
                listener.onSingleTap(event, mode);
            } else if (interval >= LONG_PRESS_TIMEOUT && interval < MAX_TAP_TIMEOUT) {
                listener.onLongPress(event, mode);
            }
        }
    }

    /**
     * Clears the state and recycles the stored copy. Nulling the field keeps a later reset or
     * pointer down from recycling it twice.
     */
    private void reset() {
        downFocusY = 0.0f;
        downFocusX = 0.0f;
        lastFocusY = 0.0f;
        lastFocusX = 0.0f;
        mode = MODE_NONE;
        if (downEvent != null) {
            downEvent.recycle();
        }
        downEvent = null;
    }

    public interface GestureListener {

        boolean onLongPress(final MotionEvent event, int mode);

        boolean onFling(final MotionEvent e1, final MotionEvent e2, int mode);

        boolean onSingleTap(final MotionEvent event, int mode);

    }
}
