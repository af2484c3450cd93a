/*
 * A TextInputLayout base class that forwards window attach, detach and instance-state handling to
 * a lazily built MvpViewDelegate, with itself as the callback. Attach binds ButterKnife fields
 * before the delegate is notified, and detach unbinds before it. The delegate owns the saved
 * Parcelable and reaches the layout's own state through saveSuperState and restoreSuperState. The
 * presenter type here is bound to V exactly rather than to a supertype of V.
 */
package com.alrimex.core.mvp.widget.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import org.jetbrains.annotations.NotNull;
import unnamed.MvpViewDelegateCallback;
import unnamed.MvpViewDelegate;
import unnamed.MvpViewDelegateImpl;
import unnamed.MvpBaseState;
import unnamed.MvpStatefulPresenter;
import unnamed.MvpView;

/**
 * The base implementation of {@link MvpViewDelegateCallback} as TextInputLayout.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpBaseState} for {@link MvpStatefulPresenter}.
 * @param <P> The type of {@link MvpStatefulPresenter}.
 */
public abstract class MvpTextInputLayout<V extends MvpView, S extends MvpBaseState, P extends MvpStatefulPresenter<V, S>> extends TextInputLayout implements MvpViewDelegateCallback<V, S, P> {
    /**
     * Null until setPresenter runs; getPresenter returns it unchanged.
     */
    protected P presenter;
    private MvpViewDelegate mvpDelegate;

    public MvpTextInputLayout(Context context) {
        super(context);
    }

    public MvpTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MvpTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // Unchecked cast of this view to V. It only holds if the concrete subclass is a V;
        // otherwise callers see a ClassCastException.
        return (V) this;
    }

    @Override
    public boolean isRetainPresenter() {
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Binding before the delegate call means bound children exist for the delegate's attach
        // step.
        ButterKnife.bind(this);
        getMvpDelegate().onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unbinding precedes the delegate's detach step.
        ButterKnife.unbind(this);
        getMvpDelegate().onDetachedFromWindow();
    }

    @NotNull
    private MvpViewDelegate<V, S, P> getMvpDelegate() {
        // Built on the first lifecycle or state call, then reused for the life of the view.
        if (mvpDelegate == null) {
            mvpDelegate = new MvpViewDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public Parcelable onSaveInstanceState() {
        // Returns the delegate's state without calling super, so input layout state is kept only
        // if the delegate fetches it through saveSuperState.
        return getMvpDelegate().onSaveInstanceState();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // The Parcelable must come from this view's save path, since all of it goes to the
        // delegate.
        getMvpDelegate().onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable saveSuperState() {
        // Final, so this always reaches TextInputLayout's own saving.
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
