package com.alrimex.ch.tv.android.feature.vod.streaming.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.feature.streaming.ui.activity.BaseStreamingActivity;
import com.alrimex.ch.tv.android.model.VoVodStreamingData;

import unnamed.AudioLanguagesDialogViewHelper;
import unnamed.BcdRepositoryImpl;
import unnamed.MvpStatefulPresenter;
import unnamed.OnAttachPresenterCallback;
import unnamed.ScreenPresenter;
import unnamed.StreamingHidingBarsTimerDelegate;
import unnamed.VodStreamingContract;
import unnamed.VodStreamingPresenter;
import unnamed.VodStreamingBottomBarFragment;
import unnamed.VodStreamingPresenterHub;
import unnamed.VodStreamingTopBarFragment;
import unnamed.VodStreamingVideoViewFragment;

/**
 * The VOD player ("vod_open_player_screen", StreamingActivity's and SportCenterStreamingActivity's
 * peer): plays the movie, episode or trailer of the intent's "streaming_asset" in
 * VodStreamingVideoViewFragment, under VodStreamingTopBarFragment and over VodStreamingBottomBarFragment; the
 * widgets' presenters talk through VodStreamingPresenterHub.
 */
public class VodStreamingActivity extends BaseStreamingActivity<VodStreamingContract.View, VodStreamingContract.Presenter>
        implements VodStreamingContract.View, OnAttachPresenterCallback {

    /* Hub of the player's presenters */
    private VodStreamingContract.Mediator mediator;

    private AudioLanguagesDialogViewHelper audioLanguagesDialogViewHelper;

    @NonNull
    @Override
    public VodStreamingContract.Presenter createPresenter() {
        VodStreamingContract.Presenter presenter = new VodStreamingPresenter(new StreamingHidingBarsTimerDelegate(this));
        // The fragments register with this hub, so it must exist before they are added.
        mediator = new VodStreamingPresenterHub();
        mediator.registerPresenter((MvpStatefulPresenter) presenter, (Class) VodStreamingContract.Presenter.class);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioLanguagesDialogViewHelper = new AudioLanguagesDialogViewHelper(getFragmentManager(), new BcdRepositoryImpl(this));
        if (savedInstanceState == null) {
            VoVodStreamingData data = getIntent().getParcelableExtra("streaming_asset");
            getFragmentManager().beginTransaction()
                    .replace(R.id.container_streaming_video_view,
                            VodStreamingVideoViewFragment.Companion.newInstance(data, System.currentTimeMillis()))
                    .replace(R.id.container_streaming_top_bar, VodStreamingTopBarFragment.Companion.newInstance(data))
                    .replace(R.id.container_streaming_bottom_bar, VodStreamingBottomBarFragment.Companion.newInstance(data))
                    .commit();
        }
    }

    @Override
    public <T extends ScreenPresenter> void routePresenter(T presenter, Class<? extends MvpStatefulPresenter> presenterClass) {
        mediator.registerPresenter((MvpStatefulPresenter) presenter, (Class) presenterClass);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void startPlayback() {
        showVideoContent();
    }

    @Override
    public void minimize() {
        minimizePlayer();
    }

    @Override
    public void showAudioLanguagesDialog() {
        audioLanguagesDialogViewHelper.openAudioLanguagesDialog();
    }

    @Override
    public void hideAudioLanguagesDialog() {
        audioLanguagesDialogViewHelper.closeAudioLanguagesDialog();
    }

    @Override
    public void showError(String errorMessage, boolean closeActivityOnError) {
        showErrorDialogWithoutTitle(errorMessage, closeActivityOnError);
    }
}
