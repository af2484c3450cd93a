// Stand-in for the GCM network manager (not served here): only the members this app calls.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service that runs the tasks scheduled for it. GcmNetworkManager creates it for each run:
 * onCreate, onRunTask, onDestroy, all on the main thread.
 */
public abstract class GcmTaskService extends Service {
    public static final int RESULT_SUCCESS = GcmNetworkManager.RESULT_SUCCESS;
    public static final int RESULT_RESCHEDULE = GcmNetworkManager.RESULT_RESCHEDULE;
    public static final int RESULT_FAILURE = GcmNetworkManager.RESULT_FAILURE;

    /** Runs one task; gives one of the RESULT_ codes. */
    public abstract int onRunTask(TaskParams params);

    /** Called when scheduled tasks were lost and must be scheduled again; the manager never calls it here. */
    public void onInitializeTasks() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Gives a service the manager created the application context as its base. */
    final void attachForRun(Context context) {
        attachBaseContext(context);
    }
}
