/*
 * A Handler bound to a given Looper that shuts that looper down once a quit was requested and none
 * of its watched message codes is still queued. Subclasses supply handleMessage. ResultCallback
 * carries a value and reports success or failure by posting to a handler, or, without one,
 * directly on the calling thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class IdleQuitHandler extends Handler
{
    private final int[] pendingWhats;
    /**
     * Volatile because a quit may be requested on one thread and checked on the looper's thread.
     * Once set, it stays set.
     */
    private volatile boolean quitRequested;

    public IdleQuitHandler(Looper looper, int... whats)
    {
        super(looper);
        // Without explicit message codes, code 0 is watched
        this.pendingWhats = whats.length <= 0 ? new int[] { 0 } : whats;
    }

    @Override
    public abstract void handleMessage(Message message);

    protected final boolean hasPendingMessages()
    {
        boolean pending = false;
        int[] what = this.pendingWhats;
        for (int j : what)
        {
            if (hasMessages(j))
            {
                pending = true;
                break;
            }
        }
        return pending;
    }

    public boolean quitIfIdle(boolean requestQuit)
    {
        boolean quit = true;
        if (requestQuit)
            this.quitRequested = true;
        // Returns true only when getLooper().quit() ran. For example, quitIfIdle(true) with a
        // watched message queued returns false, and a later quitIfIdle(false) after the queue
        // drains quits.
        if ((this.quitRequested) && (!hasPendingMessages()))
            getLooper().quit();
        else
            quit = false;
        return quit;
    }

    public static class ResultCallback<T>
    {
        private final T value;
        private final Handler handler;

        public ResultCallback(T value)
        {
            this(value, null);
        }

        public ResultCallback(T value, Handler handler)
        {
            this.value = value;
            this.handler = handler;
        }

        public final T getValue()
        {
            return this.value;
        }

        public final void notifyError(final Exception exception)
        {
            // The exception is captured as final so the posted Runnable can deliver it later on
            // the handler's thread.
            if (this.handler != null)
                this.handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                      IdleQuitHandler.ResultCallback.this.onError(exception);
                    }
                });
            else
                onError(exception);
        }

        public final void notifySuccess()
        {
            if (this.handler != null)
                this.handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        IdleQuitHandler.ResultCallback.this.onSuccess();
                    }
                });
            else
                onSuccess();
        }

        public void onError(Exception exception)
        {
        }

        public void onSuccess()
        {
        }
    }
}
