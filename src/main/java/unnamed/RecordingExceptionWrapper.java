package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * A failed action on a broadcast (deleting the recordings of a broadcast, DeleteRecordingLoader): the cause and the broadcast it was for.
 */
public class RecordingExceptionWrapper extends Exception {
    private final Exception error;
    private final Broadcast broadcast;

    public RecordingExceptionWrapper(Exception error, Broadcast broadcast) {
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
