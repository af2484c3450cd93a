/*
 * Singleton that resolves playback URLs for live channels, time-shifted channels, replays, VOD,
 * PPV events and recordings. Each request is forwarded to the stream endpoint of the shared
 * AuthenticatedRestClient. Every call fetches the endpoint from the client at that moment and
 * returns its StreamResponse unchanged, with ApiException passed to the caller. The first
 * getInstance call binds the client from its Context, and release clears it together with the
 * static instance.
 */
package com.alrimex.ch.tv.android.service;

import android.content.Context;

import com.alrimex.ch.tv.android.network.endpoint.StreamEndpoint;

import retrofit.http.Path;
import retrofit.http.Query;

import unnamed.ApiException;
import unnamed.AuthenticatedRestClient;
import unnamed.EndpointBase;
import unnamed.StreamResponse;

/**
 * {@link com.alrimex.ch.tv.android.network.endpoint.StreamEndpoint endpoint} reference implementation.
 * It is implemented as singleton. Implemented access to provided rest methods.
 */
public class StreamingService extends EndpointBase implements StreamEndpoint {

    private static StreamingService instance;

    private AuthenticatedRestClient manager;

    /**
     * Method which return instance of current singleton.
     * @param context of current application.
     * @return instance of {@link StreamingService}
     */
    public synchronized static StreamingService getInstance(Context context){
        // Only the first call's Context is used to build the instance; synchronized keeps
        // concurrent callers from creating two.
        if(instance == null){
            instance = new StreamingService(context);
        }
        return instance;
    }

    private StreamingService(Context context) {
        this.manager = AuthenticatedRestClient.getInstance(context);
    }

    /**
     * Two getChannelStreamURL overloads exist: this one sends a device network id, the next a
     * start time. Java chooses between them by the second argument's type, String or long.
     */
    @Override
    public StreamResponse getChannelStreamURL(@Path("channelId")String tvChannelId,
                                          @Query("deviceNetworkId")String deviceNetworkId)throws ApiException {
        return manager.getStreamEndpoint().getChannelStreamURL(tvChannelId,deviceNetworkId);
    }

    @Override
    public StreamResponse getChannelStreamURL(@Path("channelId")String tvChannelId,@Query("startTime")
                                          long startTime)throws ApiException {
        return manager.getStreamEndpoint().getChannelStreamURL(tvChannelId,startTime);
    }

    /**
     * Replay and recording lookups take only an id and send no deviceNetworkId.
     */
    @Override
    public StreamResponse getReplayStreamURL(@Path("broadcastId")String broadcastId) throws ApiException {
        return manager.getStreamEndpoint().getReplayStreamURL(broadcastId);
    }

    @Override
    public StreamResponse getVODStreamURL(@Path("vodId")String vodId,
                                      @Query("deviceNetworkId")String deviceNetworkId)throws ApiException {
        return manager.getStreamEndpoint().getVODStreamURL(vodId,deviceNetworkId);
    }

    /**
     * A PPV stream is addressed by its sport event broadcast id, with the device network id as a
     * query value.
     */
    @Override
    public StreamResponse getPPVStreamURL(@Path("sportEventBroadcastId")String sportEventBroadcastId,
                                      @Query("deviceNetworkId")String deviceNetworkId)throws ApiException{
        return manager.getStreamEndpoint().getPPVStreamURL(sportEventBroadcastId,deviceNetworkId);
    }

    @Override
    public StreamResponse getPVRStreamURL(@Path("recordingId")String pvrId)throws ApiException {
        return manager.getStreamEndpoint().getPVRStreamURL(pvrId);
    }

    @Override
    public void release() {
        // After release, manager is null, so a reference kept from before cannot serve calls;
        // obtain a new one through getInstance.
        instance = null;
        manager = null;
    }
}
