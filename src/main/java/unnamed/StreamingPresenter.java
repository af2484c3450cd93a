/*
 * Drives the streaming screen: it loads a StreamBroadcastWrapper through a loader, binds the
 * result to the attached view and to the mediator hub, and reacts to player, gesture and
 * favourite-list events. The hub from setMediator is kept in the field view, and the presenter
 * view comes from attachView; methods that use view or controlsPresenter dereference them
 * unchecked, so setMediator and attachView must run first. A StreamingHidingBarsTimerDelegate made
 * on each attach runs the bars timer, and a main-thread Handler posts refreshes and a delayed
 * replay of the current channel. The constructor starts a program updater that detachView stops.
 */
package unnamed;

import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.Recording;
import com.splunk.mint.Mint;

import de.greenrobot.event.EventBus;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import org.jetbrains.annotations.NotNull;

import java.sql.SQLException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StreamingPresenter extends MvpLegacyBasePresenter<StreamingContract.StreamingPresenterView> implements LoaderProvider.Callbacks<StreamBroadcastWrapper>,
        StreamingContract.StreamingViewContract, StreamingGestureListener.GesturesStreamingHandlingCallback {
    private static final String TAG = TagLogger.makeTag(StreamingPresenter.class);

    private final PlatformResourcesProvider resources;
    private final LoaderProvider<StreamBroadcastWrapper> loaderManager;
    private final Handler handler;
    /**
     * Registered with this presenter in the constructor; onActivityTick hands it every tick that
     * has a valid stream, so it can adjust the play-next view.
     */
    private final StreamingContract.HandlingPlayNextAssetHelperContract favoriteSwitcher;

    /**
     * Started once in the constructor with this presenter as listener and stopped in detachView; a
     * later attachView does not start it again.
     */
    private final FetchRecordingResultReceiver bus;
    /**
     * A current stream displayed on player.
     */
    private StreamBroadcastWrapper currentStream;
    /**
     * A mode in which stream is launched.
     */
    private int mode;

    /**
     * Last type passed to setStreamType or onActivityTick, separate from the broadcast's own
     * stream type and 0 until set; showBroadcastDetail and the timeshift offset read it.
     */
    private int streamType;
    private final RecordingManager disposables = new RecordingManagerImpl();
    /**
     * The mediator hub; null until setMediator runs, and an EmptyView when the mediator given is
     * null.
     */
    private StreamingContract.StreamingView view;
    /**
     * Created in attachView, so bars-timer calls made before the first attach throw
     * NullPointerException.
     */
    private StreamingContract.HideBarsTimerDelegate controlsPresenter;
    /**
     * Posted by onLeaveBackground and removed by onEnterBackground and by each successful load, so
     * it runs only if neither of those happens before the delay ends.
     */
    private final Runnable hideBarsRunnable = new Runnable() {
        @Override
        public void run() {
            // Without a stream or broadcast there is no channel to replay, so the failure message
            // is shown with finishActivity true.
            if (currentStream == null || currentStream.getBroadcast() == null) {
                showMessage(resources.getString(R.string.streaming_broadcast_load_failed), true);
            } else {
                final Broadcast broadcast = Broadcast.createBroadcastFromChannelToPlayIt(
                        currentStream.getBroadcast().getChannelExternalId());

                playBroadcast(broadcast);
            }
        }
    };

    public StreamingPresenter(final Context context, final PlatformResourcesProvider resources,
                              final LoaderProvider<StreamBroadcastWrapper> loaderManager,
                              @NotNull final Broadcast broadcast, final int mode) {
        super();

        this.resources = resources;
        this.loaderManager = loaderManager;
        this.handler = new Handler(Looper.getMainLooper());
        this.favoriteSwitcher = new HandlingPlayNextAssetHelper();
        this.favoriteSwitcher.registerPresenter(this);
        this.bus = new ProgramUpdater(context, handler);
        this.bus.setListener(this);
        this.bus.start();
        // Starts as a wrapper of the given broadcast and is replaced only by non-empty loader
        // results.
        currentStream = new StreamBroadcastWrapper(broadcast);
        this.mode = mode;
        restoreFavoriteList();
    }

    @Override
    public void attachView(final StreamingContract.StreamingPresenterView view) {
        super.attachView(view);
        // The attached view also serves as the timer callback; each attach replaces the previous
        // delegate.
        this.controlsPresenter = new StreamingHidingBarsTimerDelegate(view);
    }

    @Override
    public void detachView(final boolean retainInstance) {
        super.detachView(retainInstance);
        this.bus.stop();
    }

    @Override
    public void setMediator(final Mediator mediator) {
        this.view = mediator == null ? new EmptyView() : (StreamingContract.StreamingView) mediator;
    }

    @Override
    public void showBroadcast(@NonNull final Broadcast broadcast) {
        // Stops the attached view only when the player manager is neither playing nor prepared.
        if (!isPlayerActive() && isViewAttached()) {
            getView().stopPlayback();
        }
        final Bundle args = new Bundle(1);
        args.putParcelable("broadcast", broadcast);
        // The broadcast travels under the key "broadcast", which onCreateLoader reads back; the
        // result arrives in onLoadFinished for loader id 110.
        loaderManager.restartLoader(110, args, this);
    }

    @Override
    @NotNull
    public Loader<StreamBroadcastWrapper> onCreateLoader(@NotNull final Context context, @NotNull final Bundle bundle) {
        final Broadcast request = bundle.getParcelable("broadcast");
        return new BroadcastWrapperLoader(context, request, mode);
    }

    @Override
    public void onLoadFinished(final int id, final StreamBroadcastWrapper data, final Exception exception) {
        // An exception or an empty wrapper shows the error and asks the view to finish;
        // currentStream keeps its previous value in that case.
        if (exception != null || data.isEmpty()) {
            if (isViewAttached()) {
                getView().showError(exception, true);
            }
        } else {
            currentStream = data;
            // Cancels a pending channel replay so that it cannot replace the stream that just
            // loaded.
            handler.removeCallbacks(hideBarsRunnable);
            bindStream(data);
        }
    }

    @Override
    public void onLoaderReset(final Loader<StreamBroadcastWrapper> loader) {

    }

    @Override
    public void loadRecording() {
        if (currentStream != null) {
            // The recording is stored on the current broadcast, then the hub's onStreamStopped
            // refreshes now playing, the top bar and the bars; without a hub the recording is only
            // stored.
            disposables.loadRecording(currentStream.getBroadcast().getId(),
                    new Function1() {
                        @Override
                        public Object invoke(Object p1) {
                            return applyRecording((Recording) p1);
                        }

                        public Unit applyRecording(Recording recording) {
                            currentStream.getBroadcast().setRecording(recording);
                            if (view != null) {
                                view.onStreamStopped(currentStream);
                            }
                            return null;
                        }
                    });
        }
    }

    @Override
    public void onTransactionEnd() {
        final Broadcast broadcast = currentStream.getBroadcast();
        // Must match the name onTransactionStart built: for external id abc both give TAG plus "
        // ID abc", but a currentStream change between the two calls makes them differ.
        Mint.transactionStop(TAG + " ID " + broadcast.getExternalId());
    }

    @Override
    public void onTransactionStart() {
        Mint.transactionStart(TAG + " ID " + currentStream.getBroadcast().getExternalId());
    }

    @Override
    public void onPlayerPause() {
        if (isViewAttached()) {
            getView().pausePlayback();
        }
    }

    @Override
    public boolean isPlaybackBlocked() {
        return isViewAttached() && getView().isPlaybackBlocked();
    }

    @Override
    public void playBroadcast(final Broadcast broadcast) {
        if (isViewAttached()) {
            getView().playBroadcast(broadcast, mode);
        }
    }

    @Override
    public void onStopPlayback() {
        if (isViewAttached()) {
            // Restarts the bars timer through scheduleBarsTimer before the hub hands the stream
            // over.
            hideBarsTimer();
            // The main screen's mini player takes the stream over (the hub stores it for it).
            view.onResumeStream();
            getView().onRecordingStopped();
        }
    }

    @Override
    public void setLoading(final boolean isLoading) {
        // The loading flag goes to the hub's setCastMode, which starts the player whatever the
        // flag's value.
        view.setCastMode(isLoading);
    }

    @Override
    public void setMuted(final boolean muted) {
        view.setFullscreen(muted);
    }

    @Override
    public void onScreenOff() {
        if (isViewAttached()) {
            getView().resumePlayback();
        }
    }

    /**
     * The activity resumed: the stream goes on and the bars timer restarts.
     */
    @Override
    public void onResume() {
        onResumeStream();
    }

    /**
     * The activity paused: the bars timer stops.
     */
    @Override
    public void onPause() {
        onPauseStream();
    }

    @Override
    public void onResumeStream() {
        final int streamType = currentStream.getBroadcast().getStreamType();
        // Stream type 6 in mode 1 returns before the bars timer or playback starts, so resuming
        // such a stream does nothing.
        if (streamType == 6 && mode == 1) return;
        // On tablets the bars timer is not started here, but playback still starts.
        if (!DeviceUtils.isTablet()) {
            startBarsTimer();
        }

        if (isViewAttached()) {
            getView().startPlayback();
        }
    }

    @Override
    public void showPlaybackControls() {
        if (isViewAttached()) {
            getView().showPlaybackControls();
        }
    }

    @Override
    public void showBroadcastDetail() {
        if (isViewAttached()) {
            final int streamType = currentStream.getBroadcast().getStreamType();
            // Broadcast types 1 and 3 pass 0; any other type passes the streamType field, e.g. a
            // broadcast of type 2 with a field value of 40 passes 40.
            getView().finishAndOpenBroadcast(currentStream.getBroadcast(),
                    streamType != 1 && streamType != 3 ? this.streamType : 0);
        }
    }

    @Override
    public void showMessage(@NonNull final String message, final boolean finishActivity) {
        showErrorMessage(message, finishActivity);
    }

    @Override
    public void showError(@NonNull final String error, final boolean finishActivity) {
        // The caller's text becomes the dialog body under the generic unknown-error title.
        showMessageAndReset(resources.getString(R.string.streaming_error_unknown_text), error, finishActivity);
    }

    @Override
    public void showMessageRes(@StringRes final int messageRes, final boolean finishActivity) {
        showErrorMessage(resources.getString(messageRes), finishActivity);
    }

    @Override
    public void onRetry() {
        if (isViewAttached()) {
            postRefresh();
            getView().onRetryRequested();
        }
    }

    @Override
    public void stopPlayback() {
        view.onFavoriteChanged();
    }

    @Override
    public void setCastMode(final boolean isCastingToTv) {
        setPosition(isCastingToTv ? Long.MAX_VALUE : System.currentTimeMillis());
    }

    @Override
    public void setStreamType(final int streamType) {
        this.streamType = streamType;
    }

    @Override
    public void onEnterBackground() {
        // The hub calls this when the bars are shown, so showing the bars cancels a pending
        // channel replay.
        handler.removeCallbacks(hideBarsRunnable);
    }

    @Override
    public void onLeaveBackground() {
        handler.removeCallbacks(hideBarsRunnable);
        // Removing first keeps at most one replay pending; the delay is the live window in hours
        // times HOUR_IN_MILLIS, e.g. 3 hours gives 10,800,000 ms.
        handler.postDelayed(hideBarsRunnable,
                NetstreamApplication.dependencyFactory.getLiveWindowHours() * DateUtils.HOUR_IN_MILLIS);
    }

    @Override
    public void onPlayerResume() {
        controlsPresenter.resetBarsTimer();
    }

    @Override
    public void setPosition(final long timeInMillis) {
        controlsPresenter.scheduleBarsTimerFromTime(timeInMillis);
    }

    @Override
    public void onPauseStream() {
        controlsPresenter.cancelBarsTimer();
    }

    @Override
    public void hideBarsTimer() {
        startBarsTimer();
    }

    @Override
    public void onReplay() {
        onBroadcastChanged(currentStream.getReplayBroadcast());
    }

    @Override
    public void onBroadcastChanged(final Broadcast broadcast) {
        final Broadcast currentBroadcast = currentStream.getBroadcast();
        final int streamType = currentBroadcast.getStreamType();
        // Mode 1 with a current type 6 stream and a null or recording-less new broadcast shows the
        // play-next dialog instead of playing: state 5 when the current recording's plan external
        // id is above 0, else 4; the current broadcast must then have a recording.
        if (mode == 1 && streamType == 6 &&
                (broadcast != null ? broadcast.getRecording() : null) == null) {
            onStreamChanged(currentBroadcast.getRecording().getPlanExternalId() > 0
                    ? 5
                    : 4, currentStream);
        } else {
            if (broadcast == null) {
                // Recurses with a broadcast built from the current channel, which then goes
                // through the same checks.
                onBroadcastChanged(Broadcast.createBroadcastFromChannelToPlayIt(currentBroadcast.getChannel()));
                return;
            }
            // The offset defaults to the past window in seconds; type 6 gives 0, a broadcast
            // within the window gives the streamType field minus TimeUtils.unitsBetween(start,
            // stop, 1000L), and types 3 and 1 outside it give 0. With a field of 5400 and a span
            // of 3600 the offset is 1800; the type 6 test comes first and wins.
            int timeshiftOffset = (int) TimeUtils.getPastWindowSeconds();
            if (streamType == 6) {
                timeshiftOffset = 0;
            } else if (TimeUtils.isWithinWindow(currentBroadcast, this.streamType)) {
                timeshiftOffset = this.streamType -
                        TimeUtils.unitsBetween(currentBroadcast.getStart(),
                                currentBroadcast.getStop(), 1000L);
            } else if (streamType == 3 || streamType == 1) {
                timeshiftOffset = 0;
            }
            if (isViewAttached()) {
                getView().playBroadcastFrom(broadcast, timeshiftOffset, mode);
            }
        }
    }

    @Override
    public void onStreamChanged(final int state, @NonNull final StreamBroadcastWrapper streamBroadcast) {
        if (isViewAttached()) {
            getView().showPlayNextDialog(state, streamBroadcast);
        }
    }

    @Override
    public void onSeek(final int left, final int top, final boolean reset) {
        if (isViewAttached()) {
            getView().onBlockingAction(left, top, reset);
        }
    }

    @Override
    public void onActivityTick(final int type, final long time) {
        // Ticks are ignored until the current broadcast has a channel.
        if (currentStream == null || isBroadcastInvalid(currentStream.getBroadcast())) return;
        TagLogger.debug(TAG, "======================ONTIME ACTIVITY========================" + type);
        this.streamType = type;

        favoriteSwitcher.adjustPlayNextAssetView(currentStream, type, time, mode);
    }

    @Override
    public void onShowTrack() {
        if (isViewAttached()) {
            getView().onHideBars();
        }
    }

    @Override
    public void onHideBars() {
        if (isViewAttached()) {
            getView().onFavoriteChanged();
        }
    }

    @Override
    public void showFavorite(@NonNull final Favorite favorite) {
        // The favourite reaches the view before the id check, so reselecting the stored list still
        // adds it and changes nothing else.
        if (isViewAttached()) {
            getView().addFavorite(favorite);
        }

        final long newFavoriteId = favorite.getId();
        final long oldFavoriteId = Preferences.getFavoriteListId();

        if (oldFavoriteId == newFavoriteId) {
            return;
        }

        if (isViewAttached()) {
            final StreamingContract.StreamingPresenterView view = getView();
            // A list with no tablet-available channel is refused: the view goes back to the old
            // list id and the stored id is kept.
            if (!favorite.isContainOnTabletAvailableChannels()) {
                view.setPosition(oldFavoriteId);
            } else {
                final Channel channel = getChannelForFavorite(favorite);
                // A null channel, possible when the current channel is outside the list, ends in
                // IllegalStateException.
                if (channel == null) {
                    throw new IllegalStateException("No channel to switch on!");
                }
                // The new id is stored before anything plays, so it stays active even when the
                // stream is not of a live type and no switch happens.
                Preferences.setLong("favorite.list.id", newFavoriteId);
                // Tells the hub, which reloads now playing and starts analytics tracking.
                this.view.onTransactionEnd();
                // Only streams of type 1 or 3 select the list in the switcher and tune to the
                // chosen channel.
                if (isLiveStream()) {
                    selectFavoriteList(newFavoriteId);
                    playBroadcast(Broadcast.createBroadcastFromChannelToPlayIt(channel));
                }
            }
        }
    }

    @Override
    public void selectFavoriteList(final long favoriteListId) {
        final FilterDrawerEvent event = new FilterDrawerEvent(favoriteListId);
        event.action = "com.alrimex.intent.ACTION_SELECT_FAVORITE_LIST_ID_IN_SWITCHER";
        EventBus.getDefault().post(event);
    }

    @Override
    public void showPaywall() {
        view.onFavoriteChanged();
        // Stops the player through the hub, then resets the hiding timer and restarts it from the
        // current time.
        controlsPresenter.changeBarsVisibility();
    }

    @Override
    public void onBroadcastSelected(@NonNull final Broadcast broadcast) {
        view.onBroadcastChanged(broadcast);
    }

    @Override
    public void onStartRecording() {
        view.hideBarsTimer();
    }

    @Override
    public void onStopRecordingFlow() {
        if (isViewAttached()) {
            getView().onStopRecordingFlow();
        }
    }

    @Override
    public void onStopRecording() {
        if (isViewAttached()) {
            getView().onStopRecording();
        }
    }

    @Override
    public void onRecordingStart() {
        view.onRecordingStart();
    }

    /* Gestures on the video (StreamingGestureListener) */

    /**
     * A tap shows or hides the bars, and the hiding timer follows.
     */
    @Override
    public void onStreamTapped() {
        if (isViewAttached()) {
            getView().toggleVideoControls();
        }
        // The bars timer restarts even with no view attached, so controlsPresenter must already
        // exist.
        startBarsTimer();
    }

    @Override
    public void onNextBroadcast(final Broadcast broadcast) {
        // Next and previous swipes go through onBroadcastChanged, so the same timeshift rules and
        // null fallback apply.
        onBroadcastChanged(broadcast);
    }

    @Override
    public void onPreviousBroadcast(final Broadcast broadcast) {
        onBroadcastChanged(broadcast);
    }

    /**
     * A vertical swipe is one volume step, up or down.
     */
    @Override
    public void onVerticalSwipe(final boolean swipeUp) {
        view.changeVolume(swipeUp);
    }

    /**
     * A horizontal swipe is one seek step: back when swiping right, forward when swiping left.
     */
    @Override
    public void onHorizontalSwipe(final boolean swipeLeft) {
        view.rewind(!swipeLeft);
    }

    private void bindStream(@NonNull final StreamBroadcastWrapper streamBroadcast) {
        if (isViewAttached()) {
            final StreamingContract.StreamingPresenterView streamingView = getView();
            streamingView.bindStream(streamBroadcast);
            final boolean customStream = streamBroadcast.getBroadcast().getChannel().isSubscribed();

            if (customStream) {
                streamingView.showSubscribedStream();
                // Subscribed: the hub binds the wrapper, giving the player its data and loading
                // the streaming URL.
                bindStreamToView(streamBroadcast);
            } else {
                // Unsubscribed: the hub gives every presenter the wrapper but stops the player,
                // then the view shows the unsubscribed state and refreshes.
                switchStreamInView(streamBroadcast);
                streamingView.showUnsubscribedStream();
                postRefresh();
            }
        }
    }

    private void bindStreamToView(final StreamBroadcastWrapper streamBroadcast) {
        view.bindStream(streamBroadcast);
    }

    private void switchStreamInView(final StreamBroadcastWrapper broadcastWrapper) {
        view.onStreamSwitched(broadcastWrapper);
    }


    private void startBarsTimer() {
        controlsPresenter.scheduleBarsTimer();
    }

    private boolean isPlayerActive() {
        final PlayerManager playerManager = PlayerManager.getInstance();
        return playerManager.isPlaying() || playerManager.isPrepared();
    }

    private boolean isLiveStream() {
        final int streamType = currentStream.getBroadcast().getStreamType();
        return streamType == 1 || streamType == 3;
    }

    private void restoreFavoriteList() {
        final long oldListId = Preferences.getFavoriteListId();
        // -1 marks no stored list; a lookup that throws SQLException is treated like a missing
        // list and changes nothing.
        if (oldListId != -1) {
            Favorite favorite = null;
            try {
                favorite = ((FavoriteDao) DaoManager.getDao(Favorite.class)).queryForId(oldListId);
            } catch (final SQLException ignored) {
            }
            if (favorite != null && !favorite.isContainOnTabletAvailableChannels()) {
                if (isViewAttached()) {
                    getView().setPosition(-1);
                }
            }
        }
    }

    private void postRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isViewAttached()) {
                    getView().refresh();
                }
            }
        });
    }

    private Channel getChannelForFavorite(@NonNull final Favorite favorite) {
        final Channel channel = currentStream.getBroadcast().getChannel();
        return !favorite.getChannels().contains(channel) ? favorite.getFirstOnTabletAvailableChannel() : channel;
    }

    private boolean isBroadcastInvalid(final Broadcast broadcast) {
        return broadcast == null || broadcast.getChannel() == null;
    }

    private void showMessageAndReset(final String startMessage, final String message, final boolean finishActivity) {
        postRefresh();
        if (isViewAttached()) {
            getView().showErrorDialogWithTitle(startMessage, message, finishActivity);
        }
    }

    private void showErrorMessage(final String error, final boolean finishActivity) {
        postRefresh();
        if (isViewAttached()) {
            getView().showErrorDialogWithoutTitle(error, finishActivity);
        }
    }

    /**
     * Closes the broadcast details panel when it is open.
     */
    @Override
    public void closeBroadcastDetails() {
        if (isViewAttached() && getView().isBroadcastDetailsVisible()) {
            getView().toggleBroadcastDetails();
        }
    }

    /**
     * Opens or closes the now playing panel.
     */
    @Override
    public void toggleNowPlaying() {
        if (isViewAttached()) {
            getView().toggleNowPlaying();
        }
    }

    @Override
    public void toggleQuickZapper() {
        if (isViewAttached()) {
            getView().toggleQuickZapper();
        }
    }

    @Override
    public void showFavoritesDialog() {
        if (isViewAttached()) {
            getView().showFavoritesDialog();
        }
    }
}
