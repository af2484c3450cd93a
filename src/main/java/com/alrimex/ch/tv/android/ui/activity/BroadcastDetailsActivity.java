/*
 * Screen that shows one broadcast's details in a BroadcastDetailsFragment and acts as the BcdView
 * for the details modules. createPresenter registers the broadcast presenter, the mini player
 * bridge and a BroadcastDelegatePresenter in a BroadcastModuleRegistry, then returns the delegate.
 * onCreate adds the fragment from the intent extras and creates a BcdNavigator, which is attached
 * to the application's session provider only while the activity is resumed. Back presses go to the
 * registered module listeners, newest first, before the screen closes. A load error shows a toast
 * and finishes the activity.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.VoEpg;
import com.alrimex.ch.tv.android.ui.fragments.BroadcastDetailsFragment;

import unnamed.BcdActivityPresenter;
import unnamed.BcdNavigator;
import unnamed.BcdView;
import unnamed.BroadcastDelegatePresenter;
import unnamed.BroadcastModuleRegistry;
import unnamed.BroadcastModuleRegistryImpl;
import unnamed.BroadcastPresenter;
import unnamed.BroadcastView;
import ru.terrakok.cicerone.Navigator;
import unnamed.MediatorPresenterBridge;
import unnamed.BackPressedHandlingListener;
import unnamed.ActivityCreatedListener;
import unnamed.Loadable;
import unnamed.MiniPlayerBridge;
import unnamed.MiniPlayerContract;
import unnamed.MvpStatefulPresenter;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import unnamed.PresenterRouter;
import unnamed.ScreenPresenter;

public class BroadcastDetailsActivity extends AbstractBaseMvpActivity
        implements BcdView, PresenterRouter {

    /**
     * Register here, as an observer of new events
     */
    private Navigator observer;

    /**
     * Owned by this activity and filled both by buildPresenter and by routePresenter.
     */
    private BroadcastModuleRegistry moduleRegistry = new BroadcastModuleRegistryImpl();

    @NotNull
    @Override
    public MvpStatefulPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_details);

        // INVISIBLE rather than GONE, so the footer still takes its space in the layout.
        findViewById(R.id.footer_bar).setVisibility(View.INVISIBLE);

        Bundle extras = getIntent().getExtras();
        // Without extras no fragment is added and the content area stays empty.
        if (extras != null) {
            // Show the details for the provided broadcast
            showDetailsFragment(extras);
        }

        // Created here but attached to the session provider only in onResume.
        observer = new BcdNavigator(this);

        // The fragment root replaces the default container used for the offline banner.
        setContainerId(R.id.fragment_content_root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The navigator is set on resume and removed on pause, so it is attached only while this
        // screen is in the foreground.
        NetstreamApplication.getInstance().getSessionProvider().setNavigator(observer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NetstreamApplication.getInstance().getSessionProvider().removeNavigator();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        // The toolbar home button goes through onBackPressed, so module listeners can intercept it
        // like the back key.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @NotNull
    public MediatorPresenterBridge buildPresenter() {
        BroadcastDelegatePresenter bridgePresenter = new BroadcastDelegatePresenter();

        // ***Main View***
        moduleRegistry.registerModule(new BroadcastPresenter(), BroadcastView.class);

        // ***MiniPlayer***
        moduleRegistry.registerModule(new MiniPlayerBridge(), MiniPlayerContract.Listener.class);

        // The delegate is registered last, under BcdActivityPresenter, and is also returned as the
        // activity's presenter.
        moduleRegistry.registerModule(bridgePresenter, BcdActivityPresenter.class);

        return bridgePresenter;
    }

    @Override
    public <T extends ScreenPresenter> void routePresenter(@NonNull T presenterModule,
                                                           @NonNull Class<? extends MvpStatefulPresenter> clazz) {
        moduleRegistry.registerModule(presenterModule, clazz);
    }

    @Override
    protected boolean hasToolbar() {
        // This screen has no toolbar, which the base class passes on when placing the offline
        // banner.
        return false;
    }

    public void onBroadcastSelected(@NotNull Broadcast broadcastId) {
    }

    public void onBroadcastPosition(@NonNull Broadcast broadcast, int position) {
    }

    public void onBroadcastChanged(@NonNull Broadcast broadcast) {

    }

    /**
     * Every error, whatever requestFailed says, shows the same toast and closes the screen.
     */
    public void onError(@Nullable Throwable exception, boolean requestFailed) {
        Toast.makeText(this, getResources().getString(R.string.broadcast_details_load_error),
                Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Always reports the back request as handled, even when onBackPressed ends up closing the
     * screen.
     */
    public boolean onBackRequested() {
        onBackPressed();

        return true;
    }

    private void showDetailsFragment(Bundle extras) {
        FragmentManager fm = getFragmentManager();

        // The tag lookup keeps a fragment that the FragmentManager restored after recreation
        // instead of rebuilding it from the extras.
        Fragment fragment = fm.findFragmentByTag(BroadcastDetailsFragment.TAG);
        if (fragment == null) {
            // Reads the parcelable under "broadcast" and the int under "source"; a missing source
            // gives 0.
            fragment = BroadcastDetailsFragment.newInstance(
                    (VoEpg) extras.getParcelable("broadcast"),
                    extras.getInt("source"));

            fm.beginTransaction()
                    .replace(R.id.fragment_content_root, fragment, BroadcastDetailsFragment.TAG)
                    .commit();
        }
    }

    /* Back handling of the details modules (BcdView) */

    private final java.util.List<BackPressedHandlingListener> backPressListeners = new java.util.ArrayList<>();

    /**
     * Duplicates are ignored, so a listener registered twice is asked only once, and its first
     * registration sets its priority.
     */
    @Override
    public void registerBackPressListener(@NotNull BackPressedHandlingListener listener) {
        if (!backPressListeners.contains(listener)) {
            backPressListeners.add(listener);
        }
    }

    @Override
    public void unregisterBackPressListener(@NotNull BackPressedHandlingListener listener) {
        backPressListeners.remove(listener);
    }

    /**
     * The last registered module that handles the back key wins; otherwise the screen closes.
     */
    @Override
    public void onBackPressed() {
        // Walks from the last-registered listener back to the first, stopping at the first that
        // returns true. Example: with A then B registered, B is asked first; if B returns false
        // and A true, the screen stays open.
        for (int i = backPressListeners.size() - 1; i >= 0; i--) {
            if (backPressListeners.get(i).onBackPressed()) {
                return;
            }
        }
        // Reached only when no listener consumed the event or none is registered; the base class
        // then ignores back while busy.
        super.onBackPressed();
    }

    /* What the details presenter forwards to the screen (BcdView) */

    @Override
    public void showBroadcast(@NotNull Broadcast broadcast) {
        onBroadcastChanged(broadcast);
    }

    @Override
    public void showError(@Nullable Throwable throwable, boolean error) {
        onError(throwable, error);
    }

    @Override
    public boolean isActive() {
        // Active until finish has been called, independent of whether the activity is resumed.
        return !isFinishing();
    }

    /**
     * These BcdView methods map onto the base class's lifecycle-listener and busy-check
     * registration.
     */
    @Override
    public void addActivityCreatedListener(@NotNull ActivityCreatedListener listener) {
        addLifecycleListener(listener);
    }

    @Override
    public void removeActivityCreatedListener(@NotNull ActivityCreatedListener listener) {
        removeLifecycleListener(listener);
    }

    @Override
    public void addLoadable(@NotNull Loadable loadable) {
        addBusyCheck(loadable);
    }

    @Override
    public void removeLoadable(@NotNull Loadable loadable) {
        removeBusyCheck(loadable);
    }
}
