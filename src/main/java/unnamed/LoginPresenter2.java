/*
 * Sends login input to a LoginPresenter 300 ms later on the main looper and reflects the outcome
 * on a DetailView host and on the attached StartStopView. submitQuery first shows the user name on
 * the host, then posts the login. An error hides the host detail and goes to the view; success
 * fills the host's primary field.
 */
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
        dataSource.onResult(this);
        handler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void attachView(StartStopView view) {
        super.attachView(view);

        // The login type is compared ignoring case, so any casing of WEBLOGIN shows the providers
        // logo.
        if (NetstreamApplication.dependencyFactory.getLoginType()
                .equalsIgnoreCase("WEBLOGIN")) {
            view.showProvidersLogo();
        }
    }


    @Override
    public void setHost(final ScreenRouter host) {
        // The cast applies to host before the null test. A null host becomes a NullDetailView, so
        // later host calls never meet null.
        this.host = (DetailView) host == null
                ? new NullDetailView()
                : (DetailView) host;
    }


    @Override
    public void onValidate() {
        if (isViewAttached()) {
            getView().onDone();
        }
    }


    @Override
    public void refresh() {
        host.clearDetail();
    }


    @Override
    public void submitQuery(final String userName, final String password,
                            final int providerId) {
        host.showDetail(userName);

        // The login runs 300 ms after the host update. Its results check for an attached view
        // before touching it; the host calls are made without that check.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataSource.onLogin(userName, password, providerId);
            }
        }, 300L);
    }


    @Override
    public void attachAnchor(final View inputView) {
        host.setHeaderView(inputView);
    }


    @Override
    public void onError(final Exception e) {
        host.hideDetail();

        if (isViewAttached()) {
            getView().failed(e);
        }
    }


    @Override
    public void onSuccess(String userName, String password) {
        host.showPrimaryField(userName, password);
    }


    @Override
    public void update() {
        if (isViewAttached()) {
            getView().success(true);
        }
    }


    @Override
    public void reset() {
        if (isViewAttached()) {
            getView().clearErrors();
        }
    }

}
