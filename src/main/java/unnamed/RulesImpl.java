package unnamed;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

/**
 * The app's rules: the Zeus and XMPP information are fetched again once the last fetch is a day
 * old (the fetcher jobs refresh them daily), and the local database answers for the server only
 * in offline mode (a feature switch of the app configuration).
 */
public final class RulesImpl implements Rules {

	@Override
	public boolean shouldSyncZeusInfo() {
		return isOutdated(AppConstants.LAST_ZEUS_INFO_SYNC_KEY);
	}

	@Override
	public boolean shouldSyncXmppInfo() {
		return isOutdated(AppConstants.LAST_XMPP_INFO_SYNC_KEY);
	}

	@Override
	public boolean isDatabaseEnabled() {
		return NetstreamApplication.dependencyFactory.isOfflineModeEnabled();
	}

	/**
	 * Never fetched, or fetched a day ago or earlier.
	 */
	private static boolean isOutdated(String lastSyncKey) {
		long lastSync = Preferences.getLong(lastSyncKey);
		return lastSync <= 0 || System.currentTimeMillis() - lastSync >= AppConstants.ONE_DAY_MILLIS;
	}
}
