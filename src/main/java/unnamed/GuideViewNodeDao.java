/*
 * Declares the data operations on guide nodes, which are time windows each carrying a sync state
 * and lists of channel external ids: lookups by time, state or order, channel-id edits, pruning of
 * old windows, and building or refreshing the set of windows.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public interface GuideViewNodeDao extends LegacyDao<GuideNode, Long> {

    int setInitChannelIds(List<String> channelExtIds);

    @Nullable
    GuideNode findNextPending(long startDate);

    List<GuideNode> findAllOrdered(int limit);

    @NonNull
    List<GuideNode> findInRange(long startTime, long endTime);

    @NotNull
    List<GuideNode> findByState(String state);

    void addChannels(GuideNode node, Collection<String> channelIds);

    int deleteOlderThan(long date) throws SQLException;

    int updateAll(Collection<GuideNode> sInfos);

    void finishPendingNodes() throws SQLException ;

    int appendChannelIds(Collection<String> channelExtIds);

    void sync() throws SQLException ;
}
