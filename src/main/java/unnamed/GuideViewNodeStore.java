/*
 * Maintains a rolling set of guide nodes: time windows covering from some hours before today to
 * some hours after it, each with a sync state and comma-joined lists of init and pending channel
 * external ids. syncNodes either builds the set from scratch with createNodes or rolls it forward
 * with refreshStaleNodes. That choice rests on a last-sync time kept in Preferences, and the range
 * comes from the page and menu counts of the dependency factory. All reads pass through queryNodes
 * on the nodes URI, while batch writes go straight to the guide_view_nodes table through
 * DbHelper.bulkUpdate. The remaining methods read nodes, edit their channel lists or state in
 * memory and write them back.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.ContentContract.GuideViewNodesColumns;

/**
 * Loads and persists {@link GuideNode} objects.
 * Provides support for CRUD operations.
 *
 */
public class GuideViewNodeStore extends BaseLegacyDaoImpl<GuideNode, Long> implements GuideViewNodeDao {

    private static final String TAG = TagLogger.makeTag(GuideViewNodeStore.class);

    /**
     * Counts node rows by querying only _id; a null cursor counts as 0. setInitChannelIds reads 0
     * as an empty table that must be built first.
     */
    @Override
    public int count(Context context) {
        Uri uri = GuideViewNodesColumns.NODES_URI;
        ContentResolver resolver = context.getContentResolver();

        String[] proj = new String[] { "_id" };
        Cursor cursor = resolver.query(uri, proj, null, null, null);

        int count = 0;
        if(cursor == null) {
            return count; // 0
        } else {
            count = cursor.getCount();
        }
        DbHelper.closeQuietly(cursor);
        return count;
    }

    /**
     * Every node ordered by start date, or an immutable empty list when there are none.
     */
    @Override
    public @NonNull List<GuideNode> queryForAll() {
        return findAllOrdered(-1);
    }

    @Override
    public @NotNull List<GuideNode> findAllOrdered(int limit) {
        return queryNodes(null, null, null, "start_date");
    }

    @Override
    public @NonNull List<GuideNode> findInRange(long startTime, long endTime) {
        String startTimeStr = String.valueOf(startTime);
        String endTimeStr = String.valueOf(endTime);

        String selection = QueryUtils.toProjection("start_date", "end_date");

        // Sixteen arguments, alternating start and end time. Their number and order have to match
        // the placeholders in the selection QueryUtils builds from the two column names.
        String[] selectionArgs = new String[] { startTimeStr, endTimeStr,
                startTimeStr, endTimeStr,
                startTimeStr, endTimeStr,
                startTimeStr, endTimeStr,
                startTimeStr, endTimeStr,
                startTimeStr, endTimeStr,
                startTimeStr, endTimeStr,
                startTimeStr, endTimeStr } ;

        return queryNodes(selection, selectionArgs, null, null);
    }

    @Override
    public @NotNull List<GuideNode> findByState(String state) {
        String selection = "synced_state == ? ";
        return queryNodes(selection, new String[] { state }, null, null);
    }


    @Override
    public @Nullable GuideNode findNextPending(long startTime) {
        // Pending here means any state other than COMPLETED, with a start at or after the given
        // time.
        String selection = "synced_state != 'COMPLETED' " +
                " AND start_date >= ?";
        // LIMIT 1 travels inside the sort order, so a provider that appends it to its SQL returns
        // only the earliest such node. The isEmpty check still covers the case of none.
        String sortOrder = "start_date ASC LIMIT 1 ";
        List<GuideNode> infos = queryNodes(selection, new String[] { Long.toString(startTime) },
                null, sortOrder);
        return infos.isEmpty() ? null : infos.get(0);
    }

    /**
     * Each node's full values and its id go into the same index of two arrays. Those arrays and
     * the five listed columns are handed to DbHelper.bulkUpdate against guide_view_nodes by _id.
     * Returns 0 without writing when there is no application context.
     */
    @Override
    public int updateAll(Collection<GuideNode> nodes) {
        Context context = NetstreamApplication.getAppContext();
        if(context == null) {
            TagLogger.error(TAG, "Application context is null! Can't update nodes, returning...");
            return 0;
        }

        ContentValues[] nodeList = new ContentValues[nodes.size()];
        String[] whereArgs = new String[nodes.size()];
        int i = 0;
        for(GuideNode nd : nodes) {
            nodeList[i] = SyncInfoMapper.toContentValues(nd);
            whereArgs[i] = String.valueOf(nd.getId());
            ++i;
        }
        String[] columnsToUpdate = new String[] {
                "start_date",
                "end_date",
                "synced_state",
                "init_channel_ext_ids",
                "pending_channel_ext_ids"
        };
        DatabaseHelper database = DatabaseHelper.getInstance();

        return DbHelper.bulkUpdate(database.getWritableDatabase(), context,
                nodeList, "guide_view_nodes",
                "_id=?", whereArgs, columnsToUpdate);
    }

