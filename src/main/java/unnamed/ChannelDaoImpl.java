/*
 * Stores and reads TV channel rows through the content resolver and the writable database. Queries
 * build a selection string and a matching argument list step by step, run them against the
 * channels URI or the channels-in-favorite URI, and map each cursor row with ChannelCursorMapper.
 * insertAll compares incoming channels with the stored externalId-to-id map. Only channels with
 * unknown externalIds are numbered and bulk-inserted. Stored channels missing from the new list
 * have their ids handed to the broadcast, plan, recording and guide node DAOs, and their rows are
 * then deleted. Two bulk-update helpers write replay_activation_date and are shared by
 * updateChannels and both delete methods.
 */
package unnamed;

import android.support.v4.util.ArrayMap;
import io.reactivex.annotations.NonNull;
import android.support.v4.util.SimpleArrayMap;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.Recording;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ContentContract.ChannelColumns;
import unnamed.ContentContract.ChannelsInFavoriteColumns;

public class ChannelDaoImpl extends BaseLegacyDaoImpl<Channel, Long> implements ChannelRepository {
    private static final String TAG = TagLogger.makeTag(ChannelDaoImpl.class);

    /**
     * Used for the content resolver, for string resources and for bulk database writes;
     * findByExternalIds and updateChannels use their own context argument instead.
     */
    private final Context context;

    /**
     * Private, so only this class can call it; it falls back to the application-wide context.
     */
    @Deprecated
    private ChannelDaoImpl() {
        this.context = NetstreamApplication.getAppContext();
    }

    public ChannelDaoImpl(Context context) {
        this.context = context;
    }

    /**
     * Same query with no name sorting and no name filter.
     */
    @Override
    public List<Channel> queryChannels(String[] projection, boolean onTablet, boolean isReplayAvailable, boolean isHD, String language, long favoriteId) throws SQLException {
        return queryChannels(projection, onTablet, isReplayAvailable, isHD, false, language, favoriteId, null);
    }

    @Override
    public List<Channel> queryChannels(String[] projection, boolean onTablet, boolean isReplayAvailable, boolean isHD, boolean sortByName, String language, long favoriteId, String nameFilter) throws SQLException {
        List<Channel> list = new ArrayList<Channel>();
        List<String> args = new ArrayList<String>();
        StringBuilder selection = new StringBuilder();

        ContentResolver contentResolver = context.getContentResolver();
        StringBuilder orderBy = new StringBuilder();
        Uri queryUri = ChannelColumns.CONTENT_URI;
        Cursor c = null;
        // Any negative favoriteId skips this. Otherwise the query goes to the favorite URI and is
        // ordered by favorite_ordering first, so a name sort only breaks ties.
        if (favoriteId > -1) {
            orderBy.append("favorite_ordering");
            queryUri = ChannelsInFavoriteColumns.CONTENT_URI;
            selection.append("favorite_id =? ");
            args.add(Long.toString(favoriteId));
        }

        if (onTablet) {
            QueryUtils.appendAnd(selection);
            selection.append("tablet_available IS ? ");
            args.add("1");
        }

        if (isReplayAvailable) {
            QueryUtils.appendAnd(selection);
            selection.append("replay_available IS ? ");
            args.add("1");
        }

        if (isHD) {
            QueryUtils.appendAnd(selection);
            selection.append("is_hd IS ? ");
            args.add("1");
        }

        if (sortByName) {
            QueryUtils.appendSeparator(orderBy);
            // LOWER makes the name order ignore case.
            orderBy.append("LOWER(").append("name").append(")");
        }

        if (!TextUtils.isEmpty(language)) {
            String allLanguages = context.getResources().getString(R.string.language_all);
            // When language equals the "all" string resource, a channel is kept only if its
            // language differs from every entry of the comma-separated available-languages list.
            // For example "de,fr" adds two language !=? terms with args "de" and "fr".
            if (allLanguages.equalsIgnoreCase(language)) {
                String[] availableLanguages = NetstreamApplication.dependencyFactory.getAvailableLanguages().split(",");
                for (String lang : availableLanguages) {
                    QueryUtils.appendAnd(selection);
                    selection.append("language !=? ");
                    args.add(lang);
                }
            } else {
                QueryUtils.appendAnd(selection);
                selection.append("language =? ");
                args.add(language);
            }
        }

        if (nameFilter != null && !TextUtils.isEmpty(nameFilter)) {
            QueryUtils.appendAnd(selection);
            selection.append("name LIKE ? ");
            // The filter is wrapped in % on both sides, so it matches names containing it
            // anywhere.
            args.add("%" + nameFilter + "%");
        }

        try {
            // The cursor is closed in the finally block even if mapping a row throws.
            c = contentResolver.query(queryUri, projection, selection.toString(), args.toArray(new String[args.size()]), orderBy.toString());
            if (c == null) {
                return list;
            }

            while (c.moveToNext()) {
                list.add(ChannelCursorMapper.readChannel(c));
            }

        } finally {
            DbHelper.closeQuietly(c);
        }

        return list;
    }
    

