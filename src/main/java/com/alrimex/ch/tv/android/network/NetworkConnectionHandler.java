/*
 * Relays connectivity changes and dialog dismissals to registered ConnectionListener objects. The
 * inherited onReceive picks connected or disconnected and calls the matching override, which calls
 * the same method on each listener in the order they were added; as a dialog's dismiss listener it
 * forwards onDismissed the same way.
 */
package com.alrimex.ch.tv.android.network;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import unnamed.TagLogger;

public class NetworkConnectionHandler extends NetworkStateReceiver implements DialogInterface.OnDismissListener {

	//region Members

	private String logTag = TagLogger.makeTag(NetworkConnectionHandler.class);
	private final FragmentManager fragmentManager;
	/**
	 * Kept free of nulls and duplicates by addListener.
	 */
	private final ArrayList<ConnectionListener> listeners = new ArrayList<>();
	private static final String noInternetConnection = "no_internet_connection";

	//endregion


	//region Constructor

	public NetworkConnectionHandler(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	//endregion


	//region Methods

	@Override
	public void onDismiss(DialogInterface dialog) {

		int size = listeners.size();

		for (int i =0; i < size; i++) {

			listeners.get(i).onDismissed();
		}
	}

	//endregion


	//region NetworkStateReceiver methods

	@Override
	public void onConnected(Context context, Intent intent) {

		int size = listeners.size();

		for (int i =0; i < size; i++) {
			listeners.get(i).onConnected();
		}
	}

	@Override
	public void onDisconnected(Context context, Intent intent) {

		int size = listeners.size();

		for (int i =0; i < size; i++) {
			listeners.get(i).onDisconnected();
		}
	}

	//endregion


	//region Listener handling

	public void addListener(ConnectionListener listener) {

		// Duplicates are found by equals, so adding one listener twice keeps a single entry.
		if (listener != null && ! listeners.contains(listener)) {

			listeners.add(listener);
		}
	}

	public void removeListener(ConnectionListener listener) {

		// Removing null or a listener that was never added does nothing.
		if (listeners.contains(listener)) {

			listeners.remove(listener);
		}
	}

	public void clearListeners() {

		listeners.clear();
	}

	//endregion


	//region Listener/Adapter

	public interface ConnectionListener {

		void onDismissed();

		void onConnected();

		void onDisconnected();
	}

	/**
	 * Lets a caller subclass and override only the callbacks it needs.
	 */
	public static class NoOpConnectionListener implements ConnectionListener {

		@Override public void onDismissed() {}
		@Override public void onConnected() {}
		@Override public void onDisconnected() {}
	}

	//endregion
}
