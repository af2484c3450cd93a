package unnamed;

import com.alrimex.ch.tv.android.model.Channel;

import java.util.Map;

/**
 * Supplies channels keyed by their external id.
 */
public interface ChannelMapProvider
{

    /**
     * The implementations shown always return a map, never null.
     */
    Map<String, Channel> getChannelMap();
}
