/*
 * Schedules Google Play Services GCM work as a one-off task that starts at a fixed hour of the
 * day, 22 by default, and may run any time within a 30-minute window after it. The start hour,
 * window size and log tag live in static fields that are read through the Companion accessors.
 */
package unnamed;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class JobsService extends JobSchedulerService {
    private static final String logTag;
    private static int startHoursJob;
    private static final long windowSizeSec;
    public static final Companion Companion;

    public JobsService() {
        // mask 1: the superclass constructor argument takes its default value
        super(null, 1, null);
    }

    /**
     * This builds a OneoffTask; both window bounds are seconds from now, as setExecutionWindow
     * takes them, and the task is neither kept across reboots nor replaces an already scheduled
     * task with the same tag.
     */
    @Override
    protected Task buildPeriodicTask(Class<? extends GcmTaskService> clazz, String tag, long nextStart) {
        long nextStartInterval = this.computeNextStartInterval(nextStart);
        long windowEnd = nextStartInterval + Companion.getWindowSizeSec();
        OneoffTask task = new OneoffTask.Builder()
                .setRequiredNetwork(0)
                .setRequiresCharging(false)
                .setService(clazz)
                .setTag(tag)
                .setExecutionWindow(nextStartInterval, windowEnd)
                .setUpdateCurrent(false)
                .setPersisted(false)
                .build();

        TagLogger.debug(Companion.getLogTag(), "JobsService scheduled between: " + nextStartInterval + " and " + windowEnd + ". Tag: " + tag);
        return task;
    }

    /**
     * The calendar is anchored to nextStart when positive, else to now, then snapped to the start
     * hour of that day; a moment already past gives zero delay instead of rolling to the next day.
     * At 20:00 with nextStart 0 the target is 22:00 today, so 7,200,000 ms go to toDelay; at 23:00
     * the delay is 0.
     */
    private final long computeNextStartInterval(long nextStart) {
        Calendar calendar = Calendar.getInstance();
        long cTm = System.currentTimeMillis();
        if (nextStart > 0L) {
            calendar.setTimeInMillis(nextStart);
            this.timeStickTo22Hours(calendar);
        }

        long nexTm = this.timeStickTo22Hours(calendar);
        long delay = cTm > nexTm ? 0L : nexTm - cTm;
        return TimeUtils.toDelay(delay);
    }

    // moves the calendar to the start hour of the same day (hour of day, minute, second)
    private final long timeStickTo22Hours(Calendar calendar) {
        // Milliseconds keep whatever value the calendar already had.
        calendar.set(11, Companion.getStartHoursJob());
        calendar.set(12,0);
        calendar.set(13, 0);
        return calendar.getTimeInMillis();
    }

    static {
        Companion = new Companion();
        logTag = TagLogger.makeTag(JobsService.class);
        startHoursJob = 22;
        // 30 minutes gives a window of 1800 seconds.
        long windowSizeSeconds = TimeUnit.MINUTES.toSeconds(30L);
        windowSizeSec = windowSizeSeconds;
    }

    public static final class Companion {
        private final String getLogTag() {
            return logTag;
        }

        private final int getStartHoursJob() {
            return startHoursJob;
        }

        private final long getWindowSizeSec() {
            return windowSizeSec;
        }

        private Companion() {
        }
    }
}
