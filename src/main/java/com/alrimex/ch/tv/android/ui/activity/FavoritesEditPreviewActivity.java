/*
 * Previews one favorite's channels in an EditableFavoriteListFragment, where they can be reordered
 * or removed, and writes each change into the favorite at once. Leaving by back or the home button
 * saves through loader 555 and closes with a result. The done button saves and then opens the edit
 * screen through the navigator. On back, an emptied list asks to delete the favorite instead of
 * saving. Back presses go first to registered listeners, newest first, and a broadcast with
 * finishAction closes the screen. When the edit screen returns a newly created favorite, the
 * preview switches to showing it.
 */
package com.alrimex.ch.tv.android.ui.activity;

import kotlin.jvm.functions.Function0;
import android.support.v4.content.LocalBroadcastManager;
import android.support.annotation.NonNull;

import android.app.FragmentTransaction;
import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseAsyncLoader;
import unnamed.BackPressedHandlingListener;
import unnamed.EditableFavoriteListFragment;
import ru.terrakok.cicerone.Navigator;
import unnamed.FavoriteDialogs;
import unnamed.FavoritePreviewContract;
import unnamed.FavoritePreviewContractImpl;
import unnamed.FavoritePreviewModule;
import unnamed.FavoritePreviewModuleImpl;
import unnamed.FavoritePreviewRouter;
import unnamed.FavoritePreviewRouterImpl;
import unnamed.FavoritePreviewView;
import unnamed.FavoritesActionFactory;
import unnamed.FavoritesActionFactoryImpl;
import unnamed.EditFavoritePayload;
import unnamed.FavoritesNavigatorFactory;
import unnamed.SystemManagementContextProviderImpl;
import unnamed.TagLogger;
import unnamed.MiniPlayerBridge;
import unnamed.MiniPlayerContract;
import unnamed.ScreenPresenter;
import unnamed.MvpStatefulPresenter;
import unnamed.OnAttachPresenterCallback;
import unnamed.SaveFavoriteLoader;
import unnamed.FavoritesEditCommand;
import unnamed.ViewUtils;

