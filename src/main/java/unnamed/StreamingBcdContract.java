/*
 * Declares the presenter for the streaming content screen. It adds a close-button navigation call
 * to the base content presenter and the mediator bridge.
 */
package unnamed;

import unnamed.MediatorPresenterBridge;
import unnamed.BaseBcdPresenter;
import unnamed.BaseBcdLceView;
import unnamed.MvpBaseState;

/**
 * StreamingBcdContract
 */

public interface StreamingBcdContract {

    interface Presenter extends BaseBcdPresenter<BaseBcdLceView>, MediatorPresenterBridge<BaseBcdLceView, MvpBaseState> {
        void navigateCloseButton();
    }

}
