package com.alrimex.ch.tv.android.network.endpoint;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;
import retrofit.http.Query;

import unnamed.ApiException;
import unnamed.StreamResponse;

/**
 * REST API of the stream retrieval service
 */
public interface StreamEndpoint {


    //region TV streams

    /**
     * Returns the stream URL for the live TV channel
     * @param channelId a channel id
     * @param deviceNetworkId the network id of the device requesting the URL
     * @return URL or an error
     */
    @GET("/stream/tv/{channelId}")
    @Headers("X-Drm-Device-Type:WEB_ANDROID")
    StreamResponse getChannelStreamURL(
        @Path("channelId") String channelId,
        @Query("deviceNetworkId") String deviceNetworkId
    ) throws ApiException;

    /**
     * Returns the stream URL for the live TV channel
     * @param channelId a channel id
     * @param startTime time stamp to start playing from
     * @return URL or an error
     */
    @GET("/stream/tv/{channelId}")
    @Headers("X-Drm-Device-Type:WEB_ANDROID")
    StreamResponse getChannelStreamURL(
            @Path("channelId") String channelId,
            @Query("startTime") long startTime
    ) throws ApiException;

    //endregion


    //region PPV stream

    /**
     * Returns the stream URL for the PPV live event
     * @param sportEventBroadcastId the id of the broadcast
     * @param deviceNetworkId the network id of the device requesting the URL
     * @return the url of the stream, or an error
     */
    @GET("/stream/ppv/{sportEventBroadcastId}")
    @Headers("X-Drm-Device-Type:WEB_ANDROID")
    StreamResponse getPPVStreamURL(
        @Path("sportEventBroadcastId") String sportEventBroadcastId,
        @Query("deviceNetworkId") String deviceNetworkId
    ) throws ApiException;

    //endregion


    //region Catchup stream (replay)

    /**
     * Returns the content URL of the required broadcast replay
     * @param broadcastId a broadcast id
     * @return the url of the stream, or an error
     */
    @GET("/stream/catchup/{broadcastId}")
    StreamResponse getReplayStreamURL(
        @Path("broadcastId") String broadcastId
    ) throws ApiException;

    //endregion


    //region PVR stream

    /**
     * Returns the stream URL for the selected recording
     * @param recordingId a recording id
     * @return the url of the stream, or an error
     */
    @GET("/stream/npvr/{recordingId}")
    StreamResponse getPVRStreamURL(
        @Path("recordingId") String recordingId
    ) throws ApiException;

    //endregion


    //region VOD stream

    /**
     * Returns the stream URL for the video on demand
     * @param vodId the id of the video on demand
     * @param deviceNetworkId the network id of the device requesting the URL
     * @return the url of the stream, or an error
     */
    @GET("/stream/vod/{vodId}")
    @Headers("X-Drm-Device-Type:WEB_ANDROID")
    StreamResponse getVODStreamURL(
        @Path("vodId") String vodId,
        @Query("deviceNetworkId") String deviceNetworkId
    ) throws ApiException;

    //endregion
}
