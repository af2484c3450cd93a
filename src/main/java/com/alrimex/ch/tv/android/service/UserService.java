/*
 * Singleton for the authenticated user calls: reading configuration and capabilities, listing
 * accounts, and creating, updating or removing an account identified by email. Each method fetches
 * the user endpoint from the shared AuthenticatedRestClient on that call and returns its response
 * as is, letting ApiException reach the caller. The client is bound from the Context of the first
 * getInstance call and cleared together with the instance by release.
 */
package com.alrimex.ch.tv.android.service;

import android.content.Context;

import com.alrimex.ch.tv.android.model.UserCapabilitiesInformation;
import com.alrimex.ch.tv.android.model.ZeusConnectionInformation;
import com.alrimex.ch.tv.android.network.endpoint.UserEndpoint;

import retrofit.http.Field;
import retrofit.http.Path;

import unnamed.AccountsResponse;
import unnamed.ApiException;
import unnamed.AuthenticatedRestClient;
import unnamed.CreateAccountResponse;
import unnamed.EndpointBase;
import unnamed.RemoveAccountResponse;
import unnamed.UpdateAccountResponse;

/**
 * {@link com.alrimex.ch.tv.android.network.endpoint.UserEndpoint endpoint} reference implementation.
 * It is implemented as singleton. Implemented access to provided rest methods.
 */
public class UserService extends EndpointBase implements UserEndpoint {

    private static UserService instance;

    private AuthenticatedRestClient manager;

    /**
     * Method which return instance of current singleton.
     * @param context of current application.
     * @return instance of {@link UserService}
     */
    public synchronized static UserService getInstance(Context context){
        // The Context is consulted only when the instance is first built; synchronized prevents a
        // duplicate from concurrent first calls.
        if(instance == null){
            instance = new UserService(context);
        }
        return instance;
    }

    private UserService(Context context) {
       this.manager = AuthenticatedRestClient.getInstance(context);
    }

    @Override
    public ZeusConnectionInformation configuration() throws ApiException {
        return manager.getUserEndpoint().configuration();
    }

    @Override
    public UserCapabilitiesInformation capabilities() throws ApiException {
        return manager.getUserEndpoint().capabilities();
    }

    @Override
    public AccountsResponse users() throws ApiException {
        return manager.getUserEndpoint().users();
    }

    /**
     * The email and password are declared as form fields of the request, not as path or query
     * values.
     */
    @Override
    public CreateAccountResponse createUser(@Field("email") String email, @Field("password") String password)
            throws ApiException {
        return manager.getUserEndpoint().createUser(email,password);
    }

    /**
     * The account to remove is named by its email in the URL path.
     */
    @Override
    public RemoveAccountResponse deleteUser(@Path("email") String email) throws ApiException {
        return manager.getUserEndpoint().deleteUser(email);
    }

    /**
     * The current email identifies the account in the path, while newEmail and newPassword are
     * sent as form fields.
     */
    @Override
    public UpdateAccountResponse updateUser(@Path("email")String email,
                                            @Field("newEmail") String newEmail, @Field("newPassword") String newPassword)
            throws ApiException {
        return manager.getUserEndpoint().updateUser(email,newEmail,newPassword);
    }

    @Override
    public void release() {
        // Clears both the shared instance and the client, so this object must not be used after
        // release.
        instance = null;
        manager = null;
    }
}