    /**
     * Writes only the state and both channel-id lists, comma-joined, to the node's row URI; start
     * and end dates stay as stored.
     */
    public int update(GuideNode entity) {
        Context context = NetstreamApplication.getAppContext();
        if(context == null) {
            TagLogger.error(TAG, "Application context is null! Can't update node, returning...");
            return 0;
        }

        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues(4);
        values.put("synced_state", entity.getState().toString());
        values.put("init_channel_ext_ids",
                TextUtils.join(",", entity.getInitChannelExtIds()));
        values.put("pending_channel_ext_ids",
                TextUtils.join(",", entity.getPendingChannelExtIds()));

        Uri resultUri = ContentUris.withAppendedId(GuideViewNodesColumns.NODES_URI, entity.getId());

        return resolver.update(resultUri, values, null, null);
    }

    /**
     * Bulk inserts the nodes as given and sets no ids on the node objects, so syncNodes re-reads
     * the table after creating nodes.
     */
    @Override
    public int insertAll(Collection entities) {
        Context context = NetstreamApplication.getAppContext();
        if(context == null) {
            TagLogger.error(TAG, "Application context is null! Can't insert nodes");
            return 0;
        }
        ContentValues[] nodeList = new ContentValues[entities.size()];
        int i = 0;
        for(Iterator<GuideNode> it = entities.iterator(); it.hasNext(); ++i)
            nodeList[i] = SyncInfoMapper.toContentValues(it.next());
        final Uri uri = GuideViewNodesColumns.NODES_URI;
        int count = context.getContentResolver().bulkInsert(uri, nodeList);
        return count;
    }

    @Override
    public int deleteOlderThan(long endTime) {
        Context context = NetstreamApplication.getAppContext();
        int count = 0;
        if(context == null) {
            TagLogger.error(TAG, "Application context is null! Can't delete nodes");
        } else {

            ContentResolver resolver = context.getContentResolver();

            String where = null;
            String[] whereValue = null;
            // An endTime of 0 leaves the selection null, which deletes every node row.
            if(endTime != 0) {
                where = "end_date <= ? ";
                whereValue = new String[] { String.valueOf(endTime) };
            }
            count = resolver.delete(GuideViewNodesColumns.NODES_URI, where, whereValue);

            // also delete the old broadcasts
            try {
                // A failure to get the broadcast dao is only logged; the node count is returned
                // either way.
                BroadcastDao bDao = (BroadcastDao) DaoManager.getDao(Broadcast.class);
                bDao.deleteBroadcastById(endTime);
            } catch (SQLException e) {
                TagLogger.warn(TAG, "Could not delete very old broadcasts from db!");
            }
        }
        return count;
    }

    /**
     * Null or empty ids change nothing and return 0. When the table is empty, syncNodes first
     * builds nodes that already hold these ids. Afterwards every node's init column is rewritten,
     * and the bulkUpdate result is returned.
     */
    @Override
    public int setInitChannelIds(List<String> channelIds) {
        Context context = NetstreamApplication.getAppContext();
        if(context == null) {
            TagLogger.error(TAG, "Application context is null! Can't update nodes, returning...");
            return 0;
        } else if(channelIds == null || channelIds.isEmpty()) {
            return 0;
        }

        // first, sync all
        if(count(context) <= 0) {
            syncNodes(channelIds);
        }

        // second, fill nodes with values
        List<GuideNode> nodes = findAllOrdered(-1);
        ContentValues[] nodeList = new ContentValues[nodes.size()];
        String[] whereArgs = new String[nodes.size()];

        for(int i = 0; i < nodeList.length; ++i) {
            GuideNode node = nodes.get(i);
            // The given ids are merged into each node's init list, once each (nodes just made hold
            // them already); only that column is written back.
            node.removeInitChannelExtIds(channelIds);
            node.addInitChannelExtIds(channelIds);
            nodeList[i] = new ContentValues(1);
            nodeList[i].put("init_channel_ext_ids",
                    TextUtils.join(",", node.getInitChannelExtIds()));
            whereArgs[i] = String.valueOf(node.getId());
        }

        DatabaseHelper database = DatabaseHelper.getInstance();

        String[] projN = new String[] {
            "init_channel_ext_ids",
        };

        return DbHelper.bulkUpdate(database.getWritableDatabase(), context,
                nodeList, "guide_view_nodes",
                "_id=?", whereArgs, projN);
    }

