/*
 * Forwards back-press listener registration and the fullscreen view id to the attached view, and
 * keeps the mediator it is given.
 */
package unnamed

class SportCenterBcdActivityPresenter : MvpLegacyBasePresenter<SportCenterBcdContract.BcdActivityView>(), SportCenterBcdContract.BcdActivityPresenter {
    private lateinit var mediator: SportCenterBcdContract.BcdMediator

    override fun setMediator(mediator: Mediator?) {
        // A mediator that is null or not a BcdMediator makes this cast throw.
        this.mediator = mediator as SportCenterBcdContract.BcdMediator
    }

    override fun registerBackPressListener(listener: BackPressedHandlingListener) {
        // When no view is attached, view is null and the call is dropped.
        view?.registerBackPressListener(listener)
    }

    override fun unregisterBackPressListener(listener: BackPressedHandlingListener) {
        view?.unregisterBackPressListener(listener)
    }

    override fun setFullscreenViewId(fullscreenViewId: Int) {
        view?.setFullscreenViewId(fullscreenViewId)
    }
}
