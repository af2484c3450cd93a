/*
 * A FrameLayout base class that acts as the callback for an MvpViewDelegate built around itself,
 * and passes its window lifecycle and saved state to that delegate. On attach it binds ButterKnife
 * fields and then notifies the delegate. On detach it unbinds and then notifies it. Save and
 * restore pass the whole Parcelable through the delegate, which reaches the FrameLayout's own
 * state only through saveSuperState and restoreSuperState. Concrete subclasses supply the
 * presenter through createPresenter.
 */
package com.alrimex.core.mvp.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import org.jetbrains.annotations.NotNull;
import unnamed.MvpViewDelegateCallback;
import unnamed.MvpViewDelegate;
import unnamed.MvpViewDelegateImpl;
import unnamed.MvpBaseState;
import unnamed.MvpStatefulPresenter;
import unnamed.MvpView;

/**
 * The base implementation of {@link MvpViewDelegateCallback} as FrameLayout.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpState} for {@link MvpPresenter}.
 * @param <P> The type of {@link MvpPresenter}.
 */
public abstract class MvpFrameLayout<V extends MvpView, S extends MvpBaseState, P extends MvpStatefulPresenter<? super V, S>> extends FrameLayout implements MvpViewDelegateCallback<V, S, P> {
    /**
     * Null until setPresenter runs; getPresenter returns whatever is stored, without checking.
     */
    protected P presenter;
    private MvpViewDelegate mvpDelegate;

    public MvpFrameLayout(Context context) {
        super(context);
    }

    public MvpFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MvpFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists only from API 21, so this constructor is only
     * usable on those devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MvpFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    @NotNull
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(@NotNull P presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V getMvpView() {
        // The cast is unchecked, so it holds only if the concrete subclass really is a V. Because
        // of erasure, a mismatch throws a ClassCastException where the caller uses the result, not
        // here.
        return (V) this;
    }

    @Override
    public boolean isRetainPresenter() {
        // Every instance reports false to the delegate unless a subclass overrides this.
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Fields are bound before the delegate is notified, so bound child views already exist for
        // anything the delegate's attach step triggers.
        ButterKnife.bind(this);
        getMvpDelegate().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Bindings are reset before the delegate's detach step, so that step should not rely on
        // bound fields.
        ButterKnife.unbind(this);
        getMvpDelegate().onDetachedFromWindow();
    }

    @NotNull
    private MvpViewDelegate<V, S, P> getMvpDelegate() {
        // Created on the first lifecycle or state call, then reused for the life of the view, so
        // every call reaches the same delegate.
        if (mvpDelegate == null) {
            mvpDelegate = new MvpViewDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public Parcelable onSaveInstanceState() {
        // Returns the delegate's Parcelable in place of the View's own state. Super is not called
        // here, so FrameLayout state survives only if it goes through saveSuperState.
        return getMvpDelegate().onSaveInstanceState();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        getMvpDelegate().onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable saveSuperState() {
        // Final, so subclasses cannot change the plain FrameLayout save path that
        // onSaveInstanceState above bypasses.
        return super.onSaveInstanceState();
    }

    @Override
    public final void restoreSuperState(Parcelable parcelable) {
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    @NotNull
    public abstract P createPresenter();
}
