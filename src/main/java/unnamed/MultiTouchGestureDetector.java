/*
 * Extends the base detector with two-finger geometry. On each updateEvents it records the vector
 * from pointer 0 to pointer 1 in both the previous and the current event, and the span getters
 * turn those vectors into lengths on demand. isEdgeEvent tells subclasses whether either finger
 * lies too close to a screen border, using screen coordinates from getPointerX and getPointerY.
 * Both events passed through updateEvents must carry at least two pointers, because index 1 is
 * read without a check.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class MultiTouchGestureDetector extends BaseGestureDetector {

    protected float prevVectorX;
    protected float prevVectorY;
    protected float currVectorX;
    protected float currVectorY;

    /**
     * Border width in pixels from ViewConfiguration, already scaled for screen density.
     */
    private final float edgeSlop;
    /**
     * -1 marks a span that must be recomputed; updateEvents sets it after storing each new vector.
     */
    private float cachedCurrSpan;
    private float cachedPrevSpan;
    private float edgeMaxY;
    private float edgeMaxX;

    public MultiTouchGestureDetector(Context context) {
        super(context);
        final ViewConfiguration vc = ViewConfiguration.get(context);
        edgeSlop = vc.getScaledEdgeSlop();
    }

    @Override
    protected void updateEvents(MotionEvent event) {
        super.updateEvents(event);
        final MotionEvent pe = previousEvent;

        // Vectors no longer cached
        cachedCurrSpan = -1;
        cachedPrevSpan = -1;

        final float px0 = pe.getX(0);
        final float py0 = pe.getY(0);
        final float px1 = pe.getX(1);
        final float py1 = pe.getY(1);
        final float pvx = px1 - px0;
        final float pvy = py1 - py0;
        prevVectorX = pvx;
        prevVectorY = pvy;

        final float cx0 = event.getX(0);
        final float cy0 = event.getY(0);
        final float cx1 = event.getX(1);
        final float cy1 = event.getY(1);
        final float cvx = cx1 - cx0;
        final float cvy = cy1 - cy0;
        currVectorX = cvx;
        currVectorY = cvy;
    }

    public float getCurrSpan() {
        if (cachedCurrSpan == -1) {
            final float cvx = currVectorX;
            final float cvy = currVectorY;
            // Euclidean length of the pointer vector, e.g. a vector of (30, 40) gives 50.
            cachedCurrSpan = (float) Math.sqrt(cvx * cvx + cvy * cvy);
        }
        return cachedCurrSpan;
    }

    public float getPrevSpan() {
        if (cachedPrevSpan == -1) {
            final float pvx = prevVectorX;
            final float pvy = prevVectorY;
            cachedPrevSpan = (float) Math.sqrt(pvx * pvx + pvy * pvy);
        }
        return cachedPrevSpan;
    }

    protected static float getPointerX(MotionEvent event, int i) {
        // The offset between screen and view coordinates is taken from the first pointer and
        // applied to pointer i, giving its screen position. A pointer index at or beyond the
        // pointer count yields 0.
        float dx = event.getRawX() - event.getX();
        if (i < event.getPointerCount())
            return dx + event.getX(i);
        else
            return 0;
    }

    protected static float getPointerY(MotionEvent event, int i) {
        float dy = event.getRawY() - event.getY();
        if (i < event.getPointerCount())
            return dy + event.getY(i);
        else
            return 0;
    }

    protected boolean isEdgeEvent(MotionEvent event) {
        boolean borderTouched = false;

        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Bounds are recomputed from the current display metrics on every call, so size changes
        // are picked up. With a width of 1080 and a slop of 24, any x above 1056 counts as the
        // right border.
        edgeMaxX = dm.widthPixels - edgeSlop;
        edgeMaxY = dm.heightPixels - edgeSlop;


        final float edgeSlop = this.edgeSlop;
        final float edgeMaxX = this.edgeMaxX;
        final float edgeMaxY = this.edgeMaxY;

        final float x0 = event.getRawX();
        final float y0 = event.getRawY();
        final float x1 = getPointerX(event, 1);
        final float y1 = getPointerY(event, 1);


        // One pointer inside the border band is enough to flag the event.
        if (x0 < edgeSlop || y0 < edgeSlop || x0 > edgeMaxX || y0 > edgeMaxY) {
            borderTouched = true;
        }
        if (x1 < edgeSlop || y1 < edgeSlop || x1 > edgeMaxX || y1 > edgeMaxY) {
            borderTouched = true;
        }

        // Both pointers hitting at once then ignore event
        if ((x0 < edgeSlop || y0 < edgeSlop || x0 > edgeMaxX || y0 > edgeMaxY)
                && (x1 < edgeSlop || y1 < edgeSlop || x1 > edgeMaxX || y1 > edgeMaxY)) {
            borderTouched = true;
        }

        return borderTouched;
    }

    @Override
    protected abstract void onStartEvent(int index, MotionEvent event);

    @Override
    protected abstract void onInProgressEvent(int index, MotionEvent event);
}
