package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Favorite;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import kotlin.Unit;

/**
 * The player screen: the activity (View, StreamingPresenterView), its presenter (Presenter,
 * StreamingViewContract), the hub between the widget presenters (Mediator, StreamingView) and the
 * helpers they share. The base types are what the VOD and sport-center players reuse.
 */
public interface StreamingContract {

    /**
     * What every player activity shows, whatever it plays.
     */
    interface BaseView extends MvpView, DialogDelegate {
        void hideProgress();

        void showProgress();

        void showVideoContent();

        void toggleVideoControls();

        void minimizePlayer();

        boolean isAnyControlVisible();

        void showErrorDialogWithTitle(@NotNull String errorTitle, @NotNull String errorMessage, boolean closeActivityOnError);

        void showErrorDialogWithoutTitle(@NotNull String errorMessage, boolean closeActivityOnError);
    }

    /**
     * The presenter of a player activity, told when the activity resumes and pauses.
     */
    interface BasePresenter<V extends MvpView> extends MvpLegacyPresenter<V>, MediatorPresenterBridge<V, MvpBaseState> {
        void onResume();

        void onPause();
    }

    /**
     * The hub every player's widget presenters are attached to.
     */
    interface BaseMediator extends unnamed.Mediator {
    }

    /**
     * The bars hiding timer the player presenters share (StreamingHidingBarsTimerDelegate).
     */
    interface HideBarsTimerDelegate {
        void resetBarsTimer();

        void scheduleBarsTimerFromTime(long newTime);

        void cancelBarsTimer();

        void changeBarsVisibility();

        void scheduleBarsTimer();
    }

    /**
     * A widget presenter that gets the loaded stream.
     */
    interface DataReadyListener<T> {
        void setData(@NotNull T data);
    }

    /**
     * The "restart from the bookmark" offer the video views show.
     */
    interface BookmarkRestartStreamActions {
        void showRestartViewWithClickAction(@NotNull Function<Observable<Unit>, Disposable> action);

        @NotNull
        Function<Observable<Unit>, Disposable> getShowRestartView();

        @NotNull
        Function<Observable<Unit>, Disposable> getHideRestartView();
    }

    /**
     * Decides from the playback position whether the play-next view or dialog shows.
     */
    interface HandlingPlayNextAssetHelperContract {
        void registerPresenter(HandlingPlayNextCommunicator listener);

        void adjustPlayNextAssetView(@NonNull StreamBroadcastWrapper currentPlayingWrapper, int streamingPositionInSec, long livePos, int source);
    }

    interface HandlingPlayNextAssetHelper extends HandlingPlayNextAssetHelperContract {
    }

    /**
     * Shows the dialogs offered when a recording ends.
     */
    interface PlayNextDialogInteractor {
        void playNextBasedOnAssetType(int action, @NotNull StreamBroadcastWrapper broadcast);
    }

    /**
     * What the play-next dialogs' buttons do.
     */
    interface PlayNextDialogDelegate {
        void onPlayNextDismissed();

        void playRecording(Broadcast recording);
    }

    /**
     * The progress dialog of the player activities.
     */
    interface ProgressDialogInteractor {
        void showProgress();

        void hideProgress();
    }

    /**
     * The live / replay / recording player activity.
     */
    interface View extends BaseView, PlayNextDialogDelegate {
        void bindStream(@NonNull StreamBroadcastWrapper wrapper);

        void showPipContainer();

        void hidePipContainer();

        void showAddedToListDialog(long id);

        void onAddToListFailed(Exception e, boolean isDataLoadedFromCache);

        void toggleBroadcastDetails();

        boolean isBroadcastDetailsVisible();

        void toggleNowPlaying();

        void toggleQuickZapper();

        void finishAndOpenBroadcast(@NonNull Broadcast broadcast, int mediaOptionId);

        void playBroadcast(Broadcast broadcast, int source);

        void playBroadcastFrom(Broadcast broadcast, int startPosition, int source);

        void onBlockingAction(int action, int secToEnd, boolean broadcastHasEvent);

        void close();

        void showPlayNextDialog(int favoriteListSize, @NotNull StreamBroadcastWrapper wrapper);

        void showFavoritesDialog();

        void addFavorite(@NotNull Favorite favorite);

        void selectBroadcast(@NotNull Broadcast broadcast);

        void finishStreaming();

        void showAudioLanguages();

        void hideAudioLanguages();

        void showPlayer();

        boolean isAnyPanelVisible();
    }

    /**
     * The activity as StreamingPresenter sees it.
     */
    interface StreamingPresenterView extends View, TopBottomBarTimerCallback {
        void stopPlayback();

        void pausePlayback();

        void resumePlayback();

        void startPlayback();

        boolean isPlaybackBlocked();

        void onRecordingStopped();

        void showPlaybackControls();

        void onRetryRequested();

        void onHideBars();

        void onFavoriteChanged();

