package unnamed

import unnamed.SportCenterBcdContract.BcdActivityPresenter
import unnamed.SportCenterBcdContract.BcdMediator
import unnamed.SportCenterBcdContract.BcdTabletPresenter

class SportCenterBcdMediator : BcdMediator {

    private lateinit var bcdActivityPresenter: BcdActivityPresenter

    override fun registerPresenter(
        presenter: MvpStatefulPresenter<Nothing, *>,
        clazz: Class<out MvpStatefulPresenter<MvpView, MvpBaseState>>
    ) {
        // Any other presenter class is ignored without error.
        when (clazz) {
            BcdActivityPresenter::class.java -> registerBcdActivityPresenter(presenter)
            BcdTabletPresenter::class.java -> registerBcdPresenter(presenter)
        }
    }

    override fun setFullscreenViewId(fullscreenViewId: Int) {
        // Throws if no BcdActivityPresenter has been registered yet.
        bcdActivityPresenter.setFullscreenViewId(fullscreenViewId)
    }

    private fun registerBcdActivityPresenter(presenter: MvpStatefulPresenter<*, *>) {
        // A later registration replaces the earlier one.
        bcdActivityPresenter = presenter as BcdActivityPresenter
        bcdActivityPresenter.setRouter(this as BcdMediator)
    }

    private fun registerBcdPresenter(presenter: MvpStatefulPresenter<*, *>) {
        (presenter as BcdTabletPresenter).setRouter(
            this as BcdMediator)
    }

}
