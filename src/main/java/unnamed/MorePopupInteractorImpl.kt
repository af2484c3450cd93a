/*
 * Builds and shows a drop-down menu of actions for one broadcast, and routes the user's choice to
 * a registered listener. showMorePopup stores the list position, creates the popup, fills it and
 * anchors it; invalidatePopupContent later refills the open popup from a new broadcast and code.
 * The code is a bit set that picks which operations appear, and an operation also needs a
 * non-empty title. The popup reference and position are shared state: they are set on show and
 * cleared by the dismiss callback.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.AdapterView
import unnamed.PlatformResourcesProvider
import unnamed.MorePopupOperationListener
import unnamed.ChannelOperationTextFormatterInteractorImpl
import unnamed.BroadcastOperationTextFormatterInteractorImpl
import unnamed.MorePopupInteractor
import com.alrimex.ch.tv.android.model.Broadcast
import com.alrimex.ch.tv.android.model.Recording
import unnamed.DropDownPopup
import com.alrimex.core.widget.popup.data.PopupAdapterItem

/**
 * Holds at most one popup at a time; each call to showMorePopup replaces the stored popup with a
 * newly created one.
 */
class MorePopupInteractorImpl(resourcesProvider: PlatformResourcesProvider) : MorePopupInteractor {

    companion object {
        private val LOG_TAG = TagLogger.makeTag(MorePopupInteractorImpl::class.java)
        /**
         * These ids are stored on each menu item and matched again in the click listener, so each
         * value must stay unique.
         */
        val OPERATION_ACTIVATE_REPLAY = 1
        val OPERATION_CHANNEL_TO_FAVORITE = 2
        val OPERATION_HOW_TO_WATCH = 3
        val OPERATION_PLAY = 4
        val OPERATION_RECORD = 5
        val OPERATION_REMOTE = 6
        val OPERATION_SHOW_CHANNEL = 7
    }

    private val broadcastTextFormatter = BroadcastOperationTextFormatterInteractorImpl(resourcesProvider)
    private val channelTextFormatter = ChannelOperationTextFormatterInteractorImpl(resourcesProvider)
    private var morePopup: DropDownPopup? = null
    private var listener: MorePopupOperationListener? = null

    /**
     * -1 means no popup is open; it is set by showMorePopup and reset to -1 by the dismiss
     * callback.
     */
    private var position = -1

    override fun registerPresenter(l: MorePopupOperationListener?) {
        this.listener = l
    }

    /**
     * The popup must be created before invalidateContent, because that method sets the adapter on
     * the stored popup and does nothing while it is null.
     */
    override fun showMorePopup(anchor: View, broadcast: Broadcast, pos: Int, code: Int) {
        this.position = pos
        TagLogger.debug(LOG_TAG, "showMorePopup# mPosition=" + this.position)

        morePopup = createPopup(anchor.viewContext(), broadcast)

        invalidateContent(anchor.viewContext(), broadcast, code)

        if (morePopup != null) {
            morePopup!!.setAnchorView(anchor)
            morePopup!!.show()
        }
    }

    /**
     * Does nothing unless a popup is open (position not negative) and that popup has an anchor,
     * whose context is used for the new adapter.
     */
    override fun invalidatePopupContent(broadcast: Broadcast, code: Int) {
        if (position >= 0) {
            val anchorView = morePopup?.getAnchorView()
            if (anchorView != null) {
                invalidateContent(anchorView.viewContext(), broadcast, code)
            }
        }
    }

    override fun dismissPopup() {
        TagLogger.debug(LOG_TAG, "dismissPopup# mPosition=" + position)
        if (morePopup != null && morePopup!!.isShowing()) {
            morePopup!!.dismiss()
        }
    }

    /**
     * Returns -1 while no popup is open.
     */
    override fun getRequiredPositionToInvalidatePopup(): Int {
        return position
    }

    private fun createPopup(context: Context, broadcast: Broadcast): DropDownPopup {
        // Clicks are ignored when the broadcast has no channel; otherwise the clicked item's id
        // picks the listener call.
        val popupItemClickListener: (AdapterView<*>, View, Int, Long) -> Unit = { parent, _, position, _ ->
            val channel = broadcast.channel
            if (channel != null) {
                val clickedItem = parent.getItemAtPosition(position) as PopupAdapterItem

                when (clickedItem.getId()) {
                    OPERATION_CHANNEL_TO_FAVORITE -> listener?.onChannelToFavorite(broadcast)
                    OPERATION_HOW_TO_WATCH -> listener?.onHowToWatch()
                    OPERATION_PLAY -> listener?.onPlay(broadcast)
                    OPERATION_RECORD -> listener?.onRecord(broadcast)
                    OPERATION_SHOW_CHANNEL -> listener?.onShowChannel(channel)
                    // Replay activation is forwarded only while replay is not yet active on the
                    // channel.
                    OPERATION_ACTIVATE_REPLAY -> if (!channel.isReplayActive) {
                        listener?.onActivateReplay(channel.externalId)
                    }
                    OPERATION_REMOTE -> listener?.onRemote(broadcast.channel)
                    else -> TagLogger.error(LOG_TAG, "No action was handled in the more popup for tv guide!")
                }
            }
        }

        // R.attr.listPopupWindowStyle is the theme attribute used to style the popup
        return DropDownPopup(context, null, R.attr.listPopupWindowStyle, popupItemClickListener, popupDismissed())
    }

