/*
 * Base layout for a list widget that swaps between a loading spinner, an error text, an empty view
 * and a horizontal RecyclerView as a presenter reports its state. Subclasses supply loadData, and
 * a click on the error view retries through it. The layout manager's scroll state is saved in a
 * Bundle next to the superclass state. On restore it is held in layoutManagerSavedState until
 * restoreLayoutManagerPosition applies it once and clears it. findCachedViewById keeps looked-up
 * views in a map that is created on first use and emptied by clearViewCache.
 */
package com.alrimex.ch.tv.android.feature.homescreen.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView;
import com.alrimex.core.mvp.widget.MvpFrameLayout;
import com.alrimex.core.widget.view.StyledProgressBar;

import java.util.HashMap;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MvpBaseState;
import unnamed.ContentView;
import unnamed.MvpStatefulPresenter;
import unnamed.MvpView;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import unnamed.R;
import android.support.annotation.UiThread;
import unnamed.ViewVisibilityKt;

/**
 * {@link MvpLceView} layout implementation.
 * D - content data type.
 * S - state object.
 * V - view interface.
 * P - presenter.
 */
public abstract class WidgetView<V extends MvpView, S extends MvpBaseState, P extends MvpStatefulPresenter<? super V, S>, D> extends MvpFrameLayout<V, S, P> implements ContentView<D> {

    private static final String KEY_SUPER_STATE = "super_state";

    /**
     * Scroll state taken from the restored bundle; it is null when nothing is waiting to be
     * applied.
     */
    @Nullable
    private Parcelable layoutManagerSavedState;

    public static final Companion companion = new Companion(null);

    /**
     * Maps a view id to the View found for it, filled by findCachedViewById.
     */
    private HashMap _$_findViewCache;

    @Nullable
    protected final Parcelable getLayoutManagerSavedState() {
        return layoutManagerSavedState;
    }

    protected final void setLayoutManagerSavedState(@Nullable Parcelable layoutManagerSavedState) {
        this.layoutManagerSavedState = layoutManagerSavedState;
    }

    public WidgetView(@NotNull Context context) {
        this(context, null, 0);
    }

