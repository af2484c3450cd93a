package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;

import java.util.ArrayList;
import java.util.List;

/**
 * Represent a no operation implementation of StreamingVideoViewContract.Presenter.
 * Every interface method implemented by this class does nothing.
 */

public class NoOpPlayerView extends MvpLegacyBasePresenter<StreamingVideoViewContract.View> implements StreamingVideoViewContract.Presenter {

    /**
     * Every method ignores its arguments and changes no state. The two that return values give
     * neutral results, so callers can hold this in place of a real presenter without null checks.
     */
    @Override
    public void setNewTimePositionsAfterStreamingUrlChange(int playerTimeSeconds, long destinationMediaPlaybackPosition) {
        //do nothing
    }

    @NotNull
    @Override
    public List<String> getAudioDescriptions() {
        // A new empty list on each call, never null, so a caller that adds to it affects nothing
        // shared.
        return new ArrayList<>();
    }

    @Override
    public void setUnsubscribedChannelBroadcastStreamUri() {
        //do nothing
    }

    /**
     * Registered with the player's hub, which drives it through setMediator; no screen router.
     */
    @Override
    public void setHost(ScreenRouter router) {
    }

    @Override
    public void setMediator(Mediator mediator) {
        //do nothing
    }

    @Override
    public void setData(@NonNull StreamBroadcastWrapper broadcastWrapper) {
        //do nothing
    }

    @Override
    public void play() {
        //do nothing
    }

    @Override
    public void pause(boolean forceReleasePlayer) {
        //do nothing
    }

    @Override
    public void stop() {
        //do nothing
    }

    @Override
    public void seeking(boolean isSeeking) {
        //do nothing
    }

    @Override
    public void prepareDataForMiniPlayer() {
        //do nothing
    }

    @Override
    public void restart() {
        //do nothing
    }

    @Override
    public void changeVolume(boolean swipedTop) {
        //do nothing
    }

    @Override
    public void pause() {
        //do nothing
    }

    @Override
    public void release() {
        //do nothing
    }

    @Override
    public int getSelectedAudioDescriptionIndex() {
        // Always 0, whatever was passed to setMediaCurrentPosition.
        return 0; //do nothing
    }

    @Override
    public void seekTo(int progress) {
        //do nothing
    }

    @Override
    public void syncBookmark() {
        //do nothing
    }

    @Override
    public void rewind(boolean rewind) {
        //do nothing
    }

    @Override
    public void playBroadcastToTv() {
        // do nothing
    }

    @Override
    public void loadStreamingUrl(Broadcast currentBroadcast) {
        //do nothing
    }

    @Override
    public void onPlayerEvent(@NotNull PlayerBehaviour.PlayerEvents state) {
        //do nothing
    }

    @Override
    public void changeAudioLanguage(int mediaCurrentPosition) {
        //do nothing
    }

    @Override
    public void resumePlayerEvents() {
        //do nothing
    }

    @Override
    public void pausePlayerEvents() {
        //do nothing
    }
}
