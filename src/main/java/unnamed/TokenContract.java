package unnamed;

/**
 * Presenter of the Pairing tab: signs in with a pairing token and reports to the startup mediator
 * (its host). It can also request a token for the device. It hears the sign-in result
 * (AuthenticateResultCallback), the requested token (StringCallback), the validated field
 * (FieldValidationCommunicator) and the end of the button's done animation (Refreshable).
 */
public interface TokenContract extends MvpLegacyPresenter<TextPairView>, ChannelSearchView<TextPairView>,
        AuthenticateResultCallback, StringCallback, FieldValidationCommunicator, Refreshable {

    void requestTokenFor(int customerId, int tenantId);

    void search(CharSequence token, int tenantId);
}
