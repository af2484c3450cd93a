package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * What the broadcast details hand to the mini player host: play a broadcast (here or on the TV),
 * close the mini player, and a recording deleted from the details.
 */
public interface MiniPlayerActionHandler {
    void play(Broadcast broadcast, int position);

    void playOnTv(Broadcast broadcast);

    void closeMiniPlayer();

    void recordingDeletionSuccessfulFromBcd(Broadcast broadcast);
}
