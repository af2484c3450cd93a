package com.alrimex.ch.tv.android.network.endpoint;

import com.alrimex.ch.tv.android.model.Broadcast;

import java.util.List;
import java.util.Map;

import retrofit.ResponseCallback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.Streaming;

import unnamed.ApiException;
import unnamed.CancellableCallback;

/**
 * REST API of the EPG service
 */
public interface EpgEndpoint {

	//region EPG

	/**
	 * Returns a list of broadcasts of the selected time period.
	 * 
	 * @param from Start of selected time period
	 * @param to   End of selected time period
	 * @param channels comma separated list of internal channel IDs
	 * @param limit the maximum number of broadcasts returned
	 * @param offset offset
	 * @param full true, if the full broadcast information should be returned
	 * @return a list of broadcasts or an error.
	 */
	@GET("/epg")
	List<Broadcast> getEPG(
		@Query("from") long from,
		@Query("to") long to,
		@Query("channels") String channels,
		@Query("limit") int limit,
		@Query("offset") int offset,
		@Query("full") boolean full
	) throws ApiException;

	/**
	 * Returns a list of broadcasts of the selected time period.
	 * Asynchronous method.
	 *
	 * @param from Start of selected time period
	 * @param to   End of selected time period
	 * @param channels comma separated list of internal channel IDs
	 * @param limit the maximum number of broadcasts returned
	 * @param offset offset
	 * @param full true, if the full broadcast information should be returned
	 * @param callback called on request completed
	 */
	@GET("/epg")
	@Streaming
	void getEPG(
		@Query("from") long from,
		@Query("to") long to,
		@Query("channels") String channels,
		@Query("limit") int limit,
		@Query("runningInBounds") boolean runningInBounds,
		@Query("offset") int offset,
		@Query("full") boolean full,
		ResponseCallback callback
	) throws ApiException;


	/**
	 * Returns the broadcasts of the selected time period as a streamed response.
	 *
	 * @param from Start of selected time period
	 * @param to   End of selected time period
	 * @param channels comma separated list of internal channel IDs
	 * @param limit the maximum number of broadcasts returned
	 * @param offset offset
	 * @param full true, if the full broadcast information should be returned
	 * @return the raw response or an error.
	 */
	@GET("/epg")
	@Streaming
	Response getEPG(
		@Query("from") long from,
		@Query("to") long to,
		@Query("channels") String channels,
		@Query("limit") int limit,
		@Query("runningInBounds") boolean runningInBounds,
		@Query("offset") int offset,
		@Query("full") boolean full
	) throws ApiException;

	/**
	 * Get a list of all broadcasts currently running on the given channels
	 *
	 * @param channels comma separated list of internal channel IDs
	 * @param limit the maximum number of broadcasts returned
	 * @param offset offset
	 * @return a list of broadcasts currently running or an error
	 */
	@GET("/epg/now-playing")
	List<Broadcast> getNowPlayingEPG(
		@Query("channels") String channels,
		@Query("limit") int limit,
		@Query("offset") int offset
	) throws ApiException;

	/**
	 * Get a list of all broadcasts currently running on the given channels.
	 * Asynchronous method to get a list of all broadcasts currently playing on the given channels.
	 * @param channels comma separated list of internal channel IDs
	 * @param limit the maximum number of broadcasts returned
	 * @param offset offset
	 * @param callback called on request completed
	 */
	@GET("/epg/now-playing")
	void getNowPlayingEPG(
		@Query("channels") String channels,
		@Query("limit") int limit,
		@Query("offset") int offset,
		CancellableCallback<List<Broadcast>> callback
	) throws ApiException;

	/**
	 * Returns a list of broadcasts playing next on the given channels.
	 *
	 * @param channels comma separated list of internal channel IDs
	 * @param limit the maximum number of broadcasts returned
	 * @param offset offset
	 * @param fields what to include
	 * @return a list of future broadcasts or an error
	 */
	@GET("/epg/next-playing")
	List<Broadcast> getNextPlayingEPG(
		@Query("channels") String channels,
		@Query("limit") int limit,
		@Query("offset") int offset,
		@Query("fields") Map<String, Boolean> fields
	) throws ApiException;

	/**
	 * Returns all details of a broadcast
	 * @param broadcastId ID of the broadcast
	 * @return a broadcast or an error
	 */
	@GET("/epg/{broadcastId}")
	Broadcast getBroadcastDetails(
			@Path("broadcastId") long broadcastId
	) throws ApiException;

	//endregion
}
