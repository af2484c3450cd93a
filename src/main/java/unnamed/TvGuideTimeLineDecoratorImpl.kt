/*
 * Fills a timeline row by inflating one text label per title, in array order, and appending it to
 * the given root, which is then returned. Labels at odd indexes are hidden.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import unnamed.TimeLineDecorator

class TvGuideTimeLineDecoratorImpl(private val mLayoutInflater: LayoutInflater) : TimeLineDecorator<String> {

    override fun decorate(data: Array<String>, root: ViewGroup): ViewGroup {
        data.forEachIndexed { index, title ->
            val v = mLayoutInflater.inflate(R.layout.view_time_line_label, root, false) as TextView
            v.text = title
            // INVISIBLE keeps each hidden label's space, so with five titles the labels at indexes
            // 1 and 3 still take up room but show no text.
            if (index % 2 != 0) {
                v.visibility = View.INVISIBLE
            }
            root.addView(v)
        }

        return root
    }
}
