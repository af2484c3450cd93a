package unnamed;

/**
 * The job scheduler on the application's GCM network manager, with the default task building of
 * JobSchedulerService (a task repeated once a day); used where no special window is needed, e.g.
 * to schedule the one-off tasks the callers build themselves (VodNetworkBookmarkSyncStrategy).
 */
public final class DefaultJobSchedulerService extends JobSchedulerService {

	public DefaultJobSchedulerService() {
		// mask 1: the network manager of the application
		super(null, 1, null);
	}
}
