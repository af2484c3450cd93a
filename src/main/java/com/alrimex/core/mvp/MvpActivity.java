/*
 * A base activity that acts as its own MVP view and forwards its lifecycle callbacks to an
 * ActivityMvpDelegate, each after the superclass has handled it. The delegate is created lazily on
 * first use. During onCreate it receives the saved bundle together with the view state from
 * createViewState. Subclasses supply the presenter through createPresenter, and it is stored
 * through setPresenter.
 */
package com.alrimex.core.mvp;

import android.app.Fragment;
import android.os.Bundle;

import com.alrimex.core.BaseMvpActivity;

import unnamed.ActivityMvpDelegate;
import unnamed.ActivityMvpDelegateImpl;
import unnamed.DefaultViewState;
import unnamed.MvpBaseState;
import unnamed.MvpDelegateCallback;
import unnamed.MvpStatefulPresenter;
import unnamed.MvpView;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public abstract class MvpActivity<V extends MvpView, S extends MvpBaseState, P extends MvpStatefulPresenter<V, S>> extends BaseMvpActivity implements MvpDelegateCallback<V, S, P>, MvpView {

    protected ActivityMvpDelegate<S> delegate;
    protected P presenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createViewState runs before the delegate's onCreate, so an override can build state from
        // the saved bundle.
        getMvpDelegate().onCreate(savedInstanceState, createViewState(savedInstanceState));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getMvpDelegate().onRestart();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        getMvpDelegate().onContentChanged();
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getMvpDelegate().onPostCreate(savedInstanceState);
    }

    @NonNull
    protected ActivityMvpDelegate<S> getMvpDelegate() {
        // Created on first access, so any lifecycle callback may be the one that builds it.
        if (delegate == null) {
            delegate = new ActivityMvpDelegateImpl<>(this);
        }
        return delegate;
    }

    @NonNull
    @Override
    public P getPresenter() {
        // Null until setPresenter has been called, despite the annotation.
        return presenter;
    }

    @Override
    public void setPresenter(@NonNull final P presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public V getMvpView() {
        // Unchecked cast: a subclass must implement V, or a ClassCastException appears where the
        // result is used.
        return (V) this;
    }

    @Nullable
    public S createViewState(final Bundle savedInstanceState) {
        // Subclasses whose S is not compatible with DefaultViewState must override this.
        return (S) new DefaultViewState();
    }

    @Override
    public boolean shouldRetainState() {
        // State retention is off by default; subclasses override this to return true.
        return false;
    }

    @Override
    public void onAttachFragment(final Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @NonNull
    @Override
    public abstract P createPresenter();
}
