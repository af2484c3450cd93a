// Stand-in for the GCM network manager (not served here): only the members this app calls.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the scheduled tasks of this process and runs each one when its window opens.
 *
 * Timing and running both happen on the main looper: schedule posts the run ahead (a one-off task
 * by its window start, a periodic one by its period, in seconds), and when it comes due the task
 * leaves the pending list and its service is created (with the application context), then
 * onCreate, onRunTask(new TaskParams(tag, extras)) and onDestroy run there, synchronously. A test
 * drives it by advancing the main looper's clock (Robolectric: shadowOf(getMainLooper()).idleFor).
 * Afterwards a periodic task, or a one-off task that answered RESULT_RESCHEDULE, is scheduled
 * again unless the service already scheduled its tag itself. Nothing is kept across processes,
 * and network and charging conditions are recorded, not checked.
 */
public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private static final String TAG = "GcmNetworkManager";
    private static GcmNetworkManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Scheduled> pending = new LinkedHashMap<>();

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new GcmNetworkManager(application);
        }
        return instance;
    }

    /**
     * Adds the task. A pending task with the same tag and service is replaced when the new task
     * says so (update current), otherwise the new one is dropped.
     */
    public synchronized void schedule(Task task) {
        String key = key(task.getTag(), task.service);
        Scheduled old = pending.get(key);
        if (old != null) {
            if (!task.isUpdateCurrent()) {
                Log.d(TAG, "already scheduled, kept: " + old.task);
                return;
            }
            handler.removeCallbacks(old);
        }
        Scheduled scheduled = new Scheduled(key, task);
        pending.put(key, scheduled);
        handler.postDelayed(scheduled, task.delaySeconds() * 1000L);
        Log.d(TAG, "scheduled in " + task.delaySeconds() + " s: " + task);
    }

    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> service) {
        Scheduled scheduled = pending.remove(key(tag, service));
        if (scheduled != null) {
            handler.removeCallbacks(scheduled);
        }
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        for (String tag : tagsOf(service)) {
            cancelTask(tag, service);
        }
    }

    /** The tasks waiting to run, in scheduling order (stand-in only: for tests to look at). */
    public synchronized List<Task> getPendingTasks() {
        List<Task> tasks = new ArrayList<>();
        for (Scheduled scheduled : pending.values()) {
            tasks.add(scheduled.task);
        }
        return tasks;
    }

    private List<String> tagsOf(Class<? extends GcmTaskService> service) {
        List<String> tags = new ArrayList<>();
        for (Scheduled scheduled : pending.values()) {
            if (scheduled.task.service == service) {
                tags.add(scheduled.task.getTag());
            }
        }
        return tags;
    }

    private static String key(String tag, Class<?> service) {
        return service.getName() + "/" + tag;
    }

    private void run(Scheduled scheduled) {
        synchronized (this) {
            if (pending.get(scheduled.key) != scheduled) {
                return;
            }
            pending.remove(scheduled.key);
        }
        Task task = scheduled.task;
        GcmTaskService service;
        try {
            service = task.service.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + task.getServiceName(), e);
        }
        service.attachForRun(context);
        service.onCreate();
        int result;
        try {
            result = service.onRunTask(new TaskParams(task.getTag(), new Bundle()));
        } finally {
            service.onDestroy();
        }
        Log.d(TAG, "ran " + task + ": result " + result);
        if (result == RESULT_RESCHEDULE || task instanceof PeriodicTask) {
            synchronized (this) {
                if (!pending.containsKey(scheduled.key)) {
                    schedule(task);
                }
            }
        }
    }

    private final class Scheduled implements Runnable {
        final String key;
        final Task task;

        Scheduled(String key, Task task) {
            this.key = key;
            this.task = task;
        }

        @Override
        public void run() {
            GcmNetworkManager.this.run(this);
        }
    }
}
