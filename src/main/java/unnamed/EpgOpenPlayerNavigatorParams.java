package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * What the player screen needs to start a broadcast ("epg_open_player").
 */
public final class EpgOpenPlayerNavigatorParams {
    private final Broadcast broadcast;
    private final int streamingCurrentPosition;
    private final int source;
    private final long startStreamFromEpoch;
    private final long timePassedToPlayVideo;

    public EpgOpenPlayerNavigatorParams(Broadcast broadcast, int streamingCurrentPosition, int source,
                                        long startStreamFromEpoch, long timePassedToPlayVideo) {
        this.broadcast = broadcast;
        this.streamingCurrentPosition = streamingCurrentPosition;
        this.source = source;
        this.startStreamFromEpoch = startStreamFromEpoch;
        this.timePassedToPlayVideo = timePassedToPlayVideo;
    }

    public Broadcast getBroadcast() {
        return broadcast;
    }

    public int getStreamingCurrentPosition() {
        return streamingCurrentPosition;
    }

    public int getSource() {
        return source;
    }

    public long getStartStreamFromEpoch() {
        return startStreamFromEpoch;
    }

    public long getTimePassedToPlayVideo() {
        return timePassedToPlayVideo;
    }
}
