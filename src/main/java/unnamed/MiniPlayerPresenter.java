/*
 * Drives the mini player view from the PlayerManager singleton: it refills the view from stored
 * PlayerData, turns progress events into a progress bar, and stops playback or hands it to the
 * router. attachView builds bookmark and start-time behaviours, registers an activity listener
 * through the router, restores playback and subscribes to player events; on resume the listener
 * repeats the subscribe and restore, and on pause it leaves the router's loadables and clears the
 * player data. setRouter must run before attachView. streamPosition keeps the last reported
 * position so openStream can restart from it.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Scheduler;

import android.app.Activity;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

public class MiniPlayerPresenter extends MvpLegacyBasePresenter<MiniPlayerContract.MiniPlayer>
    implements MiniPlayerContract.Presenter {
  private static final String TAG = TagLogger.makeTag(MiniPlayerPresenter.class);

  /**
   * Registered in attachView; it removes itself from the router when the activity is destroyed.
   */
  private final ActivityCreatedListener activityListener =
      new EmptyActivityListener() {
        @Override
        public void onActivityResumed(Activity activity) {
          TagLogger.debug(TAG, "onActivityResumed# in mini player presenter" + activity);
          router.addLoadable(MiniPlayerPresenter.this);
          PlayerManager.getInstance().addListener(playerEventListener);
          restorePlayback();
        }

        @Override
        public void onActivityPaused(Activity activity) {
          TagLogger.debug(TAG, "onActivityPaused# in mini player presenter" + activity);
          // Only an attached, playing view reports a stop to PlayerManager, but the loadable entry
          // and player data are dropped on every pause.
          if (isViewAttached() && MiniPlayerPresenter.this.getView().isPlaying()) {
            PlayerManager.getInstance().onStopped();
          }
          router.removeLoadable(MiniPlayerPresenter.this);
         PlayerManager.getInstance().clearPlayerData();
        }

        @Override public void onActivityDestroyed(Activity activity) {
          unregisterListener(activityListener);
        }
      };
  /**
   * Progress updates the bar, any error message stops playback, and the player's destruction runs
   * the end-of-stream check.
   */
  private final PlayerListener playerEventListener = new EmptyPlayerListener() {
    @Override public void onProgress(int currentStreamTimeSecs, long currentBookmark, long bookmarkDuration) {
      MiniPlayerPresenter.this.onTime(currentStreamTimeSecs, currentBookmark, bookmarkDuration);
    }
    @Override public void onMessage(@NonNull String error, boolean isPaidStream) {
      MiniPlayerPresenter.this.stopOnError();
    }
    @Override public void onDestroyed() {
      MiniPlayerPresenter.this.checkStreamEnded();
    }
  };
  private MiniPlayerContract.Listener router;
  private int streamPosition;
  private StreamingVideoPlayerBehaviourHandler eventDispatcher = new StreamingVideoPlayerBehaviourHandler();
  /**
   * Both stay null until initMediaSource finds PlayerData, which is why detachView checks them.
   */
  @Nullable private BookmarkSyncContract.MiniPlayerSyncHelper stateListener;
  @Nullable private StartStreamTimeDetector timeListener;
  private Scheduler context;
  private PlatformServicesProvider streamConfig;

  public MiniPlayerPresenter(Scheduler context, PlatformServicesProvider streamSourceInfo) {
    this.context = context;
    this.streamConfig = streamSourceInfo;
  }

  @Override public void attachView(MiniPlayerContract.MiniPlayer view) {
    super.attachView(view);
    TagLogger.debug(TAG, "attachView# in mini player presenter!");
    initMediaSource();
    // This and router.addLoadable below go through router, so a call before setRouter throws
    // NullPointerException.
    registerListener(activityListener);
    restorePlayback();
    router.addLoadable(this);
    PlayerManager.getInstance().addListener(playerEventListener);
  }

  @Override public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    if (stateListener != null) {
      eventDispatcher.removeBehaviour(stateListener);
    }
    if (timeListener != null) {
      eventDispatcher.removeBehaviour(timeListener);
    }
  }

  /**
   * The Mediator must also be a MiniPlayerContract.Listener, as MiniPlayerBridge is; any other
   * type fails the cast with ClassCastException.
   */
  @Override public void setRouter(@NonNull Mediator mediator) {
    this.router = (MiniPlayerContract.Listener)mediator;
  }

  @Override public void openStream() {
    PlayerManager.PlayerData playerData = PlayerManager.getInstance().getPlayerData();
    TagLogger.debug(TAG, "openStream# streamPos: " + streamPosition);
    // With no PlayerData nothing is played; otherwise the data becomes a Broadcast and the saved
    // position goes out as the second argument.
    if (playerData != null) {
      router.playBroadcast(toBroadcast(playerData), streamPosition, playerData.getStreamType(),
          playerData.getStartStreamingMillis());
    }
  }

  @Override public void restorePlayback() {
    PlayerManager playerManager = PlayerManager.getInstance();
    PlayerManager.PlayerData playerData = playerManager.getPlayerData();
    if (playerManager.hasPlayerData()) {
      boolean isViewAttached = isViewAttached();

      // A ready, attached view whose data has an empty channel id or a negative broadcast id stops
      // playback; otherwise an attached view is cleared and refilled from PlayerData. The bind and
      // start below follow in either case.
      if (isViewAttached && (TextUtils.isEmpty(playerData.getChannelExternalId())
          || playerData.getBroadcastExternalId() < 0)
          && getView().isReady()) {
        stopPlayback();
      } else if (playerManager.hasPlayerData() && isViewAttached) {
        MiniPlayerContract.MiniPlayer player = getView();
        player.clearPlayer();
        updatePlayState(playerData.isChannelSubscribed(), player);
        player.setStreamTitle(playerData.getAssetName());
        player.setStopTimeOfAsset(playerData.getAssetStartStop());
        player.setStartTime(playerData.getStartStreamingMillis());
        // The restored stream shows, buffering, whatever the broadcast's type.
        player.showBuffering();
      }

      if (isViewAttached) {
        getView().bindPlayer(playerManager);
      }

      // start is called whenever PlayerData exists, whether or not a view is attached.
      playerManager.start();
    }
  }

  /**
   * Releases the view, stops the manager, then destroys the player if it is still present; true
   * only when that destroy ran.
   */
  @Override public boolean stopPlayback() {
    PlayerManager playerManager = PlayerManager.getInstance();
    boolean announced = false;
    if (isViewAttached()) {
      getView().release();
    }

    playerManager.stop();
    TagLogger.info(TAG, "miniplayer stop# RELEASED PLAYER: " + playerManager.isPlayerNull());

    if (!playerManager.isPlayerNull()) {
      playerManager.destroy();
      announced = true;
    }


    return announced;
  }

  @Override public boolean stopIfPlaying() {
    // stopPlayback runs only for an attached, playing view, so false means either nothing was
    // playing or no player was left to destroy.
    return isViewAttached() && getView().isPlaying() && stopPlayback();
  }

  private void onTime(int position, long currentBookmark, long bookmarkDuration) {
    TagLogger.debug(TAG, "onTime# in mini player: " + position);
    // Saved before the view check, so openStream can reuse it with no view attached.
    streamPosition = position;
    updateProgressState();
    if (isViewAttached()) {
      PlayerManager.PlayerData playerData = PlayerManager.getInstance().getPlayerData();
      int type = playerData.getStreamType();
      // -1 leaves the bar alone; type 1 lets the view place progress from the asset's start and
      // stop epochs, types 2, 3 and 6 get a computed percentage, and any other type changes
      // nothing.
      if (type != -1) {
        long start = playerData.getAssetStartEpoch();
        long end = playerData.getAssetStopEpoch();
        switch (type) {
          case 1:
            getView().setProgressBasedOnTime(start, end);
            break;

          case 2:
          case 3:
          case 6:
            getView().setProgressPercentage(getProgressPercentage(start, end, streamPosition));
            break;
          default:
            break;
        }
      }
    }

  }

  private boolean checkStreamEnded() {
    PlayerManager playerManager = PlayerManager.getInstance();
    PlayerManager.PlayerData playerData = playerManager.getPlayerData();
    boolean statefulChange = true;
    // Only stream type 1 with broadcast type 6 returns true, and autoplay is set only if a view is
    // attached too; onDestroyed ignores the result.
    if (playerData.getStreamType() == 1 && playerData.getBroadcastType() == 6) {
      if (isViewAttached()) {
        playerManager.setAutoplay(true);
      }
    }else{
      statefulChange = false;
    }
    return statefulChange;
  }

  private void stopOnError() {
    stopPlayback();
  }

  private void registerListener(ActivityCreatedListener listener) {
    router.registerListener(listener);
  }

  private void unregisterListener(ActivityCreatedListener listener) {
    router.unregisterListener(listener);
  }

  private void initMediaSource() {
    if (PlayerManager.getInstance().hasPlayerData()) {
      PlayerManager.PlayerData playerData = PlayerManager.getInstance().getPlayerData();
      Broadcast broadcast = toBroadcast(playerData);
      // Built from the stream start millis, then passed into the bookmark helper, so both
      // behaviours share one detector.
      timeListener =
          new StartStreamTimeDetector(playerData.getStartStreamingMillis());
      stateListener = new MiniPlayerBookmarkSyncHelper(context, String.valueOf(broadcast.getExternalId()),
          BookmarkProducer.createBookmarkInstanceProducer(
              new EpgBookmarkProducerFactory(
                  broadcast.getStart(), broadcast.getStop(), broadcast.getStreamType(), broadcast.getId())), timeListener, streamConfig);
      eventDispatcher.addBehaviour(stateListener);
      eventDispatcher.addBehaviour(timeListener);
    }
  }

  private Broadcast toBroadcast(PlayerManager.PlayerData playerData) {
    Broadcast broadcast = new Broadcast();
    broadcast.setStart(playerData.getAssetStartEpoch());
    broadcast.setStop(playerData.getAssetStopEpoch());
    broadcast.setUri(playerData.getStreamUri());
    broadcast.setChannelExternalId(playerData.getChannelExternalId());
    broadcast.setExternalId(playerData.getBroadcastExternalId());
    // The Broadcast id is taken from the channel id in PlayerData.
    broadcast.setId(playerData.getChannelId());
    Channel channel = new Channel();
    channel.setReplayAvailable(playerData.isReplayAvailable());
    channel.setReplayActivationDate(playerData.getActivation());
    channel.setExternalId(playerData.getChannelExternalId());
    channel.setSubscribed(playerData.isChannelSubscribed());
    broadcast.setChannel(channel);
    return broadcast;
  }

  private void updateProgressState() {
    PlayerManager playerManager = PlayerManager.getInstance();
    PlayerManager.PlayerData playerData = playerManager.getPlayerData();
    int streamType = playerData.getStreamType();
    int state = playerData.getBroadcastType();
    // Autoplay threshold: the asset span from unitsBetween at 1000 per unit, plus the total
    // window. If that span is 3600 and the window 300, type 1 with broadcast type 6 turns autoplay
    // on once streamPosition reaches 3900.
    int bookmarkPast =
        TimeUtils.unitsBetween(playerData.getAssetStartEpoch(), playerData.getAssetStopEpoch(), 1000L) + ((int)TimeUtils.getTotalWindowSeconds());
    if (streamType == 1
        && state == 6
        && streamPosition >= bookmarkPast) {
      if (isViewAttached()) {
        playerManager.setAutoplay(true);
      }
    }

  }

  private void updatePlayState(boolean isPlaying, MiniPlayerContract.MiniPlayer player) {
    if(isPlaying) {
      player.showPlaying();
    } else {
      player.showPaused();
    }
  }

  private int getProgressPercentage(long start, long end, int playbackPosition) {
    int totalSeconds = TimeUtils.unitsBetween(start, end, 1000L);
    int progressSeconds = clampPosition(playbackPosition, totalSeconds);

    // E.g. totalSeconds 3600, past window 600, position 2400: clamping gives 1800, and 1800 * 100
    // / 3600 = 50. Exactly 0 is raised to 1; a totalSeconds of 0 makes this division throw
    // ArithmeticException.
    int percentage = progressSeconds * 100 / totalSeconds;
    if(percentage == 0) {
      percentage = 1;
    } else {
      TagLogger.debug(TAG, "getProgressPercentage# "+ percentage + " totalSeconds: " + totalSeconds + " progressSeconds: " + progressSeconds);
    }

    return percentage;
  }

  private int clampPosition(int playbackPosition, int totalSeconds) {
    int streamStartOffset = (int)TimeUtils.getPastWindowSeconds();
    // Positions count from the start of the past window. E.g. total 3600, window 600, position
    // 5000: capped at 4200, then 4200 - 600 = 3600, so the result never exceeds totalSeconds; a
    // position below the window goes negative.
    int maxSeconds = totalSeconds + streamStartOffset;
    // if player is playing past stream
    if(playbackPosition >= maxSeconds) {
      playbackPosition = maxSeconds;
    }

    playbackPosition = playbackPosition - streamStartOffset;
    return playbackPosition;
  }

  /**
   * The host counts the mini player as busy while its view is shown but the player is not ready.
   */
  @Override public boolean isLoading() {
    // Short-circuit order means getView is called only once a view is attached.
    return isViewAttached() && getView().isPlaying() && !getView().isReady();
  }
}
