/*
 * Phone editor for a favorite: a checkable list of all channels, filtered by the drawer, where
 * each tap adds or removes a channel in the inherited channels list. loadData restarts loader 102
 * with the filter bundle. Its callbacks then either check the already chosen channels in the new
 * result or, when nothing is chosen yet, take the result's checked rows as the chosen list, and
 * finally refill and sort the adapter. A search opened from the menu works on a parceled copy of
 * the favorite and reports back through the phone mediator to closeSearch. closeSearch replaces
 * the chosen list and reloads. Saving on back is inherited; the overrides here only show and hide
 * the progress views around it.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.support.annotation.NonNull;

import android.app.Fragment;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.os.Parcel;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ChannelCheckAdapter;
import unnamed.ChannelListLoader2;
import unnamed.FavoritesContract;
import unnamed.FavoritesEditScreenPresenter;
import unnamed.FavoritesPhoneMediator;
import unnamed.FavoritesSearchUserAction;
import unnamed.FilterDrawerBundleMapper;
import unnamed.MvpStatefulPresenter;
import unnamed.ScreenPresenter;
import unnamed.TagLogger;
import unnamed.ViewUtils;

/**
 * Adds/removes channels to a favorite.
 */
public class FavoritesEditPhoneActivity extends FavoriteChannelListActivity
        implements
        AdapterView.OnItemClickListener,
        FavoritesContract.EditScreen{

    private static final String logTag = TagLogger.makeTag(FavoritesEditPhoneActivity.class);

    private ListView listView;
    private View emptyView;
    private View loadingView2;

    private ChannelCheckAdapter adapter;

    /** Joins this screen and the search shown over its list. */
    private final FavoritesContract.PhoneMediator mediator = new FavoritesPhoneMediator();
    private final FavoritesEditScreenPresenter screenPresenter = new FavoritesEditScreenPresenter();

    /**
     * hasChannels and abcOrder are kept across loads. Each load sets them in onCreateLoader and
     * reads them in onLoadFinished.
     */
    private final LoaderManager.LoaderCallbacks<List<ChannelWrapper>> channelsLoaderCallbacks =
            new LoaderManager.LoaderCallbacks<List<ChannelWrapper>>() {

        private boolean hasChannels;
        private boolean abcOrder;

        @Override
        public Loader<List<ChannelWrapper>> onCreateLoader(int id, Bundle args) {
            Loader<List<ChannelWrapper>> loader;
            TagLogger.debug(getTransactionName(), "onCreateLoader#");
            ViewUtils.crossfadeViews(FavoritesEditPhoneActivity.this, false, FavoritesEditPhoneActivity.this.loadingView, loadingView2);
            hasChannels = false;

            boolean withWebChannels = false;
            boolean withReplayChannels = false;
            boolean withHighResolutionChannels = false;
            String countryCode = null;
            // With null args, every filter flag stays false and the country code stays null.
            // hasChannels is also false, and abcOrder keeps the value from the previous load.
            if (args != null) {
                // Fixed when the loader is created and true only if the user's list already holds
                // channels. It decides in onLoadFinished whether the list sets the check marks or
                // the result sets the list.
                hasChannels = FavoritesEditPhoneActivity.this.channels.isEmpty() ? false : true;
                abcOrder = args.getBoolean("abc_order");
                countryCode = args.getString("country_code");
                withWebChannels = args.getBoolean("web_channel");
                withReplayChannels = args.getBoolean("replay_channel");
                withHighResolutionChannels = args.getBoolean("high_resolution");
            }


            // Passes the favorite's id and, if the intent carried a channel, its external id to
            // the loader, together with the filter flags.
            loader = new ChannelListLoader2(FavoritesEditPhoneActivity.this, countryCode,
                    withWebChannels, withReplayChannels, withHighResolutionChannels,
                    FavoritesEditPhoneActivity.this.favorite.getId(),
                    FavoritesEditPhoneActivity.this.channel == null ? null : FavoritesEditPhoneActivity.this.channel.getExternalId(),
                    hasChannels);

            return loader;
        }

        @Override
        public void onLoadFinished(Loader<List<ChannelWrapper>> loader, List<ChannelWrapper> result) {
            TagLogger.debug(getTransactionName(), "onLoadFinished#");
            // With no result, the empty view is shown and the progress hidden, and the adapter
            // keeps its previous rows.
            if (result == null) {
                emptyView.setVisibility(View.VISIBLE);
                loadingView2.setVisibility(View.GONE);
                FavoritesEditPhoneActivity.this.setLoadingVisible(false);
            } else {
                // The existing choice wins here: result rows whose channel id is in the chosen
                // list get checked. Example: chosen ids {5, 9} against result ids 5, 7, 9 checks 5
                // and 9 and leaves 7 unchecked.
                if (hasChannels) {
                    Set<Long> channelIds = ChannelWrapper.getIds(FavoritesEditPhoneActivity.this.channels);
                    for (ChannelWrapper wrapper : result) {
                        if (channelIds.contains(wrapper.getChannel().getId())) {
                            wrapper.setChecked(true);
                        }
                    }
                } else {
                    // With nothing chosen yet, the chosen list becomes exactly the result rows
                    // that came back already checked.
                    FavoritesEditPhoneActivity.this.channels.clear();
                    for (ChannelWrapper wrapper : result) {
                        if (wrapper.isChecked()) {
                            FavoritesEditPhoneActivity.this.channels.add(wrapper);
                        }
                    }
                }
                FavoritesEditPhoneActivity.this.adapter.clearWrappers();
                FavoritesEditPhoneActivity.this.adapter.addWrappers(result);
                // All rows are replaced first, then sorted alphabetically or not, as the filter's
                // abc_order asked.
                FavoritesEditPhoneActivity.this.adapter.refreshSorted(abcOrder);
                FavoritesEditPhoneActivity.this.adapter.notifyDataSetChanged();
                ViewUtils.crossfadeViews(FavoritesEditPhoneActivity.this, true, FavoritesEditPhoneActivity.this.loadingView, loadingView2);
            }
        }

        @Override
        public void onLoaderReset(Loader<List<ChannelWrapper>> loader) {
            TagLogger.debug(getTransactionName(), "onLoaderReset#");
        }
    };

    @Override
    public void onLoadFinished(Loader loader, Object result) {
        onFavoriteLoaded(loader, (Favorite) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout and reads the favorite, so the view lookups and
        // favorite.getName below depend on it running first.
        super.onCreate(savedInstanceState);
        emptyView = findViewById(R.id.empty_list);
        loadingView2 = findViewById(R.id.progress_show_time);
        adapter = new ChannelCheckAdapter(FavoritesEditPhoneActivity.this, new ArrayList<ChannelWrapper>());

        listView = (ListView) findViewById(R.id.channel_list);
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(FavoritesEditPhoneActivity.this);

        getSupportActionBar().setTitle(favorite.getName());

        // The edit-screen presenter is attached to this view and registered with the phone
        // mediator; the search presenter joins that mediator later in routePresenter.
        screenPresenter.attachView(this);
        mediator.registerPresenter((MvpStatefulPresenter) screenPresenter, (Class) FavoritesContract.EditScreenPresenter.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_favorites_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorites_search) {
            // The search works on a copy of the list as edited so far, with the current filter.
            new FavoritesSearchUserAction(editedCopy(), false, filter, NetstreamApplication.getInstance().getRouter()).execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // The search's presenter reports to this screen's mediator, which closes the search here.
    @Override
    public <T extends ScreenPresenter> void routePresenter(T presenter, Class<? extends MvpStatefulPresenter> screen) {
        // Only the search presenter goes to this screen's mediator; every other presenter takes
        // the inherited route.
        if (screen == FavoritesContract.SearchPresenter.class) {
            mediator.registerPresenter((MvpStatefulPresenter) presenter, (Class) screen);
        } else {
            super.routePresenter(presenter, screen);
        }
    }

    @Override
    public void closeSearch(Favorite edited, boolean changed, VoFilterDrawerBundle filter) {
        // The search is shown in R.id.content_frame and is removed only if a fragment is there.
        Fragment search = getFragmentManager().findFragmentById(R.id.content_frame);
        if (search != null) {
            getFragmentManager().beginTransaction().remove(search).commit();
        }
        // The search's edited favorite replaces the chosen list, with every row checked. The
        // reload then sees a non-empty list and checks those channels in the new result. If the
        // edited favorite has no channels, the reload instead rebuilds the list from the result's
        // checked rows.
        channels.clear();
        for (Channel channel : edited.getChannels()) {
            channels.add(new ChannelWrapper(channel, true));
        }
        loadData(new FilterDrawerBundleMapper().convertFromDomain(filter));
    }

    private Favorite editedCopy() {
        // Makes a deep copy by writing the favorite to a Parcel and reading it back, so the search
        // can change the copy's channels without touching this screen's favorite. The parcel is
        // recycled once the copy is read.
        Parcel parcel = Parcel.obtain();
        favorite.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Favorite copy = Favorite.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.resetWithChannels(channels);
        return copy;
    }

    @Override
    public void loadData(@NonNull Bundle args) {
        // restartLoader drops any running load and starts again with the new args, so each filter
        // change reloads. Fast scroll is on only for alphabetical order.
        getLoaderManager().restartLoader(102, args, channelsLoaderCallbacks);
        listView.setFastScrollEnabled(args.getBoolean("abc_order"));
    }

    @Override
    protected String getTransactionName() {
        return logTag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingView2 = null;
        emptyView = null;
        listView = null;
        if (adapter != null) {
            adapter.clearWrappers();
        }
        adapter = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChannelWrapper wrapper = adapter.getWrapper(position);

        TagLogger.debug(logTag, " onItemClick# " + wrapper);
        // Flips the row's check mark and mirrors it in the chosen list, adding on check and
        // removing on uncheck.
        wrapper.setChecked(!wrapper.isChecked());
        if (wrapper.isChecked()) {
            channels.add(wrapper);
        } else {
            channels.remove(wrapper);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public Loader<Favorite> onCreateLoader(int id, Bundle args) {
        // Switches to the progress view while the inherited save loader runs; onFavoriteLoaded
        // switches back before the inherited handling may finish the screen.
        ViewUtils.crossfadeViews(this, false, loadingView, loadingView2);
        return super.onCreateLoader(id, args);
    }

    @Override
    public void onFavoriteLoaded(Loader<Favorite> loader, Favorite result) {
        ViewUtils.crossfadeViews(this, true, loadingView, loadingView2);
        super.onFavoriteLoaded(loader, result);
    }
}
