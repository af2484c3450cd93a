/*
 * Forwards program-guide queries for broadcasts to the EpgEndpointImpl instance obtained from the
 * stored Context, adding no logic of its own. Every method looks that instance up again through
 * getInstance(context) and hands its arguments straight on, so the context is the only state kept
 * and calls need no particular order. The blocking variants return a list, a single broadcast or a
 * raw retrofit Response. The callback variants return nothing and deliver results only through the
 * supplied callback. Any ApiException from the endpoint reaches the caller unchanged, since
 * nothing here catches it.
 */
package unnamed;

import android.content.Context;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrimex.ch.tv.android.model.Broadcast;

import java.util.List;
import java.util.Map;

import retrofit.ResponseCallback;
import retrofit.client.Response;

public final class EpgNetworkServiceProviderImpl implements EpgNetworkServiceProvider {

	/**
	 * The only state held, passed to EpgEndpointImpl.getInstance on each call rather than caching
	 * the endpoint.
	 */
	private final Context context;

	public EpgNetworkServiceProviderImpl(@NonNull final Context context) {
		super();
		this.context = context;
	}

	@NonNull
	@Override
	public Broadcast getBroadcastDetails2(long broadcastId) throws ApiException {
		Broadcast broadcastDetails = EpgEndpointImpl.getInstance(context).getBroadcastDetails(
				broadcastId
		);
		return broadcastDetails;
	}

	@NonNull
	@Override
	public List<Broadcast> getEPG2(long startTimestamp, long endTimestamp, @Nullable String channelIdsOrRecordingIds, int offset, int limit, boolean type) throws ApiException {
		// The endpoint receives limit before offset, the reverse of the order in which this method
		// declares them.
		List<Broadcast> epg = EpgEndpointImpl.getInstance(context).getEPG(startTimestamp, endTimestamp, channelIdsOrRecordingIds,
				limit, offset, type);
		return epg;
	}

	@Override
	public void getEPG3(long startTimestamp, long endTimestamp, @Nullable String channelIdsOrRecordingIds, int limit, boolean runningInBounds, int offset, boolean type, @Nullable ResponseCallback callback) throws ApiException {
		// Unlike getEPG4, which takes the same arguments without the callback, this returns
		// nothing, so the result is available only through callback.
		EpgEndpointImpl.getInstance(context).getEPG(startTimestamp, endTimestamp, channelIdsOrRecordingIds, limit, runningInBounds, offset, type, callback);
	}

	@NonNull
	@Override
	public Response getEPG4(long startTimestamp, long endTimestamp, @Nullable String channelIdsOrRecordingIds, int limit, boolean runningInBounds, int offset, boolean type) throws ApiException {
		// Returns the raw retrofit Response instead of parsed broadcasts, leaving the reading of
		// its body to the caller.
		Response epg = EpgEndpointImpl.getInstance(context).getEPG(startTimestamp, endTimestamp, channelIdsOrRecordingIds, limit, runningInBounds, offset, type);
		return epg;
	}

	@Override
	public void getNowPlayingEPG2(@Nullable String channelIds, int pageNo, int pageSize, @Nullable CancellableCallback<List<Broadcast>> callback) throws ApiException {
		EpgEndpointImpl.getInstance(context).getNowPlayingEPG(channelIds, pageNo, pageSize, callback);
	}

	@NonNull
	@Override
	public List<Broadcast> getNowPlayingEPG3(@Nullable String channelIds, int queryFlag, int display) throws ApiException {
		List<Broadcast> nowPlayingEPG = EpgEndpointImpl.getInstance(context).getNowPlayingEPG(channelIds, queryFlag, display);
		return nowPlayingEPG;
	}

	@NonNull
	@Override
	public List<Broadcast> getNextPlayingEPG2(@Nullable final String channelIds,
											  final int pageNo,
											  final int pageSize,
											  @Nullable final Map<String, Boolean> sortByFields) throws ApiException {
		List<Broadcast> nextPlayingEPG = EpgEndpointImpl.getInstance(context).getNextPlayingEPG(channelIds, pageNo, pageSize, sortByFields);
		return nextPlayingEPG;
	}
}
