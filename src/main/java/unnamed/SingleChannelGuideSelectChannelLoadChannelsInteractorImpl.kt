/*
 * Loads one favorite list's channels through the platform LoaderManager and hands them, or the
 * loader's exception, to a registered listener. loadChannels stores the list id in a shared bundle
 * and restarts loader 126. onCreateLoader reads that id back to build the loader, and
 * onLoadFinished routes the outcome.
 */
package unnamed

import android.app.LoaderManager
import android.content.Context
import android.content.Loader
import android.os.Bundle
import com.alrimex.ch.tv.android.model.Channel

class SingleChannelGuideSelectChannelLoadChannelsInteractorImpl(val mContext: Context,
                                                                val mLoaderManager: LoaderManager) :
    LoaderManager.LoaderCallbacks<List<Channel>>, SingleChannelGuideSelectChannelLoadChannelsInteractor {
    var mListener: DataOperationStateCallback<List<Channel>, Exception>? = null
    /**
     * This bundle is reused: each call overwrites its single id entry.
     */
    val mArgs = Bundle(1)

    override fun registerPresenter(l: DataOperationStateCallback<List<Channel>, Exception>?) {
        mListener = l
    }

    override fun loadChannels(favId: Long) {
        mArgs.putLong("favorite_list_id", favId)
        // restartLoader drops any running load for id 126, so a new favId always starts a fresh
        // query.
        mLoaderManager.restartLoader(126, mArgs, this)
    }

    override fun onLoadFinished(loader: Loader<List<Channel>>?, data: List<Channel>) {
        // Throws ClassCastException unless the loader from onCreateLoader is a
        // BaseAsyncLoader.
        val l = loader as BaseAsyncLoader<List<Channel>>
        // Without a registered listener, the safe calls drop both results and errors.
        if (l.hasException()) {
            mListener?.failed(l.exception)
        } else {
            mListener?.success(data)
        }
    }

    override fun onLoaderReset(loader: Loader<List<Channel>>?) {}

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<Channel>> {
        val favoriteListId: Long
        if (args != null) {
            favoriteListId = args.getLong("favorite_list_id")
        } else {
            // Used only when the loader is created without arguments.
            favoriteListId = Preferences.getFavoriteListId()
        }
        return ChannelListLoader(mContext, favoriteListId) as Loader<List<Channel>>
    }
}
