/*
 * Wires up the phone screen's main and similar-items presenters, using the same class-key
 * registration as the tablet mediator. Back-press listeners and main-menu toggling go to a router
 * rather than to an activity presenter. The router is nullable, so these calls do nothing until
 * setRouter runs. Calls that reach the presenters need those presenters registered first.
 */
package unnamed

class BcdPhoneMediator : BcdContract.PhoneMediator {

    private var router: MainRouter? = null

    private lateinit var bcdPresenter: BcdContract.PhonePresenter<*, *>
    private lateinit var bcdSimilarPresenter: BcdSimilarContract.Presenter


    override fun registerPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>, clazz: Class<out MvpStatefulPresenter<in MvpView, MvpBaseState>>) {
        when (clazz) {
            // This key is cast to PhonePresenter, so the presenter registered under it must
            // implement that interface or the cast throws.
            BcdContract.Presenter::class.java -> registerBcdPresenter(presenter)
            BcdSimilarContract.Presenter::class.java -> registerBcdSimilarPresenter(presenter)
        }
    }

    override fun setRouter(router: Router) {
        // Passing any Router that is not a MainRouter makes this cast throw.
        this.router = router as MainRouter
    }

    override fun registerBackPressListener(listener: BackPressedHandlingListener) {
        router?.registerBackPressListener(listener)
    }

    override fun unregisterBackPressListener(listener: BackPressedHandlingListener) {
        router?.unregisterBackPressListener(listener)
    }

    override fun setMainMenuEnabled(enabled: Boolean) {
        router?.setMainMenuEnabled(enabled)
    }

    override fun openBcd() {
        bcdPresenter.openBcd()
    }

    override fun deleteSimilarSectionOnEmptyOrError() {
        // The main presenter removes the similar section here, whereas the tablet mediator does
        // nothing.
        bcdPresenter.deleteSimilarSectionOnEmptyOrError()
    }


    private fun registerBcdPresenter(presenter: MvpStatefulPresenter<*, *>) {
        bcdPresenter = presenter as BcdContract.PhonePresenter<*, *>
        bcdPresenter.setMediator(this)
    }

    private fun registerBcdSimilarPresenter(presenter: MvpStatefulPresenter<*, *>) {
        bcdSimilarPresenter = presenter as BcdSimilarContract.Presenter
        bcdSimilarPresenter.setMediator(this)
    }
}
