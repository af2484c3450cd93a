package unnamed;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player's listener on the video presenters' side: turns each player callback into a
 * PlayerBehaviour.PlayerEvents and hands it to every behaviour added here (the presenter itself,
 * the start-time detector, the bookmark sync helper, the debug overlay).
 * <p>
 * The callbacks as VideoPlayer reports them: onPositionChanged on open-finished (the time the
 * source was opened), onStateChanged on the first rendered frame (the position in seconds),
 * onProgress on every tick (position in seconds, duration, position), onClosed on seek-complete,
 * onDestroyed at the end of the content, onReleased when the highest profile is reached, onPaused
 * and onCompleted when a pause or a resume went through, onMessage on a playback error.
 */
public class StreamingVideoPlayerBehaviourHandler implements PlayerListener {

    private final List<PlayerBehaviour> behaviours = new CopyOnWriteArrayList<>();

    public void addBehaviour(@NonNull PlayerBehaviour behaviour) {
        if (!behaviours.contains(behaviour)) {
            behaviours.add(behaviour);
        }
    }

    public void removeBehaviour(@NonNull PlayerBehaviour behaviour) {
        behaviours.remove(behaviour);
    }

    private void dispatch(PlayerBehaviour.PlayerEvents event) {
        for (PlayerBehaviour behaviour : behaviours) {
            behaviour.onPlayerEvent(event);
        }
    }

    @Override
    public void onStarted() {
        dispatch(new PlayerBehaviour.PlayerEvents.Stopped());
    }

    @Override
    public void onStateChanged(int startedPositionSeconds) {
        dispatch(new PlayerBehaviour.PlayerEvents.Started(startedPositionSeconds));
    }

    @Override
    public void onProgress(int positionSeconds, long duration, long position) {
        dispatch(new PlayerBehaviour.PlayerEvents.TimeTick(positionSeconds, duration, position));
    }

    @Override
    public void onPositionChanged(long openStartTime) {
        dispatch(new PlayerBehaviour.PlayerEvents.Initialised(openStartTime));
    }

    @Override
    public void onMessage(@NonNull String msg, boolean closeScreen) {
        dispatch(new PlayerBehaviour.PlayerEvents.Error(msg, closeScreen));
    }

    @Override
    public void onPaused() {
        dispatch(new PlayerBehaviour.PlayerEvents.Paused());
    }

    @Override
    public void onBufferingChanged(int percent) {
        dispatch(new PlayerBehaviour.PlayerEvents.Buffering(percent));
    }

    @Override
    public void onCompleted() {
        dispatch(new PlayerBehaviour.PlayerEvents.Resumed());
    }

    @Override
    public void onTrackChanged(int position) {
        dispatch(new PlayerBehaviour.PlayerEvents.SeekTo(position));
    }

    @Override
    public void onClosed() {
        dispatch(new PlayerBehaviour.PlayerEvents.SeekComplete());
    }

    @Override
    public void onDestroyed() {
        dispatch(new PlayerBehaviour.PlayerEvents.EndOfContent());
    }

    @Override
    public void onReleased() {
        dispatch(new PlayerBehaviour.PlayerEvents.ProfileChanged(PlayerManager.getInstance().getChannelName()));
    }
}
