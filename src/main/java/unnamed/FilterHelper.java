package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

import java.util.List;

/**
 * Applies a replay activation change of some channels to the rows of a guide page and reports the
 * rows it touched to the registered {@link BroadcastListContract}.
 */
public interface FilterHelper {
    void registerListener(BroadcastListContract listener);

    /**
     * @param channelIds  external ids of the channels whose activation changed
     * @param broadcasts  the page's rows, one list of broadcasts per channel
     * @param activated   whether replay was switched on
     * @param activationId the activation id to store on the channels
     */
    void applyChannelFilter(String[] channelIds, List<List<Broadcast>> broadcasts, boolean activated,
                            long activationId);
}
