package unnamed;

import com.alrimex.ch.tv.android.model.Channel;
import java.util.ArrayList;
import java.util.List;

/**
 * Channel list helpers.
 */
public final class ChannelUtilsKt {

    private ChannelUtilsKt() {
    }

    /**
     * The local ids of the channels, in list order.
     */
    public static List<Long> listOfIds(List<Channel> channels) {
        List<Long> ids = new ArrayList<>(channels.size());
        for (Channel channel : channels) {
            ids.add(channel.getId());
        }
        return ids;
    }
}
