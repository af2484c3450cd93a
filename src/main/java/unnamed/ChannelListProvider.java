package unnamed;

import android.support.v4.util.ArrayMap;

import com.alrimex.ch.tv.android.model.Channel;

import java.util.List;
import java.util.Map;

/**
 * Serves a fixed, caller-supplied list instead of querying the database. The inherited query
 * settings stay at their defaults and are never read.
 */
public class ChannelListProvider
        extends ChannelQueryProvider
{
    private final List<Channel> channels;

    public ChannelListProvider(List<Channel> channels)
    {
        this.channels = channels;
    }

    @Override
    public Map<String, Channel> getChannelMap()
    {
        int listSize = channels.size();
        Map<String, Channel> channelMap = new ArrayMap<>(listSize);
        for (int i = 0; i < listSize; i++) {
            final Channel channel = channels.get(i);
            // If two channels share an external id, the later one replaces the earlier one.
            channelMap.put(channel.getExternalId(), channel);
        }
        return channelMap;
    }
}
