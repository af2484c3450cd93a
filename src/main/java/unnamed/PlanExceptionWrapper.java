package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * A failed action on a broadcast (deleting the recording plans of a broadcast, DeletePlanLoader): the cause and the broadcast it was for.
 */
public class PlanExceptionWrapper extends Exception {
    private final Exception error;
    private final Broadcast broadcast;

    public PlanExceptionWrapper(Exception error, Broadcast broadcast) {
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
