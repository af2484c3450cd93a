package com.alrimex.ch.tv.android.feature.streaming.widgets.bottombar.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.alrimex.ch.tv.android.R;

import com.alrimex.ch.tv.android.model.Broadcast;

import java.util.concurrent.TimeUnit;

import unnamed.ScreenPresenter;
import unnamed.StreamingBottomBarContract;
import unnamed.StreamingBottomBarPresenter;
import unnamed.TimeUtils;

/**
 * The bottom bar of the live / replay / recording player: the shared bottom bar with the live
 * presenter, registered with the player's hub.
 */
public class StreamingBottomBarFragment
        extends BaseStreamingBottomBarFragment<StreamingBottomBarContract.View, StreamingBottomBarContract.Presenter>
        implements StreamingBottomBarContract.View {

    public static final String simpleName = StreamingBottomBarFragment.class.getSimpleName();

    @Override
    public StreamingBottomBarContract.Presenter createPresenter() {
        return new StreamingBottomBarPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getOnAttachPresenterCallback().routePresenter((ScreenPresenter) presenter, StreamingBottomBarContract.Presenter.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onViewStarted();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onViewResumed();
    }

    @Override
    public void onStop() {
        presenter.onViewStopped();
        super.onStop();
    }

    /**
     * The seek popup shows the clock time at the previewed position: the bar begins the replay
     * window before the broadcast's start.
     */
    @Override
    public void updateSeekPopup(int progress, Broadcast broadcast) {
        long barStart = broadcast.getStart() - TimeUnit.SECONDS.toMillis(TimeUtils.getPastWindowSeconds());
        updateSeekBarPopupText(TimeUtils.formatWithPattern(barStart + TimeUnit.SECONDS.toMillis(progress), "HH:mm"));
    }

    /**
     * The live position ("now") is shown as the bar's secondary progress.
     */
    @Override
    public void setSeekPosition(int position) {
        setSecondaryProgress2(position);
    }

    @Override
    public void setPlayingState(boolean playing) {
        setPlayPauseBtnState(playing);
    }

    @Override
    public void setNeighbourBtnsVisibility(boolean previousVisible, boolean nextVisible) {
        getView().findViewById(R.id.btnPrevious).setVisibility(previousVisible ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.btnNext).setVisibility(nextVisible ? View.VISIBLE : View.GONE);
    }
}
