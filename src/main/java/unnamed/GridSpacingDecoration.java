/*
 * Gives grid items spacing by position: vertical gaps are split by position parity, and outer
 * horizontal edges are left at zero. The view's own padding is subtracted from each vertical value
 * first, so that padding counts toward the gap.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int leftSpacing;
    private int rightSpacing;
    private int topSpacing;
    private int bottomSpacing;

    public GridSpacingDecoration(int leftSpacing, int topSpacing, int rightSpacing, int bottomSpacing) {
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires the RecyclerView to use a GridLayoutManager.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = params.getViewAdapterPosition();
        // For example, topSpacing 16 with paddingTop 4 gives 12, which is halved to 6 for an odd
        // position.
        int usedHeight = this.topSpacing - view.getPaddingTop();
        int bottomSpacing = this.bottomSpacing - view.getPaddingBottom();
        // Even positions get half the bottom spacing, odd positions half the top spacing.
        if (position % 2 == 0) {
            bottomSpacing /= 2;
        } else {
            usedHeight /= 2;
        }
        int left;
        // The first two positions get no left offset, and the last position gets no right offset.
        if (position == 0 || position == 1) {
            left = 0;
        } else {
            left = leftSpacing;
        }
        int right;
        if (position == state.getItemCount() || position == state.getItemCount() - 1) {
            right = 0;
        } else {
            right = rightSpacing;
        }
        outRect.set(left, usedHeight, right, bottomSpacing);
        TagLogger.debug("TAG", "outRect: " + outRect.toShortString() + " pos: " + position);
    }
}
