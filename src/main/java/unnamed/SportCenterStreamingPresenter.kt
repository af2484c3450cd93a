/*
 * Coordinates the sport-center streaming screen. It hides loading and shows the bars once playback
 * starts, forwards taps to the mediator, and opens or closes the audio-language dialog. Hide-bars
 * timer calls go to the injected delegate.
 */
package unnamed

class SportCenterStreamingPresenter(
	private val delegate: StreamingContract.HideBarsTimerDelegate,
) : MvpLegacyBasePresenter<SportCenterStreamingContract.View>(),
	SportCenterStreamingContract.Presenter,
	StreamingContract.HideBarsTimerDelegate
	by delegate {

	private lateinit var mediator: SportCenterStreamingContract.Mediator

	override fun setMediator(mediator: Mediator?) {
		this.mediator = mediator as SportCenterStreamingContract.Mediator
	}

	override fun started() {
		withView {
			hideLoading()
			showBars()
		}
	}

	override fun openAudioLanguagesDialog() {
		// Opening the dialog counts as a tap, so the mediator hears of it before the dialog shows.
		notifyTimerOnSingleTap()
		withView { showAudioLanguagesDialog() }
	}

	override fun notifyTimerOnSingleTap() {
		mediator.notifySingleTap()
	}

	override fun closeAudioLanguagesDialog() {
		withView { hideAudioLanguagesDialog() }
	}

	override fun minimizePlayer() {
		withView { minimize() }
	}

	override fun releasePlayer() {
		// Only the bar timer is cancelled here; the view is not touched.
		delegate.cancelBarsTimer()
	}

	override fun onErrorWhileStreaming(errorMessage: String, closeActivityOnError: Boolean) {
		withView {
			// Loading is hidden before the error shows, so the two are never visible together.
			hideLoading()
			showError(errorMessage, closeActivityOnError)
		}
	}
}
