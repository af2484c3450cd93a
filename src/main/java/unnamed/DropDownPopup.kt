package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ListAdapter
import android.widget.ListPopupWindow

/**
 * A modal list popup under its anchor: a click on a row goes to onItemClick and closes the popup,
 * and every close is reported to onDismiss. It is as wide as its widest row.
 */
class DropDownPopup(context: Context, attrs: AttributeSet?, defStyleAttr: Int,
                    onItemClick: (AdapterView<*>, View, Int, Long) -> Unit,
                    onDismiss: () -> Unit) : ListPopupWindow(context, attrs, defStyleAttr) {

    private val popupContext = context
    private var popupAdapter: ListAdapter? = null

    init {
        isModal = true
        setOnItemClickListener { parent, view, position, id ->
            onItemClick(parent, view, position, id)
            dismiss()
        }
        setOnDismissListener { onDismiss() }
    }

    override fun setAdapter(adapter: ListAdapter?) {
        popupAdapter = adapter
        super.setAdapter(adapter)
    }

    override fun show() {
        val adapter = popupAdapter
        if (adapter != null) {
            var width = 0
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val parent = android.widget.FrameLayout(popupContext)
            for (i in 0 until adapter.count) {
                val row = adapter.getView(i, null, parent)
                row.measure(spec, spec)
                width = Math.max(width, row.measuredWidth)
            }
            setContentWidth(width)
        }
        super.show()
    }
}
