package unnamed;

import android.util.ArrayMap;

import com.alrimex.ch.tv.android.model.Channel;

import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads channels from the local database, filtered by country and by the web, replay and HD flags.
 * A sortOrder of -1 or below selects the plain column set.
 */
public class ChannelQueryProvider
        implements ChannelMapProvider
{
    private static final String TAG = TagLogger.makeTag(ChannelQueryProvider.class);

    private final String countryCode;
    private final boolean webChannel;
    private final boolean replayChannel;
    private final boolean highResolution;
    private final long sortOrder;

    /**
     * Package-private defaults, used by subclasses that supply their own map and never run the
     * query.
     */
    ChannelQueryProvider()
    {
        this.countryCode = null;
        this.webChannel = false;
        this.replayChannel = false;
        this.highResolution = false;
        this.sortOrder = 0;
    }

    public ChannelQueryProvider(String countryCode, boolean webChannel, boolean replayChannel,
            boolean highResolution, long sortOrder)
    {
        this.countryCode = countryCode;
        this.webChannel = webChannel;
        this.replayChannel = replayChannel;
        this.highResolution = highResolution;
        this.sortOrder = sortOrder;
    }

    @Override
    public Map<String, Channel> getChannelMap()
    {
        // With a favorite list set, the favorite ordering columns are queried as well.
        String[] columns = sortOrder > -1 ? new String[] {
                "channel_id",
                "channel_external_id",
                "name",
                "replay_available",
                "recordable",
                "replay_activation_date",
                "is_hd",
                "tablet_available",
                "iptv_available",
                "subscribed",
                "language",
                "favorite_ordering",
                "channel_ordering"
        } : new String[] {
                "_id",
                "externalId",
                "name",
                "replay_available",
                "recordable",
                "replay_activation_date",
                "tablet_available",
                "iptv_available",
                "subscribed",
                "is_hd",
                "language",
                "sort_order"
        };
        // This empty map is returned when getting the DAO or running the query throws, so callers
        // never receive null.
        Map<String, Channel> channelMap = new ArrayMap<>(0);
        try {
            ChannelRepository channelDao = DaoManager.getDao(Channel.class);
            final List<Channel> channels = channelDao.queryChannels(columns, webChannel,
                                                                    replayChannel, highResolution,
                                                                    countryCode, sortOrder);
            int listSize = channels.size();
            // LinkedHashMap keeps the row order the query returned. A duplicate external id keeps
            // its first position but holds the last channel.
            channelMap = new LinkedHashMap<>(listSize);
            for (int i = 0; i < listSize; i++) {
                final Channel channel = channels.get(i);
                channelMap.put(channel.getExternalId(), channel);
            }
        } catch (SQLException e) {
            // The error is logged and swallowed, so callers cannot tell a failed query from an
            // empty result.
            TagLogger.error(TAG, "Can't either instantiate channel DAO or query channels by filter.", e);
        }
        return channelMap;
    }
}
