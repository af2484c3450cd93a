/*
 * Connects the sport center presenters with the main router. Each presenter is registered under
 * its contract class, stored in its own field and handed this mediator. Toolbar, filter drawer,
 * main menu, fullscreen and connectivity calls go straight on to the router. setRouter has to run
 * before any of those calls, because the router field is lateinit and reading it unset throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import android.support.v7.widget.Toolbar
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler

class SportCenterMediator : SportCenterContract.Mediator {

    /**
     * Written only by setRouter, and read by every forwarding method below.
     */
    private lateinit var router: MainRouter

    private lateinit var presenter: SportCenterContract.Presenter
    private lateinit var allEventsPhonePresenter: SportCenterContract.AllEventsPhonePresenter
    private lateinit var allEventsTabletPresenter: SportCenterContract.AllEventsTabletPresenter
    private lateinit var myEventsPhonePresenter: SportCenterContract.MyEventsPhonePresenter
    private lateinit var myEventsTabletPresenter: SportCenterContract.MyEventsTabletPresenter
    private lateinit var sportOverviewPhonePresenter: SportCenterContract.SportOverviewPhonePresenter
    private lateinit var sportOverviewTabletPresenter: SportCenterContract.SportOverviewTabletPresenter
    private lateinit var bcdPresenter: SportCenterBcdContract.BcdPhonePresenter

    /**
     * Picks the branch by comparing the class token with ==, not by the presenter's runtime type,
     * so a subclass token matches no branch. An unknown class falls through to the empty else and
     * is ignored without an error. Registering another presenter under the same class replaces the
     * one stored before.
     */
    override fun registerPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>, clazz: Class<out MvpStatefulPresenter<in MvpView, MvpBaseState>>) {
        return if (clazz == SportCenterContract.Presenter::class.java)
            registerSportCenterPresenter(presenter)
        else if (clazz == SportCenterContract.AllEventsPhonePresenter::class.java)
            registerSportCenterAllEventsPhonePresenter(presenter)
        else if (clazz == SportCenterContract.AllEventsTabletPresenter::class.java)
            registerSportCenterAllEventsTabletPresenter(presenter)
        else if (clazz == SportCenterContract.MyEventsPhonePresenter::class.java)
            registerSportCenterMyEventsPhonePresenter(presenter)
        else if (clazz == SportCenterContract.MyEventsTabletPresenter::class.java)
            registerSportCenterMyEventsTabletPresenter(presenter)
        else if (clazz == SportCenterContract.SportOverviewPhonePresenter::class.java)
            registerSportCenterOverviewPhonePresenter(presenter)
        else if (clazz == SportCenterContract.SportOverviewTabletPresenter::class.java)
            registerSportCenterOverviewTabletPresenter(presenter)
        else if (clazz == SportCenterBcdContract.BcdPhonePresenter::class.java)
            registerBcdPresenter(presenter)
        else {}
    }

    override fun setRouter(router: Router) {
        // Throws ClassCastException if the router is not a MainRouter, and then leaves the field
        // unset.
        this.router = router as MainRouter
    }

    override fun injectToolbar(toolbar: Toolbar) {
        router.injectToolbar(toolbar)
    }

    override fun lockFilterDrawer(locked: Boolean) {
        router.lockFilterDrawer(locked)
    }

    override fun setMainMenuEnabled(enabled: Boolean) {
        router.setMainMenuEnabled(enabled)
    }

    /**
     * The listener is passed to the router's addListener, and removeListener below undoes it; this
     * mediator keeps no listener list of its own.
     */
    override fun registerConnectivityCallback(callback: NetworkConnectionHandler.ConnectionListener) {
        router.addListener(callback)
    }

    override fun unregisterConnectivityCallback(callback: NetworkConnectionHandler.ConnectionListener) {
        router.removeListener(callback)
    }

    /**
     * The id is passed on unchanged, and the router decides how it is used.
     */
    override fun setFullscreenViewId(fullscreenViewId: Int) {
        router.setFullscreenViewId(fullscreenViewId)
    }

    private fun registerSportCenterPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        // If the instance does not implement the contract of the class it was registered under,
        // the cast throws ClassCastException and the field keeps its earlier value.
        this.presenter = presenter as SportCenterContract.Presenter
        // Gives the presenter a reference back to this mediator, so it can reach the router-backed
        // calls; every register method below repeats this cast-then-attach step.
        this.presenter.setMediator(this)
    }

    private fun registerSportCenterAllEventsPhonePresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        this.allEventsPhonePresenter = presenter as SportCenterContract.AllEventsPhonePresenter
        this.allEventsPhonePresenter.setMediator(this)
    }

    private fun registerSportCenterAllEventsTabletPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        this.allEventsTabletPresenter = presenter as SportCenterContract.AllEventsTabletPresenter
        this.allEventsTabletPresenter.setMediator(this)
    }

    private fun registerSportCenterMyEventsPhonePresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        this.myEventsPhonePresenter = presenter as SportCenterContract.MyEventsPhonePresenter
        this.myEventsPhonePresenter.setMediator(this)
    }

    private fun registerSportCenterMyEventsTabletPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        this.myEventsTabletPresenter = presenter as SportCenterContract.MyEventsTabletPresenter
        this.myEventsTabletPresenter.setMediator(this)
    }

    private fun registerSportCenterOverviewPhonePresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        this.sportOverviewPhonePresenter = presenter as SportCenterContract.SportOverviewPhonePresenter
        this.sportOverviewPhonePresenter.setMediator(this)
    }

    private fun registerSportCenterOverviewTabletPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        this.sportOverviewTabletPresenter = presenter as SportCenterContract.SportOverviewTabletPresenter
        this.sportOverviewTabletPresenter.setMediator(this)
    }

    /**
     * The BCD presenter comes from SportCenterBcdContract rather than SportCenterContract, but it
     * is attached in the same way.
     */
    private fun registerBcdPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        this.bcdPresenter = presenter as SportCenterBcdContract.BcdPhonePresenter
        this.bcdPresenter.setMediator(this)
    }
}
