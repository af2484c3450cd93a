/*
 * Keeps a series detail list in step with a stream of episode events and lets a details row be
 * refreshed without a full rebind. Once attached to a RecyclerView, it subscribes to the stream
 * and edits the shared model list at the slot just after the episodes section, notifying each
 * change at that slot. Loading items, removals and insertions all land at that one slot, so the
 * stream is expected to order its events to match. Header holders get their click listeners when
 * created, and the subscriptions end on detach.
 */
package unnamed

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.alrimex.ch.tv.android.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import unnamed.VodBcdSerieContract.View.EpisodeAdapterEvent.HideProgress
import unnamed.VodBcdSerieContract.View.EpisodeAdapterEvent.InsertItems
import unnamed.VodBcdSerieContract.View.EpisodeAdapterEvent.RemoveItems
import unnamed.VodBcdSerieContract.View.EpisodeAdapterEvent.ShowProgress

/**
 * The episodes stream is only read once the adapter is attached; models goes to BcdAdapter, and
 * this class edits the list it reads back through getModels().
 */
class VodBcdSerieAdapter(
    factory: TypeFactory,
    models: MutableList<ViewVisitor>,
    private val episodes: Observable<VodBcdSerieContract.View.EpisodeAdapterEvent>
) : BcdAdapter(factory, models) {

    /**
     * Handed to episode header holders and exposed to callers, so holder clicks reach outside
     * subscribers as Strings.
     */
    private val episodeContainerClick = PublishSubject.create<String>()

    private val subscriptions = CompositeDisposable()

    /**
     * The JVM name keeps this getter apart from the inherited getModels() it reads.
     */
    private val models: MutableList<ViewVisitor> @JvmName("getSerieModels") get() = getModels()

    /**
     * Yields -1 when the list has no EpisodesSection.
     */
    val findEpisodesSectionPosition: Int
        get() = models.indexOfFirst { it is EpisodesSection }

    private val findDetailsHolderPosition: Int
        get() = models.indexOfFirst { it is VodBcdSerieDetailsVisitor }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Fixed at attach time: a section at index 3 gives slot 4; with no section, -1 + 1 puts
        // the slot at 0.
        val episodesPosition = findEpisodesSectionPosition + 1

        // The filter stops a second loading item from stacking at the slot while one is already
        // shown. The slot may be one past the last item (the episodes section ends the list), so
        // it is read with getOrNull.
        subscriptions += episodes.ofType(ShowProgress::class.java)
            .filter { models.getOrNull(episodesPosition) !is BcdLoadingVisitor }
            .map { addLoadingItem(episodesPosition) }
            .subscribeBy(onNext = { notifyItemInserted(episodesPosition) })

        // A list of section at 3, episodes at 4 and 5, then a divider, removes two items and
        // notifies the range (4, 2).
        subscriptions += episodes.ofType(RemoveItems::class.java)
            .map { clearEpisodesSectionOnNewBatch(episodesPosition) }
            .filter { it.isNotEmpty() }
            .map { it.size }
            .subscribeBy(onNext = { notifyItemRangeRemoved(episodesPosition, it) })

        // Removes whatever sits at the slot, so it relies on a loading item having been added
        // there first.
        subscriptions += episodes.ofType(HideProgress::class.java)
            .map { removeLoadingItem(episodesPosition) }
            .subscribeBy(onNext = { notifyItemRemoved(episodesPosition) })

        // New items go in at the slot, and the range inserted is their count.
        subscriptions += episodes.ofType(InsertItems::class.java)
            .map {
                populateEpisodesSectionWithNewData(it.visitors, episodesPosition)
                it.visitors.size
            }
            .subscribeBy(onNext = { notifyItemRangeInserted(episodesPosition, it) })
    }

    override fun onBindViewHolder(
        holder: AdapterViewHolder<ViewVisitor>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Without payloads the row is fully bound; otherwise each payload is handled on its own.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach { event -> handleEvent(event, holder, position, payloads) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder<ViewVisitor> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Only the bingeing header layout gets listeners; every other view type is returned as
        // built.
        when (viewType) {
            R.layout.item_bcd_bingeing_header -> setListenersToEpisodeHolder(holder)
        }
        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Ends all four event subscriptions set up in onAttachedToRecyclerView.
        subscriptions.dispose()
    }

    fun getSerieSeasonEpisodeContainerClickListener(): PublishSubject<String> = episodeContainerClick

    fun updateDetailsWithNewValue(genre: String, release: String, description: String, ageRating: String) {
        // Posts to the UI thread, so the position lookup runs after any pending list edits on that
        // thread.
        doAsync {
            uiThread {
                val detailsHolderPos = findDetailsHolderPosition
                if (detailsHolderPos > -1) {
                    // The lookup and the swap both run on the UI thread, where models is changed.
                    notifyItemChanged(
                        detailsHolderPos,
                        VodBcdSeasonSwitchEvent(genre, release, description, ageRating)
                    )
                }
            }
        }
    }

    private fun handleEvent(
        payload: Any,
        holder: AdapterViewHolder<ViewVisitor>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Any other payload falls back to a full bind with the whole payload list, once per
        // payload.
        if (payload is VodBcdSeasonSwitchEvent) {
            handleDetailsUpdate(holder, payload)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Assumes the holder at the details position is a BcdSerieDetailsHolder; the cast throws
     * otherwise.
     */
    private fun handleDetailsUpdate(holder: AdapterViewHolder<ViewVisitor>, payload: VodBcdSeasonSwitchEvent) {
        (holder as BcdSerieDetailsHolder)
            .bindDetails(payload.genre, payload.release, payload.description, payload.ageRating)
    }

    /**
     * Safe casts let a holder skip any listener interface it does not implement.
     */
    private fun setListenersToEpisodeHolder(holder: AdapterViewHolder<ViewVisitor>) {
        (holder as? BcdHowToWatchClickListener)?.setHowToWatchClickListener(getHowToWatchListener())
        (holder as? SeasonEpisodeClickListener)?.setSeasonEpisodeContainerClick(episodeContainerClick)
        (holder as? BcdPlayClickListener)?.setPlayClickListener(getPlayClickListener())
    }

    ////////////////
    // Helpers
    ///////////////

    // Collects the episode and section title items following the section, stopping at a divider
    private fun findEpisodeItemsToRemove(sectionPos: Int): MutableList<ViewVisitor> {
        val list = mutableListOf<ViewVisitor>()
        // A slot past the end gives an empty list, so nothing is removed.
        if (sectionPos <= models.size - 1) {
            (sectionPos..models.size - 1)
                .map { models[it] }
                .takeWhile { it !is BcdDividerVisitor }
                .takeWhile { it is BcdEpisodeVisitor || it is BcdSectionTitleVisitor }
                .apply { list.addAll(this) }
        }
        return list
    }

    private fun addLoadingItem(pos: Int) {
        models.add(pos, BcdLoadingVisitor())
    }

    private fun removeLoadingItem(pos: Int) {
        models.removeAt(pos)
    }

    private fun populateEpisodesSectionWithNewData(list: MutableList<out ViewVisitor>, pos: Int) {
        models.addAll(pos, list)
    }

    private fun clearEpisodesSectionOnNewBatch(sectionPos: Int): MutableList<ViewVisitor> {
        // A loading item at the slot stops the run at once, so the result is empty and nothing is
        // removed or notified.
        findEpisodeItemsToRemove(sectionPos)
            .apply { if (isNotEmpty()) removePreviousEpisodes(this) }
            .let { return it }
    }

    private fun removePreviousEpisodes(list: MutableList<out ViewVisitor>) {
        models.removeAll(list)
    }
}
