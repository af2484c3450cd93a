package unnamed;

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
        return new ArrayLongValueMap<>(0);
    }
}
