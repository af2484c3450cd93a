/*
 * Base IntentService that holds one shared, reference-counted partial wake lock while intents are
 * handled and reports progress to an optional ResultReceiver. startWakefulService acquires the
 * lock before startService, onStartCommand may acquire it again, and onHandleIntent releases it
 * once for each handled intent. Subclasses implement doWakefulWork with the bundle from EXTRA_DATA
 * and poll isStopped, which turns true after onDestroy.
 */
package com.alrimex.ch.tv.android.data.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.ResultReceiver;

import java.sql.SQLException;

import unnamed.ApiException;
import unnamed.TagLogger;

/**
 * An IntentService variant that helps ensure the device does not go to sleep
 * before or during the processing of tasks.  
 */
public abstract  class WakefulIntentService extends IntentService {
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_SYNC_COMMAND = "sync_command";
    public static final String EXTRA_SYNC_FORCE_COMMAND = "sync_force_command";
    public static final String EXTRA_SYNC_PROGRESS = "sync_progress";

    static final int NO_COMMAND = -1;
    private static final String TAG = TagLogger.makeTag(WakefulIntentService.class);
    /**
     * One lock shared by all subclasses and created lazily by getWakeLock; because it is reference
     * counted, each acquire needs its own release before the device may sleep.
     */
    private volatile static PowerManager.WakeLock wakeLock = null;
    private final static String CLASS_NAME = WakefulIntentService.class.getName();
    private volatile boolean stopped = false;

    abstract void doWakefulWork(Bundle intent) throws ApiException, SQLException;

    abstract String getServiceName();

    public WakefulIntentService(String name) {
        super(name);
    }

    /**
     * Synchronized so concurrent first calls cannot create two separate locks.
     */
    synchronized private static PowerManager.WakeLock getWakeLock(Context context) {
        PowerManager.WakeLock wakeLock = WakefulIntentService.wakeLock;
        if (wakeLock == null) {
            wakeLock = WakefulIntentService.wakeLock =
                    ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, CLASS_NAME);
            wakeLock.setReferenceCounted(true);
        }
        return wakeLock;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PowerManager.WakeLock wakeLock = getWakeLock(getApplicationContext());

        // Acquires only when the lock is not held or the intent is redelivered. Example:
        // startWakefulService acquires (count 1), this sees it held and adds nothing, and the
        // single release in onHandleIntent brings it back to 0.
        if (!wakeLock.isHeld() || (flags & START_FLAG_REDELIVERY) != 0){
            wakeLock.acquire();
        }

        super.onStartCommand(intent, flags, startId);

        return (START_NOT_STICKY);
    }

    @Override
    final protected void onHandleIntent(Intent intent) {
        final Bundle data = intent.getBundleExtra(EXTRA_DATA);
        // An intent without the data bundle does no work but still releases, balancing the acquire
        // made for it.
        if (data == null) {
            releaseWakeLock();
        } else {
            // The receiver and result_code come from the data bundle, not the intent; a missing
            // receiver makes every sendResult a no-op.
            final ResultReceiver receiver = data.getParcelable("receiver");
            final int commandCode = data.getInt("result_code", NO_COMMAND);

            Bundle progress = new Bundle(1);
            progress.putInt("result_code", commandCode);

            // Sends 100500 before the work, 100501 after it completes and 100502 when it throws
            // ApiException or SQLException, each carrying the same result_code bundle.
            sendResult(receiver, 100500, progress);

            try {
                doWakefulWork(data);

                sendResult(receiver, 100501, progress);
            } catch (ApiException | SQLException e) {
                TagLogger.error(TAG, "Exception during data loading: " + e.getMessage()
                            + commandCode
                            + " receiver: " + receiver);

                sendResult(receiver, 100502, progress);
            } finally {
                TagLogger.warn(TAG, "service finished# " + commandCode
                        + " receiver: " + receiver);

                releaseWakeLock();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        TagLogger.warn(TAG, "SERVICE WAS STOPPED# " + getServiceName());

        // Set after super.onDestroy; the field is volatile, so doWakefulWork still running on the
        // worker thread sees it at its next isStopped check.
        stopped = true;
    }

    boolean isStopped() {
        return stopped;
    }

    public static void startWakefulService(Context context, Class<?> clazz) {
        startWakefulService(context, new Intent(context, clazz));
    }

    public static void startWakefulService(Context context, Intent intent) {
        getWakeLock(context.getApplicationContext()).acquire();
        context.startService(intent);
    }

    public static void stopWakefulService(Context context, Intent intent) {
        // Releases one count of the shared lock, and only if it exists and is currently held.
        releaseLock(wakeLock);

        context.stopService(intent);
    }

    public static void stopWakefulService(Context context, Class<?> clazz) {
        stopWakefulService(context, new Intent(context, clazz));
    }

    /**
     * Release failures are logged rather than thrown, so an unbalanced release cannot crash the
     * caller.
     */
    private static void releaseLock(PowerManager.WakeLock lock) {
        if (lock != null && lock.isHeld()) {
            try {
                lock.release();
            } catch (Exception e) {
                TagLogger.error(TAG, "Exception when releasing wakelock", e);
            }
        }
    }

    private void sendResult(ResultReceiver receiver, int code, Bundle progress) {

        if (receiver != null) {
            receiver.send(code, progress);
        }
    }

    private void releaseWakeLock() {
        Context applicationContext = this.getApplicationContext();
        // Goes through getWakeLock so the lock exists even if this process never created one
        // before.
        WakefulIntentService.releaseLock(getWakeLock(applicationContext));
    }
}
