/*
 * Handles system broadcasts, logging each intent, and turns a connectivity-change broadcast into a
 * call to one of two abstract hooks that subclasses implement; any other action is only logged as
 * a warning.
 */
package com.alrimex.ch.tv.android.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import unnamed.TagLogger;
import unnamed.DeviceUtils;
import unnamed.NetworkUtils;

public abstract class NetworkStateReceiver extends BroadcastReceiver {

	//region Constants

	private static final String logTag = TagLogger.makeTag(NetworkStateReceiver.class);

	//endregion


	//region Public methods

	@Override
	public void onReceive(Context context, Intent intent) {

		final String action = intent.getAction();

		DeviceUtils.logIntent(intent, logTag);

		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {

			// Whether the device is connected is read from the currently active network, not from
			// the intent's extras, so the hook reflects the state at the time of handling.
			if (NetworkUtils.isConnected(NetworkUtils.getActiveNetworkInfo(context))) {

				onConnected(context, intent);
			}
			else {
				onDisconnected(context, intent);
			}
		}
		else {
			TagLogger.warn(logTag,"Receiver action is not supported: " + action);
		}
	}

	//endregion


	//region Network state monitoring

	protected abstract void onConnected(Context context, Intent intent);

	protected abstract void onDisconnected(Context context, Intent intent);

	//endregion
}
