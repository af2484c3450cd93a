package com.alrimex.ch.tv.android.network.endpoint;

import com.alrimex.ch.tv.android.model.Bookmark;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import unnamed.ApiException;

/**
 * Implementation of the broadcast synchronization between all devices on the Zeus backend.
 */
public interface ZeusEndpoint {

	//region Getters

	/**
	 * Gets the last bookmarks for the given asset on any device of the user
	 * @param assetType "recording" or "broadcast"
	 * @param assetId id of the recording or broadcast
	 * @param limit the maximum number of bookmarks returned
	 * @return list of bookmarks or an error
	 */
	@GET("/rs/bookmarks")
	List<Bookmark> getBookmark(
			@Query("assetType") String assetType,
			@Query("assetId") String assetId,
			@Query("limit") int limit
	) throws ApiException, IllegalStateException;

	//endregion


	//region Setters

	/**
	 * Sends the bookmark of the broadcast to the backend to be synchronized among other devices of
	 * the user
	 * @param bookmark a bookmark DTO
	 * @return the bookmark or an error
	 */
	@POST("/rs/bookmarks")
	Bookmark sendBookmark(
			@Body Bookmark bookmark
	) throws ApiException, IllegalStateException;

	//endregion
}
