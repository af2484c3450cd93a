/*
 * Edits the channel list of one favorite taken from the intent and, on back, deletes, leaves or
 * saves it. Subclasses fill and change the protected channels list. Back compares that list with
 * the favorite's stored channels. A changed list is written into the favorite in onCreateLoader,
 * before loader 103 creates a new favorite or loader 104 saves an existing one. The loader's
 * result becomes the activity result and the screen closes. The filter drawer's presenter attaches
 * here as mediator, and each applied filter is stored and passed to loadData.
 */
package com.alrimex.ch.tv.android.ui.activity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseAsyncLoader;
import ru.terrakok.cicerone.Navigator;
import unnamed.FavoriteDialogs;
import unnamed.FavoriteListView;
import unnamed.FavoriteLoader;
import unnamed.FavoritesActionFactory;
import unnamed.FavoritesActionFactoryImpl;
import unnamed.FavoritesNavigatorFactory;
import unnamed.SystemManagementContextProviderImpl;
import unnamed.FilterDrawerEvent;
import unnamed.FilterDrawerBundleMapper;
import unnamed.FilterDrawerMediator;
import unnamed.FilterDrawerPresenter;
import unnamed.MvpBaseState;
import unnamed.MvpStatefulPresenter;
import unnamed.MvpView;
import unnamed.OnAttachPresenterCallback;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import android.support.v4.view.GravityCompat;
import unnamed.TagLogger;
import unnamed.SaveFavoriteLoader;
import de.greenrobot.event.EventBus;

