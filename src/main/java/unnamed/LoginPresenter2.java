package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

public class LoginPresenter2 extends MvpLegacyBasePresenter<StartStopView>
        implements LoginContract {

    private final LoginPresenter dataSource;
    private DetailView host;
    private Handler handler;


    public LoginPresenter2() {
        dataSource = new LoginPresenter();
        dataSource.setCallback(this);
        handler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void attachView(StartStopView view) {
        super.attachView(view);

        // Only the WEBLOGIN login type, compared ignoring case, starts the view right on attach.
        if (NetstreamApplication.dependencyFactory.getLoginType()
                .equalsIgnoreCase("WEBLOGIN")) {
            view.onStart();
        }
    }


    @Override
    public void setHost(final ScreenRouter host) {
        // A null host becomes a NullDetailView, so the host calls below need no null check. Any
        // other host must be a DetailView.
        this.host = (DetailView) host == null
                ? new NullDetailView()
                : (DetailView) host;
    }


    @Override
    public void showProgress() {
        if (isViewAttached()) {
            getView().showProgress();
        }
    }


    @Override
    public void onLoginSucceeded() {
        host.onStart();
    }


    @Override
    public void submitQuery(final String userName, final String password,
                            final int providerId) {
        // Progress shows at once. The login runs 300 ms later on the main thread with the values
        // captured now.
        host.showProgressWithText(userName);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataSource.onLogin(userName, password, providerId);
            }
        }, 300L);
    }


    @Override
    public void attachAnchor(final View inputView) {
        host.attachAnchor(inputView);
    }


    @Override
    public void onError(final Exception e) {
        // Progress is hidden on the host even when no view is attached.
        host.hideProgress();

        if (isViewAttached()) {
            getView().onError(e);
        }
    }


    @Override
    public void storeCredentials(String userName, String password) {
        host.saveCredentials(userName, password);
    }


    @Override
    public void showDialog() {
        if (isViewAttached()) {
            getView().onLoginSucceeded(true);
        }
    }


    @Override
    public void clearSession() {
        if (isViewAttached()) {
            getView().onStop();
        }
    }

}
