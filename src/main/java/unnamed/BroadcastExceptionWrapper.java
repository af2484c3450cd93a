package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * A failed action on a broadcast (schedule a recording or a plan): the cause and the broadcast it
 * was for.
 */
public class BroadcastExceptionWrapper extends Exception {
    private final Exception error;
    private final Broadcast broadcast;

    public BroadcastExceptionWrapper(Exception error, Broadcast broadcast) {
        super(error);
        this.error = error;
        this.broadcast = broadcast;
    }

    public Exception getError() {
        return error;
    }

    public Broadcast getBroadcast() {
        return broadcast;
    }
}
