/*
 * Presenter for the phone screen that switches replay on or off per channel through a multi-select
 * list backed by a shared MultiSelector. A channel click starts the action mode if needed and
 * passes the row to handleChannelClick. toggleReplayActivation flips that row's selection, redraws
 * it and updates the title, and it ends the mode when nothing is left selected. Selected positions
 * survive saved state and data reloads, and they are later sent as activate and deactivate id
 * lists or rolled back.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.support.v7.view.ActionMode
import android.support.v7.widget.RecyclerView
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback
import com.bignerdranch.android.multiselector.MultiSelector

class ReplayActivationPhonePresenterImpl(private val context: Context) : ReplayActivationPresenterImpl<ReplayActivationPhoneView>(context), ReplayActivationPhonePresenter {
    companion object {
        private val LOG_TAG = TagLogger.makeTag(ReplayActivationPhonePresenterImpl::class.java)
        /**
         * Bundle key under which the MultiSelector's saved selection states are stored.
         */
        private val KEY_MULTI_SELECTOR = "key_multi_selector"
    }

    override fun success(data: List<ChannelWrapper>) {
        // Reloaded data first gets pending toggles reapplied, so rows selected before the reload
        // keep their flipped checked state.
        super.success(syncChannelsWithSelectionMode(data))
    }

    override fun buildAdapter(data: List<ChannelWrapper>): RecyclerView.Adapter<*>? {
        // The adapter shares mMultiSelector with this presenter, and every row click is routed to
        // onChannelClick.
        mAdapter = ReplayActivationPhoneAdapter(context, data, mMultiSelector, { channelWrapper, position -> onChannelClick(channelWrapper, position) })
        return mAdapter
    }

    override fun saveInstanceState(bundle: Bundle) {
        super.saveInstanceState(bundle)
        bundle.putBundle(KEY_MULTI_SELECTOR, mMultiSelector.saveSelectionStates())
    }

    override fun restoreMultipleSelection(bundle: Bundle?) {
        if (bundle != null) {
            mMultiSelector.restoreSelectionStates(bundle.getBundle(KEY_MULTI_SELECTOR))
            if (mMultiSelector.isSelectable) {
                // Keeps the restored selections from being cleared when the restarted action mode
                // prepares.
                mMultiSelectorCallback.setClearOnPrepare(false)
                startMultiChoiceMode()
                setMultiChoiceModeTitle()
            }
        }
    }

    override fun toggleReplayActivation(position: Int, channel: ChannelWrapper) {
        super.toggleReplayActivation(position, channel)
        // Flips membership, so a selected position becomes unselected; for example, selection {2}
        // toggled at 2 becomes {}, which then exits the mode below.
        mMultiSelector!!.setSelected(position, 0, !mMultiSelector!!.selectedPositions.contains(position))
        TagLogger.debug(LOG_TAG, "toggleReplayActivation# mMultiSelector.selectedPositions = " + mMultiSelector!!.selectedPositions + " size: " + mMultiSelector!!.selectedPositions.size)
        if (mAdapter != null)
            (mAdapter as ReplayActivationPhoneAdapter).notifyItemChanged(position)
        if (mMultiSelector!!.selectedPositions.isEmpty()) {
            exitMultiChoiceMode()
        } else {
            setMultiChoiceModeTitle()
        }
    }

    override fun updateReplayActivationFailed(e: Exception, idsToActivate: Array<String>, idsToDeactivate: Array<String>) {
        super.updateReplayActivationFailed(e, idsToActivate, idsToDeactivate)
        if (mAdapter != null)
            (mAdapter as ReplayActivationPhoneAdapter).notifyDataSetChanged()

    }

    /**
     * Each position is toggled back through replayActivationChangedByPos and its row is redrawn;
     * an empty list changes nothing.
     */
    override fun rollbackSelectionChanges(positions: List<Int>) {
        for (position in positions) {
            replayActivationChangedByPos(position)
            if (mAdapter != null)
                (mAdapter as ReplayActivationPhoneAdapter).notifyItemChanged(position)
        }
    }

    /**
     * Splits positions by each wrapper's current checked state: for positions [1, 4] with only 1
     * checked, 1's externalId goes to activate and 4's goes to deactivate.
     */
    override fun syncReplayActivationByPosWithNetwork(positions: List<Int>) {
        val idsToActivate = ArrayList<String>()
        val idsToDeactivate = ArrayList<String>()
        for (pos in positions) {
            val wrapper = getChannelWrapper(pos)
            if (wrapper.isChecked) {
                TagLogger.error(LOG_TAG, "onActionItemClicked.UPDATE# to activate = " + wrapper.channel)
                idsToActivate.add(wrapper.channel.externalId)
            } else {
                TagLogger.error(LOG_TAG, "onActionItemClicked.UPDATE# to deactivate = " + wrapper.channel)
                idsToDeactivate.add(wrapper.channel.externalId)
            }
        }
        TagLogger.error(LOG_TAG, "onActionItemClicked.UPDATE# idsToActivate = " + idsToActivate + ", idsToDeactivate = " + idsToDeactivate)
        updateReplayActivation(idsToActivate.toTypedArray(), idsToDeactivate.toTypedArray())
    }

    override fun destroyActionMode() {
        super.destroyActionMode()
        // Clearing the reference makes setMultiChoiceModeTitle and exitMultiChoiceMode skip the
        // finished mode.
        mActionMode = null
    }

    override fun negativeBtnDeactivationChannelDialogClicked(position: Int, channel: ChannelWrapper) {
        // Toggles the row again, undoing the pending change for that channel.
        toggleReplayActivation(position, channel)
    }

    private var mActionMode: ActionMode? = null
    private var mAdapter: ReplayActivationPhoneAdapter? = null
    private val mMultiSelector = MultiSelector()
    private val mMultiSelectorCallback: ModalMultiSelectorCallback

    init {
        // Runs after mMultiSelector is constructed, because it is declared above this block.
        mMultiSelectorCallback = ReplayActivationSelectionModePhoneImpl(mMultiSelector, actionFactory)
        mMultiSelectorCallback.registerPresenter(this)
    }

    private fun setMultiChoiceModeTitle() {
        if (mActionMode != null) {
            var title: String? = null
            // With no selection the title becomes null.
            if (mMultiSelector!!.selectedPositions.size > 0) {
                title = context.getString(R.string.items_selected, mMultiSelector!!.selectedPositions.size)
            }
            mActionMode!!.title = title
            mActionMode!!.invalidate()
        }
    }

    private fun onChannelClick(wrapper: ChannelWrapper, position: Int) {
        if (mMultiSelector!!.isSelectable) {
            handleChannelClick(wrapper, position)
        } else {
            startMultiChoiceMode()
            handleChannelClick(wrapper, position)
        }
    }

    private fun startMultiChoiceMode() {
        // Stays null when mediator is null, which leaves title updates as no-ops.
        mActionMode = mediator?.startActionMode(mMultiSelectorCallback)
    }

    override fun exitMultiChoiceMode() {
        if (mActionMode != null)
            mActionMode!!.finish()
        mActionMode = null
    }

    // Reapplies the pending selection toggles to freshly loaded channels.
    private fun syncChannelsWithSelectionMode(channels: List<ChannelWrapper>): List<ChannelWrapper> {
        var channels = channels
        // Only the list is copied; the wrappers are the same objects, so their isChecked is
        // flipped in place. Each selected position must be within the new list's size; for
        // example, selection {0, 3} flips wrappers 0 and 3.
        if (!mMultiSelector!!.selectedPositions.isEmpty()) {
            val updatedWrappers = ArrayList<ChannelWrapper>()
            updatedWrappers.addAll(channels)
            for (pos in mMultiSelector!!.selectedPositions) {
                val wrapper = updatedWrappers[pos]
                wrapper.isChecked = !wrapper.isChecked
            }
            channels = updatedWrappers
        }
        return channels
    }
}
