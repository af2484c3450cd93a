package com.alrimex.ch.tv.android.network.endpoint;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import unnamed.ApiException;
import unnamed.DeletedStatus;
import unnamed.UpdatedFlag;

/**
 * REST API of the TV management services
 */
public interface TvEndpoint {

	//region Channel management

	/**
	 * Gets a list of all channel a user can watch
	 * @return a list of accessible channels or an error
	 */
	@GET("/tv/channels")
	List<Channel> getChannelList()
	throws ApiException;

	/**
	 * Sets the replay availability of the selected channels
	 * @param channelIds the channel IDs
	 * @param makeAvailable the new replay availability
	 *  @return operation's success
	 */
	@POST("/tv/replay/{channelIds}/{isAvailable}")
	UpdatedFlag setReplayAvailable(
		@Path("channelIds") String channelIds,
		@Path("isAvailable") boolean makeAvailable
	) throws ApiException;

	//endregion


	//region List of Favorites

	/**
	 * Updates a favorites list
	 * @param favoritesListId a favorites list id
	 * @param newListName the new label of the list
	 * @param newChannelIds a comma separated list of channel ids to be added to the list
	 * @return a Favorite list object or an error
	 */
	@PUT("/tv/favorites/{favoritesListId}/{name}/{newChannelIds}")
	Favorite modifyFavoriteList(
		@Path("favoritesListId") Long favoritesListId,
		@Path("name") String newListName,
		@Path("newChannelIds") String newChannelIds
	) throws ApiException;

	/**
	 * Gets the list of all favorite list of a user.
	 * @return a list of user's favorite lists or an error
	 */
	@GET("/tv/favorites")
	List<Favorite> getUsersFavoritesList()
	throws ApiException;

	/**
	 * Gets a favorite list by its id
	 * @param favoritesListId the id of a favorites list
	 * @return a Favorite list object or an error
	 */
	@GET("/tv/favorites/{favoritesListId}")
	Favorite getFavoritesList(
			@Path("favoritesListId") Long favoritesListId
	) throws ApiException;

	/**
	 * Creates a new favorites list with the given name and channels IDs
	 * @param favoritesName the name of the favorites list
	 * @param favoritesChannelIds a comma separated list of channel ids
	 * @return a Favorite list object or an error
	 */
	@POST("/tv/favorites/{name}/{channelIds}")
	Favorite createFavoritesList(
		@Path("name") String favoritesName,
		@Path("channelIds") String favoritesChannelIds
	) throws ApiException;

	/**
	 * Removes an existing favorites list
	 * @param favoritesListId a favorites list id
	 * @return a Deleted status indicator object or in the case of an error, an API exception.
	 */
	@DELETE("/tv/favorites/{favoritesListId}")
	DeletedStatus removeFavoritesList(
		@Path("favoritesListId") Long favoritesListId
	) throws ApiException;

	//endregion
}
