package com.alrimex.ch.tv.android.feature.sportcenter.streaming.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.feature.streaming.ui.activity.BaseStreamingActivity;
import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

import unnamed.AudioLanguagesDialogViewHelper;
import unnamed.BcdRepositoryImpl;
import unnamed.MvpStatefulPresenter;
import unnamed.OnAttachPresenterCallback;
import unnamed.ScreenPresenter;
import unnamed.SportCenterStreamingBottomBarFragment;
import unnamed.SportCenterStreamingContract;
import unnamed.SportCenterStreamingPresenter;
import unnamed.SportCenterStreamingPresenterHub;
import unnamed.SportCenterStreamingTopBarFragment;
import unnamed.SportCenterStreamingVideoViewFragment;
import unnamed.StreamingHidingBarsTimerDelegate;
import unnamed.ViewVisibilityKt;

/**
 * The sport center's player (opened by SportCenterBcdNavigator with the event under
 * "streaming_asset"): the video, top bar and bottom bar fragments of the event, whose presenters
 * meet in a SportCenterStreamingPresenterHub, the twin of the live player's StreamingActivity.
 */
public final class SportCenterStreamingActivity
        extends BaseStreamingActivity<SportCenterStreamingContract.View, SportCenterStreamingContract.Presenter>
        implements SportCenterStreamingContract.View, OnAttachPresenterCallback {

    /* Hub of the player's presenters; made with the activity's presenter, before the fragments register */
    private SportCenterStreamingContract.Mediator mediator;

    private final AudioLanguagesDialogViewHelper audioLanguagesDialogViewHelper =
            new AudioLanguagesDialogViewHelper(getFragmentManager(), new BcdRepositoryImpl(this));

    @NonNull
    @Override
    public SportCenterStreamingContract.Presenter createPresenter() {
        SportCenterStreamingPresenter presenter = new SportCenterStreamingPresenter(new StreamingHidingBarsTimerDelegate(this));
        mediator = new SportCenterStreamingPresenterHub();
        mediator.registerPresenter((MvpStatefulPresenter) presenter, (Class) SportCenterStreamingContract.Presenter.class);
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            VoSportCenterEvent event = getIntent().getParcelableExtra("streaming_asset");
            getFragmentManager().beginTransaction()
                    .replace(R.id.container_streaming_video_view, SportCenterStreamingVideoViewFragment.Companion.newInstance(event))
                    .replace(R.id.container_streaming_top_bar, SportCenterStreamingTopBarFragment.Companion.newInstance(event))
                    .replace(R.id.container_streaming_bottom_bar, SportCenterStreamingBottomBarFragment.Companion.newInstance(event))
                    .commit();
            // Until the video starts or fails.
            showProgress();
        }
    }

    @Override
    public <T extends ScreenPresenter> void routePresenter(T presenter, Class<? extends MvpStatefulPresenter> presenterClass) {
        mediator.registerPresenter((MvpStatefulPresenter) presenter, (Class) presenterClass);
    }

    @Override
    public void showBars() {
        ViewVisibilityKt.toVisible(findCachedViewById(R.id.topBar));
        ViewVisibilityKt.toVisible(findCachedViewById(R.id.bottomBar));
    }

    @Override
    public void showAudioLanguagesDialog() {
        audioLanguagesDialogViewHelper.openAudioLanguagesDialog();
    }

    @Override
    public void hideAudioLanguagesDialog() {
        audioLanguagesDialogViewHelper.closeAudioLanguagesDialog();
    }
}
