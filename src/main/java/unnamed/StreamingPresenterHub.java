package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

/**
 * Hub that routes events between the streaming sub-presenters and the streaming view contract.
 * Each field stays null until attachView binds it, so a call that reaches an unbound field throws
 * NullPointerException. A field bound with null gets a no-op object instead, so later forwarding
 * needs no null checks.
 */
public class StreamingPresenterHub implements StreamingContract.StreamingView {
    private StreamingBarsContract.Presenter barsPresenter;
    private StreamingNowPlayingContract.StreamingNowPlayingPresenter adPresenter;
    private StreamingVideoViewContract.Presenter playerPresenter;
    private StreamingTopBarContract.Presenter timerPresenter;
    private StreamingBcdContract.Presenter viewControllerPresenter;
    private FavoritesDialogPresenter pinPresenter;
    private AudioLanguagesContract.DialogPresenter castPresenter;
    private AnalyticsContract.Presenter analyticsPresenter;

    private StreamingContract.StreamingViewContract streamingView;

    @Override
    public void startPlayback() {
        streamingView.onPlayerPause();
        timerPresenter.showTopBar();
    }

    @Override
    public void syncControls() {
        // The top bar's visibility follows the blocked flag, so it is shown only while the view
        // reports playback blocked.
        timerPresenter.setVisible(streamingView.isPlaybackBlocked());
    }

    @Override
    public void stopPlayback() {
        streamingView.onResumeStream();
    }

    @Override
    public void releasePlayback() {
        streamingView.onScreenOff();
    }

    @Override
    public void onStreamReady(@NonNull final StreamBroadcastWrapper wrapper) {
        barsPresenter.setStream(wrapper);
        analyticsPresenter.setBroadcast(wrapper.getBroadcast());
    }

    /**
     * Only the bars presenter receives time; the view gets type and duration.
     */
    @Override
    public void onActivityTick(final int type, final long time, long duration) {
        barsPresenter.onActivityTick(type, time, duration);
        streamingView.onActivityTick(type, duration);
    }

    @Override
    public void onBarsShown() {
        barsPresenter.showControls();
        streamingView.onEnterBackground();
    }

    @Override
    public void onBarsHidden() {
        barsPresenter.hideControls();
        streamingView.onLeaveBackground();
    }

    @Override
    public void onPlayerPause() {
        playerPresenter.rewind();
    }

    @Override
    public void onVolumeChanged(int newVolume) {
        barsPresenter.onVolumeChanged(newVolume);
    }

    @Override
    public void onPlaybackError(int streamType) {
        playerPresenter.changeVolume(streamType);
        streamingView.setStreamType(streamType);
    }

    @Override
    public void setLoading(boolean isCastingFromPlayer) {
        streamingView.setCastMode(isCastingFromPlayer);
        playerPresenter.swipedTop(isCastingFromPlayer);
    }

    @Override
    public void setCastMode(boolean manualStreaming) {
        playerPresenter.play(manualStreaming);
    }

    @Override
    public void setFullscreen(boolean reset) {
        playerPresenter.seeking(reset);
    }

    @Override
    public void setMuted(boolean position) {
        timerPresenter.setMuted(position);
    }

    @Override
    public void showMessage(@NonNull String message, boolean stop) {
        streamingView.showMessage(message, stop);
    }

    @Override
    public void showMessageRes(@StringRes int messageRes, boolean stop) {
        streamingView.showMessageRes(messageRes, stop);
        // After the message, hideBarsTimer resumes player events through the player presenter.
        hideBarsTimer();
    }

    @Override
    public void showError(@NonNull Throwable error, boolean stop) {
        // The view receives only the throwable's message text, not the throwable itself.
        streamingView.showError(error.getMessage(), stop);
        hideBarsTimer();
    }

    /**
     * Asks the view to replay and reports true in every case, whatever the view's state.
     */
    @Override
    public boolean isPlaybackBlocked() {
        streamingView.onReplay();
        return true;
    }

    @Override
    public void onScreenOff() {
        timerPresenter.hideTopBar();
        streamingView.onRetry();
    }

    @Override
    public void onRetry() {
        playerPresenter.playBroadcastToTv();
    }

    @Override
    public void onResumeStream() {
        playerPresenter.prepareDataForMiniPlayer();
    }