    /**
     * Clearing both fields makes a later invalidatePopupContent a no-op until the popup is shown
     * again.
     */
    private fun popupDismissed(): () -> Unit = {
        TagLogger.debug(LOG_TAG, "onDismiss# mPosition=" + position)
        morePopup = null
        position = -1
    }

    /**
     * Replaces the whole adapter rather than editing items, so the list always matches the latest
     * broadcast and code.
     */
    private fun invalidateContent(context: Context, broadcast: Broadcast, code: Int) {
        morePopup?.setAdapter(PopupAdapter(context, buildContentItems(broadcast, code)))
    }

    /**
     * The first four checks form the broadcast section and the last three form the channel
     * section; the order of the checks sets the menu order.
     */
    private fun buildContentItems(broadcast: Broadcast, code: Int): Array<PopupAdapterItem> {
        val popupItems = mutableListOf<PopupAdapterItem>()

        val recordingStatus = Recording.getRecordingState(broadcast.getRecording())

        val programmeType = broadcast.type
        val replayAvailable = broadcast.isReplayAvailable(programmeType)
        val recordTitle = broadcastTextFormatter.formatRecordingOperation(broadcast, programmeType)
        if (isOperationAvailable(code, 4, recordTitle)) {
            popupItems.add(PopupAdapterItem(OPERATION_RECORD, recordTitle))
        }

        val channelToFavoriteTitle = broadcastTextFormatter.formatPlayOperation(
            broadcast,
            programmeType,
            recordingStatus,
            replayAvailable
        )
        if (isOperationAvailable(code, 1, channelToFavoriteTitle)) {
            popupItems.add(PopupAdapterItem(OPERATION_CHANNEL_TO_FAVORITE, channelToFavoriteTitle))
        }

        val howToWatchTitle = broadcastTextFormatter.formatHowToWatchOperation(broadcast.isChannelSubscribedToWatch)
        if (isOperationAvailable(code, 64, howToWatchTitle)) {
            popupItems.add(PopupAdapterItem(OPERATION_HOW_TO_WATCH, howToWatchTitle))
        }

        val playTitle = broadcastTextFormatter.formatPlayOnStbOperation(
            broadcast,
            programmeType,
            recordingStatus,
            replayAvailable
        )
        if (isOperationAvailable(code, 2, playTitle)) {
            popupItems.add(PopupAdapterItem(OPERATION_PLAY, playTitle))
        }

        // This is the number of broadcast items, and so the index where a divider would go.
        val centralSectionSize = popupItems.size

        val activateReplayTitle = channelTextFormatter.formatRecordOperation(broadcast.getChannel())
        // An empty title hides replay activation while replay is active, even when bit 16 is set.
        val activateReplayOperation =
            if (!broadcast.channel.isReplayActive) activateReplayTitle else String.empty()

        if (isOperationAvailable(code, 16, activateReplayOperation)) {
            popupItems.add(PopupAdapterItem(OPERATION_ACTIVATE_REPLAY, activateReplayTitle))
        }

        val remoteChannelTitle = channelTextFormatter.formatRemoteOperation()
        if (isOperationAvailable(code, 32, remoteChannelTitle))
            popupItems.add(PopupAdapterItem(OPERATION_REMOTE, remoteChannelTitle))

        val showChannelTitle = channelTextFormatter.formatShowChannelOperation()
        if (isOperationAvailable(code, 8, showChannelTitle)) {
            popupItems.add(PopupAdapterItem(OPERATION_SHOW_CHANNEL, showChannelTitle))
        }

        // Separate the broadcast operations from the channel operations
        val bottomSectionSize = popupItems.size - centralSectionSize
        // A divider is added only if both sections are non-empty; with code 12 (bits 4 and 8) and
        // non-empty titles, the list is record, divider, show channel.
        if (centralSectionSize > 0 && bottomSectionSize > 0) {
            // The id -1 matches none of the operation constants.
            val dividerItem = PopupAdapterItem(-1, "", PopupAdapterItem.typeDivider())
            popupItems.add(centralSectionSize, dividerItem)
        }

        return popupItems.toTypedArray()
    }

    // An operation is shown when its bit is set in the code and it has a title
    private fun isOperationAvailable(code: Int, mask: Int, operation: String): Boolean {
        // Every mask used is a single bit, so this is true exactly when that bit is set; code 0
        // shows nothing.
        val isVisible = (code and mask) == mask
        return isVisible && operation.isNotEmpty()
    }
}