    @Override
    public List<Channel> findByExternalIds(Context context, List<String> externalIds) {
        List<Channel> channels = new ArrayList<Channel>();

        String selection = DbHelper.inClause(externalIds.size(), "externalId");
        ContentResolver contentResolver = context.getContentResolver();
        Cursor c = contentResolver.query(ChannelColumns.CONTENT_URI, null, selection, externalIds.toArray(new String[externalIds.size()]), null);

        if (c == null) {
            return Collections.unmodifiableList(channels);
        }
        try {
            while (c.moveToNext()) {
                channels.add(ChannelCursorMapper.readChannel(c));
            }
        } finally {
            DbHelper.closeQuietly(c);
        }

        return Collections.unmodifiableList(channels);
    }

    /**
     * Sets replay_activation_date to 0 on every channel whose externalId is listed, using one
     * ContentValues per id for the bulk update. An empty array skips the update and returns 0.
     */
    private int writeClearedReplayActivationDates(@NonNull String[] ids) {
        int rowsUpdated = 0;
        ContentValues[] values = new ContentValues[ids.length];
        for (int i = 0; i < ids.length; i++) {
            values[i] = new ContentValues(1);
            values[i].put("replay_activation_date", 0);
        }

        if (values.length > 0) {
            rowsUpdated = DbHelper.bulkUpdate(DatabaseHelper.getInstance().getWritableDatabase(), context, values,
                    "channels",
                    DbHelper.inClause(ids.length, "externalId"),
                    ids,
                    new String[]{"replay_activation_date"});
        }
        return rowsUpdated;
    }

    /**
     * Like the clearing helper, but writes the given activationDate to each listed channel instead
     * of 0.
     */
    private int writeReplayActivationDates(@NonNull String[] ids, long activationDate) {
        int rowsUpdated = 0;
        ContentValues values[] = new ContentValues[ids.length];
        for (int i = 0; i < ids.length; i++) {
            values[i] = new ContentValues(1);
            values[i].put("replay_activation_date", activationDate);
        }
        if (values.length > 0) {
            rowsUpdated = DbHelper.bulkUpdate(DatabaseHelper.getInstance().getWritableDatabase(), context, values,
                    "channels",
                    DbHelper.inClause(ids.length, "externalId"),
                    ids,
                    new String[]{"replay_activation_date"});
        }
        return rowsUpdated;
    }

    @Override
    public int updateChannels(Context context, @NonNull String[] activeReplayChannelIds, @NonNull String[] clearedReplayChannelIds, long activationDate) {
        int rowsUpdated = 0;
        if (activeReplayChannelIds.length > 0) {
            rowsUpdated += writeReplayActivationDates(activeReplayChannelIds, activationDate);
        }
        if (clearedReplayChannelIds.length > 0) {
            rowsUpdated += writeClearedReplayActivationDates(clearedReplayChannelIds);
        }
        context.getContentResolver().notifyChange(ChannelColumns.CONTENT_URI, null);
        return rowsUpdated;
    }

    @Override
    public int deleteByIdsBefore(@NonNull String[] deletedChannelIds, long activationDate) {
        return writeReplayActivationDates(deletedChannelIds, activationDate);
    }

    @Override
    public int deleteByIds(@NonNull String[] deletedChannelIds) {
        return writeClearedReplayActivationDates(deletedChannelIds);
    }

