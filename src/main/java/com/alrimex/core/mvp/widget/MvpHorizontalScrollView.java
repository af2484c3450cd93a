/*
 * A HorizontalScrollView base class that is both an MvpView and the callback for a lazily built
 * MvpViewDelegate. Window attach and detach first run the platform step, then bind or unbind
 * ButterKnife fields, then notify the delegate, in that order. Instance state is produced and
 * consumed entirely by the delegate. The scroll view's own state is reachable only through the
 * final saveSuperState and restoreSuperState methods. Subclasses provide the presenter via
 * createPresenter.
 */
package com.alrimex.core.mvp.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import butterknife.ButterKnife;

import org.jetbrains.annotations.NotNull;
import unnamed.MvpViewDelegateCallback;
import unnamed.MvpViewDelegate;
import unnamed.MvpViewDelegateImpl;
import unnamed.MvpBaseState;
import unnamed.MvpStatefulPresenter;
import unnamed.MvpView;

/**
 * The base implementation of {@link MvpViewDelegateCallback} as HorizontalScrollView.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpState} for {@link MvpPresenter}.
 * @param <P> The type of {@link MvpPresenter}.
 */
public abstract class MvpHorizontalScrollView<V extends MvpView, S extends MvpBaseState, P extends MvpStatefulPresenter<? super V, S>> extends HorizontalScrollView implements MvpViewDelegateCallback<V, S, P>, MvpView {
    /**
     * Holds the presenter given to setPresenter; stays null until then.
     */
    protected P presenter;
    private MvpViewDelegate mvpDelegate;

    public MvpHorizontalScrollView(Context context) {
        super(context);
    }

    public MvpHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MvpHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Relies on the View constructor that takes a default style resource, which exists only from
     * API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MvpHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V getMvpView() {
        // Unchecked cast of this view to V. It is correct only when the concrete subclass
        // implements V; a mismatch throws a ClassCastException later, at the caller.
        return (V) this;
    }

    @Override
    public boolean isRetainPresenter() {
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Binding comes after super and before the delegate, so annotated child fields are ready
        // when the delegate's attach work runs.
        ButterKnife.bind(this);
        getMvpDelegate().onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Bound fields are reset before the delegate hears of the detach.
        ButterKnife.unbind(this);
        getMvpDelegate().onDetachedFromWindow();
    }

    @NotNull
    private MvpViewDelegate<V, S, P> getMvpDelegate() {
        // Built on whichever of attach, detach, save or restore runs first, with this view as its
        // callback. It is never replaced afterwards.
        if (mvpDelegate == null) {
            mvpDelegate = new MvpViewDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public Parcelable onSaveInstanceState() {
        // The delegate's result stands in for the scroll view's saved state. Because super is
        // skipped, scroll state is kept only if it is fetched through saveSuperState.
        return getMvpDelegate().onSaveInstanceState();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // The full Parcelable goes to the delegate, so it must be one that this view's
        // onSaveInstanceState produced.
        getMvpDelegate().onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable saveSuperState() {
        // Final, so this always reaches HorizontalScrollView's own saving, which the override
        // above no longer calls.
        return super.onSaveInstanceState();
    }

    @Override
    public final void restoreSuperState(Parcelable parcelable) {
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public abstract P createPresenter();
}
