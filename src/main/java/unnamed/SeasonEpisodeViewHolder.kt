/*
 * Binds one episode row to its views and turns clicks on the row, the how-to-watch button and the
 * play icon into emissions on subjects that the adapter supplies through three setters. The
 * constructor looks up the child views once and builds click streams that end when the view
 * detaches from its parent. Each bind fills the texts, sets the visibility state and subscribes to
 * those streams in one composite, which is cleared again on recycle. A row click emits the episode
 * id and also toggles between an expanded info state and a collapsed state with play icon and
 * progress bar. The play icon is a PlayPauseDrawable that PlayIconPreDrawListener animates to play
 * on its first pre-draw.
 */
package unnamed

import android.graphics.Typeface
import android.support.annotation.DrawableRes
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.alrimex.ch.tv.android.core.widget.button.FontButton
import com.alrimex.ch.tv.android.model.ContentType
import com.alrimex.ch.tv.android.model.VoVodStreamingData
import com.alrimex.ch.tv.android.model.VoBookmark
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView
import com.alrimex.core.widget.image.ExtendedTouchAreaImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.find

class SeasonEpisodeViewHolder(
        view: View,
        parent: ViewGroup,
        @DrawableRes private val btnBg : Int
) : SimpleAdapterViewHolder<BcdEpisodeVisitor>(view), SeasonEpisodeClickListener, BcdHowToWatchClickListener, BcdPlayClickListener {
    /**
     * Built once in init; each bind subscribes to these same streams again.
     */
    private val containerClicks : Observable<Unit>
    private val howToWatchClicks : Observable<Unit>
    private val playClicks : Observable<Unit>
    /**
     * Holds the current bind's subscriptions, which capture that bind's data, so clearing them
     * stops clicks from reporting an earlier episode.
     */
    private val composite = CompositeDisposable()

    private val howToWatchView : FontButton
    private val infoContainerView : LinearLayout
    private val titleView : ForeignTypefaceTextView
    private val numberView : ForeignTypefaceTextView
    private val descriptionView : ForeignTypefaceTextView
    private val progressView : ProgressBar
    private val durationView : ForeignTypefaceTextView
    /**
     * Internal so PlayIconPreDrawListener can reach its drawable.
     */
    internal val playView : ExtendedTouchAreaImageView

    /**
     * Null until the matching setter runs; until then `?.onNext` drops the click. This one
     * receives how-to-watch button clicks.
     */
    private var episodeClickSubject : PublishSubject<BcdHowToWatchData>? = null
    /**
     * Set by setSeasonEpisodeContainerClick and fed the episode id on row clicks.
     */
    private var howToWatchSubject : PublishSubject<String>? = null
    private var playSubject : PublishSubject<VoVodStreamingData>? = null

    init {
        this.containerClicks = view.viewClicksUntilDetached(parent)
        this.howToWatchClicks = view.find<FontButton>(R.id.howToWatch).viewClicksUntilDetached(parent)
        this.playClicks = view.find<ExtendedTouchAreaImageView>(R.id.play).viewClicksUntilDetached(parent)
        this.howToWatchView = view.find<FontButton>(R.id.howToWatch)
        this.playView = view.find<ExtendedTouchAreaImageView>(R.id.play)
        this.infoContainerView = view.find(R.id.infoContainer)
        this.titleView = view.find(R.id.title)
        this.numberView = view.find(R.id.number)
        this.descriptionView = view.find(R.id.description)
        this.progressView = view.find(R.id.progress)
        this.durationView = view.find(R.id.durationWithRentalInfo)

        // Must run after playView is assigned, since setupPlayIcon reads it.
        setupPlayIcon(view)
    }

    override fun bind(item : BcdEpisodeVisitor, position : Int) {
        val data = item.data()
        bindData(data)

        // lockCheck returns a function applied to the id; a true result starts the row expanded
        // with info shown, a false result starts it collapsed.
        updateVisibility(!item.lockCheck()(data.id()), data.progress(), data.entitled())

        // Every bind replaces the previous subscriptions with four new ones, so binding twice
        // without recycling emits each click once.
        composite.clear()
        // The id subscription comes before the toggle, so on a row click the id is emitted before
        // the visibility changes.
        composite.addAll(
                containerClicks
                        .map(StreamingIdMapper(data))
                        .subscribeBy { howToWatchSubject?.onNext(it) },
                containerClicks
                        .subscribeBy {
                            // The info container's current visibility picks the next state: if it
                            // is visible, selected becomes true and the row collapses; if it is
                            // gone, the row expands again.
                            val selected : Boolean = ContextHelper.isVisible(infoContainerView)
                            updateVisibility(selected, data.progress(), data.entitled())
                        },
                howToWatchClicks
                        .subscribeBy {
                            val streamingId = data.id()
                            episodeClickSubject?.onNext(BcdHowToWatchData(streamingId, ContentType.EPISODE))
                        },
                playClicks.subscribeBy { playSubject?.onNext(createStreamingData(data)) }
        )
        // Reapplied on every bind with the constructor's resource.
        howToWatchView.setBackgroundResource(btnBg)
    }

    override fun recycled(holder : AdapterViewHolder<*>) {
        super.recycled(holder)
        composite.clear()
    }

    override fun setHowToWatchClickListener(subject : PublishSubject<BcdHowToWatchData>) {
        episodeClickSubject = subject
    }

    override fun setSeasonEpisodeContainerClick(subject : PublishSubject<String>) {
        howToWatchSubject = subject
    }

    override fun setPlayClickListener(subject : PublishSubject<VoVodStreamingData>) {
        playSubject = subject
    }

    private fun setupPlayIcon(view: View) {
        // Read as a colour, and the same value fills both the second and the third drawable
        // arguments.
        val buttonDiadmeter = ResourceUtils.getColor(view.context, R.color.season_episode_play_button_color)
        val playIconDrawable =
                PlayPauseDrawable(
                        ResourceUtils.getDimensionPixelSize(view.context, R.dimen.play_pause_drawable),
                        buttonDiadmeter,
                        buttonDiadmeter,
                        0L
                )
        // Kept so the listener can remove itself from this observer, or from the view's current
        // one if this observer has died.
        val observer = playView.viewTreeObserver
        // On the first pre-draw the listener removes itself, animates the icon to play and returns
        // false, which cancels that drawing pass.
        observer.addOnPreDrawListener(PlayIconPreDrawListener(playView, observer, this))

        // Set before any draw happens, so the listener's cast finds a PlayPauseDrawable.
        playView.setImageDrawable(playIconDrawable)
    }

    private fun bindData(data: EpisodeItem) {
        numberView.text = data.number()
        titleView.text = data.title()
        descriptionView.text = data.description()
        progressView.progress = data.progress()
        durationView.text = data.durationText()
    }

    // A true flag collapses the info container and shows the play and progress views.
    private fun updateVisibility(selected : Boolean, progress : Int, entitled : Boolean) {
        setViewVisible(infoContainerView, !selected)
        setViewHidden(playView, selected && entitled)
        // A progress of 0 still shows the bar; a negative one hides it even when collapsed.
        setViewVisible(progressView, selected && progress >= 0)
        // When collapsed, the button keeps whatever visibility it had before.
        if (ContextHelper.isVisible(infoContainerView)) {
            setViewVisible(howToWatchView, !entitled)
        }
        // Collapsed rows get a normal title; expanded rows get a bold one.
        changeTitleTypeface(selected)
    }

    private fun setViewVisible(view : View, visible: Boolean) {
        if (visible) {
            view.toVisible()
        } else {
            view.toGone()
        }
    }

    /**
     * Uses INVISIBLE, so the play icon keeps its layout space; for example, a collapsed row
     * without entitlement leaves a blank slot.
     */
    private fun setViewHidden(view : View, visible: Boolean) {
        if (visible) {
            view.toVisible()
        } else {
            view.toInvisible()
        }
    }

    private fun changeTitleTypeface(regular : Boolean) {
        val view = titleView
        if (regular) {
            view.setTypefaceStyle(Typeface.NORMAL)
        } else {
            view.setTypefaceStyle(Typeface.BOLD)
        }
    }

    /**
     * A missing bookmark is replaced by VoBookmark.createNullBookmark(), so the streaming data
     * always gets a bookmark object.
     */
    private fun createStreamingData(episode: EpisodeItem) =
            VoVodStreamingData(episode.id(), episode.title(), episode.duration(), episode.streamingId(),
                    episode.bookmark() ?: VoBookmark.createNullBookmark(), episode.validityTimeStamp())
}
