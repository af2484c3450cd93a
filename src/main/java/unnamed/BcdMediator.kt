/*
 * Wires up the tablet screen's presenters: the activity presenter, the main presenter and the
 * presenter for similar items. Each presenter arrives with a class key, is cast to the matching
 * contract, stored, and handed this mediator in return. Back-press listener calls go to the
 * activity presenter and openBcd goes to the main presenter. Each of these calls throws
 * UninitializedPropertyAccessException if the presenter it needs was never registered.
 */
package unnamed

class BcdMediator : BcdContract.TabletMediator {

    private lateinit var bcdPresenter: BcdContract.Presenter<*, *>
    private lateinit var bcdSimilarPresenter: BcdSimilarContract.Presenter
    private lateinit var activityPresenter: BcdContract.ActivityPresenter

    override fun registerPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>, clazz: Class<out MvpStatefulPresenter<in MvpView, MvpBaseState>>) {
        // The match is on the exact Class object passed in, not on the presenter's runtime type,
        // and any other class key is silently ignored.
        when (clazz) {
            BcdContract.ActivityPresenter::class.java -> registerBcdActivityPresenter(presenter)
            BcdContract.Presenter::class.java -> registerBcdPresenter(presenter)
            BcdSimilarContract.Presenter::class.java -> registerBcdSimilarPresenter(presenter)
        }
    }

    override fun registerBackPressListener(listener: BackPressedHandlingListener) {
        activityPresenter.addBackPressListener(listener)
    }

    override fun unregisterBackPressListener(listener: BackPressedHandlingListener) {
        activityPresenter.removeBackPressListener(listener)
    }

    override fun openBcd() {
        bcdPresenter.openBcd()
    }

    override fun deleteSimilarSectionOnEmptyOrError() {
        // Nothing to do in the tablet layout.
    }


    private fun registerBcdActivityPresenter(presenter: MvpStatefulPresenter<*, *>) {
        // If the presenter does not implement the contract its class key named, this cast throws
        // ClassCastException.
        activityPresenter = presenter as BcdContract.ActivityPresenter
        activityPresenter.setMediator(this)
    }

    private fun registerBcdPresenter(presenter: MvpStatefulPresenter<*, *>) {
        bcdPresenter = presenter as BcdContract.Presenter<*, *>
        bcdPresenter.setMediator(this)
    }

    private fun registerBcdSimilarPresenter(presenter: MvpStatefulPresenter<*, *>) {
        bcdSimilarPresenter = presenter as BcdSimilarContract.Presenter
        bcdSimilarPresenter.setMediator(this)
    }
}
