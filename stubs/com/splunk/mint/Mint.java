// Stand-in for Splunk Mint (crash and analytics reporting, not served here): only the members this app calls.
package com.splunk.mint;

import android.content.Context;
import android.util.Log;

/** Reports nothing anywhere: each call is only written to the log. */
public final class Mint {
    private static final String TAG = "Mint";

    private Mint() {
    }

    public static void initAndStartSession(Context context, String apiKey) {
        Log.d(TAG, "initAndStartSession " + apiKey);
    }

    public static void enableDebug() {
        Log.d(TAG, "enableDebug");
    }

    public static void leaveBreadcrumb(String breadcrumb) {
        Log.d(TAG, "breadcrumb: " + breadcrumb);
    }

    public static void transactionStart(String name) {
        Log.d(TAG, "transaction start: " + name);
    }

    public static void transactionStop(String name) {
        Log.d(TAG, "transaction stop: " + name);
    }

    public static void transactionCancel(String name, String reason) {
        Log.d(TAG, "transaction cancel: " + name + " (" + reason + ")");
    }

    public static void flush() {
        Log.d(TAG, "flush");
    }
}
