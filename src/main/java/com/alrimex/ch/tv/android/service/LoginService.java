/*
 * Singleton facade for the unauthenticated account calls, authenticate, login and password reset,
 * each delegated to the endpoint produced by the shared PublicRestClient. The first getInstance
 * call binds the client from its Context. Every method asks the client for an endpoint on that
 * call and returns its result unchanged, letting ApiException pass to the caller. release drops
 * the singleton and the client reference together.
 */
package com.alrimex.ch.tv.android.service;

import android.content.Context;

import com.alrimex.ch.tv.android.network.endpoint.PublicEndpoint;

import retrofit.http.Field;
import retrofit.http.Header;

import unnamed.ApiException;
import unnamed.DeviceCredentials;
import unnamed.EndpointBase;
import unnamed.ResetPasswordResponse;
import unnamed.PublicRestClient;

/**
 * {@link com.alrimex.ch.tv.android.network.endpoint.PublicEndpoint endpoint} reference implementation.
 * It is implemented as singleton. Implemented access to provided rest methods.
 */
public class LoginService extends EndpointBase implements PublicEndpoint {

    private static LoginService instance;

    private PublicRestClient manager;

    /**
     * Method which return instance of current singleton.
     * @param context of current application.
     * @return instance of {@link LoginService}
     */
    public synchronized static LoginService getInstance(Context context){
        // Only the first caller's Context is used; synchronized prevents a second instance from
        // being built concurrently.
        if(instance == null){
            instance = new LoginService(context);
        }
        return instance;
    }

    private LoginService(Context context) {
        this.manager = PublicRestClient.getInstance(context);
    }

    @Override
    public DeviceCredentials authenticate(String username, String password)
            throws ApiException {
        return manager.createAdapterBuilder().authenticate(username,password);
    }

    @Override
    public DeviceCredentials login(@Header("Authorization") String password, @Header("tenantId") String tenantId)
            throws ApiException {
        // The parameter annotations mirror the endpoint interface: the first value goes in the
        // Authorization header and tenantId in a header of its own.
        return manager.createAdapterBuilder().login(password,tenantId);
    }

    @Override
    public ResetPasswordResponse resetPassword(@Field("email") String email, @Field("subject") String subject,
                                               @Field("textTemplate") String textTemplate, @Header("tenantId") String tenantId)
            throws ApiException {
        // The three form fields and the tenant header are passed through in the order the endpoint
        // declares them.
        return manager.createAdapterBuilder().resetPassword(email,subject,textTemplate,tenantId);
    }

    @Override
    public void release() {
        // After this call manager is null, so this object must not be reused; getInstance builds a
        // new one.
        instance = null;
        manager = null;
    }
}
