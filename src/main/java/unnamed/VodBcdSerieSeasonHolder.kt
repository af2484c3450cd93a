/*
 * Binds one season card in a list: it loads the season image, sets the title text and switches the
 * card's background between the two colors given at construction. Selection is not stored in the
 * holder; on each bind it is recomputed from the item's commands, so a rebind after the selected
 * position changes updates both title and card.
 */
package unnamed

import android.support.annotation.ColorInt
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageView
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView
import org.jetbrains.anko.find

class VodBcdSerieSeasonHolder(view: View,
                              @ColorInt private val selectedColor: Int,
                              @ColorInt private val defaultColor: Int)
    : SimpleAdapterViewHolder<VodBcdSerieSeasonVisitor>(view) {

    private val mBaseImageUrlGenerator = ImageKeyFactory()
    private val mImageCornerRadius = ResourceUtils.getColor(view.context, R.color.dark_gray)

    override fun bind(item: VodBcdSerieSeasonVisitor, position: Int) {
        // The selected position is evaluated on every bind and compared with this item's position
        // through the item's own check command.
        val selected = item.checkSelection.execute(position, item.selectedPosition.execute())
        setImage(item.displayItem.imageId)
        setTitle(item.displayItem.title, selected)
        (itemView as CardView).setCardBackgroundColor(if (selected) selectedColor else defaultColor)
    }

    private fun setImage(imageId: String) {
        val request = ImageRequestSimple(mBaseImageUrlGenerator.createKey(imageId))
        // The logo drawable is used both as the placeholder and as the fallback when loading
        // fails.
        ImageLoader.load(itemView.findViewById<ImageView>(R.id.seasonImage), request,
                mImageCornerRadius, R.drawable.logo_dark, R.drawable.logo_dark)
    }

    private fun setTitle(number: String, selected: Boolean) {
        val view = itemView.find<ForeignTypefaceTextView>(R.id.seasonTitle)
        view.text = number
        view.isSelected = selected
    }
}
