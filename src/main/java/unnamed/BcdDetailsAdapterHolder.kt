/*
 * Shows one title and value pair in a row. For the last row the value view's bottom margin is set
 * to zero, and this needs the view's layout params to be LinearLayout ones.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.support.v7.widget.RecyclerView
import com.alrimex.ch.tv.android.R
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView

class BcdDetailsAdapterHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindData(title: String, value: String, lastElement: Boolean = false) {

        itemView.findViewById<ForeignTypefaceTextView>(R.id.title)!!.text = title
        itemView.findViewById<ForeignTypefaceTextView>(R.id.value)!!.text = value

        if (lastElement) with(itemView.findViewById<ForeignTypefaceTextView>(R.id.value)!!){
            (layoutParams as LinearLayout.LayoutParams).bottomMargin = 0
        }
    }
}
