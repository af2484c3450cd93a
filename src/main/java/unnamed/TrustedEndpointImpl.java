/*
 * Lazily created singleton that asks the server for a pairing token through a TrustedRestClient,
 * forwarding only requests whose arguments pass a local check.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.network.endpoint.TrustedEndpoint;

public class TrustedEndpointImpl extends EndpointBase implements TrustedEndpoint {

	private static TrustedEndpointImpl instance;

	private TrustedRestClient provider;

	public static synchronized TrustedEndpointImpl getInstance(Context context) {
		if(instance == null) {
			instance = new TrustedEndpointImpl(context);
		}
		return instance;
	}

	private TrustedEndpointImpl(Context context) {
		provider = TrustedRestClient.getInstance(context);
	}

	@Override
	public PairingToken requestPairingToken(String externalDeviceId, int kind, int format) throws ApiException {
		// Returns null without any network call when the device id is null or empty, or when kind
		// or format is 0; for example, kind 1 with format 0 yields null.
		if (!TextUtils.isEmpty(externalDeviceId) && kind != 0 && format != 0) {
			// A new adapter is built from the client on each request.
			TrustedEndpoint trusted = provider.createAdapterBuilder();
			return trusted.requestPairingToken(externalDeviceId, kind, format);
		}
		return null;
	}

	@Override
	public void release() {
		instance = null;
		provider = null;
	}

}