    @Override
    public void showBroadcast(@NonNull Broadcast broadcast) {
        streamingView.playBroadcast(broadcast);
    }

    /**
     * Matches on exact class identity of the given key, not on the runtime type of contract, so an
     * unlisted or subclass key is silently ignored. The bind method casts contract to the key's
     * type and throws ClassCastException if it does not implement it.
     */
    @Override
    public void attachView(MvpPresenter contract, Class<? extends MvpPresenter> mvpPresenterClazz) {
        if (mvpPresenterClazz == StreamingBcdContract.Presenter.class) {
            bindStreamingView(contract);

        } else if (mvpPresenterClazz == StreamingVideoViewContract.Presenter.class) {
            bindPlayerPresenter(contract);

        } else if (mvpPresenterClazz == StreamingBarsContract.Presenter.class) {
            bindViewPresenter(contract);

        } else if (mvpPresenterClazz == StreamingNowPlayingContract.StreamingNowPlayingPresenter.class) {
            bindAdPresenter(contract);

        } else if (mvpPresenterClazz == AnalyticsContract.Presenter.class) {
            bindAnalyticsPresenter(contract);

        } else if (mvpPresenterClazz == StreamingTopBarContract.Presenter.class) {
            bindTimerPresenter(contract);

        } else if (mvpPresenterClazz == StreamingContract.StreamingViewContract.class) {
            bindControlsView(contract);

        } else if (mvpPresenterClazz == FavoritesDialogPresenter.class) {
            bindPinPresenter(contract);

        } else if (mvpPresenterClazz == AudioLanguagesContract.DialogPresenter.class) {
            bindCastPresenter(contract);
        }
    }

    /**
     * The player gets the stream and starts loading its URL before the other presenters are
     * updated.
     */
    @Override
    public void bindStream(@NonNull final StreamBroadcastWrapper wrapper) {
        playerPresenter.setStream(wrapper);
        playerPresenter.loadStreamingUrl(wrapper.getBroadcast());

        barsPresenter.setStream(wrapper);
        timerPresenter.setStream(wrapper);
        adPresenter.setStream(wrapper);
        analyticsPresenter.setStream(wrapper);
    }

    /**
     * The player is updated last and then stopped, so the other presenters already hold the new
     * wrapper when it stops.
     */
    @Override
    public void onStreamSwitched(@NotNull StreamBroadcastWrapper wrapper) {
        barsPresenter.setStream(wrapper);
        timerPresenter.setStream(wrapper);
        adPresenter.setStream(wrapper);
        analyticsPresenter.setStream(wrapper);
        playerPresenter.setStream(wrapper);
        playerPresenter.stop();
    }

    /**
     * Tracking stops before the top and bottom bars receive the stopped wrapper.
     */
    @Override
    public void onStreamStopped(@NonNull StreamBroadcastWrapper wrapper) {
        adPresenter.onRecordingContentChanged();
        analyticsPresenter.stopTracking();
        timerPresenter.setStream(wrapper);
        barsPresenter.setStream(wrapper);
    }

    @Override
    public void onRecordingStart() {
        streamingView.showPlaybackControls();
        playerPresenter.force();
    }

    @Override
    public void onReplay() {
        playerPresenter.pause(true);
        barsPresenter.hideControls();
    }

    /**
     * The view retries first, then the top bar hides, then the bars are told.
     */
    @Override
    public void onLeaveBackground() {
        streamingView.onRetry();
        timerPresenter.hideTopBar();
        barsPresenter.onLeaveBackground();
    }

    @Override
    public void onFavoriteChanged() {
        playerPresenter.onFavoriteChanged();
    }

    @Override
    public void onBroadcastChanged(@NonNull Broadcast broadcast) {
        timerPresenter.setBroadcast(broadcast);
    }

    @Override
    public void onPlayerPauseAction() {
        playerPresenter.setUnsubscribedChannelBroadcastStreamUri();
        playerPresenter.onPlayerPauseAction();
        streamingView.showBroadcastDetail();
    }

    @Override
    public void showFavorite(@Nullable Favorite favorite) {
        streamingView.showFavorite(favorite);
    }

