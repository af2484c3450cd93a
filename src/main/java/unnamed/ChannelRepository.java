/*
 * Declares channel storage operations on top of LegacyDao for Channel with Long keys: bulk insert,
 * deletes by channel id arrays with an optional time cutoff, lookups by external id, and filtered
 * channel queries.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Channel;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface ChannelRepository extends LegacyDao<Channel, Long> {

    int updateChannels(Context context, @NonNull String[] subscribedChanged, @NonNull String[] tag, long lastSync);


    int insertAll(List<Channel> channels) throws SQLException;

    int deleteByIds(@NonNull String[] channelIds);

    int deleteByIdsBefore(@NonNull String[] channelIds, long timeBefore);

    List<String> getExternalIds();

    Map<String, Long> getExternalIdToIdMap();

    List<Channel> findByExternalIds(Context context, List<String> externalIds);

    List<Channel> queryChannels(final String[] projection, final boolean filterByChannelId,
                                final boolean replayAvailable, final boolean iptvAvailable, final String sortOrder,
                                final long timeExtension) throws SQLException;

    /**
     * This second overload adds subscribed and recordable flags and a having string to the filters
     * of the first one, and both can throw SQLException.
     */
    List<Channel> queryChannels(final String[] projection, final boolean subscribed,
                                final boolean recordable, final boolean replayAvailable,
                                final boolean iptvAvailable, final String sortOrder,
                                final long timeExtension, final String having) throws SQLException;

    Channel getDefault();
}
