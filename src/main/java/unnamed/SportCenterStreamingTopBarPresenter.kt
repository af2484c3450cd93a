/*
 * Fills the top bar of a sport-center stream from one event. loadData maps the participants, then
 * joins them with the league, times and title into one display object. The audio-language button
 * appears only when the mediator reports languages, and action 3 opens that dialog. setMediator
 * must run before videoStarted or any click.
 */
package unnamed

import com.alrimex.ch.tv.android.model.VoSportCenterEvent

class SportCenterStreamingTopBarPresenter(
	private val data: VoSportCenterEvent,
	) :
	MvpLegacyBasePresenter<SportCenterStreamingTopBarContract.View>(),
	SportCenterStreamingTopBarContract.Presenter {

	private lateinit var mediator: SportCenterStreamingContract.Mediator
	private val progressHelper = StreamingTopBarDelegate()

	override fun setMediator(mediator: Mediator?) {
		// The cast throws if the mediator is null or not a sport-center mediator.
		this.mediator = (mediator as SportCenterStreamingContract.Mediator)
	}

	override fun loadData() {
		// The pair's first is the participants' names and its second their logo assets. The first is
		// also used to build the subtitle title.
		val participants =
			SportCenterEventDisplayObjectMapper().convertParticipantsFromDomain(data)

		withView {
			setData(
				SportCenterStreamingTopBarDisplayObject(
					participantNames = participants.first,
					participantLogos = participants.second,
					tournamentName = data.league.name,
					tournamentLogoUrl = data.league.imageAsset,
					start = data.start,
					end = data.end,
					subtitle = progressHelper.buildSubtitle(participants.first.getEventTitleText(data.title), data.start, data.end),
					description = data.title,
				)
			)
		}
	}

	override fun videoStarted() {
		// An empty list leaves the button hidden, so the dialog cannot be opened from this bar.
		if (mediator.getAudioLanguages().isNotEmpty()) {
			withView { showAudioLanguagesButton() }
		}
	}

	override fun handleButtonClick(action: Int) {
		when (action) {
			3 -> {
				mediator.openAudioLanguagesDialog()
			}
		}
	}
}
