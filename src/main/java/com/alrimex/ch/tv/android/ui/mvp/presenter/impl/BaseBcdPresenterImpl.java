package com.alrimex.ch.tv.android.ui.mvp.presenter.impl;

import android.app.LoaderManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import unnamed.BaseBcdLceView;
import unnamed.BaseBcdPresenter;
import unnamed.MvpLegacyBasePresenter;

/**
 * Base of the broadcast details (BCD) panel presenters: keeps the context, the panel's arguments
 * and its loader manager; the lifecycle calls do nothing unless a subclass overrides them.
 */
public abstract class BaseBcdPresenterImpl<V extends BaseBcdLceView> extends MvpLegacyBasePresenter<V>
        implements BaseBcdPresenter<V> {
    protected final Context context;
    protected final Bundle args;
    protected final LoaderManager loaderManager;

    public BaseBcdPresenterImpl(@NonNull Context context, @NonNull Bundle args, @NonNull LoaderManager loaderManager) {
        this.context = context;
        this.args = args;
        this.loaderManager = loaderManager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
