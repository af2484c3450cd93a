package com.alrimex.ch.tv.android.feature.streaming.ui.activity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alrimex.ch.tv.android.R;
import unnamed.ViewAnimations;

/**
 * Once the layout has been measured, moves the bars and overlays off screen.
 */
@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0013\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016\u00a8\u0006\u0005", d2 = {"com/alrimex/core/widget/util/ViewExtensionUtils$globalLayout$1", "Landroid/view/ViewTreeObserver$OnGlobalLayoutListener;", "(Landroid/view/View;Landroid/view/ViewTreeObserver;Lkotlin/jvm/functions/Function1;)V", "onGlobalLayout", "", "core_release"})
public final class ControlsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View $view;
    final ViewTreeObserver $observer;
    final BaseStreamingActivity activity;

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver observer = this.$observer;
        if(!observer.isAlive()) {
            observer = this.$view.getViewTreeObserver();
        }

        observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
        RelativeLayout contentView = (RelativeLayout)this.$view;
        int topBarHeight = ((FrameLayout)this.activity.findCachedViewById(R.id.topBar)).getHeight();
        ViewAnimations.translateVertically((FrameLayout)this.activity.findCachedViewById(R.id.topBar), -topBarHeight);
        ViewAnimations.translateVertically((FrameLayout)this.activity.findCachedViewById(R.id.bottomBar), ((FrameLayout)this.activity.findCachedViewById(R.id.bottomBar)).getHeight());
        ViewAnimations.translateVertically((FrameLayout)this.activity.findCachedViewById(R.id.nowPlaying), -((FrameLayout)this.activity.findCachedViewById(R.id.nowPlaying)).getHeight() - topBarHeight);
        ViewAnimations.translateVertically((FrameLayout)this.activity.findCachedViewById(R.id.quickZapper), -((FrameLayout)this.activity.findCachedViewById(R.id.quickZapper)).getHeight() - topBarHeight);
        ViewAnimations.translateVertically((FrameLayout)this.activity.findCachedViewById(R.id.bcd), -((FrameLayout)this.activity.findCachedViewById(R.id.bcd)).getHeight() - topBarHeight);
        FrameLayout blockingView = (FrameLayout)this.activity.findCachedViewById(R.id.blockingViewContainer);
        BaseStreamingActivity owner = this.activity;
        FrameLayout blockingViewContainer = (FrameLayout)this.activity.findCachedViewById(R.id.blockingViewContainer);
        Intrinsics.checkExpressionValueIsNotNull(blockingViewContainer, "blockingViewContainer");
        ViewAnimations.translate(blockingView, BaseStreamingActivity.calculateBlockingViewOffset(owner, (View)blockingViewContainer), false);
    }

    public ControlsLayoutListener(View view, ViewTreeObserver observer, BaseStreamingActivity activity) {
        this.$view = view;
        this.$observer = observer;
        this.activity = activity;
    }
}
