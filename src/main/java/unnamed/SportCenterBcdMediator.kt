/*
 * Connects the SportCenterBcd presenters to this mediator, choosing each registration by the class
 * token passed in rather than the presenter's runtime type. Each recognized presenter is handed
 * this mediator, and only the activity presenter is kept.
 */
package unnamed

import unnamed.SportCenterBcdContract.BcdActivityPresenter
import unnamed.SportCenterBcdContract.BcdMediator
import unnamed.SportCenterBcdContract.BcdPresenter
import unnamed.SportCenterBcdContract.BcdTabletPresenter

class SportCenterBcdMediator : BcdMediator {

    /**
     * Calling setFullscreenViewId before an activity presenter has registered throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bcdActivityPresenter: BcdActivityPresenter

    override fun registerPresenter(
        presenter: MvpStatefulPresenter<in MvpView, MvpBaseState>,
        clazz: Class<out MvpStatefulPresenter<in MvpView, MvpBaseState>>
    ) {
        // The class must equal one of the three exactly. Any other class, including a subclass, is
        // ignored without error.
        when (clazz) {
            BcdActivityPresenter::class.java -> registerBcdActivityPresenter(presenter)
            BcdPresenter::class.java -> registerBcdPresenter(presenter)
            BcdTabletPresenter::class.java -> (presenter as BcdTabletPresenter).setMediator(this)
        }
    }

    override fun setFullscreenViewId(fullscreenViewId: Int) {
        bcdActivityPresenter.setFullscreenViewId(fullscreenViewId)
    }

    private fun registerBcdActivityPresenter(presenter: MvpStatefulPresenter<*, *>) {
        bcdActivityPresenter = presenter as BcdActivityPresenter
        bcdActivityPresenter.setMediator(this as BcdMediator)
    }

    private fun registerBcdPresenter(presenter: MvpStatefulPresenter<*, *>) {
        (presenter as BcdPresenter<*>).setMediator(
            this as BcdMediator)
    }

}
