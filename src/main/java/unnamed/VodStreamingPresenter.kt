/*
 * Presents the VOD streaming player, forwarding player events to the attached view and driving the
 * bars-hiding timer through the delegate, whose interface the class also implements by delegation.
 */
package unnamed

import unnamed.StreamingContract
import unnamed.VodStreamingContract
import unnamed.Mediator
import unnamed.MvpLegacyBasePresenter

class VodStreamingPresenter(private val delegate: StreamingContract.HideBarsTimerDelegate) :
    MvpLegacyBasePresenter<VodStreamingContract.View>(),
    StreamingContract.HideBarsTimerDelegate by delegate, VodStreamingContract.Presenter {

    /**
     * Set through setMediator.
     */
    private lateinit var mediator: VodStreamingContract.Mediator

    /**
     * The argument must be a non-null VodStreamingContract.Mediator, otherwise the cast throws.
     */
    override fun setMediator(mediator: Mediator?) {
        this.mediator = mediator as VodStreamingContract.Mediator
    }

    override fun started() {
        view?.let {
            it.hideLoading()
            it.startPlayback()
        }
        // The timer is scheduled even when no view is attached.
        delegate.scheduleBarsTimerFromTime(System.currentTimeMillis())
    }

    override fun seeking(isSeeking: Boolean) {
        // While seeking, the timer is scheduled from the largest Long instead of now; when seeking
        // stops, it restarts from the current time.
        val newTime = if (isSeeking) Long.MAX_VALUE else System.currentTimeMillis()
        delegate.scheduleBarsTimerFromTime(newTime)
    }

    override fun minimizePlayer() {
        view?.minimize()
    }

    override fun releasePlayer() {
        delegate.cancelBarsTimer()
    }

    override fun openAudioLanguagesDialog() {
        // Opening the dialog also toggles bar visibility, as a single tap would.
        notifyTimerOnSingleTap()
        view?.showAudioLanguagesDialog()
    }

    override fun closeAudioLanguagesDialog() {
        view?.hideAudioLanguagesDialog()
    }

    override fun onErrorWhileStreaming(errorMessage: String, closeActivityOnError: Boolean) {
        view?.let {
            it.hideLoading()
            it.showError(errorMessage, closeActivityOnError)
        }
    }

    override fun notifyTimerOnSingleTap() {
        delegate.changeBarsVisibility()
    }
}