    /**
     * Removes the given ids from every node's init list in memory and writes back only
     * init_channel_ext_ids. Returns 0 when there is no context or no node.
     */
    @Override
    public int appendChannelIds(Collection<String> channelIds) {
        Context context = NetstreamApplication.getAppContext();
        if(context == null) {
            TagLogger.error(TAG, "Application context is null! Can't update nodes, returning...");
        } else {
            List<GuideNode> nodes = findAllOrdered(-1);
            if (!nodes.isEmpty()) {
                List<GuideNode> updatedNodes = new ArrayList<>();
                for(GuideNode nd : nodes) {
                    nd.removeInitChannelExtIds(channelIds);
                    updatedNodes.add(nd);
                }
                ContentValues[] nodeList = new ContentValues[updatedNodes.size()];
                String[] whereArgs = new String[updatedNodes.size()];
                int i = 0;
                for(GuideNode nd : updatedNodes) {
                    nodeList[i] = new ContentValues(2);
                    nodeList[i].put("init_channel_ext_ids",
                            TextUtils.join(",", nd.getInitChannelExtIds()));
                    whereArgs[i] = String.valueOf(nd.getId());
                    ++i;
                }
                DatabaseHelper database = DatabaseHelper.getInstance();

                return DbHelper.bulkUpdate(database.getWritableDatabase(), context,
                        nodeList, "guide_view_nodes",
                        "_id=?", whereArgs,
                        new String[] { "init_channel_ext_ids" });
            }
        }
        return 0;
    }

    /**
     * Builds or rolls the node set, giving new nodes the external ids of every stored channel as
     * their init list.
     */
    @Override
    public void sync() throws SQLException {
        ChannelRepository channelRepo = (ChannelRepository) DaoManager.getDao(Channel.class);
        List<String> channelIds = channelRepo.getExternalIds();
        syncNodes(channelIds);
    }

    /**
     * The range runs from pageCount hours before today's midnight to one day plus menuCount hours
     * after it, and its length in whole days is the expected node count. For example, pageCount 24
     * and menuCount 48 give (24 + 24 + 48) / 24 = 4.
     */
    private void syncNodes(List<String> channelIds) {
        long now = System.currentTimeMillis();
        long maxDate = TimeUtils.startOfDayMillis(now) + 86400000L +
                (NetstreamApplication.dependencyFactory.getMenuCount()) *
                3600000L;
        long minDate = TimeUtils.startOfDayMillis(now) -
                (NetstreamApplication.dependencyFactory.getPageCount()) *
                3600000L;

        TagLogger.debug(TAG, "syncNodes# maxGuideViewRange = "+maxDate+", minGuideViewRange = "+minDate);
        // one node per day of the guide range
        int programmaticSize = (int) ((maxDate-minDate)/86400000L);

        // The set is built from scratch when no sync time was saved or no node exists. It is
        // rolled forward only when TimeUtils.isRecent finds the saved time older than a day;
        // otherwise nothing is written.
        long saved = Preferences.getLong("last_guide_nodes_sync");
        TagLogger.warn(TAG, "Last sync date of the nodes: "+new Date(saved));
        List<GuideNode> sInfos = findAllOrdered(programmaticSize);
        if(saved <= 0 || sInfos.isEmpty()) {
            TagLogger.warn(TAG, "Init nodes!");
            createNodes(now, programmaticSize, channelIds);
            sInfos = findAllOrdered(-1);
            Preferences.setLong("last_guide_nodes_sync", now);
        } else {
            boolean fresh = TimeUtils.isRecent(86400000L, saved);
            if(!fresh) {
                TagLogger.warn(TAG, "Update stale nodes!");
                refreshStaleNodes(sInfos, now, channelIds);
                Preferences.setLong("last_guide_nodes_sync", now);
                sInfos = findAllOrdered(-1);
            }
        }

        TagLogger.warn(TAG, "Size of the nodes: " + sInfos.size() +
                "First node start time: "+new Date(sInfos.get(0).getStartTime()) +
                "!Last node start time: "+new Date(sInfos.get(sInfos.size()-1).getStartTime()));

        // A count above the expected size is only logged; no node is removed.
        if(sInfos.size() > programmaticSize) {
            TagLogger.error(TAG, "The number of nodes: " + sInfos.size() +
                    " can't be more then programmatic size which comes from server: " +
                    programmaticSize);
        }
    }

