package unnamed;

import android.support.v4.util.ArrayMap;

import com.alrimex.ch.tv.android.model.Channel;

import java.util.Map;

/**
 * Gives a broadcast loader one channel only, keyed by its external id.
 */
public class SingleChannelMapProvider implements ChannelMapProvider {

    private final Channel channel;

    public SingleChannelMapProvider(Channel channel) {
        this.channel = channel;
    }

    @Override
    public Map<String, Channel> getChannelMap() {
        Map<String, Channel> map = new ArrayMap<>(1);
        map.put(channel.getExternalId(), channel);
        return map;
    }
}