    @Override
    public int insertAll(List<Channel> channels) throws SQLException {
        int inserted = 0;
        ContentResolver contentResolver = context.getContentResolver();
        SimpleArrayMap<String, Long> channelsExternalToId = DbHelper.queryIdMap(context, ChannelColumns.CONTENT_URI);
        // The list is replaced by only the new channels, whose numbers have been set on the
        // caller's Channel objects.
        channels = assignChannelNumbers(contentResolver, channels, channelsExternalToId);

        if (!channels.isEmpty()) {
            List<String> channelIds = new ArrayList<String>();

            for (int i = 0; i < channels.size(); i++) {
                channelIds.add(channels.get(i).getExternalId());
            }

            final GuideViewNodeDao guideViewNodeDao = (GuideViewNodeDao) DaoManager.getDao(GuideNode.class);
            // Gets the externalIds of the new channels only, before they are inserted.
            guideViewNodeDao.setInitChannelIds(channelIds);

            int length = channels.size();
            ContentValues[] values = new ContentValues[length];
            // Must name the same sixteen keys put into each ContentValues below. channel_type is
            // left out of a row when the type is null.
            String[] columns = {"externalId", "sort_order", "adult_content",
                    "channel_type", "recordable", "iptv_available",
                    "web_available", "tablet_available",
                    "replay_activation_date", "replay_available", "subscribed",
                    "is_hd", "replay_asset_life_time", "name", "language",
                    "date_updated"};

            for (int i = 0; i < length; i++) {
                Channel channel = channels.get(i);
                ContentValues contentValues = new ContentValues();
                contentValues.put("externalId", channel.getExternalId());
                contentValues.put("sort_order", channel.getChannelNumber());
                contentValues.put("adult_content", DbHelper.boolToInt(channel.isAdultContent()));
                if (channel.getType() != null) {
                    contentValues.put("channel_type", channel.getType().name());
                }
                contentValues.put("recordable", DbHelper.boolToInt(channel.isRecordable()));
                contentValues.put("iptv_available", DbHelper.boolToInt(channel.isOnIPTVAvailable()));
                contentValues.put("web_available", DbHelper.boolToInt(channel.isWebAvailable()));
                contentValues.put("tablet_available", DbHelper.boolToInt(channel.isOnTabletAvailable()));
                contentValues.put("replay_activation_date", channel.getReplayActivationDate());
                contentValues.put("replay_available", DbHelper.boolToInt(channel.isReplayAvailable()));
                contentValues.put("subscribed", DbHelper.boolToInt(channel.isSubscribed()));
                contentValues.put("is_hd", DbHelper.boolToInt(channel.isHd()));
                contentValues.put("replay_asset_life_time", channel.getReplayAssetLifetime());
                contentValues.put("name", channel.getName());
                contentValues.put("language", channel.getLanguage());
                // Every row in one batch gets its own current time in milliseconds.
                contentValues.put("date_updated", System.currentTimeMillis());
                values[i] = contentValues;

                TagLogger.debug(TAG, "updateChannelsSynced# added channel with external id:" + channel.getExternalId() + ", name: " + channel.getName());
            }

            // The count is the length of the array bulkInsert returns.
            inserted = DbHelper.bulkInsert(DatabaseHelper.getInstance().getWritableDatabase(), context, values, "channels", columns).length;
            TagLogger.debug(TAG, "updateChannelsSynced# inserted " + inserted + " channels. Channels updated successfully.");
        }

        return inserted;
    }

    @Override
    public Channel getDefault() {
        Channel channel = null;
        ContentResolver contentResolver = context.getContentResolver();
        // LIMIT 1 rides on the sort order string, so the lowest sort_order row comes back. The
        // method returns null when the table is empty or there is no cursor.
        Cursor c = contentResolver.query(ChannelColumns.CONTENT_URI, null, null, null, "sort_order ASC LIMIT 1");
        try {
            if (c != null && c.moveToFirst()) {
                channel = ChannelCursorMapper.readChannel(c);

            }
        } finally {
            DbHelper.closeQuietly(c);
        }
        return channel;
    }

