package com.alrimex.ch.tv.android.feature.streaming.model;

import com.alrimex.ch.tv.android.model.Bookmark;
import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * The stream the player shows, as BroadcastWrapperLoader builds it: the broadcast itself, the
 * broadcast that follows it (replayBroadcast), the one before it (nextBroadcast), the external ids
 * of the next and previous channel of the favourite list (streamUrl, streamToken; the zap
 * gestures compare them with the current channel) and the bookmark to resume from.
 */
public class StreamBroadcastWrapper {
    private final Broadcast broadcast;
    private Broadcast replayBroadcast;
    private Broadcast nextBroadcast;
    private String streamUrl;
    private String streamToken;
    private Bookmark bookmark;

    public StreamBroadcastWrapper(Broadcast broadcast) {
        this.broadcast = broadcast;
    }

    /**
     * A wrapper with no broadcast: what the loader hands back when the broadcast is not in the
     * database.
     */
    public static StreamBroadcastWrapper empty() {
        return new StreamBroadcastWrapper(null);
    }

    public boolean isEmpty() {
        return broadcast == null;
    }

    public Broadcast getBroadcast() {
        return broadcast;
    }

    public Broadcast getReplayBroadcast() {
        return replayBroadcast;
    }

    public void setReplayBroadcast(Broadcast replayBroadcast) {
        this.replayBroadcast = replayBroadcast;
    }

    /**
     * The broadcast bound to the current one: for a live broadcast the one that covers its stop
     * time, which plays on under the same live URI.
     */
    public Broadcast getRelatedBroadcast() {
        return replayBroadcast;
    }

    public Broadcast getNextBroadcast() {
        return nextBroadcast;
    }

    public void setNextBroadcast(Broadcast nextBroadcast) {
        this.nextBroadcast = nextBroadcast;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getStreamToken() {
        return streamToken;
    }

    public void setStreamToken(String streamToken) {
        this.streamToken = streamToken;
    }

    public Bookmark getBookmark() {
        return bookmark;
    }

    public void setBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }
}
