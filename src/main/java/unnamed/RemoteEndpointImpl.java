/*
 * Lazily created singleton that fetches the XMPP connection details through the remote endpoint of
 * the AuthenticatedRestClient it holds.
 */
package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.model.XmppConnectionInformation;
import com.alrimex.ch.tv.android.network.endpoint.RemoteEndpoint;

public class RemoteEndpointImpl extends EndpointBase implements RemoteEndpoint {

	private static RemoteEndpointImpl instance;

	private AuthenticatedRestClient provider;

	public static synchronized RemoteEndpointImpl getInstance(Context context) {
		if(instance == null) {
			instance = new RemoteEndpointImpl(context);
		}
		return instance;
	}

	private RemoteEndpointImpl(Context context) {
		provider = AuthenticatedRestClient.getInstance(context);
	}

	@Override
	public XmppConnectionInformation getXmppConnectionInfo() throws ApiException {
		// Asks the client for the remote endpoint on every call instead of keeping it.
		return provider.getRemoteEndpoint().getXmppConnectionInfo();
	}

	/**
	 * Drops the singleton and client; the next getInstance builds both anew.
	 */
	@Override
	public void release() {
		instance = null;
		provider = null;
	}
}