    public WidgetView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @JvmOverloads
    public WidgetView(@NotNull Context context, @Nullable AttributeSet attributeSet,
                      int defStyle) {
        super(context, attributeSet, defStyle);
        // Inflating with attachToRoot true makes the layout's contentView, loadingView, errorView
        // and emptyView children of this frame, and every findViewById call below relies on them.
        LayoutInflater.from(context).inflate(R.layout.view_widget, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView contentView = (RecyclerView)findViewById(R.id.contentView);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL with reverseLayout false, so items
        // scroll sideways from left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 0, false);
        contentView.setLayoutManager(layoutManager);
    }

    @Override
    @NotNull
    public Parcelable onSaveInstanceState() {
        // The keys "super_state" and "scroll_position" must match those read in
        // onRestoreInstanceState, or the restore loses one half.
        Bundle bundle = new Bundle();
        bundle.putParcelable("super_state", super.onSaveInstanceState());
        // This needs the layout manager set in onFinishInflate to be present.
        bundle.putParcelable("scroll_position", ((RecyclerView)findViewById(R.id.contentView)).getLayoutManager().onSaveInstanceState());
        return (Parcelable)bundle;
    }

    @Override
    public void onRestoreInstanceState(@Nullable Parcelable state) {
        Parcelable superState = state;
        // A state that is not a Bundle goes to the superclass unchanged and leaves no scroll
        // position waiting.
        if(state instanceof Bundle) {
            this.layoutManagerSavedState = ((Bundle)state).getParcelable("scroll_position");
            superState = ((Bundle)state).getParcelable("super_state");
        }
        super.onRestoreInstanceState(superState);
    }

    @UiThread
    public void showLoading(boolean pullToRefresh) {
        // A pull-to-refresh detaches the adapter instead of animating the spinner in; in both
        // cases the empty and content views end up gone.
        if(pullToRefresh) {
            ((RecyclerView)findViewById(R.id.contentView)).setAdapter((RecyclerView.Adapter)null);
        } else {
            this.animateLoadingViewIn();
        }

        ViewVisibilityKt.toGone(findViewById(R.id.emptyView));
        ViewVisibilityKt.toGone((RecyclerView)findViewById(R.id.contentView));
    }


    @Override
    @UiThread
    public void showError(@NotNull Throwable e, boolean pullToRefresh) {
        String errorMessage = this.getErrorMessage(e, pullToRefresh);
        // A refresh error shows a short Toast and keeps the current layout, while a first-load
        // error puts the message into errorView and animates it in over the loading and content
        // views.
        if(pullToRefresh) {
            this.showLightError(errorMessage);
        } else {
            ((ForeignTypefaceTextView)this.findViewById(R.id.errorView)).setText((CharSequence)errorMessage);
            this.animateErrorViewIn();
        }
    }

    @UiThread
    public void showContent() {
        this.animateContentViewIn();
        ViewVisibilityKt.toGone(this.findViewById(R.id.emptyView));
    }


    public abstract void loadData(boolean pullToRefresh);

    @Override
    public void setRefreshing(boolean pullToRefresh) {
        // setRefreshing(false) therefore runs the animated loading path, and true clears the
        // adapter.
        showLoading(pullToRefresh);
    }

    @Override
    public void showEmpty() {
        // These views are switched without animation, unlike the other state changes.
        ViewVisibilityKt.toGone(findViewById(R.id.loadingView));
        ViewVisibilityKt.toGone(findViewById(R.id.contentView));
        ViewVisibilityKt.toVisible(findViewById(R.id.emptyView));
    }

    protected final void animateLoadingViewIn() {
        Context context = this.getContext();
        StyledProgressBar loadingView = (StyledProgressBar)this.findViewById(R.id.loadingView);
        View[] views = new View[1];
        RecyclerView contentView = (RecyclerView)this.findViewById(R.id.contentView);
        views[0] = (View)contentView;
        // Differs from animateContentViewIn only in the true flag.
        ViewVisibilityKt.animateProgressContainerVisibility(context, true, (View)loadingView, views);
    }

    protected final void animateContentViewIn() {
        Context context = this.getContext();
        StyledProgressBar loadingView = (StyledProgressBar)this.findViewById(R.id.loadingView);
        View[] views = new View[1];
        RecyclerView contentView = (RecyclerView)this.findViewById(R.id.contentView);
        views[0] = (View)contentView;
        ViewVisibilityKt.animateProgressContainerVisibility(context, false, (View)loadingView, views);
    }

    protected final void onErrorViewClicked() {
        // The retry runs as a full load, not as a pull-to-refresh.
        this.loadData(false);
    }

    protected final void animateErrorViewIn() {
        Context context = this.getContext();
        StyledProgressBar loadingView = (StyledProgressBar)this.findViewById(R.id.loadingView);
        ForeignTypefaceTextView errorView = (ForeignTypefaceTextView)this.findViewById(R.id.errorView);
        View[] views = new View[1];
        RecyclerView contentView = (RecyclerView)this.findViewById(R.id.contentView);
        views[0] = (View)contentView;
        ViewVisibilityKt.showErrorView(context, (View)loadingView, (View)errorView, views);
    }

    protected final void restoreLayoutManagerPosition() {
        // The saved state is applied only once, and clearing it stops later content updates from
        // jumping back to the old offset.
        if(this.layoutManagerSavedState != null) {
            RecyclerView contentView = (RecyclerView)this.findViewById(R.id.contentView);
            contentView.getLayoutManager().onRestoreInstanceState(this.layoutManagerSavedState);
            this.layoutManagerSavedState = (Parcelable)null;
        }
    }

    private final String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return "";
    }

    private final void showLightError(String msg) {
        if(this.getContext() != null) {
            // Flag 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.getContext(), (CharSequence)msg, 0).show();
        }

    }
    /**
     * Has no members apart from its constructors, and the public one only forwards to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    /**
     * Each id is looked up once. An id that findViewById cannot find stores null, so get returns
     * null again and the lookup repeats on every call.
     */
    public View findCachedViewById(int viewId) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(viewId));
        if(view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    public void clearViewCache() {
        // After clearing, the next findCachedViewById call runs findViewById again for every id.
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

}
