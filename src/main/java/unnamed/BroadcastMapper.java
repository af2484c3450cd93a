/*
 * Converts broadcast model objects to database rows as ContentValues and builds them back from
 * Cursor rows. There are two write shapes. toContentValues fills the guide columns and is what the
 * three list helpers call for each item. toFullContentValues adds the detail columns and marks the
 * row as full. On the read side, readBroadcastRow maps the shared columns and can fill a Channel
 * from the same row through ChannelCursorMapper, and readBroadcastWithChannel adds the description
 * and full flag on top. saveBroadcast writes a broadcast and its contributors through DAOs
 * obtained from DaoManager.
 */
package unnamed;

import android.support.v4.util.SimpleArrayMap;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Contributor;
import com.alrimex.ch.tv.android.model.EpisodeInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BroadcastMapper {

    private static final String TAG = TagLogger.makeTag(BroadcastMapper.class);

    private BroadcastMapper() {
    }

    /**
     * Maps only the guide columns of one broadcast. The three episode keys are still put, with
     * null values, when the broadcast has no EpisodeInfo.
     */
    public static ContentValues toContentValues(final Broadcast broadcast, final Long channelId) {
        final ContentValues values = new ContentValues();
        // A null, zero or negative channel id leaves the channel_id key out entirely. For example,
        // channelId 0 produces a row with no channel_id entry at all, not a null one.
        if (channelId != null && channelId > 0) {
            values.put("channel_id", channelId);
        }
        values.put("externalId", broadcast.getExternalId());
        values.put("start", broadcast.getStart());
        values.put("stop", broadcast.getStop());
        values.put("title", broadcast.getTitle());
        final EpisodeInfo info = broadcast.getEpisodeInfo();
        values.put("episode_season", info != null ? info.getEpisodeSeason() : null);
        values.put("episode_current", info != null ? info.getEpisodeCurrent() : null);
        values.put("episode_title", info != null ? info.getEpisodeTitle() : null);
        return values;
    }

    /**
     * Builds one row per broadcast and keeps the list order index for index. Each channel id is
     * resolved by looking up the broadcast's channel external id in channelIdMap. A null or empty
     * list gives a zero-length array, never null.
     */
    public static ContentValues[] toContentValuesByChannel(final List<? extends Broadcast> broadcasts, final SimpleArrayMap<String, Long> channelIdMap) {
        final ContentValues[] values;
        if (broadcasts == null || broadcasts.isEmpty()) {
            values = new ContentValues[0];
        } else {
            final int size = broadcasts.size();
            values = new ContentValues[size];
            Broadcast broadcast;
            for (int i = 0; i < size; i++) {
                broadcast = broadcasts.get(i);
                // A channel external id missing from the map makes SimpleArrayMap.get return null,
                // and toContentValues then writes that row without channel_id.
                values[i] = toContentValues(broadcast, channelIdMap.get(broadcast.getChannelExternalId()));
            }
        }

        return values;
    }

    /**
     * Uses the same row layout as toContentValuesByChannel, but each broadcast supplies its own
     * channel id through getChannelId, so no lookup map is needed.
     */
    public static ContentValues[] toContentValuesArray(final List<? extends Broadcast> broadcasts) {
        final ContentValues[] values;
        if (broadcasts == null || broadcasts.isEmpty()) {
            values = new ContentValues[0];
        } else {
            final int size = broadcasts.size();
            values = new ContentValues[size];
            Broadcast broadcast;
            for (int i = 0; i < size; i++) {
                broadcast = broadcasts.get(i);
                values[i] = toContentValues(broadcast, broadcast.getChannelId());
            }
        }

        return values;
    }

    /**
     * Produces the same rows as toContentValuesArray by collecting them in a list first and
     * copying that list into an array of matching size. Null or empty input gives a zero-length
     * array.
     */
    public static ContentValues[] toContentValuesFromList(final List<? extends Broadcast> broadcasts) {
        final ContentValues[] values;
        ContentValues broadcastValues;
        if (broadcasts == null || broadcasts.isEmpty()) {
            values = new ContentValues[0];
        } else {
            Broadcast broadcast;
            final int size = broadcasts.size();
            final List<ContentValues> broadcastValuesList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                broadcast = broadcasts.get(i);

                broadcastValues = toContentValues(broadcast, broadcast.getChannelId());

                broadcastValuesList.add(broadcastValues);
            }

            values = broadcastValuesList.toArray(new ContentValues[broadcastValuesList.size()]);
        }

        return values;
    }

    public static Broadcast readBroadcast(final Cursor cursor) {
        return readBroadcastWithChannel(cursor, null);
    }

    /**
     * Builds the broadcast with readBroadcastRow, then reads the two columns that only the full
     * form carries. Each of those columns is skipped when the query did not select it.
     */
    public static Broadcast readBroadcastWithChannel(final Cursor cursor, final Channel channel) {
        final Broadcast broadcast = readBroadcastRow(cursor, channel);
        int columnNum;

        columnNum = cursor.getColumnIndex("long_text");
        if (columnNum != -1) {
            broadcast.setDescription(cursor.getString(columnNum));
        }

        columnNum = cursor.getColumnIndex("full");
        if (columnNum != -1) {
            // The flag is stored as an integer, and only the value 1 counts as true. This matches
            // the true that toFullContentValues writes.
            broadcast.setFull(cursor.getInt(columnNum) == 1);
        }

        return broadcast;
    }

    /**
     * Passes a fresh Channel, so the channel columns of the same row are always read and attached.
     * readBroadcast, by contrast, attaches none.
     */
    public static <T extends Broadcast> T readBroadcastWithNewChannel(final Cursor cursor) {
        final Channel channel = new Channel();
        return readBroadcastRow(cursor, channel);
    }

    /**
     * Maps the columns shared by the broadcast queries. Every column is optional: when
     * getColumnIndex reports -1 the field keeps its default, so one method serves queries that
     * select different column sets. A negative id from DbHelper.getIdFromColumns for broadcast_id
     * makes the method return null.
     */
    public static <T extends Broadcast> T readBroadcastRow(final Cursor cursor, final Channel channel) {
        int columnNum;
        //Broadcast
        final T broadcast;
        final long id = DbHelper.getIdFromColumns(cursor, new String[]{"broadcast_id"});
        if (id < 0) {
            broadcast = null;
        } else {
            broadcast = (T) new Broadcast();
            broadcast.setId(id);
            DbHelper.setExternalIdFromColumns(broadcast, cursor, "broadcast_external_id");

            columnNum = cursor.getColumnIndex("start");
            if (columnNum != -1) {
                broadcast.setStart(cursor.getLong(columnNum));
            }

            columnNum = cursor.getColumnIndex("stop");
            if (columnNum != -1) {
                broadcast.setStop(cursor.getLong(columnNum));
            }

            columnNum = cursor.getColumnIndex("title");
            if (columnNum != -1) {
                broadcast.setTitle(cursor.getString(columnNum));
            }

            columnNum = cursor.getColumnIndex("series");
            if (columnNum != -1) {
                broadcast.setIsSeries(cursor.getInt(columnNum) == 1);
            }

            columnNum = cursor.getColumnIndex("production_year");
            if (columnNum != -1) {
                broadcast.setProductionYear(cursor.getString(columnNum));
            }

            columnNum = cursor.getColumnIndex("country");
            if (columnNum != -1) {
                broadcast.setCountry(cursor.getString(columnNum));
            }

            columnNum = cursor.getColumnIndex("genre_id");
            if (columnNum != -1) {
                broadcast.setGenre(cursor.getString(columnNum));
            }

            // An EpisodeInfo is always attached, even when no episode column is present. Every
            // broadcast this method returns therefore has a non-null getEpisodeInfo.
            broadcast.setEpisodeInfo(new EpisodeInfo());

            columnNum = cursor.getColumnIndex("episode_season");
            if (columnNum != -1) {
                broadcast.getEpisodeInfo().setEpisodeSeason(cursor.getInt(columnNum));
            }

            columnNum = cursor.getColumnIndex("episode_current");
            if (columnNum != -1) {
                broadcast.getEpisodeInfo().setEpisodeCurrent(cursor.getInt(columnNum));
            }

            columnNum = cursor.getColumnIndex("episode_title");
            if (columnNum != -1) {
                broadcast.getEpisodeInfo().setEpisodeTitle(cursor.getString(columnNum));
            }

            columnNum = cursor.getColumnIndex("channel_external_id");
            if (columnNum != -1) {
                broadcast.setChannelExternalId(cursor.getString(columnNum));
            }

            // The channel_id column takes precedence, and the _id column is consulted only when
            // channel_id is absent from the row.
            columnNum = cursor.getColumnIndex("channel_id");
            if (columnNum != -1) {
                broadcast.setChannelId(cursor.getLong(columnNum));
            } else if (cursor.getColumnIndex(BaseColumns._ID) != -1) { //Equivalent of channel._id
                broadcast.setChannelId(cursor.getLong(cursor.getColumnIndex(BaseColumns._ID)));
            }

            //Channel
            if (channel != null) {
                // Fills the caller's Channel in place from the same cursor row. With a null
                // channel, nothing is read and the broadcast's channel is set to null.
                ChannelCursorMapper.readChannelInto(cursor, channel);
            }
            broadcast.setChannel(channel);//sets channel, might be the same instance as input

        }

        return broadcast;
    }

    /**
     * Takes the channel id from the broadcast's attached channel, so a channel must already be set
     * on the broadcast.
     */
    public static ContentValues toContentValuesOfChannel(final Broadcast broadcast) {
        return toFullContentValues(broadcast, broadcast.getChannel().getId());
    }

    /**
     * Maps a broadcast together with its detail columns. Unlike toContentValues, the channel_id
     * key is always present, holding whatever DbHelper.positiveOrNull gives for channelId.
     */
    public static ContentValues toFullContentValues(final Broadcast broadcast, final Long channelId) {
        final ContentValues values = new ContentValues();
        values.put("channel_id", DbHelper.positiveOrNull(channelId));
        values.put("externalId", broadcast.getExternalId());
        values.put("start", broadcast.getStart());
        values.put("stop", broadcast.getStop());
        values.put("title", broadcast.getTitle());
        // A null or empty country is stored as an empty string rather than as null.
        values.put("country", !TextUtils.isEmpty(broadcast.getCountry()) ? broadcast.getCountry() : "");
        values.put("production_year", broadcast.getProductionYear());
        // The duration is derived, not read from the broadcast. For example, a start of 1000 and a
        // stop of 4600 store 3600, in whatever unit start and stop use.
        values.put("duration", broadcast.getStop() - broadcast.getStart());
        values.put("long_text", broadcast.getDescription());
        values.put("genre_id", broadcast.getGenre());
        values.put("series", broadcast.isSeries());
        final EpisodeInfo info = broadcast.getEpisodeInfo();
        values.put("episode_season", info != null ? info.getEpisodeSeason() : null);
        values.put("episode_current", info != null ? info.getEpisodeCurrent() : null);
        values.put("episode_title", info != null ? info.getEpisodeTitle() : null);
        // Marks the row as carrying the detail columns; readBroadcastWithChannel reads this back
        // as the full flag.
        values.put("full", true);
        return values;
    }

    /**
     * Updates the broadcast, then inserts its contributors. An SQLException from either DAO call
     * propagates to the caller. If the contributor insert throws, the broadcast update has already
     * run.
     */
    public static Broadcast saveBroadcast(final Broadcast broadcast) throws SQLException {
        final BroadcastDao broadcastDao = (BroadcastDao) DaoManager.getDao(Broadcast.class);
        // The id is captured before updateBroadcast runs, and this captured value is the one the
        // contributors are linked to.
        final long id = broadcast.getId();
        broadcastDao.updateBroadcast(broadcast);

        // Contributors
        final ContributorDao contributorDao = (ContributorDao) DaoManager.getDao(Contributor.class);
        final Collection<Contributor> contributors = broadcast.getContributors();
        contributorDao.insertContributors(contributors, id);

        return broadcast;
    }
}
