/*
 * Copies the two top-bar anchor dimension resources, converted to whole pixels, into the target's
 * package-visible fields when bound.
 */
package com.alrimex.ch.tv.android.ui.views.guide;

import com.alrimex.ch.tv.android.R;
import android.content.res.Resources;

import butterknife.ButterKnife;

public class TvGuideTopBarContainer$$ViewBinder<T extends TvGuideTopBarContainer> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Resources res = finder.getContext(source).getResources();
        target.anchorWidth = res.getDimensionPixelSize(R.dimen.tv_guide_top_bar_anchor_width);
        target.anchorHeight = res.getDimensionPixelSize(R.dimen.tv_guide_top_bar_anchor_height);
    }

    /**
     * Nothing to release here, so the bound pixel values stay on the target after unbinding.
     */
    @Override
    public void unbind(T target) {

    }

}
