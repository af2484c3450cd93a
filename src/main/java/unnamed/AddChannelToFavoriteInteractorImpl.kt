/*
 * Adds a channel to a stored favorite list on a background thread. It loads the favorite by local
 * id and rebuilds the comma-separated list of external channel ids with the new one last. It sends
 * that list to the server, then inserts the local link row. Outcomes reach the registered
 * presenter on the UI thread, either as a failure carrying an exception or as a success flag that
 * is false for a duplicate or for an insert that changed no rows. registerPresenter must be called
 * first for any callback to arrive.
 */
package unnamed

import unnamed.FavoriteDao
import unnamed.DaoManager
import unnamed.ChannelToFavoriteOperationState
import unnamed.AddChannelToFavoriteInteractor
import com.alrimex.ch.tv.android.model.Favorite
import unnamed.FavoriteNetworkServiceProvider
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class AddChannelToFavoriteInteractorImpl(private val serviceProvider: FavoriteNetworkServiceProvider) : AddChannelToFavoriteInteractor {

    private var listener: ChannelToFavoriteOperationState? = null

    override fun registerPresenter(presenter: ChannelToFavoriteOperationState?) {
        listener = presenter
    }

    override fun addChannelToFavorite(channelId: String, favId: Long) {
        doAsync {
            var noError = true
            var exception: Exception? = null

            val favoriteDao = DaoManager.getDao(Favorite::class.java) as FavoriteDao
            val favorite = favoriteDao.queryForId(favId)
            if (favorite != null) {
                // External ids joined by commas, so existing channels A and B plus new channel C
                // give "A,B,C".
                val idSet = StringBuilder()
                val iter = favorite.channels.iterator()
                // Position the new channel gets in the favorite list
                var i = 1
                while (iter.hasNext()) {
                    val currChannel = iter.next()
                    // A channel already in the list makes no network call and reports
                    // channelToFavoriteSucceeded(false).
                    if (currChannel.externalId == channelId) {
                        noError = false
                        break
                    }
                    idSet.append(currChannel.externalId).append(",")
                    // With two existing channels, i ends at 3, the position passed to addFavorite.
                    ++i
                }

                // Appended even for a duplicate, though the list is then never sent.
                idSet.append(channelId)

                if (noError) {
                    try {
                        serviceProvider.modifyFavoriteList2(favorite.externalId, favorite.name, idSet.toString())
                        // The local insert runs only after the server call returns without
                        // throwing, so a server failure leaves the database unchanged.
                        noError = favoriteDao.addFavorite(favorite.id, channelId, i) > 0
                    } catch (e: Exception) {
                        exception = e
                    }

                }

                uiThread {
                    if (exception != null) {
                        listener?.channelToFavoriteFailed(exception)
                    } else {
                        listener?.channelToFavoriteSucceeded(noError)
                    }
                }
            } else {
                // A missing favorite skips the network call and is reported as a failure.
                uiThread { listener?.channelToFavoriteFailed(Exception("Now favorite was found with id: " + favId)) }
            }
        }
    }
}
