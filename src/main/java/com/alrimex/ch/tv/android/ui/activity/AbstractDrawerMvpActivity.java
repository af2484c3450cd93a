/*
 * Adds navigation-drawer support to the base MVP activity through a lazily created DrawerHelper,
 * which is told about state save and restore, configuration changes and destroy. Back first tries
 * to close an open drawer and falls through to the base handling only when none was closed.
 * initDrawer must run after the layout is set: it sets up the toolbar via initViews, prepares the
 * helper and makes content_frame the container for the offline banner.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.alrimex.ch.tv.android.R;

import unnamed.DrawerHelper;
import unnamed.MvpBaseState;
import unnamed.MvpStatefulPresenter;
import unnamed.MvpView;

public abstract class AbstractDrawerMvpActivity<V extends MvpView, S extends MvpBaseState,
        P extends MvpStatefulPresenter<V, S>> extends AbstractBaseMvpActivity<V, S, P> {

    private DrawerHelper drawerHelper;

    /**
     * A separate private accessor from the base class's getDelegate, which returns the
     * ActivityHelper; this one creates and returns the DrawerHelper.
     */
    private DrawerHelper getDelegate(AppCompatActivity activity) {
        if (drawerHelper == null) {
            drawerHelper = DrawerHelper.create(activity);
        }
        return drawerHelper;
    }

    @Override
    public void onBackPressed() {
        final boolean isHandled = getDelegate(this).closeOpenDrawer();
        if (!isHandled) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        getDelegate(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Drawer state is restored in onPostCreate rather than onRestoreInstanceState;
        // savedInstanceState is null on a fresh start.
        getDelegate(this).onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        getDelegate(this).onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unlike the base class, super.onDestroy runs before the helper is destroyed.
        getDelegate(this).onDestroy();
    }

    public void openLeftDrawer() {
        openDrawer(GravityCompat.START);
    }

    public void openDrawer(int gravity) {
        getDelegate(this).openDrawer(gravity);
    }

    public void closeDrawer(int gravity) {
        getDelegate(this).closeDrawer(gravity);
    }

    public void configureDrawer(int lockMode, int gravity) {
        getDelegate(this).setLockMode(lockMode, gravity);
    }

    public void syncDrawerState() {
        getDelegate(this).setupBackNavigation();
    }

    protected void initDrawer() {
        super.initViews();

        getDelegate(this).setup();

        final FrameLayout container = (FrameLayout) findViewById(R.id.content_frame);
        // Requires a FrameLayout with id content_frame in the layout, otherwise the lookup or the
        // cast fails; its id replaces the default banner container.
        setContainerId(container.getId());
    }

}
