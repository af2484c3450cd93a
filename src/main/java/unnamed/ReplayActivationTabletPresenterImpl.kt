/*
 * Runs the tablet replay activation list. buildAdapter picks an alphabetical, sectioned adapter
 * when the "abc_order" filter flag is set and a plain one otherwise, and keeps it in mAdapter for
 * later refreshes. The multi-choice listener reports the opened ActionMode through
 * createActionMode, and that reference is what blocks single clicks. The view's checked rows come
 * as a sparse boolean map keyed by list position. In abc order each key is turned into a channel
 * position through the view before it indexes channel data, and syncing splits the checked
 * channels into activate and deactivate id arrays by their isChecked flag.
 */
package unnamed

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper
import kotlin.properties.Delegates

/**
 * Tablet variant of [ReplayActivationPresenterImpl] that works with the item selection
 * kept by [ReplayActivationTabletView].
 */
class ReplayActivationTabletPresenterImpl(private val context: Context) : ReplayActivationPresenterImpl<ReplayActivationTabletView>(context), ReplayActivationTabletPresenter {

    companion object {
        private val LOG_TAG = TagLogger.makeTag(ReplayActivationTabletPresenterImpl::class.java)
    }

    /**
     * Built with the superclass's actionFactory and registered with this presenter in init, so its
     * selection callbacks reach the overrides below.
     */
    private val multiChoiceListener = ReplayActivationSelectionModeTabletImpl(actionFactory)
    private var actionMode: ActionMode? = null

    /**
     * Reading this before buildAdapter has run throws IllegalStateException, and the toggle,
     * failure and rollback paths all read it.
     */
    private var mAdapter: BaseAdapter by Delegates.notNull<BaseAdapter>()

    init {
        multiChoiceListener.registerPresenter(this@ReplayActivationTabletPresenterImpl)
    }

    override fun buildMultiChoiceSelector(): AbsListView.MultiChoiceModeListener {
        return multiChoiceListener
    }

    /**
     * The ABC adapter also gets the section letters that no channel name starts with. The run
     * block stores whichever adapter was built in mAdapter and returns it unchanged.
     */
    override fun buildAdapter(data: List<ChannelWrapper>): BaseAdapter = if (isSortingOrderApplied()) {
            ReplayActivationTabletABCAdapter(context, data, buildEmptySections(data, ReplayActivationTabletABCAdapter.sectionLetters))
        } else {
            ReplayActivationTabletAdapter(context, data)
        }.run {
            mAdapter = this@run
            return@run this@run
        }

    override fun success(data: List<ChannelWrapper>) {
        // Before the list reaches the superclass, channels whose rows the view holds as unchecked
        // are reset, so a reload does not bring back a stale checked state.
        super.success(markUncheckedChannels(data))
    }

    override fun onFilterApplied(filter: VoFilterDrawerBundle) {
        super.onFilterApplied(filter)
        // enables or disables the view's abc order
        val view = view
        view?.abcOrderEnabling(filter.abcOrder)
    }

    override fun isSortingOrderApplied(): Boolean =
            mediator?.getFilterBundle()?.getBoolean("abc_order") ?: false


    override fun toggleReplayActivation(position: Int, channel: ChannelWrapper) {
        super.toggleReplayActivation(position, channel)
        mAdapter.notifyDataSetChanged()
    }

