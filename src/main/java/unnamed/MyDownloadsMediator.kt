/*
 * Links the downloads presenter to the main router. A registered presenter receives this mediator
 * back, and toolbar requests are forwarded to the router. setRouter must run before injectToolbar,
 * or the lateinit router throws.
 */
package unnamed

import android.support.v7.widget.Toolbar

class MyDownloadsMediator : MyDownloadsContract.Mediator {

    private lateinit var presenter: MyDownloadsContract.Presenter
    private lateinit var router: MainRouter

    override fun registerPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>, clazz: Class<out MvpStatefulPresenter<in MvpView, MvpBaseState>>?) {
        // Registrations for any other presenter class are ignored.
        if (clazz == MyDownloadsContract.Presenter::class.java) {
            registerMyDownloadsPresenter(presenter)
        }
    }

    override fun setRouter(router: Router) {
        // Only a MainRouter is accepted; any other router fails the cast.
        this.router = router as MainRouter
    }

    override fun injectToolbar(toolbar: Toolbar) {
        router.injectToolbar(toolbar)
    }

    private fun registerMyDownloadsPresenter(presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>?) {
        this.presenter = presenter as MyDownloadsContract.Presenter
        this.presenter.setMediator(this)
    }
}
