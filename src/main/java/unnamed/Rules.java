package unnamed;

/**
 * Decides when the app fetches data from the server again and when it may use what it stored.
 */
public interface Rules {

	/**
	 * @return true when the platform configuration (Zeus information) has to be fetched again
	 */
	boolean shouldSyncZeusInfo();

	/**
	 * @return true when the XMPP connection information has to be fetched again
	 */
	boolean shouldSyncXmppInfo();

	/**
	 * @return true when the data sources may answer from the local database, false when the data
	 * comes from the server
	 */
	boolean isDatabaseEnabled();
}
