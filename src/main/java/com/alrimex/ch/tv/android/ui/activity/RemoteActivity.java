/*
 * Hosts the remote-control fragment for one broadcast given in the intent extras, together with
 * its channel and a start offset in seconds. createPresenter builds a ToolbarPresenter and
 * registers it under ToolbarContract in a RemoteActivityMediatorImpl; routePresenter registers
 * presenters passed in by pages in the same mediator. A toolbar handed in through injectToolbar
 * becomes the action bar with an up button, and selecting home runs the back behaviour.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.ui.fragments.RemoteFragment;

import unnamed.DeviceUtils;
import unnamed.MediatorPresenterBridge;
import unnamed.MvpStatefulPresenter;
import unnamed.PresenterRouter;
import unnamed.RemoteActivityMediator;
import unnamed.RemoteActivityMediatorImpl;
import unnamed.ScreenPresenter;
import unnamed.ToolbarIconView;
import unnamed.ToolbarPresenter;
import unnamed.ToolbarContract;

/**
 * Shows the {@link RemoteFragment}, which offers remote controls
 * for playing a broadcast on the TV.
 *
 * @see RemoteFragment
 */
public class RemoteActivity extends AbstractBaseMvpActivity
        implements PresenterRouter,
        ToolbarIconView {

    /**
     * Registry shared by createMediatorPresenter and routePresenter.
     */
    private final RemoteActivityMediator componentHolder = new RemoteActivityMediatorImpl();


    /*
        --------
        Lifecycle
        --------
    */

    @Override
    @NonNull
    public MvpStatefulPresenter createPresenter() {
        return createMediatorPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote);
        DeviceUtils.setPreferredOrientation(this);

        // Get the broadcast passed along
        final Intent thisIntent = getIntent();
        final Bundle thisIntentExtras = thisIntent.getExtras();

        // Only the absence of all extras is rejected here; the broadcast itself is read and used
        // in showRemoteFragment.
        if (thisIntentExtras == null) {
            throw new IllegalStateException("Need to pass broadcast object in order to play it on tv!");
        }

        showRemoteFragment(thisIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean consumed;
        // The home/up item maps to onBackPressed and is reported as consumed; every other item
        // goes to the superclass.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @NonNull
    public MvpStatefulPresenter createMediatorPresenter() {
        final ToolbarPresenter presenter = new ToolbarPresenter();
        // Registered under ToolbarContract so that lookups for that type receive this presenter.
        componentHolder.registerPresenter((MvpStatefulPresenter) presenter, (Class) ToolbarContract.class);
        return presenter;
    }

    /*
        --------------------------------
        PresenterRouter implementation
        --------------------------------
    */

    @Override
    public <T extends ScreenPresenter> void routePresenter(final T devicePresenter, Class<? extends MvpStatefulPresenter> presenterClass) {
        componentHolder.registerPresenter((MvpStatefulPresenter) devicePresenter, (Class) presenterClass);
    }

    /*
        --------------------------------
        ToolbarIconView implementation
        --------------------------------
     */

    @Override
    public void showProgress(int progress) {
        // Progress is not shown on this screen
    }

    @Override
    public void injectToolbar(@NotNull Toolbar toolbar) {
        // Makes the given toolbar the action bar and turns on its home-as-up button, which
        // onOptionsItemSelected answers with a back press.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /*
        --------------------------------
        Private helpers
        --------------------------------
    */

    private void showRemoteFragment(Intent thisIntent) {
        final FragmentManager fm = getFragmentManager();
        Fragment frag = fm.findFragmentByTag(RemoteFragment.CLASS_NAME);
        // A new fragment is built only when none is restored under the tag; only then are the
        // broadcast, channel and start_from_second (default 0) extras read.
        if (frag == null) {
            // Get the broadcast
            Broadcast broadcast = thisIntent.getParcelableExtra("broadcast");
            // The channel arrives as its own extra and is attached to the broadcast before the
            // fragment receives it.
            broadcast.setChannel((Channel) thisIntent.getParcelableExtra("channel"));
            final int startFrom = thisIntent.getIntExtra("start_from_second", 0);

            // Create new fragment for remote controlling
            frag = RemoteFragment.newInstance(broadcast, startFrom);
        }

        // The replace transaction runs whether the fragment was found or newly made.
        fm.beginTransaction()
                .replace(R.id.fragment_container, frag, RemoteFragment.CLASS_NAME)
                .commit();
    }

    @Override
    public void setIcon(@Nullable Drawable drawable) {
        // Whatever drawable is passed, the window background is set to a transparent color.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
