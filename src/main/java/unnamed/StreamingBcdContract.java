package unnamed;

import com.alrimex.ch.tv.android.ui.mvp.mediator.MediatorPresenterBridge;
import com.alrimex.ch.tv.android.ui.mvp.presenter.BaseBcdPresenter;
import com.alrimex.ch.tv.android.ui.mvp.view.lce.BaseBcdLceView;
import com.alrimex.mvp.MvpBaseState;

/**
 * StreamingBcdContract
 */

public interface StreamingBcdContract {

    /**
     * Presenter for the streaming BCD screen; adds a close action to the BCD presenter and
     * mediator bridge.
     */
    interface Presenter extends BaseBcdPresenter<BaseBcdLceView>, MediatorPresenterBridge<BaseBcdLceView, MvpBaseState> {
        void navigateCloseButton();
    }

}
