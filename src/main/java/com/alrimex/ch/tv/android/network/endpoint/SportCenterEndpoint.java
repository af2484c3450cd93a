/*
 * Declares blocking calls for sport-center events, sports, info and the user's own events, each
 * annotated as returning non-null or throwing ApiException.
 */
package com.alrimex.ch.tv.android.network.endpoint;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import unnamed.ApiException;
import unnamed.EventDto;
import unnamed.InfoDto;
import unnamed.SportDto;
import android.support.annotation.NonNull;

/**
 * REST API of the Sport Center services
 */
public interface SportCenterEndpoint {

	/**
	 * end goes into the query string, so end=1500 requests /sport-center/events?end=1500.
	 */
	@NonNull
	@GET("/sport-center/events")
	List<EventDto> getEvents(
		@Query("end") long end
	) throws ApiException;

	@NonNull
	@GET("/sport-center/info")
	InfoDto getInfo() throws ApiException;

	@NonNull
	@GET("/sport-center/my-events")
	List<EventDto> getMyEvents() throws ApiException;

	@NonNull
	@GET("/sport-center/sports")
	List<SportDto> getSports(
		@Query("end") long end
	) throws ApiException;
}
