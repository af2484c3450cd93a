package unnamed;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

@DeprecatedApi(
        message = "Should not be used after Dagger 2 introduced to the project."
)
public interface FavoriteNetworkServiceProvider {
    List<Favorite> getUsersFavoritesList() throws ServiceException;

    List<Channel> getChannelList() throws ServiceException;

    Favorite getFavoritesList(Long favoritesListId) throws ServiceException;

    unnamed.UpdateOperationResponse setReplayAvailable(String channelId, boolean isAvailable) throws ServiceException;

    unnamed.DeleteOperationResponse removeFavoritesList(Long favoritesListId) throws ServiceException;

    /**
     * Channel ids are passed here as a List, but modifyFavoriteList takes them as one String.
     */
    Favorite createFavoritesList(String name, List<String> channelIds) throws ServiceException;

    Favorite modifyFavoriteList(Long favoritesListId, String name, String channelIds) throws ServiceException;
}
