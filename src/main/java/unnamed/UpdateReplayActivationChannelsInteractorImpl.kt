package unnamed

import android.content.Context
import com.alrimex.ch.tv.android.model.Channel
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.sql.SQLException

/**
 * UpdateReplayActivation interactor implementation class.
 * This is called from Presenter to activate/deactivate a replay.
 */
class UpdateReplayActivationChannelsInteractorImpl internal constructor(private val context: Context) : UpdateReplayActivationInteractor {

    private var mListener: UpdateReplayActivationCommunicator?= null

    override fun updateActivation(idsToActivate: Array<String>, idsToDeactivate: Array<String>) {
        doAsync {
            var activateError: Exception? = null

            var activatedIds = arrayOf<String>()
            var deactivatedIds = arrayOf<String>()

            // Stays 0 unless activation succeeded; it is passed as is to the DB and the success
            // callback.
            var activatedTime: Long = 0

            try {
                // Activation and deactivation sit in separate try blocks so a failure in one still
                // lets the other run.
                if (updateNetwork(idsToActivate, true)) {
                    activatedIds = idsToActivate
                    activatedTime = System.currentTimeMillis()
                }
            } catch (e1: Exception) {
                TagLogger.error(LOG_TAG, "Error while activating the channels.", e1)
                activateError = e1
            }

            try {
                if (updateNetwork(idsToDeactivate, false))
                    deactivatedIds = idsToDeactivate
            } catch (e1: Exception) {
                TagLogger.error(LOG_TAG, "Error while deactivating the channels.", e1)
                activateError = e1
            }

            // Only ids whose network call returned true reach the local DB.
            if (activatedIds.isNotEmpty() || deactivatedIds.isNotEmpty()) {
                // local DB update
                updateDB(activatedIds, deactivatedIds, activatedTime)
            }

            // The error object is set if any of the network calls failed; the last failure wins.
            val error = activateError
            // The listener is read on the UI thread; if none is registered, the result is dropped.
            uiThread {
                // Finally, notify presenter result
                if (error != null) {
                    // If there was an error during any of the network calls,
                    // 1. send the error details
                    // 2. the ids to activate whose call did not succeed
                    // 3. the ids to deactivate whose call did not succeed
                    // so we can identify the 'problem' channels.
                    mListener?.onUpdateError(error,
                        resolveChangedActivationArray(activatedIds, idsToActivate),
                        resolveChangedActivationArray(deactivatedIds, idsToDeactivate))
                } else {
                    mListener?.onUpdateSuccess(idsToActivate, idsToDeactivate, activatedTime)
                }
            }
        }
    }

    override fun registerPresenter(l: UpdateReplayActivationCommunicator?) {
        mListener = l
    }

    /**
     * Returns the ids that still need attention: empty when the call succeeded, else every
     * requested id. E.g. checkArray ["a","b"] gives []; checkArray [] with old ["c"] gives ["c"].
     */
    private fun resolveChangedActivationArray(checkArray: Array<String>, old: Array<String>): Array<String> {
        return if (checkArray.isNotEmpty()) {
            arrayOf()
        } else old

    }

    @Throws(ApiException::class)
    private fun updateNetwork(channelIds: Array<String>, activate: Boolean): Boolean {
        // An empty array short-circuits to false without a network request; the ids go out as one
        // comma-joined string, e.g. "a,b".
        return channelIds.isNotEmpty() &&
            TvEndpointImpl.getInstance(context).setReplayAvailable(channelIds.joinToString(","), activate).isUpdated
    }

    @Throws(SQLException::class)
    private fun updateDB(idsToActivate: Array<String>, idsToDeactivate: Array<String>, activatedTime: Long): Boolean {
        val box = DaoManager.getDao<ChannelRepository>(Channel::class.java)
        val count = box.updateChannels(context, idsToActivate, idsToDeactivate, activatedTime)

        return count > 0
    }

    companion object {

        private val LOG_TAG = TagLogger.makeTag(UpdateReplayActivationChannelsInteractorImpl::class.java)
    }

}
