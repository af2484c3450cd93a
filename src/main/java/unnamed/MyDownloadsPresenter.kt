/*
 * Passes toolbar injection from the view to its mediator. setMediator must run first, because the
 * lateinit mediator is unset until then.
 */
package unnamed

import android.support.v7.widget.Toolbar

class MyDownloadsPresenter : MvpLegacyBasePresenter<MyDownloadsContract.View>(), MyDownloadsContract.Presenter {

    private lateinit var mediator: MyDownloadsContract.Mediator

    override fun setMediator(mediator: Mediator?) {
        this.mediator = mediator as MyDownloadsContract.Mediator
    }

    override fun injectToolbar(toolbar: Toolbar) {
        mediator.injectToolbar(toolbar)
    }

}
