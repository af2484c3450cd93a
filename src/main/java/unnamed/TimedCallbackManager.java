/*
 * Keeps at most one current and one waiting callback, each shown until a main-thread timeout or an
 * explicit dismissal. show() queues a callback and asks the current one to dismiss with event 4;
 * the waiting one is promoted when no current exists, when the current's referent is gone, or when
 * cancelCurrent() drops the current. Timeouts travel as MSG_TIMEOUT messages whose obj is the
 * record, so removeCallbacksAndMessages(record) cancels only that record's timer. All state
 * changes happen under one lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Manages callbacks that are displayed a certain amount of time according the protocol {@link TimedCallbackManager.Callback2}.
 *
 * Constructor is private for its creation only in factory method.
 */
class TimedCallbackManager {
    
    // ----------------------------------------------------------------------
    // Constants
    // ----------------------------------------------------------------------
    static final int MSG_TIMEOUT = 0;
    /**
     * Delay used when a record's duration is -1.
     */
    private static final int SHORT_DURATION_MS = 1500;
    /**
     * Delay used when a record's duration is zero or any negative value other than -1 and -2.
     */
    private static final int LONG_DURATION_MS = 2750;
    
    // ----------------------------------------------------------------------
    // Inner classes
    // ----------------------------------------------------------------------

    interface Callback2 {
        void onShow();

        void onDismiss(int event);
    }

    static class CallbackRecord {
        /**
         * Weak, so a record never keeps its callback alive; once the referent is collected the
         * record matches nothing and can be neither shown nor dismissed.
         */
        final WeakReference<Callback2> callback;
        int duration;
        /**
         * Set by pause(); while true no timeout is pending for this record.
         */
        boolean paused;

        
        CallbackRecord(int duration, Callback2 callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }
        
        boolean matches(Callback2 callback) {
            // A null argument never matches, even when the referent has been cleared.
            return (callback != null && this.callback.get() == callback);
        }
    }
    
    // ----------------------------------------------------------------------
    // Instance fields
    // ----------------------------------------------------------------------
    
    private final Object lock;
    private final Handler handler;
    
    private CallbackRecord currentRecord;
    /**
     * At most one record waits; show() for a different callback overwrites any earlier waiting
     * record.
     */
    private CallbackRecord nextRecord;
    
    // ----------------------------------------------------------------------
    // Static fields
    // ----------------------------------------------------------------------
    
    private static TimedCallbackManager instance;
    
    // ----------------------------------------------------------------------
    // Static methods
    // ----------------------------------------------------------------------
    
    static TimedCallbackManager getInstance() {
        if(instance == null) {
            instance = new TimedCallbackManager();
        }
        
        return instance;
    }
    
    // ----------------------------------------------------------------------
    // Constructors
    // ----------------------------------------------------------------------
    
