package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrimex.ch.tv.android.model.Broadcast;

import java.util.List;
import java.util.Map;

import retrofit.ResponseCallback;
import retrofit.client.Response;

/**
 * The EPG calls of the network layer, as the presenters use them (EpgNetworkServiceProviderImpl
 * forwards each to the EPG endpoint).
 */
public interface EpgNetworkServiceProvider {

    @NonNull
    Broadcast getBroadcastDetails2(long broadcastId) throws ApiException;

    @NonNull
    List<Broadcast> getEPG2(long startTimestamp, long endTimestamp, @Nullable String channelIdsOrRecordingIds, int offset, int limit, boolean type) throws ApiException;

    void getEPG3(long startTimestamp, long endTimestamp, @Nullable String channelIdsOrRecordingIds, int limit, boolean runningInBounds, int offset, boolean type, @Nullable ResponseCallback callback) throws ApiException;

    @NonNull
    Response getEPG4(long startTimestamp, long endTimestamp, @Nullable String channelIdsOrRecordingIds, int limit, boolean runningInBounds, int offset, boolean type) throws ApiException;

    void getNowPlayingEPG2(@Nullable String channelIds, int pageNo, int pageSize, @Nullable CancellableCallback<List<Broadcast>> callback) throws ApiException;

    @NonNull
    List<Broadcast> getNowPlayingEPG3(@Nullable String channelIds, int queryFlag, int display) throws ApiException;

    @NonNull
    List<Broadcast> getNextPlayingEPG2(@Nullable String channelIds, int pageNo, int pageSize, @Nullable Map<String, Boolean> sortByFields) throws ApiException;
}
