/*
 * Enlarges a view's touchable area by a fixed dimension on every side. It installs a TouchDelegate
 * on the view's parent whenever the view's laid-out size changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class TouchAreaExpander {

    private final Rect hitRect = new Rect();
    private int touchAreaSize;
    private int lastWidth = -1;
    private int lastHeight = -1;

    public TouchAreaExpander(Context context) {
        touchAreaSize = context.getResources().getDimensionPixelSize(R.dimen.extended_touch_area);
    }

    public void updateTouchArea(View view, int left, int top, int right, int bottom) {
        final int width = right - left;
        final int height = bottom - top;

        // The delegate is rebuilt only when width or height differ from the last call, and the -1
        // start values force the first call through. A move that keeps the same size keeps the old
        // rectangle.
        if (width != lastWidth || height != lastHeight) {
            lastWidth = width;
            lastHeight = height;

            view.getHitRect(hitRect);
            hitRect.inset(-touchAreaSize, -touchAreaSize);

            final TouchDelegate touchDelegate = new TouchDelegate(hitRect, view);
            if (View.class.isInstance(view.getParent())) {
                ((View) view.getParent()).setTouchDelegate(touchDelegate);
            }
        }
    }
}
