/*
 * Base for channel-list screens: a drawer activity that builds its presenter by registering
 * modules in a ChannelListRegistry and controls a right-hand drawer and a loading view.
 * createPresenter builds a ChannelListPresenterImpl, registers the channel-list module, the mini
 * player bridge and the presenter itself, and returns the presenter. setContentView wires the
 * drawer and the sidebar shadow as soon as a layout is set. onPostCreate then configures the
 * action bar, locks the left drawer closed and finds the loading view. Subclasses supply back
 * handling and the transaction name used to time the screen between resume and pause.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.alrimex.ch.tv.android.R;
import com.alrimex.core.widget.view.DrawShadowFrameLayout;
import com.splunk.mint.Mint;

import unnamed.ChannelListModule;
import unnamed.ChannelListModuleImpl;
import unnamed.ChannelListScreenPresenter;
import unnamed.ChannelListPresenterImpl;
import unnamed.ChannelListRegistry;
import unnamed.ChannelListRegistryImpl;
import unnamed.DrawerControl;
import unnamed.MiniPlayerBridge;
import unnamed.MiniPlayerContract;
import unnamed.MvpStatefulPresenter;
import org.jetbrains.annotations.NotNull;
import unnamed.PresenterRouter;
import unnamed.ScreenPresenter;
import unnamed.ViewUtils;

public abstract class AbstractChannelListActivity extends AbstractDrawerMvpActivity
            implements DrawerControl, PresenterRouter {

    /**
     * Filled by the ButterKnife binder and set to null on unbind, so the drawer toggle methods
     * need a bound view.
     */
    @Bind(R.id.drawer_layout) DrawerLayout drawerLayout;

    protected View loadingView;

    /**
     * Owned by this activity and filled by buildPresenter and routePresenter.
     */
    private ChannelListRegistry componentRegistry = new ChannelListRegistryImpl();

    @NotNull
    @Override
    public MvpStatefulPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Drawer setup must follow super.setContentView, because initDrawer looks up content_frame
        // in the new layout. The cast below requires the layout to hold a DrawShadowFrameLayout
        // with id sidebar_container.
        super.setContentView(layoutResID);

        initDrawer();

        DrawShadowFrameLayout rightBar = (DrawShadowFrameLayout) findViewById(R.id.sidebar_container);
        ViewUtils.setShadowTopOffset(rightBar, ViewUtils.getActionBarHeight(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_channels, menu);

        MenuItem menuItem = menu.findItem(R.id.drawer_menu);
        Drawable actionMenuIcon = menuItem.getIcon();

        // Tints the drawer menu icon with the theme's colorAccent attribute.
        ViewUtils.applyThemeColorFilter(this, actionMenuIcon, R.attr.colorAccent);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only drawer_menu is handled, and it is reported to the presenter, which must be a
        // ChannelListScreenPresenter as built by buildPresenter, instead of toggling the drawer
        // directly. Any other item returns false without reaching super.
        if (item.getItemId() == R.id.drawer_menu) {
            ((ChannelListScreenPresenter) presenter).onActionSelected();
        } else {
            return false;
        }
        return true;
    }

    @NotNull
    public ChannelListScreenPresenter buildPresenter() {
        ChannelListPresenterImpl presenterModule = new ChannelListPresenterImpl();

        // Registration order is the channel-list module, then the mini player listener, then the
        // presenter itself under ChannelListScreenPresenter through routePresenter.
        componentRegistry.registerModule(new ChannelListModuleImpl(), ChannelListModule.class);

        // ***MiniPlayer***
        componentRegistry.registerModule(new MiniPlayerBridge(), MiniPlayerContract.Listener.class);

        routePresenter(presenterModule, ChannelListScreenPresenter.class);
        return presenterModule;
    }

    @Override
    public <T extends ScreenPresenter> void routePresenter(T presenterModule,
                                                           Class<? extends MvpStatefulPresenter> clazz) {
        componentRegistry.registerModule(presenterModule, clazz);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A support action bar is required here, since ab is used without a null check.
        ActionBar ab = getSupportActionBar();

        syncDrawerState();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        // The left (START) drawer is locked closed, while the right drawer stays under the control
        // of toggleRightDrawer and closeRightDrawer.
        configureDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
        loadingView = findViewById(R.id.loading);
    }

    protected abstract void handleBack();

    @Override
    public void onBackPressed() {
        // Back presses skip the superclasses' drawer-closing and busy checks and go only to the
        // subclass's handleBack.
        handleBack();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The transaction started in onResume is stopped here under the same name, so
        // getTransactionName must return the same value on both calls.
        Mint.transactionStop(getTransactionName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mint.transactionStart(getTransactionName());
    }

    protected abstract String getTransactionName();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after destroy so that setLoadingVisible does nothing from then on.
        loadingView = null;
    }

    void setLoadingVisible(boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void toggleRightDrawer() {
        // isDrawerVisible is also true while the drawer is only partly open, so a half-open drawer
        // is closed rather than opened.
        if (drawerLayout.isDrawerVisible(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    @Override
    public void closeRightDrawer() {
        drawerLayout.closeDrawer(GravityCompat.END);
    }

}
