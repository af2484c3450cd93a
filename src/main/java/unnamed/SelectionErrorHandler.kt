/*
 * Logs a failure under the interactor's tag, then passes it to the optional callback if one was
 * given.
 */
package unnamed

class SelectionErrorHandler(val onError: ((Throwable) -> Unit)?) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        TagLogger.error(HomeVodFirstSelectionInteractor.LOG_TAG, "Exception was thrown while executing home vod interactor to load selections: $it", it)
        onError?.invoke(it)
    }

}
