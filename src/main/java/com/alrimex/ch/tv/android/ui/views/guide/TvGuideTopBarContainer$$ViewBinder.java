package com.alrimex.ch.tv.android.ui.views.guide;

import android.content.res.Resources;

import butterknife.ButterKnife;

/**
 * Copies the two anchor dimensions into the target as pixel sizes. Only ints are bound, so unbind
 * has nothing to release.
 */
public class TvGuideTopBarContainer$$ViewBinder<T extends TvGuideTopBarContainer> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Resources res = finder.getContext(source).getResources();
        target.anchorWidth = res.getDimensionPixelSize(2131296778);
        target.anchorHeight = res.getDimensionPixelSize(2131296777);
    }

    @Override
    public void unbind(T target) {

    }

}
