/*
 * Bridges the activity's LoaderManager to LoaderProvider.Callbacks: restartLoader stores the
 * callbacks and registers this object, then each loader event is forwarded to them.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Loader
import android.os.Bundle
import kotlin.properties.Delegates

class LoaderProviderImpl<D>(private val context: Context): LoaderProvider<D> {

    /**
     * Reading this before the first restartLoader throws IllegalStateException; a later
     * restartLoader replaces the callbacks for every id.
     */
    private var callbacks by Delegates.notNull<LoaderProvider.Callbacks<D>>()

    override fun restartLoader(id: Int, args: Bundle, callbacks: LoaderProvider.Callbacks<D>) {
        this.callbacks = callbacks
        (ContextUtilsKt.lookupActivityContext(context) as Activity).loaderManager.restartLoader(id, args, this)
    }

    override fun onCreateLoader(id: Int, args: Bundle): Loader<D> {
        return callbacks.onCreateLoader(context, args)
    }

    override fun onLoadFinished(loader: Loader<D>, data: D) {
        // Any loader that does not extend BaseAsyncLoader fails this cast.
        callbacks.onLoadFinished(loader.id, data, (loader as BaseAsyncLoader<*>).getException())
    }

    override fun onLoaderReset(loader: Loader<D>?) {
        callbacks.onLoaderReset(loader)
    }
}
