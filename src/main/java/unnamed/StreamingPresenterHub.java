/*
 * Routes events among the streaming screen's presenters: registerPresenter picks a slot by class
 * token, each bind helper casts the contract and calls setMediator(this), and from then on each
 * callback here fans out to one or more slots. bindStream, for example, hands one wrapper to the
 * player, bars, bottom bar, top bar, now playing and analytics presenters in turn.
 * StreamingPresenter normally fills the streamingView slot and receives the screen-level calls,
 * while the player and top bar get the playback commands.
 */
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
 * NullPointerException; the bars and analytics, which no part of the player registers, start as
 * no-op objects. A field bound with null gets a no-op object instead, so later forwarding needs no
 * null checks.
 */
public class StreamingPresenterHub implements StreamingContract.StreamingView, FavoriteDialogMediator {
    private StreamingBarsContract.Presenter barsPresenter = new NoOpStreamingBarsPresenter();
    private StreamingBottomBarContract.Presenter bottomBarPresenter = new EmptyBottomBarPresenter();
    private StreamingNowPlayingContract.Presenter adPresenter;
    private StreamingVideoViewContract.Presenter playerPresenter;
    private StreamingTopBarContract.Presenter timerPresenter;
    private StreamingBcdContract.Presenter viewControllerPresenter;
    private FavoritesDialogPresenter pinPresenter;
    private AudioLanguagesDialogContract.DialogPresenter castPresenter;
    private AnalyticsContract.Presenter analyticsPresenter = new EmptyNowPlayingView();

    /**
     * Filled by bindControlsView; bound with a null contract it becomes an EmptyStreamingView,
     * which drops every call.
     */
    private StreamingContract.StreamingViewContract streamingView;

    @Override
    public void startPlayback() {
        // Calls onPlayerPause on the controls view, which in StreamingPresenter pauses the
        // attached view's playback, and then tells the top bar the video started.
        streamingView.onPlayerPause();
        timerPresenter.videoStarted();
    }

    @Override
    public void syncControls() {
        // StreamingPresenter reports blocked only when an attached view says so;
        // EmptyStreamingView always reports false.
        timerPresenter.onPlaybackStateChanged(streamingView.isPlaybackBlocked());
    }

    @Override
    public void stopPlayback() {
        // In StreamingPresenter this starts the bars timer (not on tablets) and the view's
        // playback, except for stream type 6 in mode 1.
        streamingView.onResumeStream();
    }

    @Override
    public void releasePlayback() {
        streamingView.onScreenOff();
    }

    @Override
    public void onStreamReady(@NonNull final StreamBroadcastWrapper wrapper) {
        barsPresenter.setData(wrapper);
        analyticsPresenter.setBroadcast(wrapper.getBroadcast());
    }

    @Override
    public void onActivityTick(final int type, final long time, long duration) {
        // The bars get type, time and duration, but the controls view gets the duration in the
        // time position, e.g. a tick of (2, 1000, 60000) reaches it as (2, 60000).
        barsPresenter.onActivityTick(type, time, duration);
        streamingView.onActivityTick(type, duration);
    }

    @Override
    public void onBarsShown() {
        barsPresenter.showControls();
        // With StreamingPresenter bound, showing the bars cancels its pending channel replay.
        streamingView.onEnterBackground();
    }

    @Override
    public void onBarsHidden() {
        barsPresenter.hideControls();
        // Hiding the bars schedules that replay to run after the live window.
        streamingView.onLeaveBackground();
    }

    @Override
    public void onPlayerPause() {
        // A player pause is passed on as a rewind step with true.
        playerPresenter.rewind(true);
    }

    @Override
    public void changeVolume(boolean up) {
        playerPresenter.changeVolume(up);
    }

    @Override
    public void rewind(boolean rewind) {
        playerPresenter.rewind(rewind);
    }

    @Override
    public void onVolumeChanged(int newVolume) {
        barsPresenter.onVolumeChanged(newVolume);
    }

    @Override
    public void onPlaybackError(int streamType) {
        // The reported value goes both to the player's seekTo and to the controls view's
        // setStreamType.
        playerPresenter.seekTo(streamType);
        streamingView.setStreamType(streamType);
    }

    @Override
    public void setLoading(boolean isCastingFromPlayer) {
        // The same flag reaches the controls view's setCastMode and the player's changeVolume.
        streamingView.setCastMode(isCastingFromPlayer);
        playerPresenter.changeVolume(isCastingFromPlayer);
    }

    @Override
    public void setCastMode(boolean manualStreaming) {
        playerPresenter.play();
    }

