/*
 * Binds a home VOD item to its card. It loads the cover image with corners that match the card,
 * and on tap it builds and runs an action from the item's fields.
 */
package unnamed

import android.support.v4.view.ViewCompat
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageView
import org.jetbrains.anko.find

class HomeVodAssetHolder(view: View) : SimpleAdapterViewHolder<HomeVodAssetVisitor>(view) {

    override fun bind(item: HomeVodAssetVisitor, position: Int) {
        val imageView = itemView.find<ImageView>(R.id.itemImage)
        val request = ImageRequestSimple(getImageUrl(item))

        // The item's root view must be a CardView, or this cast throws.
        val radius = (itemView as CardView).radius.toInt()
        ImageLoader.load(imageView, request, radius, 0, 0)

        imageView.setOnClickListener {
            item.actionFactory.create(ViewWrapper(it),
                    position,
                    imageView.left,
                    imageView.top,
                    item.externalId,
                    item.parentId,
                    item.contentType,
                    item.coverImageId,
                    item.storeExternalId,
                    item.storeLogoId) {
                // When the action invokes this trailing lambda, it hides the image through post,
                // so the change runs on the view's message queue.
                it.post { it.find<ImageView>(R.id.itemImage).toInvisible() }
            }.execute()
        }

        // The externalId serves as the transition name.
        ViewCompat.setTransitionName(imageView, item.externalId)
    }

    private fun getImageUrl(item: HomeVodAssetVisitor): String {
        return baseImageUrlGenerator.createKey(item.coverImageId)
    }

    companion object {

        private val baseImageUrlGenerator = ImageKeyFactory()

    }
}
