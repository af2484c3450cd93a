/*
 * Wraps the EPG REST calls behind a lazily created process-wide singleton that holds one
 * AuthenticatedRestClient. Callers get the instance through getInstance, call the EPG methods, and
 * may call release to drop both the cached instance and its client. Each call hands its arguments
 * unchanged to the endpoint the client gives back and returns that endpoint's result or exception.
 */
package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.network.endpoint.EpgEndpoint;

import java.util.List;
import java.util.Map;

import retrofit.ResponseCallback;
import retrofit.client.Response;

/**
 * Forwards each call to the EpgEndpoint taken from the AuthenticatedRestClient. It fetches that endpoint
 * per call and never stores it.
 */
public class EpgEndpointImpl extends EndpointBase implements EpgEndpoint {

	/**
	 * Log tag built from this class, used only by getNextPlayingEPG.
	 */
	private static final String TAG = TagLogger.makeTag(EpgEndpointImpl.class);

	/**
	 * Cached singleton; getInstance fills it, and release clears it so the next getInstance builds
	 * a new one.
	 */
	private static EpgEndpointImpl instance;

	private AuthenticatedRestClient provider;

	/**
	 * Synchronized so that two threads calling at once cannot both see null and build two
	 * instances.
	 */
	public static synchronized EpgEndpointImpl getInstance(Context context) {
		if(instance == null) {
			instance = new EpgEndpointImpl(context);
		}
		return instance;
	}

	private EpgEndpointImpl(Context context) {
		provider = AuthenticatedRestClient.getInstance(context);
	}

	/**
	 * Blocking call returning parsed broadcasts; note its argument order (page, pageSize,
	 * allColumns) differs from the two overloads below.
	 */
	@Override
	public List<Broadcast> getEPG(long startTimestamp, long endTimestamp, String channelGroup, int page, int pageSize, boolean allColumns) throws ApiException {
		EpgEndpoint epgEndpoint = provider.getEpgEndpoint();
		return epgEndpoint.getEPG(startTimestamp, endTimestamp, channelGroup, page, pageSize, allColumns);
	}

	/**
	 * Asynchronous form: results arrive through cb, and the extra lightWeight flag is passed
	 * through as given.
	 */
	@Override
	public void getEPG(long startTimestamp, long endTimestamp, String channelGroup, int page, boolean allColumns, int pageSize, boolean lightWeight, ResponseCallback cb) throws ApiException {
		EpgEndpoint epgEndpoint = provider.getEpgEndpoint();
		epgEndpoint.getEPG(startTimestamp, endTimestamp, channelGroup, page, allColumns, pageSize, lightWeight, cb);
	}

	/**
	 * Blocking form returning the raw Retrofit Response instead of parsed broadcasts, so the
	 * caller does the parsing.
	 */
	@Override
	public Response getEPG(long startTimestamp, long endTimestamp, String channelGroup, int page, boolean allColumns, int pageSize, boolean lightWeight) throws ApiException {
		EpgEndpoint epgEndpoint = provider.getEpgEndpoint();
		return epgEndpoint.getEPG(startTimestamp, endTimestamp, channelGroup, page, allColumns, pageSize, lightWeight);
	}

	@Override
	public List<Broadcast> getNowPlayingEPG(String channelGroup, int page, int pageSize) throws ApiException {
		EpgEndpoint epgEndpoint = provider.getEpgEndpoint();
		return epgEndpoint.getNowPlayingEPG(channelGroup, page, pageSize);
	}

	@Override
	public void getNowPlayingEPG(String channelGroup, int page, int pageSize, CancellableCallback<List<Broadcast>> cb)
			throws ApiException {
		EpgEndpoint epgEndpoint = provider.getEpgEndpoint();
		epgEndpoint.getNowPlayingEPG(channelGroup, page, pageSize, cb);
	}

	@Override
	public List<Broadcast> getNextPlayingEPG(String channelGroup, int page, int pageSize, Map<String, Boolean>channelsReplayInfo) throws ApiException {
		// Logs the channel group only when one is given; a null group is still forwarded to the
		// endpoint.
		if(channelGroup != null) {
			TagLogger.debug(TAG, "channelIds: " + channelGroup);
		}
		EpgEndpoint epgEndpoint = provider.getEpgEndpoint();
		return epgEndpoint.getNextPlayingEPG(channelGroup, page, pageSize, channelsReplayInfo);
	}

	@Override
	public Broadcast getBroadcastDetails(long id) throws ApiException {
		EpgEndpoint epgEndpoint = provider.getEpgEndpoint();
		return epgEndpoint.getBroadcastDetails(id);
	}

	/**
	 * Clears the static instance as well as this object's client, so a later getInstance creates a
	 * fresh wrapper and looks up the client again.
	 */
	@Override
	public void release() {
		instance = null;
		provider = null;
	}

}