    /**
     * Removes the given ids from the node's init and pending lists, recalculates its state and
     * writes it back through updateAll.
     */
    @Override
    public void addChannels(GuideNode node, Collection<String> channelIds) {
        updateNodesChannels(Collections.singletonList(node), channelIds);
    }

    /**
     * Moves every PENDING node to FINISHED with an empty pending list in one updateAll; when none
     * are pending, nothing is written.
     */
    @Override
    public void finishPendingNodes() throws SQLException {
        List<GuideNode> pending = findByState(GuideNode.SyncedState.PENDING.name());
        if(!pending.isEmpty()) {
            for(GuideNode nd : pending) {
                nd.setState(GuideNode.SyncedState.FINISHED);
                nd.setPendingChannelExtIds(Collections.<String>emptyList());
            }
            updateAll(pending);
        }
    }

    // ===================== private helpers ================================

    /**
     * Rounded up, so the last pageCount hours before today have a node (createNodes clamps it to
     * replacePast): pageCount 7 gives 1 past node, 48 gives 2.
     */
    private static int pastNodeCount() {
        return (NetstreamApplication.dependencyFactory.getPageCount() + 23) / 24;
    }

    /**
     * Makes pastNodeCount nodes walking back from today's midnight and menuCount / 24 + 1 nodes
     * walking forward, each intervalHours long, with the outer edges clamped to replacePast and
     * replaceFuture, then bulk inserts them. With pageCount 24, menuCount 48 and 24-hour steps
     * this gives 1 past node plus 3 future ones, matching size 4. A different total is only
     * logged.
     */
    private void createNodes(long now, int size, List<String> channelIds) {
        long today = now;
        List<GuideNode> nodes = new ArrayList<>(size);
        int past = pastNodeCount();
        int future = NetstreamApplication.dependencyFactory.getMenuCount() / 24;

        int intervalHours = NetstreamApplication.dependencyFactory.getHoursPerDay();//hours

        Calendar next = TimeUtils.startOfDay(today);

        long replaceFuture = next.getTimeInMillis() + 86400000L +
                (NetstreamApplication.dependencyFactory.getMenuCount() * 3600000L);
        long replacePast = next.getTimeInMillis() -
                (NetstreamApplication.dependencyFactory.getPageCount() * 3600000L);

        // create nodes going back in steps of intervalHours, not earlier than replacePast
        Calendar previous = TimeUtils.startOfDay(today);
        for(int i = 0; i < past; ++i) {
            long endDate = previous.getTimeInMillis();
            previous.add(Calendar.HOUR_OF_DAY, -intervalHours);
            // Clamp example: pageCount 7 puts replacePast 7 hours before midnight, later than
            // midnight minus 24 hours, so the past node starts 7 hours before midnight.
            long startDate = replacePast >= previous.getTimeInMillis() ? replacePast : previous.getTimeInMillis();
            GuideNode node = new GuideNode(startDate, endDate);

            node.setState(GuideNode.SyncedState.INIT);
            node.setInitChannelExtIds(channelIds);
            nodes.add(node);
        }

        // create nodes going forward in steps of intervalHours, not later than replaceFuture
        for(int i = 0; i < future + 1; ++i) {
            long startDate = next.getTimeInMillis();
            next.add(Calendar.HOUR_OF_DAY, intervalHours);
            // With menuCount 48 and 24-hour steps, the third forward node ends at midnight plus 72
            // hours, which is exactly replaceFuture.
            long endDate = replaceFuture <= next.getTimeInMillis() ? replaceFuture : next.getTimeInMillis();
            GuideNode node = new GuideNode(startDate, endDate);

            node.setState(GuideNode.SyncedState.INIT);
            node.setInitChannelExtIds(channelIds);

            nodes.add(node);
        }
        if(nodes.size() < size || nodes.size()> size) {
            TagLogger.error(TAG, "Can't be that number of nodes in db is less then ordinary number we need!");
        }
        insertAll(nodes);
    }