    @Override
    public void setFullscreen(boolean reset) {
        playerPresenter.seeking(reset);
    }

    @Override
    public void setMuted(boolean position) {
        timerPresenter.updateStreamState(position);
    }

    @Override
    public void showMessage(@NonNull String message, boolean stop) {
        streamingView.showMessage(message, stop);
    }

    @Override
    public void showMessageRes(@StringRes int messageRes, boolean stop) {
        streamingView.showMessageRes(messageRes, stop);
        // After the message the player's events are resumed; showMessage skips this step.
        hideBarsTimer();
    }

    @Override
    public void showError(@NonNull Throwable error, boolean stop) {
        // Only the throwable's message text is passed on.
        streamingView.showError(error.getMessage(), stop);
        hideBarsTimer();
    }

    @Override
    public boolean isPlaybackBlocked() {
        // Each query also triggers onReplay on the controls view and then reports true whatever
        // that did.
        streamingView.onReplay();
        return true;
    }

    @Override
    public void onScreenOff() {
        timerPresenter.onLoadingFinished();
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

    @Override
    public void registerPresenter(MvpStatefulPresenter contract, Class mvpPresenterClazz) {
        // Class tokens are compared by identity, so a presenter must register under the exact
        // interface class; unknown tokens leave every slot unchanged.
        if (mvpPresenterClazz == StreamingBcdContract.Presenter.class) {
            bindStreamingView(contract);

        } else if (mvpPresenterClazz == StreamingVideoViewContract.Presenter.class) {
            bindPlayerPresenter(contract);

        } else if (mvpPresenterClazz == StreamingBarsContract.Presenter.class) {
            bindViewPresenter(contract);

        } else if (mvpPresenterClazz == StreamingBottomBarContract.Presenter.class) {
            // The bottom bar's buttons call back into this hub; it shows the stream bound below.
            bottomBarPresenter = (StreamingBottomBarContract.Presenter) contract;
            bottomBarPresenter.setMediator(this);

        } else if (mvpPresenterClazz == StreamingNowPlayingContract.Presenter.class) {
            bindAdPresenter(contract);

        } else if (mvpPresenterClazz == AnalyticsContract.Presenter.class) {
            bindAnalyticsPresenter(contract);

        } else if (mvpPresenterClazz == StreamingTopBarContract.Presenter.class) {
            bindTimerPresenter(contract);

        } else if (mvpPresenterClazz == StreamingContract.StreamingViewContract.class) {
            bindControlsView(contract);

        } else if (mvpPresenterClazz == FavoritesDialogPresenter.class) {
            bindPinPresenter(contract);

        } else if (mvpPresenterClazz == AudioLanguagesDialogContract.DialogPresenter.class) {
            bindCastPresenter(contract);
        }
    }

    @Override
    public void bindStream(@NonNull final StreamBroadcastWrapper wrapper) {
        // The player gets the wrapper before its streaming URL load starts, and the other
        // presenters follow.
        playerPresenter.setData(wrapper);
        playerPresenter.loadStreamingUrl(wrapper.getBroadcast());

        barsPresenter.setData(wrapper);
        bottomBarPresenter.bind(wrapper);
        timerPresenter.setData(wrapper);
        adPresenter.setData(wrapper);
        analyticsPresenter.setData(wrapper);
    }

    @Override
    public void onStreamSwitched(@NotNull StreamBroadcastWrapper wrapper) {
        barsPresenter.setData(wrapper);
        bottomBarPresenter.bind(wrapper);
        timerPresenter.setData(wrapper);
        adPresenter.setData(wrapper);
        analyticsPresenter.setData(wrapper);
        playerPresenter.setData(wrapper);
        // Same fan-out as bindStream, but the player is stopped instead of loading a URL;
        // StreamingPresenter uses this for unsubscribed channels.
        playerPresenter.stop();
    }

    @Override
    public void onStreamStopped(@NonNull StreamBroadcastWrapper wrapper) {
        // StreamingPresenter calls this after loadRecording stores a recording, so now playing and
        // the bars see it and analytics tracking stops.
        adPresenter.recordingContentChanged();
        analyticsPresenter.stopTracking();
        timerPresenter.setData(wrapper);
        barsPresenter.setData(wrapper);
    }

    @Override
    public void onRecordingStart() {
        streamingView.showPlaybackControls();
        playerPresenter.pause();
    }

    @Override
    public void onReplay() {
        playerPresenter.pause(true);
        barsPresenter.hideControls();
    }

    @Override
    public void onLeaveBackground() {
        streamingView.onRetry();
        timerPresenter.onLoadingFinished();
        barsPresenter.onLeaveBackground();
    }

    @Override
    public void onFavoriteChanged() {
        // Also reached from StreamingPresenter.stopPlayback and showPaywall.
        playerPresenter.stop();
    }

    @Override
    public void onBroadcastChanged(@NonNull Broadcast broadcast) {
        timerPresenter.onBroadcastChanged(broadcast);
    }

    @Override
    public void onPlayerPauseAction() {
        // The stream URI and bookmark are updated before showBroadcastDetail, which in
        // StreamingPresenter finishes the screen and opens the broadcast.
        playerPresenter.setUnsubscribedChannelBroadcastStreamUri();
        playerPresenter.syncBookmark();
        streamingView.showBroadcastDetail();
    }

    @Override
    public void showFavorite(@Nullable Favorite favorite) {
        // StreamingPresenter.showFavorite adds the list to the view and switches to it when its id
        // differs from the stored one.
        streamingView.showFavorite(favorite);
    }

    @Override
    public void onTransactionEnd() {
        // Reached from StreamingPresenter when a favourite list switch is stored.
        adPresenter.reload();
        analyticsPresenter.startTracking();
    }

    @Override
    public void setStreamType(int streamType) {
        streamingView.onStopRecording();
        playerPresenter.restart();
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
        // Resumes the player's events; StreamingPresenter's method of the same name restarts the
        // bars timer instead.
        playerPresenter.resumePlayerEvents();
    }

    @Override
    public void showPaywall() {
        streamingView.onHideBars();
    }

    @Override
    public void adjustBottomMargin(@NonNull View adView) {
        // The cast needs the view's parent to use FrameLayout parameters, otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
        Resources resources = adView.getResources();

        // The ad sits half an EPG block above its base margin, less half its own width: with 16,
        // 120 and 80 px the margin is 16 + 60 - 40 = 36 px.
        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.streaming_ad_margin_bottom) +
                resources.getDimensionPixelSize(R.dimen.streaming_epg_block_height) / 2 -
                resources.getDimensionPixelSize(R.dimen.streaming_ad_width) / 2;

        adView.setLayoutParams(params);
    }

