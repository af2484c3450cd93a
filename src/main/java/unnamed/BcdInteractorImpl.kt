/*
 * Loads one broadcast by its asset id through the platform LoaderManager and hands the result to a
 * listener on the main thread. loadBcd restarts loader 109 with the id in a bundle, and
 * onCreateLoader turns that bundle into a BroadcastLoader. onLoadFinished then posts a success or
 * error message to BCDLoadHandler, which calls the listener.
 */
package unnamed

import android.app.LoaderManager
import android.content.Context
import android.content.Loader
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alrimex.ch.tv.android.model.Broadcast

class BcdInteractorImpl(val context: Context,
        val mLoaderManager: LoaderManager) : BcdInteractor,
        LoaderManager.LoaderCallbacks<Broadcast> {

    /**
     * Created on first use, so it keeps whatever listener is set at that moment; a later
     * setListener call does not reach it, so the listener must be set before the first result
     * arrives.
     */
    private val mUiHandler by lazy { BCDLoadHandler(Looper.getMainLooper(), mListener) }
    private var mListener: DataOperationStateCallback<in Broadcast, in Exception>? = null

    override fun onLoadFinished(loader: Loader<Broadcast>, data: Broadcast?) {
        val bcdLoader = loader as BaseAsyncLoader<Broadcast>
        // A null result with no stored exception posts a null obj, and handleMessage then reports
        // an IllegalStateException in its place.
        if (bcdLoader.hasException() || data == null) {
            val message = mUiHandler.obtainMessage(MSG_ERROR)
            message.obj = bcdLoader.exception
            mUiHandler.sendMessage(message)
        } else {
            val message = mUiHandler.obtainMessage(MSG_SUCCESS)
            message.obj = data
            mUiHandler.sendMessage(message)
        }
        // The loader is dropped only after its result is posted, so each finished load reaches the
        // handler once.
        mLoaderManager.destroyLoader(loader.id)
    }

    override fun setListener(l: DataOperationStateCallback<in Broadcast, in Exception>?) {
        this.mListener = l
    }

    override fun loadBcd(extId: Long) {
        val loaderArgs = Bundle(1)
        loaderArgs.putLong("asset-id", extId)
        mLoaderManager.restartLoader(109, loaderArgs, this)
    }

    override fun onLoaderReset(loader: Loader<Broadcast>) {

    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Broadcast> {
        // Only loadBcd puts the asset-id key into the bundle, so creating loader 109 any other way
        // without that key throws here.
        return if (args != null && args.containsKey("asset-id")) {
            return BroadcastLoader(context, args.getLong("asset-id")) as Loader<Broadcast>
        } else {
            throw IllegalArgumentException("No broadcast id was" +
                    " specified to get bcd data!")
        }
    }

    /** Delivers load results to the callback on the looper's thread. */
    inner class BCDLoadHandler constructor(looper: Looper,
            private val callback: DataOperationStateCallback<in Broadcast, in Exception>?) : Handler(
            looper) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SUCCESS -> callback?.success(msg.obj as Broadcast)
                MSG_ERROR -> callback?.failed(msg.obj as? Exception
                        ?: IllegalStateException("No broadcast data was loaded"))
            }
        }
    }

    companion object {
        private const val MSG_SUCCESS = 0
        private const val MSG_ERROR = 1
    }
}
