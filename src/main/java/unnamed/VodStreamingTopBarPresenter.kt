/*
 * Shows the asset's title in the top bar and sends action 3 to the mediator's language selection.
 * Once the video starts, it may reveal the audio button. setMediator must run before clicks or
 * videoStarted.
 */
package unnamed

import com.alrimex.ch.tv.android.model.VoVodStreamingData

class VodStreamingTopBarPresenter(private val data: VoVodStreamingData) : MvpLegacyBasePresenter<VodStreamingTopBarContract.VodStreamingTopBarView>(), VodStreamingTopBarContract.Presenter {

    private lateinit var mediator: VodStreamingContract.Mediator

    override fun setMediator(mediator: Mediator?) {
        this.mediator = mediator as VodStreamingContract.Mediator
    }

    override fun loadData() {
        view?.invalidateWithNewData(VodStreamingTopBarDisplayObject(data.title))
    }

    override fun handleButtonClick(action: Int) {
        when (action) {
            3 -> mediator.openLanguageSelection()
        }
    }

    override fun videoStarted() {
        // the audio button is shown only when more than one language is available
        if (mediator.languages.size > 1) view?.showAudioBtn()
    }
}
