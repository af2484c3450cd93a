/*
 * Moves a View by a pixel offset from a recorded layout position without changing its layout.
 * captureLayout stores the view's top and left as the base, the setters store the wanted offsets,
 * and applyOffsets shifts the view only by the gap between the wanted offset and the one it
 * already has, so repeated calls don't add up.
 */
package unnamed;

import android.support.v4.view.ViewCompat;

import android.view.View;

public class ViewOffsetHelper {

    private final View view;

    private int layoutTop;
    private int layoutLeft;
    private int topAndBottomOffset;
    private int leftAndRightOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void captureLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
        applyOffsets();
    }

    // Shifts the view so that it sits at the captured layout position plus the requested offsets.
    private void applyOffsets() {
        // Example: layoutTop 100, current top 110 and topAndBottomOffset 20 give a shift of 20 -
        // 10 = 10, so the top becomes 120.
        ViewCompat.offsetTopAndBottom(view, topAndBottomOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftAndRightOffset - (view.getLeft() - layoutLeft));
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (topAndBottomOffset != offset) {
            topAndBottomOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (leftAndRightOffset != offset) {
            leftAndRightOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getTopAndBottomOffset() {
        return topAndBottomOffset;
    }

    public int getLeftAndRightOffset() {
        return leftAndRightOffset;
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    public int getLayoutLeft() {
        return layoutLeft;
    }
}
