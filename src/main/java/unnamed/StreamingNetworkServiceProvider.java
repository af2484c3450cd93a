package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The stream URLs of the player, from GET /stream/...: live (with the DRM device id as
 * deviceNetworkId), time-shifted from a start time, catch-up (replay), nPVR recording, VOD and
 * pay-per-view. A 409 answer (not subscribed, replay not active, not entitled) arrives as
 * ApiException and stops playback.
 */
public interface StreamingNetworkServiceProvider {

    @NotNull
    StreamResponse getChannelStreamURL(@NotNull String channelExternalId, long startTime) throws ApiException;

    @NotNull
    StreamResponse getChannelStreamURL(@NotNull String channelExternalId, @NotNull String deviceNetworkId) throws ApiException;

    @NotNull
    StreamResponse getVODStreamURL(@NotNull String vodId, @NotNull String deviceNetworkId) throws ApiException;

    @NotNull
    StreamResponse getReplayStreamURL(@NotNull String broadcastExternalId) throws ApiException;

    @NotNull
    StreamResponse getPPVStreamURL(@NotNull String sportEventBroadcastId, @NotNull String deviceNetworkId) throws ApiException;

    @NotNull
    StreamResponse getPVRStreamURL(@NotNull String recordingId) throws ApiException;
}
