package unnamed;

import java.sql.SQLException;

/**
 * Contracts of the parts that sync the user's data with the server.
 */
public interface SyncContract {

	/**
	 * Fetches the channel list of the user and stores it (channels table).
	 */
	interface ChannelSync {

		/**
		 * Queues the sync as a background task that reports to the callback.
		 */
		void startSync(String pairingToken);

		/**
		 * Syncs on the calling thread.
		 */
		void syncChannels() throws SQLException, ApiException;

		void setCallback(ChannelSyncView callback);
	}

	/**
	 * Told how a queued channel sync ended.
	 */
	interface ChannelSyncView {

		void onChannelsSynced();

		void onError(Exception exception);
	}

	/**
	 * Fetches the favourite lists of the user and stores them (favorites table).
	 */
	interface FavoritesSync {

		/**
		 * Queues the sync as a background task that reports to the callback, unless the last sync
		 * is recent.
		 */
		void syncFavorites(String pairingToken);

		void setCallback(FavoritesSyncView callback);
	}

	/**
	 * Told how a favourites sync ended.
	 */
	interface FavoritesSyncView {

		void onFavoritesSynced();

		void onError(Exception exception);
	}

	/**
	 * Fetches the capabilities of the user (quota, features) and keeps them in the session.
	 */
	interface CapabilitiesSync {

		void fetchCapabilities();

		void setCallback(CapabilitiesView callback);
	}

	/**
	 * Told whether the capabilities could be fetched.
	 */
	interface CapabilitiesView {

		void onCapabilitiesLoaded();

		void onCapabilitiesFailed();
	}

	/**
	 * Fetches the XMPP connection information of the paired device and stores it (device table).
	 */
	interface XmppInfoSync {

		/**
		 * Queues the fetch as a background task.
		 */
		void fetchXmppInfo(String pairingToken);

		/**
		 * Fetches and stores on the calling thread.
		 */
		void syncXmppInfo() throws SQLException, ApiException;

		void onResult(Object result);
	}
}
