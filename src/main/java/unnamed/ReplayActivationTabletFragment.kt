/*
 * Tablet variant of the replay activation screen, showing channels in a sticky-header grid. Modal
 * multi-choice selection is driven by a listener the presenter builds. Every data update installs
 * a fresh adapter, so the checked positions are copied first, the choices cleared, and the copy
 * re-applied in a posted runnable. The remaining overrides expose the grid's checked state,
 * checked count and fast-scroll toggle to the presenter.
 */
package unnamed

import android.util.SparseBooleanArray
import android.widget.AbsListView
import android.widget.AdapterView
import com.alrimex.ch.tv.android.core.widget.stickyheader.ChannelsStickyHeaderGridView
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapterWrapper

class ReplayActivationTabletFragment :
        ReplayActivationBaseFragment<ChannelsStickyHeaderGridView, ReplayActivationTabletView, ReplayActivationTabletPresenter>(),
        ReplayActivationTabletView {

    override fun createPresenter(): ReplayActivationTabletPresenter? = ReplayActivationTabletPresenterImpl(context)

    override fun setContentView() {
        with(contentView as ChannelsStickyHeaderGridView) {
            choiceMode = AbsListView.CHOICE_MODE_MULTIPLE_MODAL
            setMultiChoiceModeListener(presenter.buildMultiChoiceSelector())
        }
    }

    override fun setAdapter(data: List<ChannelWrapper>) {
        // The clone matters because checkedItemPositions is the grid's live array, which
        // clearChoices below empties. Without the copy, nothing would remain to restore.
        val selectedItemPositions = getSelectedPositions()?.clone()
        with (contentView as ChannelsStickyHeaderGridView) {
            isLongClickable = false
            applyABCFilter(presenter.isSortingOrderApplied)
            adapter = presenter.buildAdapter(data)
            // The presenter must implement OnItemClickListener, or this cast throws.
            onItemClickListener = presenter as AdapterView.OnItemClickListener
            clearChoices()
            // re-check the previously selected items once the new adapter is in place
            post { syncCheckedItemsBeforeSettingNewAdapter(selectedItemPositions) }
        }
    }

    override fun setItemChecked(position: Int, checked: Boolean) {
        with (contentView as ChannelsStickyHeaderGridView) {
            setItemChecked(position, checked)
        }
    }

    override fun abcOrderEnabling(enable: Boolean) {
        with (contentView as ChannelsStickyHeaderGridView) {
            setFastScrollEnabled(enable)
        }
    }

    override fun getFragmentTag() = FRAGMENT_TAG

    override fun getSelectedPositions(): SparseBooleanArray? {
        with (contentView as ChannelsStickyHeaderGridView) {
            return checkedItemPositions
        }
    }

    override fun getCheckedItemCount() : Int {
        with (contentView as ChannelsStickyHeaderGridView) {
            return checkedItemCount
        }
    }

    override fun getItemSelectedPosInSortedMode(position: Int): Int {
        with (contentView as ChannelsStickyHeaderGridView) {
            // The wrapper's item id for the position is narrowed to Int and returned as the
            // position in sorted mode.
            return (adapter as StickyGridHeadersBaseAdapterWrapper).getItemId(position).toInt()
        }
    }

    override fun clearSelectedState() {
        with (contentView as ChannelsStickyHeaderGridView) {
            clearChoices()
        }
    }

    private fun syncCheckedItemsBeforeSettingNewAdapter(checkedItems: SparseBooleanArray?) {
        if (checkedItems != null) {
            // With an empty array the range is 0..-1, so the loop body never runs.
            for (i in 0..checkedItems.size() - 1) {
                val position = checkedItems.keyAt(i)
                // Looks up by the same key, so stored false entries are re-applied as unchecked.
                val checked = checkedItems.get(position)
                with (contentView as ChannelsStickyHeaderGridView) {
                    setItemChecked(position, checked)
                }
            }
        }
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(ReplayActivationTabletFragment::class.java)
        val FRAGMENT_TAG: String = ReplayActivationTabletFragment::class.java.name
    }

}