    /**
     * When the last node still ends after now, the list is trimmed at the front and extended at
     * the back with one-day nodes. Otherwise, including when the list is empty, every node ended
     * by now is deleted and a fresh set the length of the old list is built.
     */
    private void refreshStaleNodes(List<GuideNode> nodes, long now, List<String> channelIds) {
        int sizeToInsert = nodes.size();
        if(!nodes.isEmpty() && now < nodes.get(nodes.size()-1).getEndTime()) {
            // count the nodes that are already over
            int position;
            // The loop stops at the first node that is not yet over, so position is the count of
            // leading ended nodes. Because the last node ends after now, it always stops inside
            // the list.
            for (position = 0; nodes.get(position).getStartTime() <= now
                    && nodes.get(position).getEndTime() <= now; position++) ;

            int toRemove = pastNodeCount();
            // Keeps as many ended nodes as createNodes makes past ones and drops older ones from the
            // list. E.g. toRemove 2 and position 3 drops one node and appends one new day below.
            for (int i = position; i > toRemove; --i) {
                nodes.remove(0);
            }

            if (!nodes.isEmpty()) {
                // drop everything before the first remaining node
                GuideNode firstNode = nodes.get(0);
                // deleteOlderThan removes node rows that end at or before this start.
                deleteOlderThan(firstNode.getStartTime());
            }
            // One new one-day node is appended for each node dropped from the front.
            int daysLeft = position - toRemove;
            List<GuideNode> nodeList = new ArrayList<>(daysLeft);
            for (int i = 0; i < daysLeft; ++i) {
                long startDate;
                // Each new node starts where the previous one ends: the first continues from the
                // last kept node, and later ones chain off the nodes just made.
                if (nodeList.isEmpty()) {
                    GuideNode lastNode = nodes.get(nodes.size() - 1);
                    startDate = lastNode.getEndTime();
                } else {
                    GuideNode lastNode = nodeList.get(nodeList.size() - 1);
                    startDate = lastNode.getEndTime();
                }
                long endDate = startDate + 86400000L;

                GuideNode node = new GuideNode(startDate, endDate);
                node.setState(GuideNode.SyncedState.INIT);
                node.setInitChannelExtIds(channelIds);

                nodeList.add(node);
            }

            insertAll(nodeList);
        } else {
            deleteOlderThan(System.currentTimeMillis());
            createNodes(now, sizeToInsert, channelIds);
        }
    }

    /**
     * Returns 0 with no context or no nodes; otherwise it returns the updateAll count.
     */
    private int updateNodesChannels(List<GuideNode> nodes, Collection<String> channelIds) {
        Context context = NetstreamApplication.getAppContext();
        if(context == null) {
            TagLogger.error(TAG, "Application context is null! Can't update nodes, returning...");
            return 0;
        }
        if(!nodes.isEmpty()) {
            for(int i = 0, nodeCount = nodes.size(); i < nodeCount; ++i) {
                GuideNode node = nodes.get(i);
                node.removeInitChannelExtIds(channelIds);
                node.removePendingChannelExtIds(channelIds);
                node.setState(GuideNode.getCalculatedState(node));
            }
            return updateAll(nodes);
        }
        return 0;
    }
    
    // ==================================================================
    private List<GuideNode> queryNodes(String selection, String[] selectionArgs, 
                                   String[] proj, String sortOrder) {
        // Starts as an immutable empty list, which is returned when there is no context, no cursor
        // or no rows, so callers must not add to it. A non-empty result is a fresh ArrayList that
        // callers may edit.
        List<GuideNode> nodes = Collections.emptyList();
        Context context = NetstreamApplication.getAppContext();
        if(context == null) {
            TagLogger.error(TAG, "Application context is null! Can't query nodes, returning...");
        } else {
            Uri uri = GuideViewNodesColumns.NODES_URI;
            // query and step through the cursor...
            ContentResolver cr = context.getContentResolver();

            // Every caller passes a null projection, selecting all columns for
            // SyncInfoMapper.readSyncInfo.
            Cursor cursor = cr.query(uri, proj, selection, selectionArgs, sortOrder);
            if (cursor != null && cursor.getCount() != 0) {
                try {
                    nodes = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        nodes.add(SyncInfoMapper.readSyncInfo(cursor));
                    }
                } finally {
                    DbHelper.closeQuietly(cursor);
                }
            } else {
                DbHelper.closeQuietly(cursor);
            }
        }
        return nodes;
    }
}
