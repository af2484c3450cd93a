/*
 * Turns replay availability for a channel id on or off on a background thread, then reports the
 * outcome to a registered presenter on the UI thread. The network call runs first, and only a
 * response flagged as updated leads to deleting that id's channel rows through the channel DAO.
 * The response, any exception and the timestamp are kept in locals so the UI callback can pick
 * success or failure once the worker is done. registerPresenter must be called before
 * requestActivationOperation, or the outcome is silently dropped by the null-safe listener calls.
 */
package unnamed

import unnamed.ChannelRepository
import unnamed.DaoManager
import unnamed.ActivationOperationInteractor
import unnamed.ActivationOperationStateCommunicator
import com.alrimex.ch.tv.android.model.Channel
import unnamed.UpdatedFlag
import unnamed.FavoriteNetworkServiceProvider
import unnamed.ApiException
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ActivationOperationInteractorImpl(private val serviceProvider: FavoriteNetworkServiceProvider) : ActivationOperationInteractor {

    private var listener: ActivationOperationStateCommunicator? = null

    override fun registerPresenter(presenter: ActivationOperationStateCommunicator?) {
        listener = presenter
    }

    override fun requestActivationOperation(id: String, activate: Boolean) {
        doAsync {
            var apiException: Exception? = null
            var updatedOperationResponse: UpdatedFlag? = null
            // Stays 0 unless an activation is applied, and is passed to the success callback.
            var dbUpdateTime: Long = 0

            try {
                // Any failure is caught below and reported to the
                // listener.
                updatedOperationResponse = serviceProvider.setReplayAvailable2(id, activate)

                if (updatedOperationResponse.isUpdated) {
                    val channelDao = DaoManager.getDao(Channel::class.java) as ChannelRepository
                    if (activate) {
                        dbUpdateTime = System.currentTimeMillis()
                        // Activation removes only rows older than this timestamp, while
                        // deactivation removes every row for the id.
                        channelDao.deleteByIdsBefore(arrayOf<String>(id), dbUpdateTime)
                    } else {
                        channelDao.deleteByIds(arrayOf<String>(id))
                    }
                }
            } catch (e: Exception) {
                apiException = e
            }

            uiThread {
                // A throwing network call leaves the response null, so this check also covers that
                // path.
                val success = updatedOperationResponse != null && updatedOperationResponse.isUpdated
                if (apiException == null && success) {
                    listener?.replayActivationOperationSucceeded(id, dbUpdateTime, activate)
                } else {
                    // A response that was not applied carries no exception of its own
                    listener?.replayActivationOperationFailed(apiException ?: Exception("Activation operation was not applied for id: " + id), id)
                }
            }
        }
    }
}
