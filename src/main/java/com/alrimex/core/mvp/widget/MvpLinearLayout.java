/*
 * A LinearLayout base class that hands its window lifecycle and instance state to an
 * MvpViewDelegate, for which it serves as the callback. The delegate is created lazily and kept
 * for the life of the view. Attach and detach wrap ButterKnife bind and unbind around the delegate
 * notification: binding happens before the delegate on attach, and unbinding happens before it on
 * detach. Saved state flows only through the delegate. The LinearLayout's own state is exposed to
 * it via saveSuperState and restoreSuperState.
 */
package com.alrimex.core.mvp.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import org.jetbrains.annotations.NotNull;
import unnamed.MvpViewDelegateCallback;
import unnamed.MvpViewDelegate;
import unnamed.MvpViewDelegateImpl;
import unnamed.MvpBaseState;
import unnamed.MvpStatefulPresenter;
import unnamed.MvpView;

/**
 * The base implementation of {@link MvpViewDelegateCallback} as LinearLayout.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpState} for {@link MvpPresenter}.
 * @param <P> The type of {@link MvpPresenter}.
 */
public abstract class MvpLinearLayout<V extends MvpView, S extends MvpBaseState, P extends MvpStatefulPresenter<? super V, S>> extends LinearLayout implements MvpViewDelegateCallback<V, S, P> {
    /**
     * Null until setPresenter assigns it. Returned unchanged by getPresenter.
     */
    protected P presenter;
    private MvpViewDelegate mvpDelegate;

    public MvpLinearLayout(Context context) {
        super(context);
    }

    public MvpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MvpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Available only on API 21 and later, where the four-argument View constructor was added.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MvpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // Returns this view cast to V without a runtime check. Subclasses must themselves be a V,
        // or callers get a ClassCastException when they use the result.
        return (V) this;
    }

    @Override
    public boolean isRetainPresenter() {
        // Returns false for every instance unless a subclass overrides it.
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // ButterKnife binding precedes the delegate call, so any view fields the delegate's attach
        // path touches are already set.
        ButterKnife.bind(this);
        getMvpDelegate().onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unbinding runs first, so the delegate's detach step sees reset fields.
        ButterKnife.unbind(this);
        getMvpDelegate().onDetachedFromWindow();
    }

    @NotNull
    private MvpViewDelegate<V, S, P> getMvpDelegate() {
        // Lazy creation means the constructors never touch the delegate. The first lifecycle or
        // state call builds it, and later calls share it.
        if (mvpDelegate == null) {
            mvpDelegate = new MvpViewDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected Parcelable onSaveInstanceState() {
        // Super is not called, so the returned Parcelable is whatever the delegate builds. The
        // layout's own state is included only if the delegate routes it through saveSuperState.
        return getMvpDelegate().onSaveInstanceState();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Hands the whole Parcelable to the delegate, which is expected to be the object this
        // view's save method produced.
        getMvpDelegate().onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable saveSuperState() {
        // Final, so subclasses keep a direct path to LinearLayout's own saving.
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