    private TimedCallbackManager() {
        lock = new Object();
        // Timeouts run on the main looper, so timeout-driven dismissals reach callbacks on that
        // thread.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message message) {
                boolean isHandleMsgTimeout = false;
                switch (message.what) {
                    case MSG_TIMEOUT:
                        handleTimeout((CallbackRecord) message.obj);
                        isHandleMsgTimeout = true;
                        break;
                }
                // Returning false for other what values lets the Handler handle them itself.
                return isHandleMsgTimeout;
            }
        });
    }
    
    // ----------------------------------------------------------------------
    // Methods
    // ----------------------------------------------------------------------
    
    public void show(
        int duration, 
        Callback2 callback) {
        synchronized (lock) {
            if (isCurrentCallback(callback)) {
                // Re-showing the current callback only updates its duration and restarts its
                // timer.
                currentRecord.duration = duration;
                
                handler.removeCallbacksAndMessages(currentRecord);
                scheduleTimeout(currentRecord);
                
            } else {
                if (isNextCallback(callback)) {
                    nextRecord.duration = duration;
                    
                } else {
                    nextRecord = new CallbackRecord(duration, callback);
                }
                
                // A live current is asked to dismiss with event 4 and stays current, so the new
                // record waits for cancelCurrent(); if the current's referent is gone the
                // dismissal fails and the new record is shown at once.
                if (currentRecord == null || ! dismissRecord(currentRecord, 4/*REPLACE*/)) {
                    currentRecord = null;
                    
                    showNext();
                }
            }
        }
    }
    
    /**
     * Only notifies the callback through onDismiss; the record stays in place until
     * cancelCurrent() removes the current one.
     */
    public void dismiss(
        Callback2 callback, 
        int event) {
        synchronized (lock) {
            if (isCurrentCallback(callback)) {
                dismissRecord(currentRecord, event);
                
            }else if (isNextCallback(callback)) {
                dismissRecord(nextRecord, event);
            }
        }
    }
    
    public void cancelCurrent(Callback2 callback) {
        synchronized (lock) {
            if (isCurrentCallback(callback)) {
                // Dropping the current record is what lets a record queued by show() be shown.
                currentRecord = null;
                
                if(nextRecord != null) {
                    showNext();
                }
            }
        }
    }
    
    public void restartTimeout(Callback2 callback) {
        synchronized (lock) {
            if (isCurrentCallback(callback)) {
                // showNext() arms no timer, so a promoted record times out only after a call here
                // or a pause and resume pair.
                scheduleTimeout(currentRecord);
            }
        }
    }
    
    public void pause(Callback2 callback) {
        synchronized (lock) {
            if (isCurrentCallback(callback) && ! currentRecord.paused) {
                currentRecord.paused = true;
                handler.removeCallbacksAndMessages(currentRecord);
            }
        }
    }
    
    public void resume(Callback2 callback) {
        synchronized (lock) {
            if (isCurrentCallback(callback) && currentRecord.paused) {
                currentRecord.paused = false;
                // The full duration starts again, not the remainder: a 5000 ms record paused after
                // 3000 ms runs another 5000 ms.
                scheduleTimeout(currentRecord);
            }
        }
    }
    
    public boolean isCurrent(Callback2 callback) {
        synchronized (lock) {
            return isCurrentCallback(callback);
        }
    }
    
    public boolean isShowing(Callback2 callback) {
        synchronized (lock) {
            return isCurrentCallback(callback) || isNextCallback(callback);
        }
    }
    
    private void showNext() {
        if(nextRecord != null) {
            currentRecord = nextRecord;
            nextRecord = null;
            
            // If the callback was collected the record is dropped and, with nextRecord already
            // cleared, nothing is shown.
            Callback2 callback = currentRecord.callback.get();
            if(callback != null) {
                callback.onShow();
            } else {
                currentRecord = null;
            }
        }
    }
    
    private boolean dismissRecord(
        CallbackRecord record, 
        int event) {

        boolean isDismissed = false;
        
        Callback2 callback = record.callback.get();
        if(callback != null) {
            // The pending timeout is cancelled before notifying; with a cleared referent nothing
            // is cancelled and false tells show() to promote the waiting record.
            handler.removeCallbacksAndMessages(record);
            
            callback.onDismiss(event);
            isDismissed = true;
        }
        return isDismissed;
    }
    
    private boolean isCurrentCallback(Callback2 callback) {
        return currentRecord != null && currentRecord.matches(callback);
    }
    
    private boolean isNextCallback(Callback2 callback) {
        return nextRecord != null && nextRecord.matches(callback);
    }
    
    private void scheduleTimeout(CallbackRecord record) {

        int delay = LONG_DURATION_MS;
        
        // A duration of -2 keeps the record without any timeout
        if(record.duration != -2) {
            // Example: 4000 gives 4000 ms, -1 gives 1500 ms, and 0 or -5 gives 2750 ms.
            if(record.duration > 0) {
                delay = record.duration;
                
            } else if(record.duration == -1) {
                delay = SHORT_DURATION_MS;
            } 
        
            // Clears an earlier timer for this record so only one is pending for it.
            handler.removeCallbacksAndMessages(record);
            handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), delay);
        }
    }
    
    void handleTimeout(CallbackRecord record) {
        synchronized (lock) {
            // A record that was replaced or cancelled before its timer fired is ignored.
            if(currentRecord == record 
            || nextRecord == record) {
                
                dismissRecord(record, 2/*TIMEOUT*/);
            }
        }
    }
}
