/*
 * Resolves stream URLs for channels, VOD, replay, PPV and PVR content by delegating each request
 * to the StreamingService instance obtained from the stored Context. No method adds logic of its
 * own: arguments are passed through unchanged, the service's StreamResponse is returned as is, and
 * any ApiException propagates to the caller.
 */
package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.service.StreamingService;

import org.jetbrains.annotations.NotNull;

public final class StreamingNetworkProviderImpl implements StreamingNetworkServiceProvider {
    /**
     * Used only to fetch the service instance on each call; it is set once in the constructor.
     */
    private final Context context;

    /**
     * This overload is keyed by a start time, while the other channel overload takes a device
     * network id instead, so callers choose by the value they hold.
     */
    @Override
    @NotNull
    public StreamResponse getChannelStreamURL(@NotNull String channelExternalId, long startTime) throws ApiException {
        return StreamingService.getInstance(this.context).getChannelStreamURL(channelExternalId, startTime);
    }

    @Override
    @NotNull
    public StreamResponse getChannelStreamURL(@NotNull String channelExternalId, @NotNull String deviceNetworkId) throws ApiException {
        return StreamingService.getInstance(this.context).getChannelStreamURL(channelExternalId, deviceNetworkId);
    }

    @Override
    @NotNull
    public StreamResponse getVODStreamURL(@NotNull String vodId, @NotNull String deviceNetworkId) throws ApiException {
        return StreamingService.getInstance(this.context).getVODStreamURL(vodId, deviceNetworkId);
    }

    @Override
    @NotNull
    public StreamResponse getReplayStreamURL(@NotNull String broadcastExternalId) throws ApiException {
        return StreamingService.getInstance(this.context).getReplayStreamURL(broadcastExternalId);
    }

    @Override
    @NotNull
    public StreamResponse getPPVStreamURL(@NotNull String sportEventBroadcastId, @NotNull String deviceNetworkId) throws ApiException {
        return StreamingService.getInstance(this.context).getPPVStreamURL(sportEventBroadcastId, deviceNetworkId);
    }

    @Override
    @NotNull
    public StreamResponse getPVRStreamURL(@NotNull String recordingId) throws ApiException {
        return StreamingService.getInstance(this.context).getPVRStreamURL(recordingId);
    }

    public StreamingNetworkProviderImpl(@NotNull Context context) {
        super();
        this.context = context;
    }
}
