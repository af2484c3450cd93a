package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

import java.sql.SQLException;
import java.util.List;

/**
 * Broadcasts are keyed by Long ids, like the other legacy DAOs.
 */
public interface BroadcastDao extends LegacyDao<Broadcast, Long> {

    /**
     * Updates the given broadcasts.
     *
     * @param broadcasts the broadcasts to update
     * @return the number of rows affected
     */
    int updateAll(List<Broadcast> broadcasts);
    Broadcast findById(Long id);
    int updateBroadcast(Broadcast broadcast);

    /**
     * Deletes broadcasts by ids.
     *
     * @param broadcastIds the ids of the broadcasts to delete
     * @return the number of rows affected
     */
    int deleteByIds(String[] broadcastIds);

    /**
     * Retrieves a broadcast by id.
     *
     * @param id the id of the broadcast to retrieve
     * @return broadcast, or <code>null</code> if no broadcast can be found for the given id
     */
    @android.support.annotation.Nullable
    Broadcast queryBroadcastById(long id);

    /**
     * Takes a start and an end time in a single call.
     */
    Broadcast queryByTimeRange(long startTime, long endTime);

    /**
     * Narrows the time-range lookup to one channel.
     */
    Broadcast queryByChannelAndTime(long channelId, long startTime, long endTime);

    /**
     * Returns null when no broadcast has the given external id.
     */
    @android.support.annotation.Nullable
    Broadcast queryByExternalId(String externalId);

    /**
     * Queries the broadcasts of a channel with one of the given IDs.
     *
     * @param channelId the channel ID
     * @param fromMs    the minimum start time
     * @param ids       the IDs
     * @param fetchOld  whether to also fetch older broadcasts
     * @return the broadcasts
     */
    List<Broadcast> queryByChannelAndIds(long channelId, long fromMs, List<Long> ids, boolean fetchOld);

    /**
     * Takes a primitive id, unlike the inherited deleteById.
     */
    int deleteBroadcastById(long id);

    /**
     * Queries the broadcast on a specific channel at the specific time, or starting after this time.
     *
     * @param channelId the channel id for which to retrieve the broadcast
     * @param fromMs    only retrieve a broadcast from this time or later
     * @return the broadcast
     */
    Broadcast queryByChannelAndStart(long channelId, long fromMs);

    /**
     * Returns the broadcast on a specific channel for a specific point in time.
     *
     * @param channelId the channel for which to retrieve the broadcast data
     * @param timeMs    the point in time
     * @return the broadcast, or <code>null</code>
     */
    @android.support.annotation.Nullable
    Broadcast queryCurrent(long channelId, long timeMs);

    /**
     * Returns the broadcasts themselves rather than a row count, unlike the inherited insert
     * methods.
     */
    List<Broadcast> insertAll(List<Broadcast> data) throws SQLException;

}
