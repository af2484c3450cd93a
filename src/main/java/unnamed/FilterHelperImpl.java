package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds the rows whose channel is among the given external ids, has the listener store the new
 * activation on them and then refresh their replay state.
 */
public class FilterHelperImpl implements FilterHelper {

    private BroadcastListContract listener;

    @Override
    public void registerListener(BroadcastListContract listener) {
        this.listener = listener;
    }

    @Override
    public void applyChannelFilter(String[] channelIds, List<List<Broadcast>> broadcasts, boolean activated,
                                   long activationId) {
        if (channelIds == null || channelIds.length == 0 || broadcasts == null || listener == null) {
            return;
        }
        List<String> ids = Arrays.asList(channelIds);
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < broadcasts.size(); i++) {
            List<Broadcast> row = broadcasts.get(i);
            if (row != null && !row.isEmpty() && row.get(0).getChannel() != null
                    && ids.contains(row.get(0).getChannel().getExternalId())) {
                positions.add(i);
            }
        }
        if (!positions.isEmpty()) {
            listener.setChannelsActivation(positions, activated, activationId);
            listener.onChannelsRemoved(positions);
        }
    }
}
