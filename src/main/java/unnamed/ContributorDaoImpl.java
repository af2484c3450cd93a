/*
 * Reads and bulk-inserts contributor rows through the content resolver of the application context
 * fetched on each call. With no context, every method returns an empty result or 0. Reads group
 * rows by contributor type and put directors first. Inserts turn contributors into ContentValues
 * with ContributorMapper and write them in a single bulkInsert.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Contributor;
import com.alrimex.ch.tv.android.model.Contributor.ContributorType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ContentContract.ContributorsColumns;

public class ContributorDaoImpl extends BaseLegacyDaoImpl<Contributor, Long> implements ContributorDao {

    /**
     * The class holds no state; each method gets its context from the application.
     */
    private ContributorDaoImpl() {
    }

    @Override
    public List<Contributor> getContributorsForBroadcast(long broadcastInternalId) {
        final Context context = NetstreamApplication.getAppContext();
        List<Contributor> contributors;
        if (context == null) {
            contributors = Collections.emptyList();
        } else {
            contributors = new ArrayList<Contributor>();

            String[] projection = {"_id",
                    "broadcast_id",
                    "name",
                    "role",
                    "type",
                    "sort_order"};

            String selection = "broadcast_id= ? ";
            String[] selectionArgs = {Long.toString(broadcastInternalId)};
            String sortOrder = "sort_order,role DESC";

            Cursor c = context.getContentResolver().query(ContributorsColumns.CONTENT_URI, projection, selection, selectionArgs, sortOrder);
            if (c == null) {
                contributors = Collections.emptyList();
            } else {
                try {
                    Map<ContributorType, List<Contributor>> groupedContributors = new HashMap<ContributorType, List<Contributor>>();
                    while (c.moveToNext()) {
                        Contributor contributor = ContributorMapper.readContributor(c);
                        List<Contributor> groupContributors = groupedContributors.get(contributor.getType());
                        if (groupContributors == null) {
                            groupContributors = new ArrayList<Contributor>();
                            groupedContributors.put(contributor.getType(), groupContributors);
                        }
                        groupContributors.add(contributor);
                    }

                    for(ContributorType type : groupedContributors.keySet()) {
                        if(type == ContributorType.DIRECTOR) {
                            contributors.addAll(0, groupedContributors.get(type));
                        } else {
                            contributors.addAll(groupedContributors.get(type));
                        }
                    }

                } finally {
                    DbHelper.closeQuietly(c);
                }
            }
        }

        return contributors;
    }

    @Override
    public int insertContributors(Collection<Contributor> contributors, long broadcastInternalId) throws SQLException {
        int inserted;
        final Context context = NetstreamApplication.getAppContext();
        if(context == null) {
            inserted = 0;
        }else {
            List<ContentValues> contentValues = ContributorMapper.toContributorValueList(contributors, broadcastInternalId);
            // Returns the count bulkInsert reports, or 0 without a context.
            inserted =  context.getContentResolver().bulkInsert(ContributorsColumns.CONTENT_URI, contentValues.toArray(new ContentValues[contentValues.size()]));
            contentValues.clear();
        }

        return inserted;
    }

    @Override
    public int insertContributorsForBroadcasts(Collection<Broadcast> broadcasts, long[] broadcastInternalIds) throws SQLException {
        int inserted = 0;
        final Context context = NetstreamApplication.getAppContext();
        if (context != null) {
            List<Broadcast> list = (List<Broadcast>) broadcasts;
            List<ContentValues> contentValues = new ArrayList<ContentValues>();
            for (int i = 0; i < list.size(); i++) {
                Broadcast broadcast = list.get(i);
                if (broadcast.hasContributors()) {
                    contentValues.addAll(ContributorMapper.toContributorValues(broadcast, broadcastInternalIds[i]));
                }
            }
            inserted =  context.getContentResolver().bulkInsert(ContributorsColumns.CONTENT_URI, contentValues.toArray(new ContentValues[contentValues.size()]));
        }

        return inserted;
    }
}
