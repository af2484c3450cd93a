package unnamed;

import android.os.Bundle;

import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

/**
 * The startup screen: the view that shows the Pairing and Login tabs, the presenter that signs in
 * and runs the startup sync, and the interactors the presenter drives (guide-node reset, platform
 * configuration).
 */
public interface StartupContract {

    /**
     * The startup screen.
     */
    interface View extends MvpView {

        void showLoginError(Exception errorType, boolean isEmailLogin);

        void showTabs(TabInfo[] tabs);

        void showConnectionError(String message, String setUpErrorMessage);

        void setSelectedTab(int position);

        void onLoginViaEmail(String email, String password);

        void onLoginViaToken(String token, String countryCode);

        void enableLogin();

        void disableLogin();

        void closeScreen();

        void forgotPassword(android.view.View forgotPasswordText);

        void showError(Exception exception, boolean closeActivityOnError);

        void addNetworkListener(NetworkConnectionHandler.ConnectionListener networkListener);

        void removeNetworkListener(NetworkConnectionHandler.ConnectionListener networkListener);
    }

    /**
     * Signs in through the tab presenters (reached through the startup mediator) and then runs the
     * startup sync step by step.
     */
    interface Presenter extends ScreenPresenter<View, MvpBaseState>, MvpLegacyPresenter<View>,
            ZeusInfoListener, GuideNodesResetCommunicator, SyncContract.ChannelSyncView,
            SyncContract.FavoritesSyncView, SyncContract.CapabilitiesView {

        void init(Bundle savedState);

        void saveInstanceState(Bundle state);

        void saveSelectedTab(int index);

        void navigateToNextScreen();

        void loginViaEmailSucceeded(String pairingToken, String authToken);

        void loginViaTokenSucceeded(String pairingToken, String authToken);

        void loginStarted(String email);

        void loginFailed();

        void forgotPassword(android.view.View v);

        void startDataSync();
    }

    /**
     * Resets the guide-node sync state in the background.
     */
    interface GuideNodesResetInteractor {

        void registerPresenter(GuideNodesResetCommunicator l);

        void resetGuideNodesState();
    }

    /**
     * Told when the guide-node reset is done.
     */
    interface GuideNodesResetCommunicator {

        void onGuideNodesReset();
    }

    /**
     * Fetches the platform configuration (Zeus information).
     */
    interface ZeusInfoRequest {

        void fetchZeusInfo() throws ApiException;

        void startFetch(String language);

        void setListener(ZeusInfoListener listener);
    }

    /**
     * Told when the platform configuration is stored, or why it could not be fetched.
     */
    interface ZeusInfoListener {

        void onZeusInfoLoaded();

        void onZeusInfoError(Exception exception);
    }
}