    @Override
    public List<String> getExternalIds() {
        Cursor c = context.getContentResolver().query(ChannelColumns.CONTENT_URI, new String[] {"externalId"}, null, null, "sort_order ASC");
        List<String> channelIds;
        if (c != null) {
            try {
                channelIds = new ArrayList<String>(c.getCount());
                while (c.moveToNext()) {
                    channelIds.add(c.getString(c.getColumnIndex("externalId")));
                }
            } finally {
                DbHelper.closeQuietly(c);
            }
        } else {
            channelIds = Collections.emptyList();
        }
        return channelIds;
    }

    @Override
    public Map<String, Long> getExternalIdToIdMap() {
        Map<String, Long> map = new HashMap<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor c = contentResolver.query(ChannelColumns.CONTENT_URI, null, null, null, null);

        if (c != null) {
            try {
                while (c.moveToNext()) {
                    Channel channel = ChannelCursorMapper.readChannel(c);
                    map.put(channel.getExternalId(), channel.getId());
                }
            } finally {
                DbHelper.closeQuietly(c);
            }
        }

        return Collections.unmodifiableMap(map);
    }

    /**
     * With nothing stored, channels are numbered 1..n in list order and a copy is returned.
     * Otherwise each incoming externalId is removed from a copy of the stored map. Unmatched
     * channels get their 1-based position in the full incoming list, and matched ones are dropped.
     * Example: stored {A,B} and incoming [B,C] give C number 2 and result [C], with A left as
     * stale. A repeated incoming externalId finds nothing the second time and is treated as new.
     */
    private List<Channel> assignChannelNumbers(ContentResolver contentResolver, List<Channel> channels, SimpleArrayMap<String, Long> oldChannels) throws SQLException {
        List<Channel> result;
        int length = channels.size();
        if (oldChannels.isEmpty()) {
            for (int i = 0, slotNumber = 1; i < length; i++, slotNumber++) {
                channels.get(i).setChannelNumber(slotNumber);
            }
            result = new ArrayList(channels);
        } else {
            result = new ArrayList<Channel>();
            // Copying keeps the caller's map intact while entries are removed.
            ArrayMap<String, Long> oldMap = new ArrayMap<String, Long>(oldChannels);
            for (int i = 0; i < length; i++) {
                Channel channel = channels.get(i);
                Long channelId = oldMap.remove(channel.getExternalId());
                if (channelId == null) {
                    channel.setChannelNumber(i + 1);
                    result.add(channel);
                }
            }

            // Whatever is left in oldMap is stored but absent from the incoming list.
            removeStaleChannels(contentResolver, oldMap);
        }

        return result;
    }

    /**
     * Internal ids (map values) go to the broadcast, plan and recording DAOs as strings, and
     * externalIds (keys) go to the guide node DAO. The channel rows themselves are deleted last,
     * by _id.
     */
    private void removeStaleChannels(ContentResolver contentResolver, ArrayMap<String, Long> oldMap) throws SQLException {
        if (!oldMap.isEmpty()) {
            Collection<Long> values = oldMap.values();
            String staleChannelIds[] = new String[values.size()];
            {
                int i = 0;
                for (Long id : values) {
                    staleChannelIds[i++] = id.toString();
                }
            }

            final BroadcastDao broadcastDao = (BroadcastDao) DaoManager.getDao(Broadcast.class);
            broadcastDao.deleteByIds(staleChannelIds);

            final PlanDao planDao = (PlanDao) DaoManager.getDao(Plan.class);
            planDao.deleteByChannelIds(staleChannelIds);

            final RecordingDao recordingDao = (RecordingDao) DaoManager.getDao(Recording.class);
            recordingDao.deleteByStringIds(staleChannelIds);

            final GuideViewNodeDao guideViewNodeDao = (GuideViewNodeDao) DaoManager.getDao(GuideNode.class);
            guideViewNodeDao.appendChannelIds(oldMap.keySet());

            deleteChannelsById(contentResolver, staleChannelIds);
        }
    }

    private int deleteChannelsById(ContentResolver contentResolver, String[] channelIds) {
        // Matches on _id, not externalId, and returns the resolver's deleted-row count.
        return contentResolver.delete(ChannelColumns.CONTENT_URI, DbHelper.inClause(channelIds.length, "_id"), channelIds);
    }
}