public abstract class FavoriteChannelListActivity extends AbstractChannelListActivity implements
        LoaderManager.LoaderCallbacks,
        FavoriteListView,
        OnAttachPresenterCallback,
        FilterDrawerMediator{

    /**
     * Bundle key for the edited channels, written in onSaveInstanceState and read back in onCreate
     * after recreation.
     */
    private static final String channelsListKey = "channels-list";
    private static final String logTag = TagLogger.makeTag(FavoriteChannelListActivity.class);

    /**
     * Navigator for R.id.content_frame; it is set on the session provider in onResume and removed
     * in onPause, so it is only registered while this screen is in the foreground.
     */
    private Navigator busListener;
    private FavoritesActionFactory taskExecutor;

    protected Favorite favorite;
    protected Channel channel;
    /**
     * The channels as edited, in display order. It starts empty and is replaced by the saved list
     * after recreation; subclasses add and remove wrappers here.
     */
    protected List<ChannelWrapper> channels = new ArrayList<>();
    /** The filter the channels were last loaded with (the filter drawer's). */
    protected VoFilterDrawerBundle filter = VoFilterDrawerBundle.Companion.createNullFilterDrawerBundle();


    @Override
    public void onLoadFinished(Loader loader, Object result) {
        onFavoriteLoaded(loader, (Favorite) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        busListener = new FavoritesNavigatorFactory().createNavigator(this, R.id.content_frame);
        taskExecutor = new FavoritesActionFactoryImpl(new SystemManagementContextProviderImpl(this), NetstreamApplication.getInstance().getRouter());

        setContentView(R.layout.activity_favorite_channel_list);

        // The favorite is dereferenced in onCreateLoader, handleBack and hasChannelChanges, so the
        // intent has to carry it.
        readIntentExtras();
        if (savedInstanceState != null) {
            // If the bundle lacks the key, channels can end up null; handleBack treats null the
            // same as empty.
            channels = savedInstanceState.getParcelableArrayList(channelsListKey);
        }
        findViewById(R.id.action_settings).setVisibility(View.INVISIBLE);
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
    protected void handleBack() {
        // An emptied list is never saved; the user is asked whether to delete the favorite
        // instead.
        if (channels == null || channels.isEmpty()) {
            FavoriteDialogs.showDeleteFavoriteDialog(taskExecutor, this, null, null, favorite);
        } else {
            // An unchanged list closes with RESULT_OK and no extra, and no loader runs.
            if (!hasChannelChanges()) {
                setResult(RESULT_OK);
                finish();
            } else {
                taskExecutor.createAction(new Function0() {
                    @Override
                    public Object invoke() {
                        return initLoader();
                    }

                    // Uses initLoader rather than restartLoader, so a second back press while a
                    // save is running reattaches to that loader instead of starting another one.
                    public Unit initLoader() {
                        // new favorites (negative id) use loader 103, existing ones 104
                        getLoaderManager().initLoader(favorite.getId() < 0 ? 103 : 104, null,
                                FavoriteChannelListActivity.this);
                        return null;
                    }
                }).execute();
            }
        }
    }

    @Override
    public Loader<Favorite> onCreateLoader(int id, Bundle args) {
        // Writes the edited list into the favorite before either loader is built, so both send the
        // current channels. This runs only when a loader is actually created, not when initLoader
        // finds an existing one.
        favorite.resetWithChannels(channels);
        BaseAsyncLoader<Favorite> loader;
        switch (id) {
            case 103:
                loader = new FavoriteLoader(FavoriteChannelListActivity.this, favorite);
                break;
            default:
                // Every id other than 103 saves. The last argument is true only on the tablet
                // subclass.
                loader = new SaveFavoriteLoader(FavoriteChannelListActivity.this, favorite, this instanceof FavoritesEditTabletActivity);
                break;

        }
        return loader;
    }

    public void onFavoriteLoaded(Loader<Favorite> loader, Favorite result) {
        BaseAsyncLoader<Favorite> baseLoader = (BaseAsyncLoader<Favorite>) loader;
        // Returns without finishing only when handleFatalError reports the error as handled. Any
        // other failure falls through, so the screen still closes. The screen stays open, so the
        // failed loader is dropped: the next back press saves the list again instead of getting
        // this result back.
        if (baseLoader.hasException() && handleFatalError(baseLoader.getException())) {
            getLoaderManager().destroyLoader(loader.getId());
            return;
        }
        // A null result shows the create or save failure toast but still falls through. The screen
        // then finishes with RESULT_OK and a null favorite extra.
        if (result == null) {
            int msgResId = loader.getId() == 103 ? R.string.favorite_create_failed : R.string.favorite_save_failed;
            Toast.makeText(this, getResources().getString(msgResId), Toast.LENGTH_SHORT).show();
        }
        // After a new favorite is created (loader 103), an event on the default EventBus asks
        // listeners to refresh the favorite spinner.
        if (loader.getId() == 103) {
            FilterDrawerEvent filterEvent = new FilterDrawerEvent();
            filterEvent.action = "com.alrimex.intent.ACTION_UPDATE_FAVORITE_SPINNER";
            EventBus.getDefault().post(filterEvent);
        }
        // The list as saved goes back to the screen that opened the editor (a new list now has its id).
        setResult(RESULT_OK, new android.content.Intent().putExtra("favorite", result));
        finish();
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast only works while channels is an ArrayList.
        outState.putParcelableArrayList(channelsListKey, (ArrayList<ChannelWrapper>) channels);
    }

    // The filter drawer (FilterDrawerView in the right sidebar) hands its presenter here: this
    // screen is its mediator, and the channels load with its filters, first with those it starts
    // with.
    @Override
    public void attachPresenter(Object presenter, Class<?> screen) {
        if (presenter instanceof FilterDrawerPresenter) {
            ((FilterDrawerPresenter) presenter).setMediator(this);
            // Converts the presenter's current bundle to the domain filter and applies it at once,
            // so the first channel load already uses the drawer's filters.
            onFilterApplied(new FilterDrawerBundleMapper().convertToDomain(((FilterDrawerPresenter) presenter).getFilterBundle()));
        } else {
            OnAttachPresenterCallback.super.attachPresenter(presenter, screen);
        }
    }

    @Override
    public void registerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter,
                                  Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
    }

    @Override
    public void openFilterDrawer() {
        // GravityCompat.END is the right side in left-to-right layouts.
        drawerLayout.openDrawer(GravityCompat.END);
    }

    @Override
    public void closeFilterDrawer() {
        closeRightDrawer();
    }

    @Override
    public void toggleFilterDrawer() {
        toggleRightDrawer();
    }

    @Override
    public void onFilterApplied(VoFilterDrawerBundle filter) {
        this.filter = filter;
        // Converts the filter back to a Bundle for loadData. The phone subclass restarts its
        // channel loader with it; the tablet subclass hands it to its grid fragment.
        loadData(new FilterDrawerBundleMapper().convertFromDomain(filter));
    }

    public List<ChannelWrapper> getChannels() {
        return channels;
    }

    private void readIntentExtras() {
        // Both extras are optional; a missing one leaves its field null.
        if (getIntent().hasExtra("favorite")) {
            favorite = getIntent().getParcelableExtra("favorite");
        }
        if (getIntent().hasExtra("channel")) {
            channel = getIntent().getParcelableExtra("channel");
        }
    }

    @Override
    protected String getTransactionName() {
        return logTag;
    }

    /**
     * The comparison is order-sensitive. Example: stored [A, B] against edited [B, A] has equal
     * sizes but differs at index 0, so it returns true. Stored [A, B] against edited [A] differs
     * in size and returns true at once.
     */
    private boolean hasChannelChanges() {
        if ( favorite.getChannels().size() != channels.size()) return true;
        for (int i = 0; i < channels.size(); i++) {
            if (!channels.get(i).getChannel().equals(favorite.getChannels().get(i))) {
                return true;
            }
        }
        return false;
    }
}
