/*
 * Base MVP activity that hands most lifecycle, error, listener and busy-check work to a lazily
 * created ActivityHelper and keeps an offline banner in step with network connectivity. Each
 * lifecycle callback runs the superclass step and then the helper's matching step, except
 * onDestroy, which detaches the network listener and destroys the helper before calling super.
 * Every error and message method funnels into one path that builds a Bundle with the message and a
 * close-on-error flag and passes it to the helper. Subclasses can move the banner's container and
 * declare whether a toolbar is present.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;
import com.alrimex.core.mvp.MvpActivity;
import com.splunk.mint.Mint;

import unnamed.ActivityCreatedListener;
import unnamed.ActivityHelper;
import unnamed.ActivityLifecycleHost;
import unnamed.MainPresenter;
import unnamed.AlertDialogFragment;
import unnamed.ApiException;
import unnamed.BaseAsyncLoader;
import unnamed.Loadable;
import unnamed.MainView;
import unnamed.MvpBaseState;
import unnamed.MvpStatefulPresenter;
import unnamed.MvpView;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import unnamed.OfflineModeViewUtil;
import unnamed.ViewHost;

public abstract class AbstractBaseMvpActivity<V extends MvpView, S extends MvpBaseState,
        P extends MvpStatefulPresenter<V, S>> extends MvpActivity<V, S, P>
                implements ActivityLifecycleHost, ViewHost,
        BaseAsyncLoader.ErrorHandler2, MainView {

    /**
     * Created during field initialisation with this activity, so it exists before onCreate runs.
     */
    protected OfflineModeViewUtil messageHelper = new OfflineModeViewUtil(this);

    /**
     * Default banner container, read by setBannerVisible; subclasses replace it with
     * setContainerId.
     */
    protected int containerId = R.id.container;

    private ActivityHelper activityHelper;

    /**
     * Kept in a field so the same listener object is added in onPostCreate and removed in
     * onDestroy. It overrides only the connect and disconnect callbacks, each toggling the banner.
     */
    private NetworkConnectionHandler.NoOpConnectionListener connectionListener =
            new NetworkConnectionHandler.NoOpConnectionListener() {

        @Override
        public void onConnected() {
            setBannerVisible(true);
        }

        @Override
        public void onDisconnected() {
            setBannerVisible(false);
        }
    };

    /**
     * Builds the helper on first use; every caller passes this, so a single helper serves the
     * activity for its whole life, whichever callback reaches it first.
     */
    private ActivityHelper getDelegate(AppCompatActivity activity) {
        if (activityHelper == null) {
            activityHelper = ActivityHelper.create(activity);
        }
        return activityHelper;
    }

    private int getContainerId() {
        return containerId;
    }

    /**
     * Overridable setup hook; AbstractDrawerMvpActivity calls it from initDrawer after its layout
     * is in place.
     */
    protected void initViews() {
        getDelegate(this).initToolbar();
    }

    @Override
    public Toolbar getToolbar() {
        return getDelegate(this).getToolbar();
    }

    @Override
    public ActivityHelper.ErrorMessageHandler getErrorHandler() {
        return getDelegate(this).getMessageHandler();
    }

    @Override
    public MainPresenter getPresenter2() {
        return getDelegate(this).getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper's onCreate runs after the framework's, so the activity is fully created
        // before the helper sees it.
        getDelegate(this).onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        getDelegate(this).onPostCreate(savedInstanceState);

        // The network listener is added only after the helper's onPostCreate, and the banner is
        // adjusted last, passing hasToolbar() so subclasses can report that no toolbar sits above
        // it.
        addNetworkListener(connectionListener);

        messageHelper.adjustOfflineBannerToStatusBar(R.id.message_bar, hasToolbar());
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the helper reports busy, which depends on the checks registered
        // through addBusyCheck.
        if (!getDelegate(this).isBusy()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The breadcrumb uses this base class's literal, so it always names
        // AbstractBaseMvpActivity rather than the concrete subclass.
        Mint.leaveBreadcrumb("onResume(): " + AbstractBaseMvpActivity.class.getSimpleName());

        getDelegate(this).onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        Mint.leaveBreadcrumb("onStop(): " + AbstractBaseMvpActivity.class.getSimpleName());

        getDelegate(this).onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();

        getDelegate(this).onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown reverses setup: the listener is removed first, then the helper is destroyed,
        // and only then does super.onDestroy run.
        removeNetworkListener(connectionListener);

        getDelegate(this).onDestroy();

        super.onDestroy();
    }

    @Override
    public boolean handleFatalError(Exception e) {
        return handleError(e, true, false);
    }

    @Override
    public boolean handleError(Exception e, boolean showDialog,
                               boolean isFatal) {
        // All error handling decisions, including whether a dialog appears, are left to the
        // helper's result.
        return getDelegate(this).handleError(e, showDialog, isFatal);
    }

    @Override
    public void addLifecycleListener(@NonNull ActivityCreatedListener listener) {
        getDelegate(this).addLifecycleListener(listener);
    }

    @Override
    public void removeLifecycleListener(@NotNull ActivityCreatedListener listener) {
        getDelegate(this).removeLifecycleListener(listener);
    }

    @Override
    public void addBusyCheck(@NotNull Loadable checker) {
        getDelegate(this).addBusyCheck(checker);
    }

    @Override
    public void removeBusyCheck(@NotNull Loadable checker) {
        getDelegate(this).removeBusyCheck(checker);
    }

    @Override
    public void addNetworkListener(@NonNull NetworkConnectionHandler.ConnectionListener networkListener) {
        getDelegate(this).addNetworkListener(networkListener);
    }

    @Override
    public void removeNetworkListener(@NonNull NetworkConnectionHandler.ConnectionListener networkListener) {
        getDelegate(this).removeNetworkListener(networkListener);
    }

    public void showGenericError(boolean closeActivityOnError) {
        String errorDefaultMessage = getString(R.string.error_default_message);
        showMessageWithCallback(errorDefaultMessage, closeActivityOnError, null);
    }

    public void showError(Exception exception, boolean closeActivityOnError) {
        showError(exception, closeActivityOnError, null);
    }

    public void showError(Exception exception, boolean closeActivityOnError,
                          AlertDialogFragment.DialogButtonListener buttonListener) {
        String message;

        // Only an ApiException's localized message is shown as is; a null exception or any other
        // type, such as an IOException, shows R.string.error_default_message.
        if (exception != null && exception instanceof ApiException) {
            message = exception.getLocalizedMessage();
        } else {
            message = getString(R.string.error_default_message);
        }

        showMessageWithCallback(message, closeActivityOnError, buttonListener);
    }

    /**
     * showMessage and showMessageWithCallback differ only in the button listener; both reach
     * showDialogBundle without a title key.
     */
    public void showMessage(String message, boolean closeActivityOnError) {
        postMessage(message, closeActivityOnError, null);
    }

    public void showMessageWithCallback(String message, boolean closeActivityOnError,
                                        AlertDialogFragment.DialogButtonListener buttonListener) {
        postMessage(message, closeActivityOnError, buttonListener);
    }

    public void showDialog(String title, String message, boolean closeActivityOnError) {
        showDialogWithCallback(title, message, closeActivityOnError, null);
    }

    private void showDialogWithCallback(String title,
                                        String message,
                                        boolean closeActivityOnError,
                                        AlertDialogFragment.DialogButtonListener buttonListener) {
        // The capacity of 3 fits title, message and the close flag; the untitled path in
        // postMessage sizes for 2.
        Bundle args = new Bundle(3);
        args.putString("title", title);

        showDialogBundle(args, message, closeActivityOnError, buttonListener);
    }

    private void postMessage(String message, boolean closeActivityOnError,
                             AlertDialogFragment.DialogButtonListener buttonListener) {
        Bundle args = new Bundle(2);

        showDialogBundle(args, message, closeActivityOnError, buttonListener);
    }

    /**
     * Shared final step for every dialog: it adds the message and close flag under fixed keys and
     * hands the Bundle to showErrorWithListener, so renaming a key changes what the helper
     * receives.
     */
    private void showDialogBundle(Bundle args,
                                  String message,
                                  boolean closeActivityOnError,
                                  AlertDialogFragment.DialogButtonListener buttonListener) {
        args.putString("message", message);
        args.putBoolean("closeActivityOnError", closeActivityOnError);

        getDelegate(this).showErrorWithListener(args, buttonListener);
    }

    /**
     * Reads containerId at call time, so a setContainerId made after creation applies to later
     * banner updates.
     */
    public void setBannerVisible(boolean show) {
        messageHelper.showOfflineModeBanner(R.id.message_bar, getContainerId(), show);
    }

    protected void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Returns true by default; a subclass whose layout has no toolbar returns false, which changes
     * the banner adjustment made in onPostCreate.
     */
    protected boolean hasToolbar() {
        return true;
    }

    public void showBanner(int messageId) {
        messageHelper.setFullscreenViewId(messageId);
    }

}
