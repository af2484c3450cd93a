package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Vector;

/**
 * The class presents a handler, which is possible to pause so then it keeps all messages in
 * a local {@link PausableHandler#pendingMessages} collection
 * and sends them again on {@link PausableHandler#resume()}, so they reach
 * {@link PausableHandler#process(android.os.Message)}
 */
public abstract class PausableHandler extends Handler {

    private static final String TAG = TagLogger.makeTag(PausableHandler.class);

    private boolean paused;
    /**
     * Vector synchronizes each call, not the multi-step loop in resume.
     */
    final Vector<Message> pendingMessages = new Vector<Message>();

    protected PausableHandler(Looper looper) {
        super(looper);
    }

    /**
     * Queued copies are re-sent in arrival order and land behind messages already in the looper
     * queue; if paused again before delivery, they go through shouldQueue once more.
     */
    public final void resume() {
        paused = false;
        while (pendingMessages.size() > 0) {
            Message message = pendingMessages.elementAt(0);
            pendingMessages.removeElementAt(0);
            sendMessage(message);
        }
    }

    public final void pause() {
        paused = true;
    }

    /**
     * Removes every pending message and callback of this handler as well as the queued copies, and
     * unpauses.
     */
    public final void clearPending() {
        if (!pendingMessages.isEmpty()) {
            for (Message message : pendingMessages) {
                removeCallbacks(message.getCallback());
            }
            pendingMessages.clear();
        }
        this.removeCallbacksAndMessages(null);
        paused = false;
    }

    public String describeQueue() {
        StringBuilder stSBuilder = new StringBuilder();
        for (Message msg : pendingMessages) {
            stSBuilder.append(msg.toString());
        }
        TagLogger.debug(TAG, "Messages in the queue: " + stSBuilder);
        return stSBuilder.toString();
    }

    /**
     * Describe, if message should be queued before processing. Is called only
     * when {@link PausableHandler#paused} field is set to true
     *
     * @param msg - a message, that could be duplicated into local queue
     * @return true if the message should be added into queue
     */
    protected abstract boolean shouldQueue(Message msg);

    @Override
    public final void handleMessage(Message msg) {
        TagLogger.debug(TAG, "handleMessage# msg: " + msg + " paused: " + paused);
        // While paused, messages for which shouldQueue is false are dropped, not processed.
        if (paused) {
            if (shouldQueue(msg)) {
                // The looper recycles the original after handleMessage returns, so a copy is
                // queued.
                Message copyMsg = Message.obtain(msg);
                pendingMessages.add(copyMsg);
            }
        } else {
            process(msg);
        }
    }

    protected abstract void process(Message msg);

}
