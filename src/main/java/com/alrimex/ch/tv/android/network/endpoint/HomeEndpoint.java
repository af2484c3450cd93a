/*
 * Declares three blocking calls that fetch home-screen widget sets: the available and default sets
 * per tenant, and the user's own set.
 */
package com.alrimex.ch.tv.android.network.endpoint;

import retrofit.http.GET;
import retrofit.http.Path;

import unnamed.ApiException;
import unnamed.HomeWidgetsResponse;
import android.support.annotation.NonNull;

/**
 * REST API of the Home widget service
 */
public interface HomeEndpoint {

	/**
	 * tenantId is appended to the key in the path, so tenant 7 requests
	 * /kv/global/homescreen.widgets-7.
	 */
	@NonNull
	@GET("/kv/global/homescreen.widgets-{tenantId}")
	HomeWidgetsResponse getWidgetsAvailable(
		@Path("tenantId") int tenantId
	) throws ApiException;

	@NonNull
	@GET("/kv/global/homescreen.default-{tenantId}")
	HomeWidgetsResponse getWidgetsDefault(
			@Path("tenantId") int tenantId
	) throws ApiException;

	@NonNull
	@GET("/kv/homescreen")
	HomeWidgetsResponse getWidgetsUser() throws ApiException;
}
