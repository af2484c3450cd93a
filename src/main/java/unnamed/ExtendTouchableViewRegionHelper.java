package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Makes a thin view (a seek bar) easier to hit: its parent passes touches within the minimum
 * touch height (48dp) around the view on to it, through a {@link TouchDelegate}.
 */
public class ExtendTouchableViewRegionHelper {

    private static final int MIN_TOUCH_HEIGHT_DP = 48;

    private final int minTouchHeight;

    public ExtendTouchableViewRegionHelper(Context context) {
        minTouchHeight = (int) (MIN_TOUCH_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Called with the view's new bounds in its parent (from onLayout); does nothing while the view
     * has no parent view or is already tall enough.
     */
    public void updateTouchArea(View view, int left, int top, int right, int bottom) {
        if (!(view.getParent() instanceof View)) {
            return;
        }
        View parent = (View) view.getParent();
        int height = bottom - top;
        if (height >= minTouchHeight) {
            parent.setTouchDelegate(null);
            return;
        }
        int extra = (minTouchHeight - height + 1) / 2;
        Rect area = new Rect(left, top - extra, right, bottom + extra);
        parent.setTouchDelegate(new TouchDelegate(area, view));
    }
}
