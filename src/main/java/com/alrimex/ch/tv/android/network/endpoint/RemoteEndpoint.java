package com.alrimex.ch.tv.android.network.endpoint;

import com.alrimex.ch.tv.android.model.XmppConnectionInformation;

import retrofit.http.GET;

import unnamed.ApiException;

/**
 * REST API of the remote XMPP service
 */
public interface RemoteEndpoint {

	//region Remote XMPP

	/**
	 * Requests the XMPP connection information
	 * @return the XMPP connection information or an error
	 */
	@GET("/remote/connectionInfo")
	XmppConnectionInformation getXmppConnectionInfo() throws ApiException;

	//endregion
}
