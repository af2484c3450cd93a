/*
 * Runs BaseActivityTasks in queues keyed by task name, where only the head of a queue is started.
 * A later task starts once the head is removed or cancelled. A second map records which task names
 * belong to an activity key, either the activity's canonical class name or the task's secondary
 * name. attachActivity and detachActivity use that record to rebind every task in an activity's
 * queues, for example to a recreated instance of the same class. Emptied queues are dropped from
 * both maps by removeQueue.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class AsyncTaskManager {
    private final static String TAG = TagLogger.makeTag(AsyncTaskManager.class);
    /**
     * Activity key to the task names enqueued under it; a name joins a key's set only when its
     * queue is first created.
     */
    private final Map<String, Set<String>> activityTasks = new HashMap<>();
    /**
     * Task name to its queue; the head is the task that is executing or about to.
     */
    private final Map<String, Queue<BaseActivityTask<?, ?, ?>>> taskQueues = new HashMap<>();

    public void detachActivity(final Activity activity) {
        // Keyed by class name, so a new instance of the same activity class finds the tasks of the
        // old one.
        Set<String> taskIds = activityTasks.get(activity.getClass().getCanonicalName());
        if(taskIds != null) {
            for(String id : taskIds) {
                for(BaseActivityTask<?, ?, ?> t : taskQueues.get(id)) {
                    t.attachActivity(null);
                }
            }
        }
    }

    public void attachActivity(final Activity activity) {
        Set<String> taskIds = activityTasks.get(activity.getClass().getCanonicalName());
        if(taskIds != null) {
            for(String id : taskIds) {
                for(BaseActivityTask<?, ?, ?> t : taskQueues.get(id)) {
                    t.attachActivity(activity);
                }
            }
        }
    }

    /**
     * Four cases. With an empty queue the task is added and executed. A silent task waits behind
     * the head until remove or cancelTask starts it. A head that is not RUNNING is detached,
     * dropped without being cancelled, and replaced by the new task, which executes. A head that
     * is RUNNING means a non-silent task is neither queued nor executed. For example, enqueueing a
     * second non-silent "load" while the first runs has no effect.
     */
    public void enqueue(final BaseActivityTask<?, ?, ?> task) {
        final String activityName = getActivityKey(task);
        Set<String> taskIds = activityTasks.get(activityName);
        if(taskIds == null) {
            taskIds = new HashSet<>();
            activityTasks.put(activityName, taskIds);
        }

        final String taskId = task.getTaskName();
        Queue<BaseActivityTask<?, ?, ?>> queue = taskQueues.get(taskId);
        if(queue == null) {
            queue = new ConcurrentLinkedQueue<>();
            taskQueues.put(taskId, queue);
            taskIds.add(taskId);
        }

        if(queue.isEmpty()) {
            TagLogger.debug(TAG, "queue.isEmpty(), taskId: " + taskId);
            queue.offer(task);
            task.execute();
        } else if(task.isSilent()) {
            TagLogger.debug(TAG, "task.isQueueing()");
            queue.offer(task);
        } else if(!AsyncTask.Status.RUNNING.equals(queue.peek().getStatus())) {
            TagLogger.debug(TAG, "!Task.Status.RUNNING.equals(queue.peek().getStatus())");
            queue.poll().attachActivity(null);
            queue.offer(task);
            task.execute();
        }
    }

    /**
     * Takes a task that has finished or was cancelled out of its queue. When it was the head, the
     * next task of the queue executes, or the queue and its name entries are removed when nothing
     * follows. A task no longer queued (e.g. dropped by cancelTask) changes nothing.
     */
    public void remove(final BaseActivityTask<?, ?, ?> task) {
        String taskId = task.getTaskName();
        Queue<BaseActivityTask<?, ?, ?>> queue = taskQueues.get(taskId);
        if(queue != null) {
            // Read before removal, because afterwards peek would already return the next task.
            final boolean wasHead = queue.peek() == task;
            if(queue.remove(task) && wasHead) {
                BaseActivityTask<?, ?, ?> next = queue.peek();
                if(next != null) {
                    next.execute();
                } else {
                    removeQueue(taskId);
                }
            }
        }
    }

    /**
     * Acts only when the task is the head of its queue: the head is detached, cancelled and
     * dropped, then the next task executes or the queue is removed. Otherwise it only logs a
     * warning.
     */
    public void cancelTask(final BaseActivityTask<?, ?, ?> task) {
        String taskId = task.getTaskName();
        Queue<BaseActivityTask<?, ?, ?>> queue = taskQueues.get(taskId);
        if(queue != null) {
            BaseActivityTask<?, ?, ?> removed = queue.peek();
            if(removed != null && task == removed) {
                queue.poll();
                task.attachActivity(null);
                task.cancel(true);
                BaseActivityTask<?, ?, ?> next = queue.peek();
                if(next != null) {
                    next.execute();
                } else {
                    removeQueue(taskId);
                }
            } else {
                TagLogger.warn(TAG, "Task was canceled or Queue is corrupted.");
            }
        }
    }

    /**
     * Cancels the head but leaves it in its queue, so the next task starts only when remove is
     * called for it. Returns AsyncTask.cancel's result, which is false for a task that already
     * finished or was cancelled.
     */
    public boolean cancelTaskById(final String taskId) {
        Queue<BaseActivityTask<?, ?, ?>> queue = taskQueues.get(taskId);
        if(queue != null) {
            BaseActivityTask<?, ?, ?> task = queue.peek();
            if(task != null) {
                task.attachActivity(null);
                return task.cancel(true);
            }
        }
        return false;
    }

    /**
     * Drains the queue; only RUNNING tasks are cancelled, pending ones are just dropped, and each
     * is detached before the queue's entries are removed.
     */
    public void cancelAllTasksOf(final String taskId) {
        Queue<BaseActivityTask<?, ?, ?>> queue = taskQueues.get(taskId);
        if(queue != null) {
            BaseActivityTask<?, ?, ?> task;
            while((task = queue.poll()) != null) {
                final AsyncTask.Status status = task.getStatus();
                if(AsyncTask.Status.RUNNING.equals(status)) {
                    task.cancel(true);
                }
                task.attachActivity(null);
            }
            removeQueue(taskId);
        }
    }

    public void cancelAll() {
        // Keys are copied first because cancelAllTasksOf removes entries from taskQueues, which
        // would break iteration over its live key set.
        Set<String> tasknames = taskQueues.keySet();
        String[] keys = new String[tasknames.size()];
        int i = 0;
        for(String key : tasknames) {
            keys[i] = key;
            i += 1;
        }
        for(String key : keys) {
            cancelAllTasksOf(key);
        }
    }

    /**
     * Checks only queue heads, and only the RUNNING status counts.
     */
    public boolean hasRunningTask() {
        for(Queue<BaseActivityTask<?, ?, ?>> queue : taskQueues.values()) {
            BaseActivityTask<?, ?, ?> task = queue.peek();
            if(task != null && AsyncTask.Status.RUNNING.equals(task.getStatus())) {
                return true;
            }
        }
        return false;
    }

    public BaseActivityTask<?, ?, ?> peekTask(final String taskId) {
        Queue<BaseActivityTask<?, ?, ?>> queue = taskQueues.get(taskId);
        if(queue != null) {
            BaseActivityTask<?, ?, ?> task = queue.peek();
            if(task != null) {
                return task;
            }
        }
        return null;
    }

    public boolean isTaskRunning(final String taskId) {
        BaseActivityTask<?, ?, ?> task = peekTask(taskId);
        // Unlike hasRunningTask, a PENDING head counts as running here as long as it is not
        // cancelled.
        return task != null &&
                task.getStatus() != AsyncTask.Status.FINISHED &&
                !task.isCancelled();
    }

    private void removeQueue(final String taskId) {
        taskQueues.remove(taskId);

        // The break leaves the inner loop right after removing from the set it iterates, and map
        // entries are removed through the iterator. Otherwise ConcurrentModificationException is thrown.
        Iterator<Map.Entry<String, Set<String>>> it = activityTasks.entrySet().iterator();
        while(it.hasNext()) {
            Set<String> set = it.next().getValue();
            for(String s : set) {
                if(s.equals(taskId)) {
                    set.remove(s);
                    break;
                }
            }

            // Keys left with no task names are dropped, so a later enqueue recreates their set.
            if(set.isEmpty()) {
                it.remove();
            }
        }
    }

    private String getActivityKey(final BaseActivityTask<?, ?, ?> task) {
        Activity activity = task.getActivity();
        // A task without an activity is grouped under its secondary name.
        return activity != null ? activity.getClass().getCanonicalName() :
                task.getSecondaryName();
    }
}
