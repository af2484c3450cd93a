package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.network.endpoint.TvEndpoint;

import java.util.List;

public class TvEndpointImpl extends EndpointBase implements TvEndpoint {

	private static TvEndpointImpl instance;

	private ServiceLocator provider;

	/**
	 * Lazy singleton built under the class lock. Only the first caller's context is used.
	 */
	@Deprecated
	public static synchronized TvEndpointImpl getInstance(Context context) {
		if(instance == null) {
			instance = new TvEndpointImpl(context);
		}
		return instance;
	}

	/**
	 * Public, unlike the other endpoints, so instances can exist besides the cached one.
	 */
	public TvEndpointImpl(Context context) {
		provider = ServiceLocator.getInstance(context);
	}

	@Override
	public List<Channel> getChannelList() throws ServiceException {
		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.getChannelList();
	}

	@Override
	public List<Favorite> getUsersFavoritesList() throws ServiceException {
		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.getUsersFavoritesList();
	}

	@Override
	public Favorite createFavoritesList(String name, List<String> channelIds) throws ServiceException {
		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.createFavoritesList(name, channelIds);
	}

	@Override
	public DeleteOperationResponse removeFavoritesList(Long favoriteId) throws ServiceException {
		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.removeFavoritesList(favoriteId);
	}

	@Override
	public Favorite modifyFavoriteList(Long favoritesId, String name, String type)
			throws ServiceException {

		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.modifyFavoriteList(favoritesId, name, type);
	}

	@Override
	public Favorite getFavoritesList(Long favoritesId)
			throws ServiceException {

		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.getFavoritesList(favoritesId);
	}

	@Override
	public UpdateOperationResponse setReplayAvailable(String channelId, boolean replay) throws ServiceException {
		TvEndpoint tvEndpoint = provider.getTvEndpoint();
		return tvEndpoint.setReplayAvailable(channelId, replay);
	}

	@Override
	public void release() {
		// Clears only the static cache and this object's provider. Instances made directly through
		// the constructor keep theirs.
		instance = null;
		provider = null;

	}

}
