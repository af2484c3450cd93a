/*
 * Drives the sign-in screen: a logo, a tab strip and a pager of login pages whose swiping can be
 * locked. createPresenter builds a StartupPresenterImpl from three context-based providers and
 * registers it with a DetailPresenter, which routePresenter also fills with the pages' presenters.
 * onCreate initialises the presenter from the saved state. The presenter then calls back: showTabs
 * returns the logo to its laid-out position and fades in the pager, and enableLogin and
 * disableLogin lock swiping and tab clicks. Credentials go to SessionManager together with any
 * account-authenticator response from the intent.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.support.v7.app.AppCompatDelegate;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import android.accounts.AccountAuthenticatorResponse;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.ui.views.SwipableViewPager;

import java.util.Calendar;

import unnamed.BcdRepositoryImpl;
import unnamed.DetailPresenter;
import unnamed.DetailView;
import unnamed.DeviceUtils;
import unnamed.StartupContract;
import unnamed.MvpStatefulPresenter;
import unnamed.PlatformServicesProviderImpl;
import unnamed.PresenterRouter;
import unnamed.ScreenPresenter;
import unnamed.SessionManager;
import unnamed.StartupPresenterImpl;
import unnamed.SystemManagementContextProviderImpl;
import unnamed.TabInfo;
import unnamed.TabsPagerAdapter;
import unnamed.ToastUtils;
import unnamed.ViewAnimations;
import unnamed.ViewUtils;

/**
 * Entry screen of the application, where the user signs in.
 */
