package unnamed;

import android.util.Log;

/**
 * Wrapper class for native {@link android.util.Log} interface. Provides lovely dynamic logging
 * control for debug tags.
 *
 * <ul>
 * The following levels can be switched:
 * <li>{@link Log#VERBOSE}</li>
 * <li>{@link Log#DEBUG}</li>
 * <li>{@link Log#INFO}</li>
 * <li>{@link Log#WARN}</li>
 * <li>{@link Log#ERROR}</li>
 * </ul>
 */
public class LevelLogger {

    /**
     * Public, mutable threshold shared by every caller. Levels run VERBOSE 2, DEBUG 3, INFO 4,
     * WARN 5, ERROR 6, ASSERT 7. With WARN, verbose, debug and info return -1 without logging,
     * while warn, error and wtf still log. The default DEBUG drops only verbose.
     */
    public static int level = Log.DEBUG;


    /**
     * Checks to see whether or not a log for the specified tag is loggable at the specified level.
     * <p>
     * The default level of any tag is set to INFO. This means that any level above and including
     * INFO will be logged. Before you make any calls to a logging method you should check to see
     * if your tag should be logged. You can change the default level by setting a system property:
     * 'setprop log.tag.&lt;YOUR_LOG_TAG> &lt;LEVEL>'
     * Where level is either VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, or SUPRESS.  SUPRESS will
     * turn off all logging for your tag.  You can also create a local.prop file that with the
     * following in it:
     * 'log.tag.&lt;YOUR_LOG_TAG>=&lt;LEVEL>'
     * and place that in /data/local.prop.
     *
     * @param tag   The tag to check.
     * @param level The level to check.
     * @return Whether or not that this is allowed to be logged.
     */
    public static boolean isLoggable(String tag, int level) {
        // Reads only the per-tag system property and ignores level; the other methods here never
        // consult it.
        return Log.isLoggable(tag, level);
    }

    /**
     * Low-level logging call.
     *
     * @param priority The priority/type of this log message
     * @param tag      Used to identify the source of a log message.  It usually identifies
     *                 the class or activity where the log call occurs.
     * @param msg      The message you would like logged.
     * @return The number of bytes written.
     */
    public static int println(int priority, String tag, String msg) {
        // Not gated by level; always passes to Log.
        return android.util.Log.println(priority, tag, msg);
    }

    /**
     * Utility method for logging exceptions stack trace
     */
    public static String stackTraceOf(Throwable tr) {
        // Not gated by level; the text is built even when it will not be logged.
        return android.util.Log.getStackTraceString(tr);
    }

    /**
     * Send a {@link android.util.Log#VERBOSE} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int verbose(String tag, String msg) {
        // Returns -1 when filtered by level, otherwise the bytes written; callers cannot tell a
        // filtered call from a failed write.
        return level <= Log.VERBOSE ? android.util.Log.v(tag, msg) : -1;
    }

    /**
     * Send a {@link android.util.Log#VERBOSE} log message and log the exception.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static int verbose(String tag, String msg, Throwable tr) {
        return level <= Log.VERBOSE ? android.util.Log.v(tag, msg, tr) : -1;
    }

    /**
     * Send a {@link android.util.Log#DEBUG} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int debug(String tag, String msg) {
        return level <= Log.DEBUG ? android.util.Log.d(tag, msg) : -1;
    }

    /**
     * Send a {@link android.util.Log#DEBUG} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int debug(String tag, String msg, Throwable tr) {
        return level <= Log.DEBUG ? android.util.Log.d(tag, msg, tr) : -1;
    }

    /**
     * Send an {@link android.util.Log#INFO} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int info(String tag, String msg) {
        return level <= Log.INFO ? android.util.Log.i(tag, msg) : -1;
    }

    /**
     * Send an {@link android.util.Log#INFO} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static int info(String tag, String msg, Throwable tr) {
        return level <= Log.INFO ? android.util.Log.i(tag, msg, tr) : -1;
    }

    /**
     * Send a {@link android.util.Log#WARN} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int warn(String tag, String msg) {
        return level <= Log.WARN ? android.util.Log.w(tag, msg) : -1;
    }

    /*
     * Send a {@link android.util.Log#WARN} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param tr An exception to log.
     */
    public static int warn(String tag, Throwable tr) {
        // Logs only the throwable, with no message.
        return level <= Log.WARN ? android.util.Log.w(tag, tr) : -1;
    }

    /**
     * Send a {@link android.util.Log#WARN} log message and log the exception.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static int warn(String tag, String msg, Throwable tr) {
        return level <= Log.WARN ? android.util.Log.w(tag, msg, tr) : -1;
    }

    /**
     * Send a {@link android.util.Log#ERROR} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int error(String tag, String msg) {
        return level <= Log.ERROR ? android.util.Log.e(tag, msg) : -1;
    }

    /**
     * Send a {@link android.util.Log#ERROR} log message and log the exception.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static int error(String tag, String msg, Throwable tr) {
        return level <= Log.ERROR ? android.util.Log.e(tag, msg, tr) : -1;
    }

    /*
     * What a Terrible Failure: Report a condition that should never happen.
     * The error will always be logged at level ASSERT with the call stack.
     * Depending on system configuration, a report may be added to the
     * {@link android.os.DropBoxManager} and/or the process may be terminated
     * immediately with an error dialog.
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */
    public static int wtf(String tag, String msg) {
        // wtf is gated by the ERROR threshold though it logs at ASSERT, so a level of ASSERT
        // silences every wtf call along with errors.
        return level <= Log.ERROR ? android.util.Log.wtf(tag, msg) : -1;
    }

    /**
     * What a Terrible Failure: Report a condition that should never happen.
     * The error will always be logged at level ASSERT with the call stack.
     * Depending on system configuration, a report may be added to the
     * {@link android.os.DropBoxManager} and/or the process may be terminated
     * immediately with an error dialog.
     *
     * @param tag Used to identify the source of a log message.
     * @param tr  An exception to log.  May be null.
     */
    public static int wtf(String tag, Throwable tr) {
        // Same ERROR gate as the other wtf overloads.
        return level <= Log.ERROR ? android.util.Log.wtf(tag, tr) : -1;
    }

    /**
     * What a Terrible Failure: Report a condition that should never happen.
     * The error will always be logged at level ASSERT with the call stack.
     * Depending on system configuration, a report may be added to the
     * {@link android.os.DropBoxManager} and/or the process may be terminated
     * immediately with an error dialog.
     *
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     * @param tr  An exception to log.  May be null.
     */
    public static int wtf(String tag, String msg, Throwable tr) {
        return level <= Log.ERROR ? android.util.Log.wtf(tag, msg, tr) : -1;
    }
}
