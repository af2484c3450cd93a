package com.alrimex.ch.tv.android.network.endpoint;

import com.alrimex.ch.tv.android.model.UserCapabilitiesInformation;
import com.alrimex.ch.tv.android.model.ZeusConnectionInformation;

import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import unnamed.AccountsResponse;
import unnamed.ApiException;
import unnamed.CreateAccountResponse;
import unnamed.RemoveAccountResponse;
import unnamed.UpdateAccountResponse;

/**
 * REST API of the user management services
 */
public interface UserEndpoint {

	//region User management

	/**
	 * Product API: Returns all accounts of the user
	 * @return the accounts or an error
	 */
	@GET("/user/accounts")
	AccountsResponse users() throws ApiException;

	/**
	 * Product API: Creates a new account
	 * @param email the new username of the user
	 * @param password the user password
	 * @return an empty reply or an error
	 */
	@FormUrlEncoded
	@POST("/user/accounts")
	CreateAccountResponse createUser(
		@Field("email") String email,
		@Field("password") String password
	) throws ApiException;

	/**
	 * Product API: updates an existing account
	 * @param email the current username of the user
	 * @param newEmail a new email address
	 * @param newPassword a new password
	 * @return an empty reply or an error
	 */
	@FormUrlEncoded
	@PUT("/user/accounts/{email}")
	UpdateAccountResponse updateUser(
			@Path("email") String email,
			@Field("newEmail") String newEmail,
			@Field("newPassword") String newPassword
	) throws ApiException;

	/**
	 * Product API: removes an existing account
	 * @param email the username of the account
	 * @return an empty reply or an error
	 */
	@DELETE("/user/accounts/{email}")
	RemoveAccountResponse deleteUser(
			@Path("email") String email
	) throws ApiException;

	/**
     * Product API: Returns the capabilities of the user
     */
    @GET("/user/capabilities")
    UserCapabilitiesInformation capabilities()
    throws ApiException;

	/**
     * Config API: Get the Zeus connection information
     * @return ZeusConnectionInformation object
     * @throws ApiException
     */
    @GET("/user/configuration")
    ZeusConnectionInformation configuration() throws ApiException;

	//endregion
}
