/*
 * Turns vertical drags on a view into progress between zero and a threshold, and reports each
 * change to a weakly held progress listener. onDown resets the drag total, and onScroll adds to it
 * and clamps it. A fling, or a release the detector does not consume, then settles the offset back
 * to zero or out to the full threshold, over a time that grows with the distance. setThreshold and
 * onResult must be called before touches arrive.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

public class GestureScrollHandler extends GestureDetector.SimpleOnGestureListener implements ScrollThresholdListener {
    // Detector
    private GestureDetector detector;

    // Callback
    private WeakReference<ProgressListener> listenerRef;

    // Instance
    private int threshold;
    /**
     * totalScroll is the raw sum of scroll deltas since the last down event; offset is that sum
     * clamped to the threshold range, and it is kept from one gesture to the next.
     */
    private float totalScroll, offset;
    private int settleDistance;

    // CONSTRUCTOR ********************************************************************************

    public GestureScrollHandler(Context context) {
        final ViewConfiguration vc = ViewConfiguration.get(context);
        // Ten touch slops: a drag shorter than this snaps back, and a longer one completes.
        settleDistance = vc.getScaledTouchSlop() * 10;

        detector = new GestureDetector(context, this);
    }

    // CALLBACKS **********************************************************************************

    @Override
    public void onResult(ProgressListener callback) {
        if (callback == null) callback = new PlaybackProgressView();
        listenerRef = new WeakReference<>(callback);
    }

    // LISTENER ***********************************************************************************

    @Override
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final int action = event.getActionMasked();

        // Pass the event to the detector.
        if (!detector.onTouchEvent(event)) {
            if (action == MotionEvent.ACTION_UP) {
                settle(true);
            }
        }
        // Always returns true, so the view keeps receiving the rest of each gesture.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        totalScroll = 0f;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        settle(true);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is the previous y minus the current y, so an upward drag increases the total.
        totalScroll += distanceY;
        // Example: with threshold 200, a total of 250 clamps to 200 and a total of -30 clamps to
        // 0. The listener hears only when the clamped value changes, and it receives the value
        // negated.
        final float offset = clamp(totalScroll, 0, threshold);
        if (offset != this.offset) {
            this.offset = offset;

            final ProgressListener callback = listenerRef.get();
            if (callback != null) {
                callback.onProgress(-this.offset, threshold);
            }
        }
        return true;
    }

    // UTILITY ************************************************************************************

    private void settle(final boolean animateTo) {
        final float from, to;
        // Example with a touch slop of 8, so settleDistance is 80, and threshold 200: offset 50
        // settles from -50 to 0, and offset 120 settles from -120 to -200.
        if (Math.abs(offset) < settleDistance && animateTo) {
            from = -(int) offset;
            to = 0;
        } else {
            from = -offset;
            to = -threshold;
        }
        animateTo(from, to);
    }

    private void animateTo(float start, float finish) {
        // The duration is 300 scaled by the share of the threshold covered: -50 to 0 with
        // threshold 200 gives 75, and -120 to -200 gives 120.
        final long duration = (long) (300.0F * Math.abs(finish - start) / threshold);

        final ProgressListener callback = listenerRef.get();
        if (callback != null) {
            // Only the target and the duration reach the listener; the start value is used only to
            // work out the duration.
            callback.onProgressDetailed(finish, duration, threshold);
        }
    }

    private float clamp(float y, int minY, int maxY) {
        return Math.min(Math.max(y, minY), maxY);
    }
}
