/*
 * Inflates a bookmark restart prompt into the given container, starts it invisible, and toggles it
 * with a slide-from-start transition. Each call to showRestartViewWithClickAction makes the prompt
 * visible and schedules it to turn invisible after the configured number of seconds. A click on
 * the restart button runs the caller's action and hides the prompt at once, cancelling the timer.
 * Every subscription goes into one returned CompositeDisposable, so disposing it stops both the
 * timer and the click handling.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.transitionseverywhere.Slide
import com.transitionseverywhere.TransitionManager
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import android.view.View
import java.util.concurrent.TimeUnit

class BookmarkRestartStreamHandlerImpl(private val screenContainer: ViewGroup) : BookmarkRestartStreamHandler {

    private val confirmRestart: View
    private val restartViewContainer: View
    private val restartButtonClicks: Observable<Unit>

    /**
     * Running this field makes the container visible, and the showRestartView field makes it
     * invisible.
     */
    override val hideRestartView : Function<Observable<Unit>, Disposable>
    override val showRestartView : Function<Observable<Unit>, Disposable>

    init {
        ContextHelper.inflateInto(screenContainer, R.layout.view_streaming_epg_bookmark, true)
        confirmRestart = screenContainer.findViewById<View>(R.id.bookmark_restart_stream)!!
        restartViewContainer = screenContainer.findViewById<View>(R.id.bookmark_restart_stream_container)!!
        restartViewContainer.toInvisible()
        restartButtonClicks = confirmRestart.clicks()
        hideRestartView = ObserverFactory.create<Unit> { hideView() }
        showRestartView = ObserverFactory.create<Unit> { showView() }
    }

    override fun showRestartViewWithClickAction(
            action : Function<Observable<Unit>, Disposable>) : Disposable {
        val compositeDisposable = CompositeDisposable()
        val delayShow = delayHideRestartView()

        // share() gives both subscribers below every click from a single listener on the button.
        val clicks = restartButtonClicks.share()

        compositeDisposable.add(showRestartView())
        compositeDisposable.add(delayShow)
        // a click drops the pending delayed call before the view is switched
        compositeDisposable.add(clicks.map { compositeDisposable.remove(delayShow) }
                                        .map { }
                                        .bind(showRestartView))
        compositeDisposable.add(clicks.bind(action))

        return compositeDisposable
    }

    private fun showRestartView(): Disposable {
        return Observable.just(true)
                .map { }
                .bind(hideRestartView)
    }

    private fun delayHideRestartView(): Disposable {
        // This emits once after the delay and makes the container invisible. Removing it from the
        // composite on a click disposes it before it fires.
        return Observable.just(false)
                .delay(NetstreamApplication.dependencyFactory.restartViewDelaySeconds(), TimeUnit.SECONDS)
                .map { }
                .bind(showRestartView)
    }

    private fun hideView() {
        animateRestartViewVisibility()
        restartViewContainer.toVisible()
    }

    private fun showView() {
        animateRestartViewVisibility()
        restartViewContainer.toInvisible()
    }

    private fun animateRestartViewVisibility() {
        // This must run before the visibility change so the transition captures both the old and
        // the new state.
        TransitionManager.beginDelayedTransition(screenContainer, Slide(Gravity.START))
    }
}