public class StartupActivity extends AbstractBaseMvpActivity
        implements StartupContract.View,
        PresenterRouter {

    /**
     * Bundle key for the selected tab, written in onSaveInstanceState and read in
     * onRestoreInstanceState.
     */
    private static final String positionKey = "POSITION";
    @Bind(R.id.start_login_pager)
    SwipableViewPager loginPager;
    @Bind(R.id.start_logo)
    View logo;
    @Bind(R.id.start_tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.start_copyright)
    TextView copyright;

    /**
     * Receives presenters by type from getContainerId and routePresenter.
     */
    private DetailView componentHolder = new DetailPresenter();
    static {
        // Runs once when the class loads, before any instance inflates a layout, so later layouts
        // can use vector drawable resources through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /*
        --------
        Lifecycle
        --------
    */

    @Override
    @NonNull
    public MvpStatefulPresenter createPresenter() {
        return getContainerId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DeviceUtils.setPreferredOrientation(this);

        // The layout is set before the presenter's init, so the bound views exist if init calls
        // back into the view.
        setContentView(R.layout.activity_startup);

        ((StartupContract.Presenter) presenter).init(savedInstanceState);

        if (DeviceUtils.isTablet()) {
            // On tablets the pager gets a fixed width from resources, applied with
            // setLayoutParams.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) loginPager.getLayoutParams();
            params.width = getResources().getDimensionPixelSize(R.dimen.login_pager_width);
            loginPager.setLayoutParams(params);
        }

        ViewUtils.runOnGlobalLayout(logo, new Runnable() {
            @Override
            public void run() {
                int height = logo.getHeight();
                Point screenSize = ViewUtils.getScreenSize(StartupActivity.this);

                // Centres the logo vertically on the screen. Example: a screen height of 1920, a
                // logo height of 200 and a top of 100 give 960 - 100 - 100 = 760 px.
                logo.setTranslationY(screenSize.y / 2 - height / 2 - logo.getTop());
            }
        });

        TextView copyrightView = ButterKnife.findById(this, R.id.start_copyright);
        copyrightView.setText(getString(R.string.copyright, Calendar.getInstance().get(Calendar.YEAR)));

        // When the intent carries unauthorized=true, the session timeout message is shown.
        if (getIntent().getBooleanExtra("unauthorized", false)) {
            showMessage(getString(R.string.session_timeout), false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The position is read before the delay; only when it is above 0 is the pager moved there
        // 200 ms later, without animation.
        final int position = tabLayout.getSelectedTabPosition();
        if (position > 0) {
            getUiHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loginPager.setCurrentItem(position, false);
                }
            }, 200);

        }
    }

    @NonNull
    public StartupContract.Presenter getContainerId() {
        // Each call builds a new presenter with new providers bound to this activity.
        final StartupContract.Presenter presenter = new StartupPresenterImpl(new SystemManagementContextProviderImpl
                (this), new BcdRepositoryImpl(this), new PlatformServicesProviderImpl(this));
        // Inject all interested views that request dependencies
        componentHolder.navigateScreen(presenter, StartupContract.Presenter.class);
        return presenter;
    }

    /*
        --------------------------------
        PresenterRouter implementation
        --------------------------------
    */

    @Override
    public <T extends ScreenPresenter> void routePresenter(final T devicePresenter, Class<? extends MvpStatefulPresenter> clazz) {
        componentHolder.navigateScreen(devicePresenter, clazz);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The presenter may be null here; the bundle still receives the selected tab position
        // below.
        if (presenter != null) {
            ((StartupContract.Presenter) presenter).saveInstanceState(outState);
            ((StartupContract.Presenter) presenter).saveSelectedTab(tabLayout.getSelectedTabPosition());
        }

        // Example: with the second tab selected, POSITION holds 1; TabLayout gives -1 when no tab
        // is selected, and that value is handed to setCurrentItem on restore.
        outState.putInt(positionKey, tabLayout.getSelectedTabPosition());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores with the default smooth-scroll setting, unlike setSelectedTab, which passes
        // false.
        loginPager.setCurrentItem(savedInstanceState.getInt(positionKey));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showLoginError(Exception errorType, boolean isEmailLogin) {
        handleError(errorType, isEmailLogin, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showTabs(@NonNull TabInfo[] tabs) {
        // The logo animates from its centred offset back to its laid-out position over 300 ms
        // while the pager is set up and faded in.
        logo.animate().translationY(0f).setDuration(300L);
        setupPager(loginPager, tabLayout, tabs);
        fadeInTabs();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showConnectionError(@Nullable String message, @Nullable String setUpErrorMessage) {
        // The toast joins both strings as given, so a null shows as "null".
        ToastUtils.show(this, "Connection not possible: " + message + ", cause: " + setUpErrorMessage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedTab(int position) {
        loginPager.setCurrentItem(position, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoginViaEmail(@NonNull String email, @NonNull String password) {
        loginWithCredentials(email, password);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoginViaToken(@NonNull String token, @NonNull String countryCode) {
        // The token and country code take the email and password slots of loginWithCredentials.
        loginWithCredentials(token, countryCode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void enableLogin() {
        // Swiping and tab clicks are switched together, so neither can change the page while login
        // is disabled.
        loginPager.setSwipeEnabled(true);
        setTabsClickable(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void disableLogin() {
        loginPager.setSwipeEnabled(false);
        setTabsClickable(false);
    }

    @Override
    public void closeScreen() {
        // The presenter's stop runs before finish.
        getPresenter2().stop();
        finish();
    }

    /*
        --------
        Actions
        --------
    */

    @Override
    public void forgotPassword(View forgotPasswordText) {
        // Forwards the clicked view to the presenter's onViewClicked.
        getPresenter2().onViewClicked(forgotPasswordText);
    }

    /*
        --------
        Private helpers
        --------
    */

    private void setupPager(ViewPager pager, TabLayout layout, TabInfo[] tabs) {
        // Tablets centre the tabs; phones stretch them to fill the width.
        layout.setTabGravity(DeviceUtils.isTablet() ? TabLayout.GRAVITY_CENTER : TabLayout.GRAVITY_FILL);
        pager.setAdapter(new TabsPagerAdapter(this, getFragmentManager(), tabs));
        layout.setupWithViewPager(pager);
        // The tab strip is made visible only for more than one tab; with one tab it keeps the
        // visibility the layout gave it.
        if (tabs.length > 1) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    private void fadeInTabs() {
        // The tab strip fades in with the pager only when there are at least two tabs, matching
        // setupPager.
        ViewAnimations.setVisibilityAnimatedWithDuration(View.VISIBLE, 300L, tabLayout.getTabCount() > 1 ?
                new View[]{tabLayout, loginPager} : new View[]{loginPager});
    }

    private void setTabsClickable(boolean clickable) {
        // TabLayout's first child is taken as the strip holding one view per tab, and each view
        // gets the clickable flag; with no child the tabs are left as they are.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        if (strip != null) {
            int N = strip.getChildCount();
            for (int i = 0; i < N; i++) {
                View v = strip.getChildAt(i);
                v.setClickable(clickable);
            }
        }
    }

    private void loginWithCredentials(String email, String password) {
        // Notify android user login
        AccountAuthenticatorResponse response = getIntent().getParcelableExtra("accountAuthenticatorResponse");
        // The authenticator response is null when the intent lacks that extra; SessionManager
        // receives it either way.
        SessionManager.getInstance().login(email, password, response);
    }
}
