package unnamed;

import android.text.format.DateFormat;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Time arithmetic and formatting for broadcasts and the guide: day boundaries, the state of a
 * broadcast (upcoming, on air, ended), the lead-in and lead-out window around a recorded or replayed
 * broadcast, and the guide's time scale.
 */
public final class TimeUtils {

    /**
     * The guide's time scale: 4 px per minute.
     */
    public static final int PIXELS_PER_MINUTE = 4;
    public static final int PIXELS_PER_QUARTER_HOUR = 15 * PIXELS_PER_MINUTE;
    public static final int PIXELS_PER_HOUR = 60 * PIXELS_PER_MINUTE;

    private static final long QUARTER_HOUR_MILLIS = TimeUnit.MINUTES.toMillis(15);
    private static final String TIME_PATTERN = "HH:mm";
    private static final String DATE_TIME_PATTERN = "dd.MM.yyyy HH:mm";
    private static final String LONG_DATE_TIME_PATTERN = "EEEE, dd.MM.yyyy HH:mm";

    private TimeUtils() {
    }

    /*
        Days
     */

    /**
     * Midnight of the day the time falls in, local time.
     */
    public static Calendar startOfDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static long startOfDayMillis(long timeMillis) {
        return startOfDay(timeMillis).getTimeInMillis();
    }

    public static Calendar startOfToday() {
        return startOfDay(System.currentTimeMillis());
    }

    /**
     * The first quarter hour (:00, :15, :30, :45) at or after the time.
     */
    public static long nextQuarterHour(long timeMillis) {
        long startOfDay = startOfDayMillis(timeMillis);
        long sinceStartOfDay = timeMillis - startOfDay;
        long quarters = (sinceStartOfDay + QUARTER_HOUR_MILLIS - 1) / QUARTER_HOUR_MILLIS;
        return startOfDay + quarters * QUARTER_HOUR_MILLIS;
    }

    /*
        Durations
     */

    /**
     * True when lastMillis lies less than ttlMillis before now. A missing time (0 or -1) is never
     * recent.
     */
    public static boolean isRecent(long ttlMillis, long lastMillis) {
        return lastMillis > 0 && System.currentTimeMillis() - lastMillis < ttlMillis;
    }

    /**
     * How many whole units (in milliseconds, e.g. 1000 for seconds) lie between start and stop.
     */
    public static int unitsBetween(long start, long stop, long unitMillis) {
        return (int) ((stop - start) / unitMillis);
    }

    /**
     * Same as {@link #unitsBetween(long, long, long)}.
     */
    public static int c(long start, long stop, long unitMillis) {
        return unitsBetween(start, stop, unitMillis);
    }

    public static long elapsedSince(long startMillis) {
        return System.currentTimeMillis() - startMillis;
    }

    /**
     * A delay in milliseconds as the whole seconds the job scheduler takes.
     */
    public static long toDelay(long delayMillis) {
        return TimeUnit.MILLISECONDS.toSeconds(delayMillis);
    }

    /**
     * How much of the broadcast has passed, in percent from 1 to 100.
     */
    public static int progressPercentMin1(long start, long stop) {
        long duration = stop - start;
        if (duration <= 0) {
            return 1;
        }
        long percent = (System.currentTimeMillis() - start) * 100 / duration;
        return (int) Math.max(1, Math.min(100, percent));
    }

    /*
        Broadcast state
     */

    /**
     * On air: started and not yet ended.
     */
    public static boolean isOnAir(long start, long stop) {
        long now = System.currentTimeMillis();
        return start <= now && now < stop;
    }

    public static boolean isOnAir(Broadcast broadcast) {
        return isOnAir(broadcast.getStart(), broadcast.getStop());
    }

    /**
     * Same as {@link #isOnAir(long, long)}.
     */
    public static boolean b(long start, long stop) {
        return isOnAir(start, stop);
    }

    public static boolean hasEnded(long start, long stop) {
        return stop <= System.currentTimeMillis();
    }

    public static boolean hasEnded(Broadcast broadcast) {
        return hasEnded(broadcast.getStart(), broadcast.getStop());
    }

    /**
     * Milliseconds from the calendar's time to the start of its next minute.
     */
    public static long millisToNextMinute(Calendar calendar) {
        long minute = TimeUnit.MINUTES.toMillis(1);
        return minute - calendar.getTimeInMillis() % minute;
    }

    /**
     * Same as {@link #hasEnded(long, long)}.
     */
    public static boolean c(long start, long stop) {
        return hasEnded(start, stop);
    }

    /**
     * Upcoming: not started yet.
     */
    public static boolean d(long start, long stop) {
        return start > System.currentTimeMillis();
    }

