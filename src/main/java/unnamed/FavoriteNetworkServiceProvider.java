/*
 * Declares blocking calls for a user's favorite channel lists and the channel catalog: reading,
 * creating, changing and deleting lists, and flagging replay on a channel, each able to throw
 * ApiException.
 */
package unnamed;

import kotlin.Deprecated;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

@Deprecated(
        message = "Should not be used after Dagger 2 introduced to the project."
)
public interface FavoriteNetworkServiceProvider {
    List<Favorite> getUsersFavoritesList2() throws ApiException;

    List<Channel> getChannelList2() throws ApiException;

    Favorite getFavoritesList2(Long favoritesListId) throws ApiException;

    UpdatedFlag setReplayAvailable2(String channelId, boolean isAvailable) throws ApiException;

    DeletedStatus removeFavoritesList2(Long favoritesListId) throws ApiException;

    Favorite createFavoritesList2(String name, List<String> channelIds) throws ApiException;

    /**
     * Unlike createFavoritesList2, the channel ids arrive here as one String, not a list.
     */
    Favorite modifyFavoriteList2(Long favoritesListId, String name, String channelIds) throws ApiException;
}
