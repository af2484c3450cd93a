/*
 * Forwards an expandable text view's collapse event, with both heights, to the lambda given at
 * construction.
 */
package unnamed

import com.alrimex.core.widget.text.ExpandableTextView

class DetailsCollapseListener(private val collapsed: (collapsedHeight: Int, expandedHeight: Int) -> Unit)
    : ExpandableTextView.SimpleExpandableStateChangedListener() {

    override fun onCollapsed(collapsedHeight: Int, expandedHeight: Int) {
        collapsed(collapsedHeight, expandedHeight)
    }
}
