/*
 * Forwards channel, favorites-list and replay-flag requests to the TvEndpointImpl instance looked
 * up from the stored Context on every call, and returns its results unchanged. No state besides
 * the context is held, so methods can be called in any order. Any ApiException from the endpoint
 * propagates as is.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

/**
 * @deprecated Should not be used after Dagger 2 introduced to the project.
 */
@Deprecated
public final class FavoriteNetworkServiceProviderImpl implements FavoriteNetworkServiceProvider {

	private final Context context;

	public FavoriteNetworkServiceProviderImpl(@NonNull final Context context) {
		super();
		this.context = context;
	}

	@NonNull
	@Override
	public List<Channel> getChannelList2() throws ApiException {
		List<Channel> channelList = TvEndpointImpl.getInstance(context).getChannelList();
		return channelList;
	}

	@NonNull
	@Override
	public List<Favorite> getUsersFavoritesList2() throws ApiException {
		List<Favorite> usersFavoritesList = TvEndpointImpl.getInstance(context).getUsersFavoritesList();
		return usersFavoritesList;
	}

	@NonNull
	@Override
	public DeletedStatus removeFavoritesList2(@Nullable final Long favoritesListId) throws ApiException {
		// A null favoritesListId is not rejected here and goes to the endpoint as is, as it also
		// does in getFavoritesList2 and modifyFavoriteList2.
		DeletedStatus deletedStatus = TvEndpointImpl.getInstance(context).removeFavoritesList(
				favoritesListId
		);
		return deletedStatus;
	}

	@NonNull
	@Override
	public Favorite createFavoritesList2(@NonNull final String name, @NonNull final List<String> channelIds) throws ApiException {
		Favorite favoritesList = TvEndpointImpl.getInstance(context).createFavoritesList(
				name, channelIds
		);
		return favoritesList;
	}

	@NonNull
	@Override
	public Favorite modifyFavoriteList2(@Nullable Long favoritesListId,
										@NonNull String name,
										@NonNull String newChannelIds) throws ApiException {
		// Channel ids arrive here as one String, whereas createFavoritesList2 takes them as a
		// List, and both are passed through without conversion.
		Favorite favorite = TvEndpointImpl.getInstance(context).modifyFavoriteList(favoritesListId, name, newChannelIds);
		return favorite;
	}

	@NonNull
	@Override
	public UpdatedFlag setReplayAvailable2(@NonNull String channelIds, boolean isReplayAvailable) throws ApiException {
		// Although it acts on channels rather than favorites, this call also goes through
		// TvEndpointImpl, and its UpdatedFlag result is returned untouched.
		UpdatedFlag setReplayAvailable = TvEndpointImpl.getInstance(context).setReplayAvailable(channelIds, isReplayAvailable);
		return setReplayAvailable;
	}

	@NonNull
	@Override
	public Favorite getFavoritesList2(@Nullable Long favoritesListId) throws ApiException {
		Favorite favoritesList = TvEndpointImpl.getInstance(context).getFavoritesList(
				favoritesListId
		);
		return favoritesList;
	}
}