    /**
     * True when the broadcast started after the channel's replay was activated, so it can be
     * replayed.
     */
    public static boolean b(long start, long stop, long replayActivationDate) {
        return start > replayActivationDate;
    }

    /*
        Lead-in and lead-out window
     */

    /**
     * The lead-in: seconds a recorded or replayed broadcast starts before its start time.
     */
    public static long getPastWindowSeconds() {
        return TimeUnit.MINUTES.toSeconds(NetstreamApplication.getLeadInMinutes());
    }

    /**
     * Same as {@link #getPastWindowSeconds()}.
     */
    public static long getLeadInTime() {
        return getPastWindowSeconds();
    }

    /**
     * The lead-out: seconds a recorded or replayed broadcast runs past its stop time.
     */
    public static long getFutureWindowSeconds() {
        return TimeUnit.MINUTES.toSeconds(NetstreamApplication.getLeadOutMinutes());
    }

    /**
     * Same as {@link #getFutureWindowSeconds()}.
     */
    public static long d() {
        return getFutureWindowSeconds();
    }

    public static long getTotalWindowSeconds() {
        return getPastWindowSeconds() + getFutureWindowSeconds();
    }

    /**
     * True while the broadcast's live window, up to its stop time plus the lead-out, has not
     * passed.
     */
    public static boolean isWithinLiveWindow(Broadcast broadcast) {
        return broadcast != null
                && System.currentTimeMillis() < broadcast.getStop() + TimeUnit.SECONDS.toMillis(getFutureWindowSeconds());
    }

    /**
     * True when the position (seconds from the stream start) lies past the broadcast's own length
     * but inside the lead-in and lead-out around it.
     */
    public static boolean isWithinWindow(Broadcast broadcast, int positionSeconds) {
        int length = unitsBetween(broadcast.getStart(), broadcast.getStop(), 1000L);
        return positionSeconds > length && positionSeconds <= length + getTotalWindowSeconds();
    }

    /*
        Formatting
     */

    public static CharSequence formatWithPattern(long timeMillis, String pattern) {
        return DateFormat.format(pattern, timeMillis);
    }

    /**
     * The time of day, e.g. "20:15".
     */
    public static String formatTimeDefault(long timeMillis) {
        return format(TIME_PATTERN, timeMillis);
    }

    /**
     * Start and stop time, e.g. "20:15 - 21:45".
     */
    public static String formatTimeRange(long start, long stop) {
        return formatTimeDefault(start) + " - " + formatTimeDefault(stop);
    }

    /**
     * The date of the start in datePattern and/or the time range, e.g. "Monday, 14. December 2026,
     * 20:15 - 21:45".
     */
    public static String formatTimeRange(long start, long stop, boolean withDate, boolean withTime, String datePattern) {
        StringBuilder builder = new StringBuilder();
        if (withDate) {
            builder.append(format(datePattern, start));
        }
        if (withTime) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(formatTimeRange(start, stop));
        }
        return builder.toString();
    }

    /**
     * Same as {@link #formatTimeRange(long, long)}.
     */
    public static String formatBroadcastTime(long start, long stop) {
        return formatTimeRange(start, stop);
    }

    /**
     * Date and time, e.g. "14.12.2026 20:15".
     */
    public static String formatDateTime(long timeMillis) {
        return format(DATE_TIME_PATTERN, timeMillis);
    }

    /**
     * Date and time; the long form with the weekday on tablets.
     */
    public static String formatDateTime(long timeMillis, boolean longForm) {
        return format(longForm ? LONG_DATE_TIME_PATTERN : DATE_TIME_PATTERN, timeMillis);
    }

    private static String format(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * Reads back a time written with formatWithPattern and the same pattern; the current time when
     * the text does not match the pattern.
     */
    public static long parseTime(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Milliseconds from now to the start of the next minute.
     */
    public static long millisToNextMinute() {
        long minute = TimeUnit.MINUTES.toMillis(1);
        return minute - System.currentTimeMillis() % minute;
    }

    /**
     * The time rounded down to its minute.
     */
    public static long normalizeTime(long timeMillis) {
        long minute = TimeUnit.MINUTES.toMillis(1);
        return timeMillis - timeMillis % minute;
    }

    /**
     * True when time lies in [start, end).
     */
    public static boolean isBetween(long start, long end, long time) {
        return start <= time && time < end;
    }

    /**
     * Prime time: from 20:00 to the end of the day, the hour the guide jumps to on other days.
     */
    public static boolean isPrimeTime(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY) >= 20;
    }
}
