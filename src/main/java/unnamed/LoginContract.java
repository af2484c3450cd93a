package unnamed;

import android.view.View;

/**
 * Presenter of the Login tab: signs in with e-mail and password and reports to the startup
 * mediator (its host). It hears the sign-in result (LoginResultCallback), the validated fields
 * (FieldValidationCommunicator) and the end of the button's done animation (Refreshable).
 */
public interface LoginContract extends MvpLegacyPresenter<StartStopView>, PlaybackView<StartStopView>,
        LoginResultCallback, FieldValidationCommunicator, Refreshable {

    void submitQuery(String userName, String password, int providerId);

    /**
     * The forgot-password link was clicked; the view is the anchor of the transition.
     */
    void attachAnchor(View inputView);
}
