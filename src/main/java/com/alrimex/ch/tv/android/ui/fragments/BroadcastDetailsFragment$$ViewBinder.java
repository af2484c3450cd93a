package com.alrimex.ch.tv.android.ui.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.ui.views.FloatingActionsMenu;

public class BroadcastDetailsFragment$$ViewBinder<T extends BroadcastDetailsFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mAppBar = (View)finder.findRequiredView(source, 2131689773, "field \'mAppBar\'");
        target.mBroadcastDetails = (View)finder.findRequiredView(source, 2131689777, "field \'mBroadcastDetails\'");
        View view = (View)finder.findRequiredView(source, 2131689786, "field \'mTabs\'");
        target.mTabs = (ViewPager)finder.castView(view, 2131689786, "field \'mTabs\'");
        view = (View)finder.findRequiredView(source, 2131689788, "field \'mPlayMenu\'");
        target.mPlayMenu = (FloatingActionsMenu)finder.castView(view, 2131689788, "field \'mPlayMenu\'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the fragment outlive its views without keeping references to
        // them.
        target.mAppBar = null;
        target.mBroadcastDetails = null;
        target.mTabs = null;
        target.mPlayMenu = null;
    }
}
