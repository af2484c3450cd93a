package unnamed

import unnamed.SportCenterBcdContract.BcdState
import unnamed.SportCenterBcdContract.BcdView

/**
 * Phone presenter of a sport event's details: the participants and live progress in the app bar,
 * the title and description in the list.
 */
class SportCenterBcdPhonePresenter : MvpBaseStatefulPresenter<BcdView, BcdState>(),
    SportCenterBcdContract.BcdPresenter<BcdView>, SportCenterBcdContract.BcdPhonePresenter,
    SportCenterContract.TimerListener {

    /** Null until the host's mediator (sport center on a phone, event details on a tablet) hands itself over. */
    private var mediator: SportCenterBcdContract.BcdMediator? = null

    private val delegate = SportCenterBcdDelegate()

    private val timerDelegate = SportCenterTimerDelegate(this)

    override fun attachView(view: BcdView, state: BcdState?) {
        super.attachView(view, state)
        delegate.bindState(state)
    }

    override fun getState() = delegate.getBaseState()

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        timerDelegate.stopUpdates()
    }

    override fun setMediator(mediator: Mediator?) {
        this.mediator = mediator as SportCenterBcdContract.BcdMediator
    }

    override fun onLayoutComplete(viewId: Int) {
        mediator?.setFullscreenViewId(viewId)
    }

    override fun createAdapter(data: List<BcdViewVisitor>) =
        DisplayDataAdapter(BcdTypeFactoryImpl(BcdUiHolderCreatorImpl(), BcdPhoneUiDetailsHolderResolver()), data)

    override fun onAttach() = timerDelegate.resumeUpdates()

    override fun onDetach() = timerDelegate.pauseUpdates()

    override fun onLoadStarted() {
        view?.showLoading()
    }

    override fun onDataRequested() {
        with(view ?: return) {
            val data = mutableListOf<BcdViewVisitor>()
            // The sport's picture is the backdrop; without one the card keeps its background.
            state?.event?.sport?.imageAsset?.let { loadBackdropImage(it) }
            delegate.loadDetails(
                onTitleLoaded = { data += BcdSectionTitleVisitor(BcdSectionTitleDisplayObject(it)) },
                onParticipantsLoaded = { league, participants -> setParticipantLogos(league, participants) }
            )
            // A collapsed description moves the list back by the height it lost.
            data += delegate.createDetailsVisitor { collapsedHeight, expandedHeight ->
                view?.scrollContentBy(collapsedHeight - expandedHeight)
            }
            timeElapsedToUpdate(System.currentTimeMillis())
            setData(data)
            showContent(false)
        }
    }

    override fun timeElapsedToUpdate(millis: Long) {
        with(view ?: return) {
            delegate.updateEventState(
                elapsedTime = millis,
                progressCallback = { start, end, time -> showProgress(start, end, time) },
                resetCallback = { hideProgress() },
                cancelCallback = { timerDelegate.stopUpdates() }
            )
        }
    }
}
