/*
 * Adapts filter models to a spinner whose backing list is wrapped in two padding-only spacer
 * entries. Subclasses supply a fixed title and a subtitle per item. The closed spinner shows that
 * title and subtitle, always for a real item. The dropdown shows spacers at both ends and a text
 * row for each real item.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView

/**
 * Filter menu adapter.
 *
 * The first and last items in the dropdown are separators without text,
 * used to insert top and bottom spacing around the real items.
 */
abstract class FilterDrawerSpinnerAdapter(
        context: Context,
        private val mResource: Int,
        private val mDropDownResource: Int,
        items: List<FilterDrawerSpinnerModel>
) : ArrayAdapter<FilterDrawerSpinnerModel>(context, mResource, mDropDownResource) {

    private val mInflater: LayoutInflater
    private val mSpacePadding: Int

    /**
     * The inflater and padding must be set before prepareMenuItems runs, because it reads
     * mSpacePadding when building the spacers.
     */
    init {
        mInflater = LayoutInflater.from(context)
        mSpacePadding = context.resources.getDimensionPixelSize(R.dimen.filter_drawer_spinner_spacing)
        addAll(prepareMenuItems(items))
    }

    /**
     * For three real items the result has five entries: the spacer with padding in its first
     * argument, the items, then the spacer with padding in its second argument.
     */
    private fun prepareMenuItems(items: List<FilterDrawerSpinnerModel>): List<FilterDrawerSpinnerModel> {
        val finalList = ArrayList<FilterDrawerSpinnerModel>(items.size + 2)
        finalList.add(SpacerItem(mSpacePadding, 0))
        finalList.addAll(items)
        finalList.add(SpacerItem(0, mSpacePadding))
        return finalList;
    }

    /**
     * Moves a separator position to the nearest real item.
     */
    fun calculateItemPosition(position: Int): Int {
        // This keeps the closed spinner from showing a spacer. For example, position 0 becomes 1,
        // the first real item, and the last position becomes the last real item.
        return if (position >= 0 && getItemViewType(position) == VIEW_TYPE_SEPARATOR)
            // With three items (count 5), 0 maps to 1 and 4 maps to 3. A negative position passes
            // through unchanged. With an empty list, positions 0 and 1 are both spacers and map
            // onto each other.
            if (position == 0) position + 1 else position - 1
        else
            position
    }

    /**
     * Spacer status depends only on the position being first or last, not on the item's type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 || position == count - 1)
            VIEW_TYPE_SEPARATOR
        else
            VIEW_TYPE_NORMAL
    }

    /**
     * A fresh view is inflated on every call. The normal drop-down layout must have a TextView
     * root, or the cast throws.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val type = getItemViewType(position)
        val view: View
        if (type == VIEW_TYPE_SEPARATOR) {
            view = mInflater.inflate(R.layout.filter_drawer_spinner_separator, parent, false)
        } else {
            view = mInflater.inflate(mDropDownResource, parent, false)
        }
        val item = getItem(position)
        if (type == VIEW_TYPE_NORMAL) {
            val textView = view as TextView
            textView.text = getSubTitle(item!!)
        }
        return view
    }

    /**
     * The mResource root must be a LinearLayout holding the title and subTitle ids. A recycled
     * view reuses the holder stored in its tag.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var viewHolder: ViewHolder
        if (convertView == null) {
            convertView = mInflater.inflate(mResource, parent, false) as LinearLayout
            viewHolder = ViewHolder()
            viewHolder.title = convertView.findViewById<ForeignTypefaceTextView>(ResourceIds.ViewIds.title)
            viewHolder.subTitle = convertView.findViewById<ForeignTypefaceTextView>(ResourceIds.ViewIds.subTitle)
            convertView.setTag(viewHolder)
        } else {
            viewHolder = convertView.getTag() as ViewHolder
        }
        // The position is remapped so that a spacer is never shown as the selection. The title is
        // the same for every item.
        val item = getItem(calculateItemPosition(position))
        viewHolder.title?.text = title
        viewHolder.subTitle?.text = getSubTitle(item!!)
        return convertView
    }

    abstract val title: CharSequence

    abstract fun getSubTitle(item: FilterDrawerSpinnerModel): String

    protected class ViewHolder {
        var title: TextView? = null
        var subTitle: TextView? = null
    }

    companion object {
        private val VIEW_TYPE_NORMAL = 0
        private val VIEW_TYPE_SEPARATOR = 1
    }
}
