/*
 * A RecyclerView base class that implements MvpView and acts as the callback for a lazily created
 * MvpViewDelegate. Window attach runs the platform step, binds ButterKnife fields, then notifies
 * the delegate. Detach mirrors this with unbind. Instance state is saved and restored solely
 * through the delegate. The RecyclerView's own state is reachable through the final saveSuperState
 * and restoreSuperState. A concrete subclass supplies its presenter via createPresenter.
 */
package com.alrimex.core.mvp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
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
 * The base implementation of {@link MvpViewDelegateCallback} as RecyclerView.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpState} for {@link MvpPresenter}.
 * @param <P> The type of {@link MvpPresenter}.
 */
public abstract class MvpRecyclerView<V extends MvpView, S extends MvpBaseState, P extends MvpStatefulPresenter<? super V, S>> extends RecyclerView implements MvpViewDelegateCallback<V, S, P>, MvpView {
    /**
     * Stays null until setPresenter is called.
     */
    protected P presenter;
    private MvpViewDelegate mvpDelegate;

    public MvpRecyclerView(Context context) {
        super(context);
    }

    public MvpRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MvpRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // Unchecked: erasure defers any type mismatch to the caller, so the concrete subclass must
        // actually be a V.
        return (V) this;
    }

    @Override
    public boolean isRetainPresenter() {
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Bound before the delegate is notified, so the delegate's attach work can use bound
        // children.
        ButterKnife.bind(this);
        getMvpDelegate().onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Fields are reset before the delegate's detach runs.
        ButterKnife.unbind(this);
        getMvpDelegate().onDetachedFromWindow();
    }

    @NotNull
    private MvpViewDelegate<V, S, P> getMvpDelegate() {
        // One delegate per view, built by whichever lifecycle or state call comes first.
        if (mvpDelegate == null) {
            mvpDelegate = new MvpViewDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected Parcelable onSaveInstanceState() {
        // The delegate's Parcelable replaces RecyclerView's state. Scroll position and other
        // platform state persist only if obtained through saveSuperState.
        return getMvpDelegate().onSaveInstanceState();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Expects a Parcelable produced by this view's own save path.
        getMvpDelegate().onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable saveSuperState() {
        // Final, so subclasses cannot redirect the path to RecyclerView's own saving that the
        // override above skips.
        return super.onSaveInstanceState();
    }

    @Override
    public final void restoreSuperState(Parcelable parcelable) {
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public abstract P createPresenter();
}
