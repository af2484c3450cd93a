package unnamed;

import android.support.v4.util.ArrayMap;

import com.alrimex.ch.tv.android.model.Channel;

import java.util.Map;

/**
 * Always yields a new, empty channel map.
 */
public class EmptyChannelMapProvider
        implements ChannelMapProvider
{
    @Override
    public Map<String, Channel> getChannelMap()
    {
        return new ArrayMap<>(0);
    }
}
