// Stand-in for the OSMP player SDK (a device-bound decoder, not rebuilt here): only the members this app calls.
package com.telvinex.OSMPUtils;

import android.util.Log;

/** The SDK's logger: formats with String.format when arguments are given, then writes to the Android log. */
public final class voLog {
    private voLog() {
    }

    /** Whether the optional (chatty) log lines should be written; always on here. */
    public static boolean enablePrintLog() {
        return true;
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
