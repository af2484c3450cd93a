/*
 * Dispatches queued messages to a ControlCallback that is held only weakly, so the handler never
 * keeps the callback alive. process maps the what codes 1, 5 and 9 to onFirst, onFifth and
 * onNinth. Any other code does nothing, and so does a message that arrives after the callback has
 * been collected.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ControlHandler extends PausableHandler {

    public static final int MSG_ONE = 1;
    private static final int MSG_SIX = 6;
    private static final int MSG_SEVEN = 7;
    public static final int MSG_FIVE = 5;
    public static final int MSG_NINE = 9;
    private static final int MSG_ELEVEN = 11;
    private final WeakReference<ControlCallback> listenerRef;

    public ControlHandler(Looper looper, ControlCallback listener) {
        super(looper);

        listenerRef = new WeakReference<ControlCallback>(listener);
    }

    /**
     * Returns true for every message, whatever its what code.
     */
    @Override
    protected boolean shouldQueue(Message message) {
        return true;
    }

    @Override
    protected void process(Message msg) {
        // Once the callback has been garbage collected, messages are dropped instead of delivered.
        if (hasListener()) {

            ControlCallback listener = listenerRef.get();

            switch (msg.what) {
                case MSG_ONE:
                    listener.onFirst();
                    break;
                case MSG_FIVE:
                    listener.onFifth();
                    break;
                case MSG_NINE:
                    listener.onNinth();
                    break;
                default:
                    break;
            }
        }
    }

    private boolean hasListener() {
        return listenerRef != null && listenerRef.get() != null;
    }

    public interface ControlCallback {

        void onNinth();

        void onFifth();

        void onFirst();
    }
}
