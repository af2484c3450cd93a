package unnamed

import com.alrimex.ch.tv.android.feature.streaming.StreamingContract
import com.alrimex.ch.tv.android.feature.vod.streaming.VodStreamingContract
import com.alrimex.ch.tv.android.ui.mvp.mediator.Mediator
import com.alrimex.mvp.MvpLegacyBasePresenter

class VodStreamingPresenter(private val delegate: StreamingContract.HideBarsTimerDelegate) :
    MvpLegacyBasePresenter<VodStreamingContract.View>(),
    StreamingContract.HideBarsTimerDelegate by delegate, VodStreamingContract.Presenter {

    /**
     * Set through setMediator. Calling releasePlayer or minimizePlayer before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediator: VodStreamingContract.Mediator

    override fun setMediator(mediator: Mediator?) {
        this.mediator = mediator as VodStreamingContract.Mediator
    }

    override fun started() {
        view?.let {
            it.hideLoading()
            it.startPlayback()
        }
    }

    override fun seeking(isSeeking: Boolean) {
        // While seeking, the timer start moves to Long.MAX_VALUE so the bars never hide. When
        // seeking ends, it restarts from the current time.
        val newTime = if (isSeeking) Long.MAX_VALUE else System.currentTimeMillis()
        delegate.scheduleBarsTimerFromTime(newTime)
    }

    override fun minimizePlayer() {
        // The bars timer is cancelled before the bars are shown, so they stay visible.
        releasePlayer()
        view?.showBars()
    }

    override fun releasePlayer() {
        mediator.cancelBarsTimer()
    }

    override fun openAudioLanguagesDialog() {
        view?.toggleBars()
    }

    override fun closeAudioLanguagesDialog() {
        view?.onSingleTap()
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