    override fun updateReplayActivationFailed(error: Exception, idsToActivate: Array<String>, idsToDeactivate: Array<String>) {
        super.updateReplayActivationFailed(error, idsToActivate, idsToDeactivate)
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(parent: AdapterView<*>, viewRow: View, position: Int, id: Long) {
        // While an action mode is open, single clicks are ignored; otherwise the click only marks
        // the row checked in the view.
        if (null != actionMode) {
            return
        }

        val view = view
        view?.setItemChecked(position, true)
    }


    override fun createActionMode(actionMode: ActionMode, menu: Menu) {
        this.actionMode = actionMode
        inflateActionMenu(menu)
    }

    override fun destroyActionMode() {
        actionMode?.finish()
        actionMode = null
    }

    override fun exitMultiChoiceMode() {
        super.exitMultiChoiceMode()
        // Only drops the reference; unlike destroyActionMode it does not call finish.
        actionMode = null
    }

    override fun syncReplayActivationByPosWithNetwork() {
        val idsToActivate = arrayListOf<String>()
        val idsToDeactivate = arrayListOf<String>()

        // Only keys mapped to true are visited. A position below zero is skipped, which happens in
        // abc order when the view is gone or has no mapping.
        filterCheckedStatesRelatedToAdapter({
            val channelPos = getItemSelectedPos(it)
            if (channelPos >= 0) {
                getChannelWrapper(channelPos).run {
                    if (isChecked) {
                        TagLogger.error(LOG_TAG, "updateReplayActivation# to activate = $channel")
                        idsToActivate.add(channel.externalId)
                    } else {
                        TagLogger.error(LOG_TAG , "updateReplayActivation# to deactivate = $channel")
                        idsToDeactivate.add(channel.externalId)
                    }
                }
            }
        })

        TagLogger.debug(LOG_TAG , "updateReplayActivation# idsToActivate = $idsToActivate, idsToDeactivate = $idsToDeactivate")
        updateReplayActivation(idsToActivate.toTypedArray(), idsToDeactivate.toTypedArray())

        // The selection is cleared only after the id arrays have been handed to
        // updateReplayActivation.
        val view = getView()
        view?.clearSelectedState()
    }

    override fun rollbackSelectionChanges() {
        val view = getView()
        // A null view makes this comparison false, so the method goes on, and the later getView
        // calls then do nothing.
        if (0 == view?.getCheckedItemCount()) {
            return
        }

        filterCheckedStatesRelatedToAdapter({
            // Each key passes through the replayActivationChangedByPos override, which turns it
            // into a channel position first.
            replayActivationChangedByPos(it)
        })

        mAdapter.notifyDataSetChanged()
    }

    override fun itemReplayActivationStateChangedByPos(pos: Int, id: Long) {
        // in abc order the item id holds the channel position
        val channelPos = if (isSortingOrderApplied()) id.toInt() else pos
        val channel = getChannelWrapper(channelPos)
        TagLogger.debug(LOG_TAG, "onItemCheckedStateChanged# channel = $channel")

        // For example, with abc order on, the row at position 3 with id 17 toggles channel 17;
        // with abc order off it toggles channel 3.
        toggleReplayActivation(channelPos, channel)
        setMultiChoiceModeTitle()
    }

    override fun negativeBtnDeactivationChannelDialogClicked(position: Int, channel: ChannelWrapper) {
        val view = getView()
        // leave selection mode if at most one item is checked, otherwise restore the item's checked state
        view?.run {
            if (1 >= getCheckedItemCount()) {
                destroyActionMode()
            } else {
                setItemChecked(position, !channel.isChecked)
            }
        }
    }

    override protected fun replayActivationChangedByPos(pos: Int) {
        super.replayActivationChangedByPos(getItemSelectedPos(pos))
    }

    /**
     * In abc order the view maps a list position to a channel position, and a missing view yields
     * -1; otherwise the position is returned unchanged.
     */
    private fun getItemSelectedPos(pos: Int): Int =
            when {
                isSortingOrderApplied() -> {
                    val view = view
                    view?.getItemSelectedPosInSortedMode(pos) ?: -1
                }
                else -> { pos }
            }

    private fun setMultiChoiceModeTitle() {
        val view = getView()
        val count = view?.getCheckedItemCount() ?: 0

        actionMode?.run {
                // Shows the checked count through a string resource, or no title when nothing is
                // checked; invalidate then refreshes the action mode's menu.
                setTitle(if (count > 0) context.getString(R.string.selection_mode_count, count) else null)
                invalidate()
        }
    }

    private fun buildEmptySections(data: List<ChannelWrapper>, sections: String): String {
        var contrastSections = sections

        // removes every section that starts a channel name, so only the sections without channels remain
        data.forEach {
            // The first character is taken after lowercasing, and an empty channel name would
            // throw here. For example, sections "#abc" with channels "Alpha" and "3sat" leave
            // "bc": "a" is removed for the letter, and "#" for the digit.
            val firstCharacterOfChannel = it.channel.name.toLowerCase().subSequence(0, 1)[0]
            val replacement = if (firstCharacterOfChannel.isLetter()) firstCharacterOfChannel.toString() else "#"
            contrastSections = contrastSections.replace(replacement.toRegex(), "")
        }

        return contrastSections
    }

    private fun markUncheckedChannels(data: List<ChannelWrapper>): List<ChannelWrapper> {
        val view = getView()
        if (0 == view?.getCheckedItemCount()) {
            return data
        }

        // The copy holds the same ChannelWrapper objects, so setChecked also changes the entries
        // of data. Every key is turned into a channel position before it indexes data.
        return getView()?.getSelectedPositions()?.let {
            val contrastData = ArrayList<ChannelWrapper>()
            contrastData.addAll(data)

            // Only keys mapped to false with a valid channel position are changed, each set to
            // unchecked. For example, key 4 mapped to false in plain order unchecks entry 4, and
            // keys mapped to true are left as they are.
            for (i in 0..it.size() - 1) {
                val key = it.keyAt(i)
                val channelPos = getItemSelectedPos(key)
                if (!it.get(key) && channelPos >= 0) {
                    contrastData[channelPos].setChecked(it.get(key))
                }
            }

            return@let contrastData
        } ?: data
    }

    /**
     * Keys are passed to action as raw list positions; callers translate them when abc order needs
     * it.
     */
    private fun filterCheckedStatesRelatedToAdapter(action: (Int) -> Unit) {
        getView()?.getSelectedPositions()?.let {
            for (i in 0..it.size() - 1) {
                val key = it.keyAt(i)
                if (it.get(key)) {
                    action(key)
                }
            }
        }
    }
}
