package com.alrimex.ch.tv.android.network.endpoint;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

import unnamed.ApiException;
import unnamed.DeviceCredentials;
import unnamed.ResetPasswordResponse;

/**
 * REST API of the Public services
 */
public interface PublicEndpoint {

	//region Authentication

	/**
	 * Login
	 * @param authToken the value of the Authorization header
	 * @param tenantId the tenant ID
	 * @return device credentials or an error
	 */
	@POST("/accounts/login")
	DeviceCredentials login(
		@Header("Authorization") String authToken,
		@Header("tenantId") String tenantId
	) throws ApiException;

	//endregion


	//region Authentication

	/**
	 * Authenticate the device with the previously obtained credentials
	 * @return the new credentials or an error
	 */
	@POST("/authenticate/{token}/{tenantId}")
	DeviceCredentials authenticate(
		@Path("token") String deviceToken,
		@Path("tenantId") String tenantId
	) throws ApiException;

	//endregion


	//region Password reset

	/**
	 * Sends a reset-password email to the given mail address
	 * @param email the mail address
	 * @param  tenantId the tenant ID
	 * @return empty reply or an error
	 */
	@FormUrlEncoded
	@POST("/accounts/resetPassword")
	ResetPasswordResponse resetPassword(
			@Field("email") String email,
			@Field("subject") String mailSubject,
			@Field("textTemplate") String mailTextTemplate,
			@Header("tenantId") String tenantId
	) throws ApiException;

	//endregion
}
