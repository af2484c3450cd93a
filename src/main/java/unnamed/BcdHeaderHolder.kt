/*
 * Binds a header row: title, collapsed cover, logo, and the play and how-to-watch buttons. Button
 * clicks are forwarded into subjects that the owner supplies through the listener setters. The
 * click streams end when the parent detaches. The how-to-watch subscription is replaced on each
 * bind and disposed on recycle, so a reused holder emits only its latest bound item. The setters
 * may be called before or after bind, because the subject is read at click time. The cover helpers
 * report the cover's position and set its margin.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.alrimex.ch.tv.android.core.widget.button.FontButton
import com.alrimex.ch.tv.android.model.ContentType
import com.alrimex.ch.tv.android.model.VoVodStreamingData
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

internal abstract class BcdHeaderHolder<in T : BcdViewVisitor>(
        view: View,
        parent: ViewGroup
) : SimpleAdapterViewHolder<T>(view),
        BcdHowToWatchClickListener,
        BcdPlayClickListener {

    /**
     * Nothing subscribes to this here; subclasses decide what a play click sends to playClick.
     */
    protected val playClicks = view.findViewById<FontButton>(R.id.play).viewClicksUntilDetached(parent)
    private val howToWatchClicks = view.findViewById<FontButton>(R.id.howToWatch).viewClicksUntilDetached(parent)
    /**
     * Starts empty, so the dispose call in the first bind does nothing.
     */
    private var howToWatchSubscription = Disposables.empty()

    /**
     * Left null until a setter runs; a click before that is dropped by the safe call.
     */
    protected var playClick: PublishSubject<VoVodStreamingData>? = null
    private var howToWatchClick: PublishSubject<BcdHowToWatchData>? = null

    fun bind(externalId: String, title: String, contentType: ContentType, coverImageUrl: String) {
        itemView.findViewById<ForeignTypefaceTextView>(R.id.movieTitle).text = title

        setImage(coverImageUrl)

        // Dropping the previous subscription stops a reused row from emitting both the old and the
        // new item on one click.
        howToWatchSubscription.dispose()
        howToWatchSubscription = howToWatchClicks.subscribeBy {
            howToWatchClick?.onNext(BcdHowToWatchData(externalId, contentType))
        }
    }

    override fun recycled(holder: AdapterViewHolder<*>) {
        howToWatchSubscription.dispose()
    }

    override fun setHowToWatchClickListener(subject: PublishSubject<BcdHowToWatchData>) {
        howToWatchClick = subject
    }

    override fun setPlayClickListener(subject: PublishSubject<VoVodStreamingData>) {
        playClick = subject
    }

    /**
     * Invisible keeps the cover's space, so the row's layout does not shift.
     */
    fun changeCoverVisibility(toVisible: Boolean) = when {
        toVisible -> itemView.findViewById<ImageView>(R.id.movieCoverCollapsed).toVisible()
        else -> itemView.findViewById<ImageView>(R.id.movieCoverCollapsed).toInvisible()
    }

    /**
     * Sets the cover's right margin so that the cover width plus the margin equals [rightMargin].
     */
    fun changeCoverLayoutParams(rightMargin: Int) {
        val layoutParams = itemView.findViewById<ImageView>(R.id.movieCoverCollapsed).layoutParams as LinearLayout.LayoutParams
        with(layoutParams) {
            // For a rightMargin of 300 and a cover width of 200, the margin becomes 100.
            this.rightMargin = rightMargin - width
        }
        // Reassigning the params requests a layout, so the new margin takes effect.
        itemView.findViewById<ImageView>(R.id.movieCoverCollapsed).layoutParams = layoutParams
    }

    fun getCoverLocalTopInViewHierarchy(): Int {
        val location = intArrayOf(0, 0)
        itemView.findViewById<ImageView>(R.id.movieCoverCollapsed).getLocationOnScreen(location)
        // This is the on-screen y of the cover's full bounds, including any part that is clipped.
        return location[1]
    }

    fun getCoverVerticalCoordinateOnScreen(): Int {
        val rect = Rect()
        itemView.findViewById<ImageView>(R.id.movieCoverCollapsed).getGlobalVisibleRect(rect)
        // Only the visible part counts, so a cover clipped at the top reports the clipped edge.
        return rect.top
    }

    /**
     * Hiding uses gone, which frees the button's space; the text is set only when the button is
     * shown.
     */
    protected fun setPlayBtn(show: Boolean, text: String) = when {
        show -> with(itemView.findViewById<FontButton>(R.id.play)) {
            toVisible()
            setText(text)
        }
        else -> itemView.findViewById<FontButton>(R.id.play).toGone()
    }

    /**
     * The flag is inverted compared with setPlayBtn: true hides the button.
     */
    protected fun setHowToWatchThisBtn(hide: Boolean, text: String) = with(itemView.findViewById<FontButton>(R.id.howToWatch)) {
        when {
            hide -> toGone()
            else -> {
                setText(text)
                toVisible()
            }
        }
    }

    protected fun setLogo(url: String, theme: ThemeOption) {
        itemView.findViewById<ImageView>(R.id.movieLogo).load(
                ImageRequestWithPadding(url, itemView.ctx.dimen(R.dimen.bcd_item_logo_padding), 0, theme)
        )
    }

    private fun setImage(url: String) {
        // The same placeholder is used while loading and when loading fails.
        itemView.findViewById<ImageView>(R.id.movieCoverCollapsed).load(
                ImageRequestSimple(url),
                placeholder = R.drawable.vector_placeholder_movie_cover,
                fallback = R.drawable.vector_placeholder_movie_cover
        )
    }
}