    @NotNull
    @Override
    public List<String> getAudioDescriptions() {
        // Audio-track queries and changes go straight to the player presenter.
        return playerPresenter.getAudioDescriptions();
    }

    @Override
    public int getSelectedAudioDescriptionIndex() {
        return playerPresenter.getSelectedAudioDescriptionIndex();
    }

    @Override
    public void changeAudioLanguage(int newValue) {
        playerPresenter.changeAudioLanguage(newValue);
    }

    private void bindStreamingView(final MvpStatefulPresenter viewController) {
        // Every bind helper follows this pattern: a null contract becomes a no-op implementation,
        // the slot is replaced, and the new occupant gets this hub as mediator.
        this.viewControllerPresenter = viewController == null ? new NoOpStreamingBcdPresenter() :
                (StreamingBcdContract.Presenter) viewController;
        this.viewControllerPresenter.setMediator(this);
    }

    private void bindPlayerPresenter(final MvpStatefulPresenter playerPresenter) {
        this.playerPresenter = playerPresenter == null ? new NoOpPlayerView() :
                (StreamingVideoViewContract.Presenter) playerPresenter;
        this.playerPresenter.setMediator(this);
    }

    private void bindViewPresenter(final MvpStatefulPresenter streamViewPresenter) {
        this.barsPresenter = streamViewPresenter == null ? new NoOpStreamingBarsPresenter() :
                (StreamingBarsContract.Presenter) streamViewPresenter;
        this.barsPresenter.setMediator(this);
    }

    private void bindAnalyticsPresenter(final MvpStatefulPresenter analyticsPresenter) {
        this.analyticsPresenter = analyticsPresenter == null ? new EmptyNowPlayingView() :
                (AnalyticsContract.Presenter) analyticsPresenter;
        this.analyticsPresenter.setMediator(this);
    }

    private void bindAdPresenter(final MvpStatefulPresenter presenter) {
        this.adPresenter = presenter == null ? new NoOpStreamingNowPlayingPresenter() :
                (StreamingNowPlayingContract.Presenter) presenter;
        this.adPresenter.setMediator(this);
    }

    private void bindTimerPresenter(final MvpStatefulPresenter presenter) {
        this.timerPresenter = presenter == null ? new NoOpStreamingTopBarPresenter() :
                (StreamingTopBarContract.Presenter) presenter;
        this.timerPresenter.setMediator(this);
    }

