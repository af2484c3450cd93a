package unnamed;

/**
 * Told by GuideNodesSyncManager when a requested guide (mini EPG) sync has finished.
 */
public interface GuideNodesSyncListener {

	void onLoadingSucceeded();

	void onLoadingFailed();
}
