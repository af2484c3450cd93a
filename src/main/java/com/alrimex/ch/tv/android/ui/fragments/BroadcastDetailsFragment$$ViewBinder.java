/*
 * Copies four views from the fragment's inflated layout into its @Bind fields, and clears them
 * again. bind must run after the layout exists. unbind drops the references so the fragment stops
 * holding views that are gone.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import com.alrimex.ch.tv.android.R;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.ui.views.FloatingActionsMenu;

public class BroadcastDetailsFragment$$ViewBinder<T extends BroadcastDetailsFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mAppBar = (View)finder.findRequiredView(source, R.id.app_bar, "field \'mAppBar\'");
        target.mBroadcastDetails = (View)finder.findRequiredView(source, R.id.broadcast_details, "field \'mBroadcastDetails\'");
        // The tabs and the play menu go through castView because their fields are narrower types
        // than View.
        View view = (View)finder.findRequiredView(source, R.id.tabs, "field \'mTabs\'");
        target.mTabs = (ViewPager)finder.castView(view, R.id.tabs, "field \'mTabs\'");
        view = (View)finder.findRequiredView(source, R.id.play_menu, "field \'mPlayMenu\'");
        target.mPlayMenu = (FloatingActionsMenu)finder.castView(view, R.id.play_menu, "field \'mPlayMenu\'");
    }

    @Override
    public void unbind(T target) {
        target.mAppBar = null;
        target.mBroadcastDetails = null;
        target.mTabs = null;
        target.mPlayMenu = null;
    }
}
