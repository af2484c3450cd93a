package unnamed;

import android.text.format.DateUtils;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.Task;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

/**
 * Schedules and cancels the app's background jobs (the GcmTaskService subclasses) on the GCM
 * network manager. Subclasses decide how the task of a job is built (JobsService: a one-off task
 * in the nightly window, rescheduled by the job after each run).
 */
public class JobSchedulerService {

	private static final String LOG_TAG = TagLogger.makeTag(JobSchedulerService.class);

	@NotNull
	private final GcmNetworkManager networkManager;

	public JobSchedulerService(@NotNull GcmNetworkManager networkManager) {
		this.networkManager = networkManager;
	}

	/**
	 * Default-argument constructor: bit 1 of the mask takes the network manager of the application.
	 */
	public JobSchedulerService(GcmNetworkManager networkManager, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? GcmNetworkManager.getInstance(NetstreamApplication.getAppContext()) : networkManager);
	}

	/**
	 * Schedules the job of the given class under the tag, to start at nextStart (0: the default start
	 * of the task builder). A task already scheduled under the same tag is replaced or kept as the
	 * built task says.
	 */
	public final void schedule(@NotNull Class<? extends GcmTaskService> clazz, @NotNull String tag, long nextStart) {
		schedule(buildPeriodicTask(clazz, tag, nextStart));
	}

	public final void schedule(@NotNull Task task) {
		TagLogger.debug(LOG_TAG, "schedule# " + task.getTag() + " of " + task.getServiceName());
		networkManager.schedule(task);
	}

	/**
	 * Cancels the scheduled job of the given class and tag.
	 */
	public final void cancel(@NotNull Class<? extends GcmTaskService> clazz, @NotNull String tag) {
		TagLogger.debug(LOG_TAG, "cancel# " + tag);
		networkManager.cancelTask(tag, clazz);
	}

	/**
	 * Cancels every scheduled job of the given class.
	 */
	public final void cancelAll(@NotNull Class<? extends GcmTaskService> clazz) {
		networkManager.cancelAllTasks(clazz);
	}

	/**
	 * Builds the task of a job. By default a task repeated once a day.
	 */
	@NotNull
	protected Task buildPeriodicTask(@NotNull Class<? extends GcmTaskService> clazz, @NotNull String tag, long nextStart) {
		return new PeriodicTask.Builder()
				.setService(clazz)
				.setTag(tag)
				.setPeriod(DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS)
				.setPersisted(true)
				.setUpdateCurrent(true)
				.build();
	}

	/**
	 * Default-argument bridge of {@link #schedule(Class, String, long)}: bit 4 of the mask gives
	 * nextStart its default 0.
	 */
	public static void scheduleWithDefaults(@NotNull JobSchedulerService service, @NotNull Class<? extends GcmTaskService> clazz,
	                                        @NotNull String tag, long nextStart, int mask, Object marker) {
		if ((mask & 4) != 0) {
			nextStart = 0L;
		}
		service.schedule(clazz, tag, nextStart);
	}

	/**
	 * (Re)schedules the job of the given class and tag with the default start.
	 */
	public static void restartPeriodicService(@NotNull JobSchedulerService service, @NotNull Class<? extends GcmTaskService> clazz,
	                                          @NotNull String tag) {
		scheduleWithDefaults(service, clazz, tag, 0L, 4, null);
	}
}