public class FavoritesEditPreviewActivity extends
        AbstractBaseMvpActivity implements
        FavoritePreviewView,
        EditableFavoriteListFragment.Listener,
        OnAttachPresenterCallback {

    /**
     * Action that FinishReceiver reacts to. The receiver is registered in onCreate and
     * unregistered in onDestroy.
     */
    public static final String finishAction = "com.alrimex.intent.ACTION_FINISH_ACTIVITY";
    private static final String logTag = TagLogger.makeTag(FavoritesEditPreviewActivity.class);
    private static final String isBackKey = "is_back";
    /**
     * One loader id for every save, so restartLoader replaces a pending save with the new one.
     */
    private static final int restartLoaderId = 555;

    private FavoritesEditPreviewActivity.FinishReceiver finishReceiver;
    /**
     * Registry of presenter modules keyed by class, filled in createPresenter and routePresenter.
     */
    private FavoritePreviewRouter componentBindings = new FavoritePreviewRouterImpl();
    private EditableFavoriteListFragment previewFragment;
    private Navigator busListener;
    private FavoritesActionFactory taskExecutor;
    private Favorite favorite;
    /**
     * Starts empty and is filled only by the fragment's onOrderChanged; until then, back sees an
     * empty list.
     */
    private List<ChannelWrapper> channels = new ArrayList<>();


    private LoaderManager.LoaderCallbacks<Favorite> favoriteLoaderCallbacks = new LoaderManager.LoaderCallbacks<Favorite>() {
        // The isBack flag of the save in progress. It is read from the args in onCreateLoader and
        // used when that save's result arrives.
        private boolean isBack;

        @Override
        public Loader<Favorite> onCreateLoader(int id, Bundle args) {
            ViewUtils.crossfadeViews(FavoritesEditPreviewActivity.this, false, findViewById(R.id.progress_panel), findViewById(R.id.fragment_container_main));
            // Null args count as the done path.
            isBack = args != null && args.getBoolean(isBackKey);
            return new SaveFavoriteLoader(FavoritesEditPreviewActivity.this, favorite, isBack);
        }

        @Override
        public void onLoadFinished(Loader<Favorite> loader, Favorite result) {
            onFavoriteLoaded(loader, result);
        }

        @Override
        public void onLoaderReset(Loader loader) { }

        public void onFavoriteLoaded(Loader<Favorite> loader, Favorite result) {
            TagLogger.debug(logTag, "onLoadFinished# result = " + result);
            ViewUtils.crossfadeViews(FavoritesEditPreviewActivity.this, true, findViewById(R.id.progress_panel), findViewById(R.id.fragment_container_main));
            BaseAsyncLoader<Favorite> baseLoader = (BaseAsyncLoader<Favorite>) loader;
            // When the error is handled, the screen stays open with its content already faded back
            // in.
            if (baseLoader.hasException() && handleFatalError(baseLoader.getException())) {
                return;
            }
            // Back path: RESULT_OK if the save returned a favorite, RESULT_CANCELED otherwise.
            // Either way, a local broadcast asks the guide to update before the screen finishes.
            if (isBack) {
                setResult(result != null ? RESULT_OK : RESULT_CANCELED);
                LocalBroadcastManager.getInstance(FavoritesEditPreviewActivity.this).sendBroadcast(new Intent("com.alrimex.intent.ACTION_UPDATE_GUIDE"));
                FavoritesEditPreviewActivity.this.finish();
            } else {
                // Done path: opens the edit screen with the favorite, also when the save gave no
                // result (a new list, id -1, is not stored yet: the editor creates it).
                busListener.applyCommand(new FavoritesEditCommand("favorites_open_edit", new EditFavoritePayload(favorite, null)));
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The navigator gets -1 as its container id, unlike the list screens, which pass
        // R.id.content_frame.
        busListener = new FavoritesNavigatorFactory().createNavigator(this, -1);
        taskExecutor = new FavoritesActionFactoryImpl(new SystemManagementContextProviderImpl(this), NetstreamApplication.getInstance().getRouter());

        setContentView(R.layout.activity_favorites_edit_preview);

        // The favorite has to come from the intent, because attachPreviewFragment reads its id
        // right after.
        readIntentExtras();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.favorites_edit_preview_title));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        findViewById(R.id.action_settings).setVisibility(View.INVISIBLE);

        IntentFilter filter = new IntentFilter(finishAction);
        finishReceiver = new FavoritesEditPreviewActivity.FinishReceiver();
        registerReceiver(finishReceiver, filter);
        attachPreviewFragment();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetstreamApplication.getInstance().getSessionProvider().setNavigator(busListener);
    }


    @Override
    protected void onPause() {
        super.onPause();
        NetstreamApplication.getInstance().getSessionProvider().removeNavigator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        previewFragment = null;
        this.unregisterReceiver(finishReceiver);
    }

    @Override
    @NonNull
    public MvpStatefulPresenter getPresenter() {
        // Each call builds a new presenter through createPresenter and registers all its modules
        // again.
        return createPresenter();
    }

    @NonNull
    public FavoritePreviewContract createPresenter() {
        FavoritePreviewContractImpl presenter = new FavoritePreviewContractImpl();
        // Both modules are registered before the presenter itself is routed into the same
        // registry.
        componentBindings.registerModule(new FavoritePreviewModuleImpl(), FavoritePreviewModule.class);
        componentBindings.registerModule(new MiniPlayerBridge(), MiniPlayerContract.Listener.class);

        routePresenter(presenter, FavoritePreviewContract.class);
        return presenter;
    }

    @Override
    public <T extends ScreenPresenter> void routePresenter(T component, Class<? extends MvpStatefulPresenter> clazz) {
        componentBindings.registerModule(component, clazz);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favorites_edit_preview, menu);
        ViewUtils.applyThemeColorFilter(this, menu.findItem(R.id.action_done).getIcon(), R.attr.toolbarIconTint);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home acts like back: save and finish. Done saves and then opens the editor.
                finishWithResult(true);
                res = true;
                break;
            case R.id.action_done:
                finishWithResult(false);
                res = true;
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }
        return res;
    }

    /**
     * Parts of the screen that handle the back key first; the last registered one that handles it
     * wins, otherwise leaving saves the favorite.
     */
    private final List<BackPressedHandlingListener> backPressListeners = new ArrayList<>();

    @Override
    public void registerBackPressListener(BackPressedHandlingListener listener) {
        // Duplicates are ignored, so a listener is asked at most once per press.
        if (!backPressListeners.contains(listener)) {
            backPressListeners.add(listener);
        }
    }

    @Override
    public void unregisterBackPressListener(BackPressedHandlingListener listener) {
        backPressListeners.remove(listener);
    }

    @Override
    public void onBackPressed() {
        // Example: with listeners [A, B], if B returns false and A returns true, A consumes the
        // press and nothing is saved. If neither returns true, the favorite is saved as on the
        // home button.
        for (int i = backPressListeners.size() - 1; i >= 0; i--) {
            if (backPressListeners.get(i).onBackPressed()) {
                return;
            }
        }
        finishWithResult(true);
    }

    private void readIntentExtras() {
        if (getIntent().hasExtra("favorite")) {
            favorite = getIntent().getParcelableExtra("favorite");
        }
    }

    private void attachPreviewFragment() {
        previewFragment = EditableFavoriteListFragment.newInstance(favorite.getId());
        FragmentTransaction tx = getFragmentManager().beginTransaction();
        // Uses replace with the fragment's tag, so calling this again after a new favorite is
        // adopted swaps the old preview out.
        tx.replace(R.id.fragment_container_main, previewFragment, EditableFavoriteListFragment.simpleName);
        tx.commit();
    }

    private void finishWithResult(final boolean isBack) {
        final Bundle args = new Bundle();
        args.putBoolean(isBackKey, isBack);
        // For an empty list, back opens the delete dialog and stops, while done still saves the
        // empty list.
        if (channels == null || channels.isEmpty()) {
            if (isBack) {
                TagLogger.debug(logTag, "EMPTY CHANNELS!");
                FavoriteDialogs.showDeleteFavoriteDialog(taskExecutor, this, null, null, favorite);
                return;
            }
        }
        // The action factory runs the save when execute is called; the args carry isBack to the
        // loader callbacks.
        taskExecutor.createAction(new Function0() {
            @Override
            public Object invoke() {
                getLoaderManager().restartLoader(restartLoaderId, args, favoriteLoaderCallbacks);
                return null;
            }
        }).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TagLogger.debug(logTag, "onActivityResult#");
        if (requestCode == 12) {
            // A missing result intent leaves saved null, so the current favorite and fragment
            // stay.
            Favorite saved = data == null ? null : (Favorite) data.getParcelableExtra("favorite");
            if (saved != null && favorite.getId() < 0) {
                // The editor created the new list: the preview shows that list from now on.
                favorite = saved;
                attachPreviewFragment();
            } else {
                previewFragment.logFragmentRef();
            }
            // Any result code other than RESULT_OK shows the save-failure toast, even after a new
            // favorite was adopted above.
            if (!(resultCode == RESULT_OK)) {
                Toast.makeText(NetstreamApplication.getAppContext(), getString(R.string.favorite_save_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onOrderChanged(List<ChannelWrapper> channels) {
        TagLogger.debug(logTag, "onChannelsLoaded#");
        // Takes over the fragment's list and rewrites the favorite's channels, so the favorite
        // matches the preview whenever a save starts.
        this.channels = channels;
        favorite.resetWithChannels(channels);
    }

    @Override
    public void onChannelToggled(ChannelWrapper wrapper) {
        TagLogger.debug(logTag, "onChannelRemovedFromPreview#");
        // Removes the wrapper, then rewrites the favorite from the remaining list.
        channels.remove(wrapper);
        favorite.resetWithChannels(channels);
    }

    class FinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(finishAction)) {
                FavoritesEditPreviewActivity.this.finish();
            }
        }
    }

}
