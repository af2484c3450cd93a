// Stand-in for the GCM network manager (not served here): only the members this app calls.
package com.google.android.gms.gcm;

import android.os.Bundle;

/** What a task run is given: the task's tag and extras. */
public class TaskParams {
    private final String tag;
    private final Bundle extras;

    public TaskParams(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }
}
