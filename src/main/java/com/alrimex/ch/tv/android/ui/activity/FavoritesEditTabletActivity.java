/*
 * Tablet editor: the favorite's chosen channels sit in an EditableFavoriteListFragment beside a
 * FavoriteChannelListFragment grid of all channels. The inherited channels list is kept in step
 * with both. Grid selections add or remove channels and push the list to the detail fragment.
 * Removals in the detail uncheck the grid cell, and reorders replace the list. Filter bundles go
 * to the grid's loadData. Saving is inherited; here both containers fade out during the save, and
 * a local broadcast asks the guide to update afterwards.
 */
package com.alrimex.ch.tv.android.ui.activity;

import android.support.v4.content.LocalBroadcastManager;
import org.jetbrains.annotations.NotNull;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ChannelGridFragment;
import unnamed.EditableFavoriteListFragment;
import unnamed.FavoriteChannelListFragment;
import unnamed.TagLogger;
import unnamed.ViewUtils;

public class FavoritesEditTabletActivity extends FavoriteChannelListActivity implements ChannelGridFragment.OnChannelSelectedListener, EditableFavoriteListFragment.Listener {

    private static final String logTag = TagLogger.makeTag(FavoritesEditTabletActivity.class);

    /**
     * Weak references keep the activity from holding the fragments alive; each use checks that the
     * referent still exists.
     */
    private WeakReference<EditableFavoriteListFragment> detailFragmentRef;
    private WeakReference<FavoriteChannelListFragment> gridFragmentRef;

    @Override
    public void onLoadFinished(Loader loader, Object result) {
        onFavoriteLoaded(loader, (Favorite) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate has read the favorite and channel, since both fragments are
        // created from them.
        attachDetailFragment();
        attachGridFragment();

        getSupportActionBar().setTitle(String.format(getResources().getString(R.string.favorites_edit_title), favorite.getName()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (detailFragmentRef != null) {
            detailFragmentRef.clear();
        }
        detailFragmentRef = null;
        if (gridFragmentRef != null) {
            gridFragmentRef.clear();
        }
        gridFragmentRef = null;
    }

    @Override
    public Loader<Favorite> onCreateLoader(int id, Bundle args) {
        ViewUtils.crossfadeViews(this, false, loadingView, findViewById(R.id.fragment_container_main), findViewById(R.id.fragment_container_grid));
        return super.onCreateLoader(id, args);
    }

    @Override
    public void onFavoriteLoaded(Loader<Favorite> loader, Favorite result) {
        // Fades the list and grid containers back in before the inherited handling, which may
        // finish the screen.
        ViewUtils.crossfadeViews(this, true, loadingView, findViewById(R.id.fragment_container_main), findViewById(R.id.fragment_container_grid));
        super.onFavoriteLoaded(loader, result);
        // Sent after the inherited handling, also when that handling returned early on a handled
        // error.
        LocalBroadcastManager.getInstance(NetstreamApplication.getAppContext()).sendBroadcast(new Intent("com.alrimex.intent.ACTION_UPDATE_GUIDE"));
    }

    @Override
    public void onChannelSelected(ChannelWrapper wrapper) {
        TagLogger.debug(logTag, "onChannelActionInGrid#  = " + wrapper);
        // The wrapper's check state decides the change: checked wrappers are added, unchecked ones
        // removed. The detail fragment then gets the whole list again.
        if (wrapper.isChecked()) {
            channels.add(wrapper);
        } else {
            channels.remove(wrapper);
        }
        EditableFavoriteListFragment detail = detailFragmentRef.get();
        if (detail != null) {
            detail.setChannels(channels);
        }
    }

    @Override
    public void onOrderChanged(List<ChannelWrapper> channels) {
        TagLogger.debug(logTag, "onChannelsLoaded#");
        // The detail fragment's list replaces this one; the grid is not told.
        this.channels = channels;
    }

    @Override
    public void onChannelToggled(ChannelWrapper wrapper) {
        TagLogger.debug(logTag, "onChannelRemovedFromPreview#");
        channels.remove(wrapper);
        // A channel removed in the detail is unchecked in the grid, if the grid still exists.
        FavoriteChannelListFragment grid = gridFragmentRef.get();
        if (grid != null) {
            grid.uncheckChannel(wrapper);
        }
    }

    @Override
    protected String getTransactionName() {
        return logTag;
    }

    @Override
    public void loadData(@NotNull Bundle args) {
        // The ref is null before attachGridFragment has run and after onDestroy; in that case the
        // filter bundle is dropped.
        if (gridFragmentRef != null && gridFragmentRef.get() != null) {
            gridFragmentRef.get().loadData(args);
        }
    }

    private void attachDetailFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        // After recreation the fragment manager already holds the fragment under its tag, so it is
        // reused instead of a second one being added.
        EditableFavoriteListFragment fragment = (EditableFavoriteListFragment) fragmentManager.findFragmentByTag(EditableFavoriteListFragment.simpleName);
        if (fragment == null) {
            fragment = EditableFavoriteListFragment.newInstanceWithChannel(favorite.getId(), channel);
            FragmentTransaction tx = fragmentManager.beginTransaction();
            tx.replace(R.id.fragment_container_main, fragment, EditableFavoriteListFragment.simpleName).commit();
        }
        detailFragmentRef = new WeakReference<>(fragment);
    }

    private void attachGridFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        // The grid fragment is reused by tag in the same way, and only created and placed in
        // R.id.fragment_container_grid when none exists.
        FavoriteChannelListFragment fragment = (FavoriteChannelListFragment) fragmentManager.findFragmentByTag(FavoriteChannelListFragment.simpleName);
        if (fragment == null) {
            fragment = FavoriteChannelListFragment.newInstance(favorite.getId(), channel);
            FragmentTransaction tx = fragmentManager.beginTransaction();
            tx.replace(R.id.fragment_container_grid, fragment, FavoriteChannelListFragment.simpleName).commit();
        }
        gridFragmentRef = new WeakReference<>(fragment);
    }

}
