package com.alrimex.ch.tv.android.network.endpoint;

import retrofit.http.GET;
import retrofit.http.Path;

import unnamed.ApiException;
import unnamed.PairingToken;

/**
 * REST API of the trusted service
 */
public interface TrustedEndpoint {

	//region Authentication

	/**
	 * Requests a new pairing token identifying the device
	 * @param userId   tenant specific user ID
	 * @param tenantId tenant specific tenant ID
	 * @param mac string identifying a device
	 * @return a pairingToken
	 */
	@GET("/requestPairingToken/{mac}/{userId}/{tenantId}")
	PairingToken requestPairingToken(
		@Path("mac") String mac,
		@Path("userId") int userId,
		@Path("tenantId") int tenantId
	) throws ApiException;

	//endregion
}