        void setPosition(long favoriteListId);

        void onStopRecordingFlow();

        void onStopRecording();

        void showSubscribedStream();

        void showUnsubscribedStream();

        void refresh();

        void showError(Exception exception, boolean finishActivity);

    }

    /**
     * What the activity asks of its presenter.
     */
    interface Presenter extends BasePresenter<StreamingPresenterView>, FetchRecordingResultReceiver.Listener {
        void showBroadcast(@NonNull Broadcast broadcast);

        void onResumeStream();

        void onPauseStream();

        void onPlayerResume();

        void onEnterBackground();

        void setPosition(long timeInMillis);

        void hideBarsTimer();

        void selectFavoriteList(long favoriteListId);

        void showError(@NonNull String error, boolean finishActivity);

        void onTransactionEnd();

        void onBroadcastSelected(@NonNull Broadcast broadcast);

        void onStopPlayback();

        void onReplay();

        void loadRecording();
    }

    /**
     * The streaming presenter as the hub sees it.
     */
    interface StreamingViewContract extends Presenter, HandlingPlayNextCommunicator {
        void showFavorite(@NonNull Favorite favorite);

        void setMuted(boolean muted);

        void showMessage(@NonNull String message, boolean finishActivity);

        void onLeaveBackground();

        void onBroadcastChanged(Broadcast broadcast);

        void onTransactionStart();

        void onShowTrack();

        void showPlaybackControls();

        void showMessageRes(@StringRes int messageRes, boolean finishActivity);

        void setCastMode(boolean isCastingToTv);

        void showBroadcastDetail();

        void onScreenOff();

        void onStartRecording();

        void stopPlayback();

        void setLoading(boolean isLoading);

        void setStreamType(int streamType);

        void onPlayerPause();

        void onHideBars();

        void onActivityTick(int type, long time);

        void onRetry();

        void onStopRecordingFlow();

        void playBroadcast(Broadcast broadcast);

        void onStopRecording();

        boolean isPlaybackBlocked();

        void showPaywall();

        void onRecordingStart();

        void closeBroadcastDetails();

        void toggleNowPlaying();

        void toggleQuickZapper();

        void showFavoritesDialog();
    }

    /**
     * The hub as the widget presenters see it.
     */
    interface Mediator extends BaseMediator {
        void onDetailsVisibilityChanged();

        void close();

        @NotNull
        List<String> getAudioDescriptions();

        void restartStream();

        void togglePlayback();

        void minimize();

        void openFullscreen();

        void showIndicator(int iconRes, boolean visible);

        void updateWrapper(@NotNull StreamBroadcastWrapper wrapper);
    }

    /**
     * The hub (StreamingPresenterHub): routes the events between the streaming presenter and the
     * widget presenters.
     */
    interface StreamingView extends Mediator, AudioLanguagesDialogContract.HostMediator {
        void startPlayback();

        void syncControls();

        void stopPlayback();

        void releasePlayback();

        void onStreamReady(@NonNull StreamBroadcastWrapper wrapper);

        void onActivityTick(int type, long time, long duration);

        void onBarsShown();

        void onBarsHidden();

        void onPlayerPause();

        void onVolumeChanged(int newVolume);

        void changeVolume(boolean up);

        void rewind(boolean rewind);

        void onNowPlayingClicked();

        void onPaused();

        void onResumed();

        void onBuffering(int percent);

        void onPlayerBusy();

        void onFavoriteClicked();

        void onQuickZapperClicked();

        void seekTo(int positionSeconds);

        void onBottomBarVisibilityChanged(boolean visible);

        void onPlaybackError(int streamType);

        void setLoading(boolean isCastingFromPlayer);

        void setCastMode(boolean manualStreaming);

        void setFullscreen(boolean reset);

        void setMuted(boolean position);

        void showMessage(@NonNull String message, boolean stop);

        void showMessageRes(@StringRes int messageRes, boolean stop);

        void showError(@NonNull Throwable error, boolean stop);

        boolean isPlaybackBlocked();

        void onScreenOff();

        void onRetry();

        void onResumeStream();

        void showBroadcast(@NonNull Broadcast broadcast);

        void bindStream(@NonNull StreamBroadcastWrapper wrapper);

        void onStreamSwitched(@NotNull StreamBroadcastWrapper wrapper);

        void onStreamStopped(@NonNull StreamBroadcastWrapper wrapper);

        void onRecordingStart();

        void onReplay();

        void onLeaveBackground();

        void onFavoriteChanged();

        void onBroadcastChanged(@NonNull Broadcast broadcast);

        void onPlayerPauseAction();

        void showFavorite(Favorite favorite);

        void onTransactionEnd();

        void setStreamType(int streamType);

        void onTransactionStart();

        void showControls();

        void hideBarsTimer();

        void showPaywall();

        void adjustBottomMargin(@NonNull android.view.View adView);

    }
}
