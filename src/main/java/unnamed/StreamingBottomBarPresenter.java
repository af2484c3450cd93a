/*
 * Drives the player's bottom bar: which buttons show, how the seek bar is filled, and what each
 * button press or seek does. The mediator from setMediator becomes playerInterface, which receives
 * presses, seeks and visibility changes. bind, bindStreamWrapper or setData stores the current
 * StreamBroadcastWrapper and, when a view is attached, redraws the bar through updateBottomBar.
 * onTime, onSeekPreview and onSeekCompleted read that stored wrapper, so one of those setters must
 * run first. TimeShiftHelper turns broadcast times and positions into seek-bar values and follows
 * the view's start, resume and stop.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.feature.streaming.widgets.bottombar.ui.fragment.StreamingBottomBarFragment;
import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.TimeUnit;

public class StreamingBottomBarPresenter extends MvpLegacyBasePresenter<StreamingBottomBarContract.View> implements StreamingBottomBarContract.Presenter {

    private static final String TAG = TagLogger.makeTag(StreamingBottomBarFragment.class);

    /**
     * One helper for the presenter's whole life, told of view start, resume and stop and used for
     * every progress computation.
     */
    private final TimeShiftHelper timeShiftHelper = new TimeShiftHelper();

    /**
     * Set by bind, bindStreamWrapper or setData; null until then, and read without a null check by
     * onTime, onSeekPreview and onSeekCompleted.
     */
    private StreamBroadcastWrapper streamWrapper;
    /**
     * Null until setMediator runs; a null mediator yields an EmptyView, so button handling needs
     * setMediator but not a real player.
     */
    private StreamingContract.StreamingView playerInterface;

    /**
     * Registered with the player's hub, which drives it through setMediator; no screen router.
     */
    @Override
    public void setHost(ScreenRouter router) {
    }

    @Override
    public void setMediator(Mediator mediator) {
        // The cast throws ClassCastException if the mediator does not also implement
        // StreamingContract.StreamingView.
        playerInterface = mediator == null
                ? new EmptyView()
                : (StreamingContract.StreamingView) mediator;
    }

    @Override
    public void bind(@NonNull Object stream) {
        bindStreamWrapper((StreamBroadcastWrapper) stream);
    }

    public void bindStreamWrapper(@NonNull StreamBroadcastWrapper streamBroadcastWrapper) {
        streamWrapper = streamBroadcastWrapper;
        // The wrapper is stored even without a view; the bar is then not redrawn until a later
        // bind or setData finds a view attached.
        if (isViewAttached()) {
            final Broadcast broadcast = streamWrapper.getBroadcast();
            final int streamType = broadcast.getStreamType();
            // Stream type feeds computeProgress, so the value depends on it as well as on start
            // and stop; onTime uses the same computation as its maxProgress.
            final int position = timeShiftHelper.computeProgress(broadcast.getStart(), broadcast.getStop(), streamType);
            // broadcast.getType() goes in as the seek bar's fourth argument, where setData passes
            // a fixed 1.
            updateBottomBar(position, streamType, broadcast.getType());
        }
    }

    @Override
    public void setData(@NotNull StreamBroadcastWrapper streamBroadcastWrapper) {
        streamWrapper = streamBroadcastWrapper;
        final Broadcast broadcast = this.streamWrapper.getBroadcast();
        if (isViewAttached()) {
            // setData ignores the broadcast's own stream type and draws the bar as type 1 in both
            // slots: quick zapper on phones, favourites shown, restart and play/pause hidden,
            // progress 0.
            final int streamType = 1;
            final int streamLiveType = 1;
            final int position = timeShiftHelper.computeProgress(broadcast.getStart(), broadcast.getStop(), streamType);
            updateBottomBar(position, streamType, streamLiveType);
        }
    }

    private void updateBottomBar(int position, int streamType, int streamLiveType) {
        final StreamingBottomBarContract.View view = getView();

        // The reset runs before the visibility calls below, so they decide the final state.
        view.resetBtnContainerVisibility();

        // Hide buttons depending on stream type.
        view.setPlayToTvBtnVisibility(NetstreamApplication.dependencyFactory.isPlayToTvEnabled());
        // Example for type 6 on a phone: quick zapper hidden, restart shown, favourites hidden,
        // now playing hidden (phones never show it), play/pause shown.
        view.setQuickZapperBtnVisibility(!DeviceUtils.isTablet() && streamType != 6);
        view.setRestartBtnVisibility(streamType != 1);
        view.setFavoritesBtnVisibility(streamType == 1 || streamType == 3);
        final boolean nowPlayingBtnVisible = DeviceUtils.isTablet() &&
                (streamType == 1 || streamType == 3
                        || streamType == 2 || streamType == 4);
        view.setNowPlayingBtnVisibility(nowPlayingBtnVisible);
        view.setMinimizeBtnVisibility(true);
        // Previous plays the broadcast before this one; next the one after, once it has begun.
        final Broadcast next = streamWrapper.getReplayBroadcast();
        // The first flag comes from getNextBroadcast being present; the second needs
        // getReplayBroadcast present with a start no later than the current time.
        view.setNeighbourBtnsVisibility(streamWrapper.getNextBroadcast() != null,
                next != null && next.getStart() <= System.currentTimeMillis());
        // Only types 2 and 6 start with the bar filled to position; e.g. type 1 with position 500
        // starts at progress 0.
        final int progress = streamType == 2 || streamType == 6 ? position : 0;
        view.initSeekBarWithProgress(position, progress, streamType, streamLiveType);
        view.setPlayPauseBtnVisibility(streamType != 1);
    }

    /**
     * The button codes BaseStreamingBottomBarFragment sends: 0 and 1 play/pause, 2 previous,
     * 3 restart, 4 play on TV, 5 quick zapper, 6 now playing, 7 minimize, 8 favourites, 9 next.
     */
    @Override
    public void handleButtonClick(int action) {
        // playerInterface is called without a check, so setMediator must have run; codes 2 and 9
        // tolerate a missing wrapper and then do nothing.
        switch (action) {
            case 0:
            case 1:
                playerInterface.togglePlayback();
                break;
            case 3:
                playerInterface.restartStream();
                break;
            case 4:
                playerInterface.onPlayerPauseAction();
                break;
            case 8:
                playerInterface.onFavoriteClicked();
                break;
            case 5:
                playerInterface.onQuickZapperClicked();
                break;
            case 6:
                playerInterface.onNowPlayingClicked();
                break;
            case 7:
                playerInterface.minimize();
                break;
            case 2:
                playNeighbour(streamWrapper == null ? null : streamWrapper.getNextBroadcast());
                break;
            case 9:
                playNeighbour(streamWrapper == null ? null : streamWrapper.getReplayBroadcast());
                break;
            default:
                break;
        }
    }

    /**
     * The broadcast before (the wrapper's nextBroadcast) or after (its replayBroadcast) the one
     * playing; nothing happens when there is none.
     */
    private void playNeighbour(Broadcast broadcast) {
        if (broadcast != null) {
            playerInterface.showBroadcast(broadcast);
        }
    }

    @Override
    public void onViewStarted() {
        // Start, resume and stop reach timeShiftHelper with the current view only while a view is
        // attached.
        if (isViewAttached()) {
            timeShiftHelper.onStart(getView());
        }
    }

    @Override
    public void onViewStopped() {
        if (isViewAttached()) {
            timeShiftHelper.onStop(getView());
        }
        // Runs even while detached, once a stream wrapper is bound.
        if (streamWrapper != null) {
            refreshPlayingState();
        }
    }

    @Override
    public void onViewResumed() {
        if (isViewAttached()) {
            timeShiftHelper.onResume(getView());
        }
    }

    @Override
    public void onTime(int newPosition, long duration, long currentPosition) {
        // Throws NullPointerException if no wrapper has been bound yet.
        final Broadcast broadcast = streamWrapper.getBroadcast();
        final int streamType = broadcast.getStreamType();
        // Recomputed on every tick from the broadcast's start and stop, the same computation
        // updateBottomBar uses.
        final int maxProgress = timeShiftHelper.computeProgress(broadcast.getStart(), broadcast.getStop(), streamType);
        switch (streamType) {
            case 1:
                // For type 1, primary and secondary progress both follow computeSeekPosition of
                // the new position against that maximum.
                final int seekPosition = timeShiftHelper.computeSeekPosition(newPosition, maxProgress);
                if (isViewAttached()) {
                    getView().setProgress2(seekPosition);
                    getView().setSecondaryProgress2(seekPosition);
                }
                break;
            case 3:
                final int endTime = maxProgress;
                final int progressTimeInSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(currentPosition);
                if (isViewAttached()) {
                    getView().setProgress2(timeShiftHelper.computeSeekPosition(newPosition, endTime));
                    // Played time is 120 s for currentPosition 120000 ms; newPosition 100 is at
                    // most 30 s behind, so 100 is used, while newPosition 50 gives 120.
                    int secondaryProgress = ((!isWithinLimit(newPosition, progressTimeInSeconds)) ? progressTimeInSeconds : newPosition);
                    getView().setSecondaryProgress2(secondaryProgress);
                }
                break;
            case 2:
            case 6:
                if (isViewAttached()) {
                    // Types 2 and 6 take newPosition as is; other types leave the bar untouched.
                    getView().setProgress2(newPosition);
                }
                break;
            default:
        }
    }

    @Override
    public void onSeekPreview(int previewProgress) {
        if (isViewAttached()) {
            // Needs a bound wrapper; the popup is built from the preview value and the current
            // broadcast.
            getView().updateSeekPopup(previewProgress, streamWrapper.getBroadcast());
        }
    }

    @Override
    public void onSeekCompleted(int timeInSeconds) {
        // For type 1 the seek is dropped: the player is not asked to seek and the playing state is
        // not refreshed.
        if (streamWrapper.getBroadcast().getStreamType() != 1) {
            playerInterface.seekTo(timeInSeconds);
            // After seeking, type 3 re-reads the player's playing flag so the play/pause state
            // matches.
            refreshPlayingState();
        }
    }

    @Override
    public void updateProgressBounds(int progressTimeInSeconds, int endTime) {
        if (isViewAttached()) {
            // Takes the smaller of the two, e.g. 700 and 600 give 600.
            int newEndTime = (progressTimeInSeconds <= endTime) ? progressTimeInSeconds : endTime;
            StreamingBottomBarContract.View view = getView();
            view.setProgress2(newEndTime);
            // The start argument is the broadcast start converted to seconds minus TimeUtils' past
            // window in seconds.
            view.setSeekPosition(timeShiftHelper.computeStartPosition(
                    TimeUnit.MILLISECONDS.toSeconds(streamWrapper.getBroadcast().getStart()) - TimeUtils.getPastWindowSeconds(), newEndTime));
        }
    }

    @Override
    public void onPlaybackStarted() {
        // The player is told it resumed even without a view; only the popup text depends on an
        // attached view.
        playerInterface.onResumed();
        if (isViewAttached()) {
            getView().enableShowTextInSeekBarPopup(true);
        }
    }

    @Override
    public void onPlaybackStopped() {
        if (isViewAttached()) {
            getView().enableShowTextInSeekBarPopup(false);
        }
    }

    @Override
    public void onBottomBarVisibilityChanged(boolean isVisible) {
        playerInterface.onBottomBarVisibilityChanged(isVisible);
    }

    @Override
    public boolean isWithinLimit(int progressTimeInSeconds, int endTime) {
        // True when endTime exceeds progress by at most 30, or progress is ahead: (100, 125) true,
        // (100, 131) false, (200, 100) true.
        return endTime - progressTimeInSeconds <= 30;
    }

    private void refreshPlayingState() {
        // Only type 3 takes a playing state from the shared PlayerManager; other types leave the
        // button as it is.
        switch (streamWrapper.getBroadcast().getStreamType()) {
            case 3:
                if (isViewAttached()) {
                    getView().setPlayingState(PlayerManager.getInstance().isPlaying());
                }
                break;
            default:
                break;
        }
    }
}