    private void bindControlsView(final MvpStatefulPresenter streamingView) {
        // EmptyStreamingView ignores the mediator, so the hub's calls into the controls view stop
        // there.
        this.streamingView = streamingView == null ? new EmptyStreamingView() :
                (StreamingContract.StreamingViewContract) streamingView;
        this.streamingView.setMediator(this);
    }

    private void bindPinPresenter(final MvpStatefulPresenter presenter) {
        this.pinPresenter = presenter == null ? new NoOpFavoritesDialogPresenter() :
                (FavoritesDialogPresenter) presenter;
        this.pinPresenter.setMediator(this);
    }

    private void bindCastPresenter(final MvpStatefulPresenter presenter) {
        this.castPresenter = presenter == null ? new NoOpAudioLanguagesDialogPresenter() :
                (AudioLanguagesDialogContract.DialogPresenter) presenter;
        this.castPresenter.setMediator(this);
    }

    /**
     * The details panel finished showing or hiding: the top bar follows the screen's state again.
     */
    @Override
    public void onDetailsVisibilityChanged() {
        syncControls();
    }

    /**
     * The details presenter asks to close the details panel.
     */
    @Override
    public void close() {
        streamingView.closeBroadcastDetails();
    }

    /* What the top bar asks of the player */

    @Override
    public void restartStream() {
        playerPresenter.restart();
    }

    @Override
    public void togglePlayback() {
        // Decided by the player manager singleton: playing pauses, and any other state, prepared
        // included, plays.
        if (PlayerManager.getInstance().isPlaying()) {
            playerPresenter.pause(false);
        } else {
            playerPresenter.play();
        }
    }

    /**
     * The mini player of the main screen takes the stream over; the player screen closes.
     */
    @Override
    public void minimize() {
        // StreamingPresenter restarts the bars timer, lets the hub prepare the mini player data
        // and reports the recording stopped, but only with a view attached.
        streamingView.onStopPlayback();
    }

    @Override
    public void openFullscreen() {
        // Fullscreen here only hides the bars.
        barsPresenter.hideControls();
    }

    /**
     * A recording or plan changed: the bars come up so the changed state is seen.
     */
    @Override
    public void showIndicator(int iconRes, boolean visible) {
        // visible false is ignored and iconRes is not read here.
        if (visible) {
            barsPresenter.showControls();
        }
    }

    /**
     * The current broadcast's recording changed: the bars and now playing get the wrapper again.
     */
    @Override
    public void updateWrapper(@NotNull StreamBroadcastWrapper wrapper) {
        barsPresenter.setData(wrapper);
        adPresenter.recordingContentChanged();
    }

    @Override
    public void onNowPlayingClicked() {
        streamingView.toggleNowPlaying();
    }

    /* What the video presenter reports of the player */

    /**
     * The player paused: the top bar shows the paused state and the bars come up.
     */
    @Override
    public void onPaused() {
        timerPresenter.updateStreamState(true);
        barsPresenter.showControls();
    }

    @Override
    public void onResumed() {
        timerPresenter.updateStreamState(false);
    }

    /**
     * The top bar shows the stream as not playing while the player buffers.
     */
    @Override
    public void onBuffering(int percent) {
        // A buffering percent of 100 or more counts as playing: 40 passes false, 100 passes true.
        timerPresenter.onPlaybackStateChanged(percent >= 100);
    }

    /**
     * The player was still busy with the previous stream and was reset: the screen retries.
     */
    @Override
    public void onPlayerBusy() {
        // StreamingPresenter queues a refresh and asks its view to retry.
        streamingView.onRetry();
    }

    /* What the bottom bar asks of the player */

    @Override
    public void onFavoriteClicked() {
        streamingView.showFavoritesDialog();
    }

    /**
     * A list chosen in the player's favourites dialog becomes the active one.
     */
    @Override
    public void onFavoriteChanged(@NotNull Favorite favorite) {
        // Distinct from the no-argument onFavoriteChanged, which stops the player; this one
        // switches lists through showFavorite.
        showFavorite(favorite);
    }

    @Override
    public void onQuickZapperClicked() {
        streamingView.toggleQuickZapper();
    }

    @Override
    public void seekTo(int positionSeconds) {
        playerPresenter.seekTo(positionSeconds);
    }

    @Override
    public void onBottomBarVisibilityChanged(boolean visible) {
        // visible true cancels StreamingPresenter's pending channel replay through onBarsShown;
        // false schedules it through onBarsHidden.
        if (visible) {
            onBarsShown();
        } else {
            onBarsHidden();
        }
    }
}
