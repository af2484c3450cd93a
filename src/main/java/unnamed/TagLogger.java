/*
 * Builds Android log tags of at most 23 characters and forwards log calls to android.util.Log,
 * with debug gated by Log.isLoggable, verbose and info discarded, and warn and error always
 * written.
 */
package unnamed;

import android.util.Log;

/**
 * Wrapper class for preserving logging tags size restrictions.
 * Tags that fit get the prefix "netstream_" followed by the provided tag,
 * longer ones are cut short instead.
 */
public class TagLogger {

    private static final String TAG_PREFIX = "netstream_";
    private static final int MAX_TAG_LENGTH = 23;
    private static final int TAG_PREFIX_LENGTH = TAG_PREFIX.length();

    /**
     * With the 10-character prefix, names up to 13 characters get it, so "DbHelper" becomes
     * "netstream_DbHelper"; longer names lose the prefix and keep their first 12 characters, so
     * "PausableHandler" becomes "PausableHand".
     */
    public static String makeTag(String str) {
        if (str.length() > MAX_TAG_LENGTH - TAG_PREFIX_LENGTH) {
            return str.substring(0, MAX_TAG_LENGTH - TAG_PREFIX_LENGTH - 1);
        }
        return TAG_PREFIX + str;
    }

    public static String makeTag(Class clz) {
        return makeTag(clz.getSimpleName());
    }

    public static String makeLogTag(String str) {
        return makeTag(str);
    }

    public static String makeLogTag(Class clz) {
        return makeTag(clz);
    }

    public static void debug(String tag, String msg) {
        // The check uses the system log level set for this tag, INFO by default, so debug output
        // appears only once that tag is raised to DEBUG.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable th) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg, th);
        }
    }

    /**
     * Verbose and info calls are accepted and dropped.
     */
    public static void verbose(String tag, String msg) {
    }

    public static void verbose(String tag, String msg, Throwable th) {
    }

    public static void info(String tag, String msg) {
    }

    public static void info(String tag, String msg, Throwable th) {
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable th) {
        Log.w(tag, msg, th);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }

    private TagLogger() {
    }
}
