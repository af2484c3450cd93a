/*
 * Adds spacing around items of a grid list, splitting the padding between each item's left and
 * right side by its column so the gaps between columns add up evenly; items that fill the whole
 * row get no offsets.
 */
package unnamed

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

class VodMoviesDecorator(private val padding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as GridLayoutManager.LayoutParams
        val manager = parent.layoutManager as GridLayoutManager
        val spanSize = lp.spanSize
        val spanCount = manager.spanCount
        val index = lp.spanIndex

        if (spanSize != spanCount) {
            val sizeWeight = (spanCount / spanSize).toFloat()
            val indWeight = (index / spanSize).toFloat()
            // With spanCount 4, spanSize 1 and spanIndex 0, start is padding and end is padding/4.
            // At spanIndex 1, start is 3/4 of padding, so the gap between the two columns adds up
            // to one padding.
            val start = (padding * ((sizeWeight - indWeight) / sizeWeight)).toInt()
            val end = (padding * ((indWeight + 1) / sizeWeight)).toInt()

            outRect.left = start
            outRect.right = end
            outRect.bottom = padding
        }
    }
}
