package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Recording;

import java.util.List;
import java.util.Map;

/**
 * What BroadcastInTheRangeLoader delivers: the broadcasts by channel id, the recordings of the
 * range by broadcast id, and the load state it was started with.
 */
public final class BroadcastInTheRangeLoaderResult {
    private final Map<Long, List<Broadcast>> broadcastsByChannel;
    private final Map<Long, Recording> recordings;
    private final int state;

    public BroadcastInTheRangeLoaderResult(Map<Long, List<Broadcast>> broadcastsByChannel,
                                           Map<Long, Recording> recordings, int state) {
        this.broadcastsByChannel = broadcastsByChannel;
        this.recordings = recordings;
        this.state = state;
    }

    public Map<Long, List<Broadcast>> getBroadcastsByChannel() {
        return broadcastsByChannel;
    }

    public Map<Long, Recording> getRecordings() {
        return recordings;
    }

    public int getState() {
        return state;
    }
}