    @Override
    public void onTransactionEnd() {
        adPresenter.onTransactionEnd();
        analyticsPresenter.startTracking();
    }

    @Override
    public void setStreamType(int streamType) {
        streamingView.onStopRecording();
        playerPresenter.setStreamType(streamType);
    }

    @Override
    public void onTransactionStart() {
        hideBarsTimer();
        streamingView.onShowTrack();
    }

    @Override
    public void showControls() {
        streamingView.onStopRecordingFlow();
    }

    @Override
    public void hideBarsTimer() {
        playerPresenter.resumePlayerEvents();
    }

    @Override
    public void showPaywall() {
        streamingView.onHideBars();
    }

    @Override
    public void adjustBottomMargin(@NonNull View adView) {
        // The cast assumes the ad view sits in a FrameLayout; other layout params throw
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
        Resources resources = adView.getResources();

        // Ad margin plus half the EPG block height minus half the ad width, each half truncated by
        // integer division. For example 16 + 121/2 - 80/2 = 16 + 60 - 40 = 36 px.
        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.streaming_ad_margin_bottom) +
                resources.getDimensionPixelSize(R.dimen.streaming_epg_block_height) / 2 -
                resources.getDimensionPixelSize(R.dimen.streaming_ad_width) / 2;

        // Reassigning the params requests a new layout; changing the field alone would not.
        adView.setLayoutParams(params);
    }

    @NotNull
    @Override
    public List<String> getSelectedLists() {
        return playerPresenter.getSelectedLists();
    }

    @Override
    public int getLastOrder() {
        return playerPresenter.getLastOrder();
    }

    /**
     * Rebinding replaces the previous object without detaching it. The new object is attached to
     * this hub so it can call back.
     */
    private void bindStreamingView(final MvpPresenter viewController) {
        this.viewControllerPresenter = viewController == null ? new NoOpStreamingBcdPresenter() :
                (StreamingBcdContract.Presenter) viewController;
        this.viewControllerPresenter.attach(this);
    }

    private void bindPlayerPresenter(final MvpPresenter playerPresenter) {
        this.playerPresenter = playerPresenter == null ? new NoOpPlayerView() :
                (StreamingVideoViewContract.Presenter) playerPresenter;
        this.playerPresenter.attach(this);
    }

    private void bindViewPresenter(final MvpPresenter streamViewPresenter) {
        this.barsPresenter = streamViewPresenter == null ? new NoOpStreamingBarsPresenter() :
                (StreamingBarsContract.Presenter) streamViewPresenter;
        this.barsPresenter.attach(this);
    }

    private void bindAnalyticsPresenter(final MvpPresenter analyticsPresenter) {
        // A null argument falls back to EmptyNowPlayingView as written.
        this.analyticsPresenter = analyticsPresenter == null ? new EmptyNowPlayingView() :
                (AnalyticsContract.Presenter) analyticsPresenter;
        this.analyticsPresenter.attach(this);
    }

    private void bindAdPresenter(final MvpPresenter presenter) {
        this.adPresenter = presenter == null ? new NoOpStreamingNowPlayingPresenter() :
                (StreamingNowPlayingContract.StreamingNowPlayingPresenter) presenter;
        this.adPresenter.attach(this);
    }

    private void bindTimerPresenter(final MvpPresenter presenter) {
        this.timerPresenter = presenter == null ? new NoOpStreamingTopBarPresenter() :
                (StreamingTopBarContract.Presenter) presenter;
        this.timerPresenter.attach(this);
    }

    private void bindControlsView(final MvpPresenter streamingView) {
        this.streamingView = streamingView == null ? new EmptyStreamingView() :
                (StreamingContract.StreamingViewContract) streamingView;
        this.streamingView.attach(this);
    }

    private void bindPinPresenter(final MvpPresenter presenter) {
        this.pinPresenter = presenter == null ? new NoOpFavoritesDialogPresenter() :
                (FavoritesDialogPresenter) presenter;
        this.pinPresenter.attach(this);
    }

    private void bindCastPresenter(final MvpPresenter presenter) {
        this.castPresenter = presenter == null ? new NoOpAudioLanguagesDialogPresenter() :
                (AudioLanguagesContract.DialogPresenter) presenter;
        this.castPresenter.attach(this);
    }

}
