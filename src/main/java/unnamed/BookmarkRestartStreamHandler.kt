package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

/**
 * The "restart from the bookmark" button over the video (BookmarkRestartStreamHandlerImpl): shown
 * for a while when playback resumes from a bookmark; a click runs the given action.
 */
interface BookmarkRestartStreamHandler {

    val hideRestartView: Function<Observable<Unit>, Disposable>

    val showRestartView: Function<Observable<Unit>, Disposable>

    fun showRestartViewWithClickAction(action: Function<Observable<Unit>, Disposable>): Disposable
}
