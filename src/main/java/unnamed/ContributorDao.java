/*
 * Declares contributor storage: reading the contributors of one broadcast by its internal id, and
 * bulk-inserting contributors for one broadcast or for many.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Contributor;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public interface ContributorDao extends LegacyDao<Contributor, Long> {

    List<Contributor> getContributorsForBroadcast(long broadcastInternalId);

    int insertContributors(Collection<Contributor> contributors, long broadcastInternalId) throws SQLException;

    int insertContributorsForBroadcasts(Collection<Broadcast> broadcasts, long[] broadcastInternalIds) throws SQLException;
}
