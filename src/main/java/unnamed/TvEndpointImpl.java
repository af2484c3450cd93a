/*
 * Forwards channel and favorites-list calls to the TV endpoint of an AuthenticatedRestClient,
 * fetching that endpoint on each call. Instances come either from the deprecated cached
 * getInstance or from the public constructor; the constructor never touches the cache.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.network.endpoint.TvEndpoint;

import java.util.List;

public class TvEndpointImpl extends EndpointBase implements TvEndpoint {

	private static TvEndpointImpl instance;

	private AuthenticatedRestClient provider;

	/**
	 * Returns the shared instance, creating it on first use; the shared instance is separate from
	 * any object built with the public constructor.
	 */
	@Deprecated
	public static synchronized TvEndpointImpl getInstance(Context context) {
		if(instance == null) {
			instance = new TvEndpointImpl(context);
		}
		return instance;
	}

	/**
	 * Each call builds a new wrapper that is not stored in the static instance field.
	 */
	public TvEndpointImpl(Context context) {
		provider = AuthenticatedRestClient.getInstance(context);
	}

	@Override
	public List<Channel> getChannelList() throws ApiException {
		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.getChannelList();
	}

	@Override
	public List<Favorite> getUsersFavoritesList() throws ApiException {
		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.getUsersFavoritesList();
	}

	/**
	 * Convenience overload that is not part of TvEndpoint: joins the ids with commas, so ["12",
	 * "34"] becomes "12,34", then calls the String form.
	 */
	public Favorite createFavoritesList(String name, List<String> channelIds) throws ApiException {
		return createFavoritesList(name, TextUtils.join(",", channelIds));
	}

	@Override
	public Favorite createFavoritesList(String name, String channelIds) throws ApiException {
		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.createFavoritesList(name, channelIds);
	}

	@Override
	public DeletedStatus removeFavoritesList(Long favoriteId) throws ApiException {
		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.removeFavoritesList(favoriteId);
	}

	@Override
	public Favorite modifyFavoriteList(Long favoritesId, String name, String type)
			throws ApiException {

		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.modifyFavoriteList(favoritesId, name, type);
	}

	@Override
	public Favorite getFavoritesList(Long favoritesId)
			throws ApiException {

		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.getFavoritesList(favoritesId);
	}

	@Override
	public UpdatedFlag setReplayAvailable(String channelId, boolean replay) throws ApiException {
		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.setReplayAvailable(channelId, replay);
	}

	/**
	 * Clears the static instance even when called on an object built through the constructor, so
	 * the next getInstance builds a new one.
	 */
	@Override
	public void release() {
		instance = null;
		provider = null;

	}

}
