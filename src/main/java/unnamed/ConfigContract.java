package unnamed;

/**
 * Presenter of the forgot-password screen: it sends the reset request and reports the outcome of
 * the reset to its LoadErrorView. It is also the communicator of the e-mail field, so a validated
 * field re-submits.
 */
public interface ConfigContract extends MvpLegacyPresenter<LoadErrorView>,
        DataOperationStateCallback<Boolean, Exception>, FieldValidationCommunicator {

    /**
     * Asks the backend to mail a password-reset link to the address.
     */
    void requestPasswordReset(String email, String subject, String body, String portalId);
}
