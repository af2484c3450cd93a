/*
 * Drives the bottom bar of a live sport-center stream. loadData marks the bar live and shows a
 * progress scale built from the event's start and end. onTime then moves the progress marks to the
 * time elapsed since the start, and action 9 asks the mediator for the quality dialog.
 */
package unnamed

import com.alrimex.ch.tv.android.model.VoSportCenterEvent

class SportCenterStreamingBottomBarPresenter(
	private val data: VoSportCenterEvent,
) : MvpLegacyBasePresenter<SportCenterStreamingBottomBarContract.View>(),
	SportCenterStreamingBottomBarContract.Presenter {

	private lateinit var mediator: SportCenterStreamingContract.Mediator

	private val delegate = StreamingBottomBarDelegate()

	override fun setMediator(mediator: Mediator?) {
		// The cast throws if the mediator is null or of another type.
		this.mediator = (mediator as SportCenterStreamingContract.Mediator)
	}

	override fun loadData() {
		withView {
			setLive(true)
			showProgress(delegate.buildProgress(data.start, data.end, 1), 0, 1, 7)
		}
	}

	override fun onTime(sec: Int, leftPos: Long, rightPos: Long) {
		// The player's arguments are ignored and wall-clock time is used instead; for example, 90
		// 000 ms after start gives position 90.
		val position = (TimeUtils2.millisToSeconds(System.currentTimeMillis() - data.start)).toInt()

		withView {
			setProgress(position)
			// The secondary mark equals the primary, so nothing beyond the live point appears
			// buffered.
			setSecondaryProgress(position)
		}
	}

	override fun handleButtonClick(action: Int) {
		when (action) {
			9 -> {
				mediator.openStreamQualityDialog()
			}
		}
	}

	companion object {
		private val logTag = TagLogger.makeTag(SportCenterStreamingBottomBarPresenter::class.java)
	}
}
