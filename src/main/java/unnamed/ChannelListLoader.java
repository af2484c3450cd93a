/*
 * Loads channels from the local channel repository in the background, filtered by category, HD,
 * tablet and IPTV flags and a channel id. Each channel is then passed, in list order, to a
 * pluggable handler and afterwards to the onChannelLoaded hook. The no-op handler adds nothing.
 * The cursor handler attaches the current and next broadcasts from the local EPG content provider,
 * or from the EPG service when fewer than two are stored, saving the fetched ones first. The IPTV
 * handler does the same only for channels available on IPTV. Any handler exception stops the loop
 * and fails the load.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ChannelListLoader extends BaseAsyncLoader {

    private static final String logTag =
            TagLogger.makeTag(ChannelListLoader.class);

    private final String category;
    private final boolean           hdOnly;
    private final boolean           tabletOnly;
    private final boolean           iptvOnly;
    /**
     * A value above -1 selects the first column list in loadChannels, and -1 or lower selects the
     * second. The value is also passed to the repository query as a filter.
     */
    private final long         channelIdFilter;
    /**
     * Runs once per loaded channel, before onChannelLoaded. Constructors without a handler
     * argument supply the no-op handler.
     */
    private final ChannelHandler                   handler;

    @Override
    protected Object doLoadInBackground()
            throws SQLException, ApiException, Exception {
        return loadChannels();
    }

    /**
     * Attaches broadcasts only to channels flagged as available on IPTV; other channels keep
     * whatever broadcasts they already had.
     */
    public static class IptvChannelHandler
            extends CursorBroadcastHandler {
        @Override
        protected void handleChannel(Channel channel)
                throws SQLException, ApiException {

            if (channel.isOnIPTVAvailable()) {
                super.handleChannel(channel);
            }
        }

    }

    public ChannelListLoader(
            Context context,
            long channelId
    ) {
        // Single-channel shortcut with no category, all three flags off, and no per-channel work.
        this(context, null, false, false, false, channelId, new NoOpChannelHandler());
    }

    public ChannelListLoader(
            Context context,
            long channelId,
            ChannelHandler handler
    ) {
        // Same unfiltered load, but with a caller-chosen handler, e.g. a CursorBroadcastHandler to
        // attach broadcasts.
        this(context, null, false, false, false, channelId, handler);
    }

    public ChannelListLoader(
            Context context,
            String category,
            boolean hdOnly,
            boolean tabletOnly,
            boolean iptvOnly,
            long channelIdFilter
    ) {
        this(context, category, hdOnly, tabletOnly, iptvOnly, channelIdFilter, new NoOpChannelHandler());
    }

    public ChannelListLoader(
            Context context,
            String category,
            boolean hdOnly,
            boolean tabletOnly,
            boolean iptvOnly,
            long channelIdFilter,
            ChannelHandler handler
    ) {
        super(context);
        this.category = category;
        this.hdOnly = hdOnly;
        this.tabletOnly = tabletOnly;
        this.iptvOnly = iptvOnly;
        this.channelIdFilter = channelIdFilter;
        this.handler = handler;
    }

    protected List<Channel> loadChannels()
            throws SQLException, ApiException {

        // The cast requires DaoManager to return a ChannelRepository for Channel; any other DAO
        // type throws ClassCastException. For example, channelIdFilter 5 requests the first column
        // list, and -1 requests the second.
        List<Channel> channels = ((ChannelRepository) DaoManager.getDao(Channel.class))
                .queryChannels(channelIdFilter > -1L ?
                        new String[]{
                                "channel_id",
                                "channel_external_id",
                                "name",
                                "replay_available",
                                "recordable",
                                "replay_activation_date",
                                "is_hd",
                                "tablet_available",
                                "iptv_available",
                                "language",
                                "favorite_ordering",
                                "subscribed",
                                "channel_ordering"} :
                        new String[]{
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
                        }, hdOnly, tabletOnly, iptvOnly, category, channelIdFilter);

        // The loop indexes by position, so the number given to onChannelLoaded is the channel's
        // place in the returned list.
        int channelCount = channels.size();
        for (int i = 0; i < channelCount; i++) {
            Channel channel = channels.get(i);
            // The handler runs first, so onChannelLoaded already sees any broadcasts it attached.
            // An exception here skips the remaining channels and propagates out of the load.
            handler.handleChannel(channel);
            onChannelLoaded(i, channel);
        }

        return channels;
    }

    /**
     * @param position
     *         the position of the channel among others
     * @param channel
     *         the channel itself
     */
    protected void onChannelLoaded(
            int position, Channel channel) {
        // no-op default implementation
    }

    /**
     * Leaves every channel untouched; this is the default handler for constructors without a
     * handler argument.
     */
    public static class NoOpChannelHandler
            extends ChannelHandler {
        @Override
        protected void handleChannel(Channel channel) {
            // no-op
        }
    }

    public static class CursorBroadcastHandler
            extends ChannelHandler {

        public CursorBroadcastHandler() {
        }

        /**
         * Attaches the current and upcoming broadcasts, read from the local EPG table or fetched
         * from the service when the two are not both stored.
         */
        @Override
        protected void handleChannel(Channel channel)
                throws SQLException, ApiException {

            String[] projection = {
                    "broadcast_id",
                    "broadcast_external_id",
                    "stop",
                    "title",
                    "start",
                    "channel_id",
                    "channel_external_id",
                    "replay_available",
                    "replay_activation_date",
                    "subscribed",
                    "recording_id",
                    "recording_external_id",

            };

            StringBuilder selectionBuilder =
                    new StringBuilder(128);

            // Selects broadcasts with (start <= now AND stop > now) OR (start > now AND stop >
            // now): the one running now plus later ones, and never those already over. start and
            // stop are compared as milliseconds divided by 1000 before the unixepoch conversion,
            // so a start of 90000 becomes 90 seconds after the epoch.
            selectionBuilder
                    .append("channel_id")
                    .append(" =? ")
                    .append(" AND ")
                    .append("((datetime(").append("start").append("/1000,")
                    .append("'unixepoch')<=datetime('now') and datetime(").append("stop").append("/1000,")
                    .append("'unixepoch')>datetime('now'))")
                    .append(" OR ").append("(datetime(").append("start").append("/1000,")
                    .append("'unixepoch')>datetime('now') and datetime(").append("stop").append("/1000,")
                    .append("'unixepoch')>datetime('now')))");

            Context ctx = NetstreamApplication.getAppContext();
            // Without an application context, no query runs and the channel's broadcasts stay as
            // they were.
            if (ctx != null) {

                // Ordering by start with LIMIT 2 keeps the running broadcast and the next one;
                // when nothing is running, it keeps the next two.
                Cursor bcdCursor =
                        ctx.getContentResolver().query(
                                ContentContract.ChannelEpgColumns.CONTENT_URI,
                                projection,
                                selectionBuilder.toString(),
                                new String[]{String.valueOf(channel.getId())},
                                "start ASC LIMIT 2");
                try {
                    // A local result without both broadcasts (the next one may lie past the synced
                    // day) falls back to the service, which also stores what it fetches.
                    if (bcdCursor == null ||
                            bcdCursor.getCount() < 2) {

                        channel.setBroadcasts(fetchBroadcasts(channel));
                    } else {
                        readBroadcasts(bcdCursor, channel);
                    }

                } catch (ApiException | SQLException e) {
                    TagLogger.error(logTag,
                            "Exception was raised during communication with IB regarding now on tv on player!");
                    // The error is logged and rethrown, so the load still fails; the finally block
                    // closes the cursor either way.
                    throw e;
                } finally {
                    DbHelper.closeQuietly(bcdCursor);
                }

            }
        }
    }

    /**
     * Base for per-channel work. Subclasses implement handleChannel and can reuse fetchBroadcasts
     * and readBroadcasts to attach broadcasts.
     */
    public static abstract class ChannelHandler {

        protected abstract void handleChannel(Channel channelItem)
                throws SQLException, ApiException;

        /**
         * Appends a mini copy of each full broadcast, bound to the given channel, to
         * miniBroadcasts in the same order.
         */
        private void addMiniBroadcasts(
                List<Broadcast> fullBroadcasts,
                List<Broadcast> miniBroadcasts,
                Channel channel) {

            int fullCount = fullBroadcasts.size();
            for (int i = 0; i < fullCount; i++) {
                miniBroadcasts.add(
                        Broadcast.toMiniBroadcast(fullBroadcasts.get(i),
                                channel));
            }
        }

        List<Broadcast> fetchBroadcasts(
                Channel channel)
                throws ApiException, SQLException {

            List<Broadcast> result = new ArrayList<Broadcast>(
                    2);

            // The service is queried by the channel's external id, not by its local id.
            String channelId = channel.getExternalId();
            EpgEndpointImpl epgService =
                    EpgEndpointImpl.getInstance(
                            NetstreamApplication.getAppContext());

            // The now-playing list is extended in place with the next-playing entries, so it must
            // be mutable. Current broadcasts come before upcoming ones.
            List<Broadcast> broadcasts = epgService.getNowPlayingEPG(
                    channelId, 0, 0);

            broadcasts.addAll(
                    epgService.getNextPlayingEPG(channelId,
                            0,
                            0, null));

            // Mini copies are built from the list that insertAll returns, which replaces the
            // fetched list.
            broadcasts =
                    ((BroadcastDao) DaoManager.getDao(Broadcast.class)).
                            insertAll(
                                    broadcasts);

            addMiniBroadcasts(broadcasts, result, channel);
            // Only the mini copies leave this method; the full list is emptied once they are
            // built.
            broadcasts.clear();

            return result;
        }

        /**
         * Turns each cursor row into a broadcast carrying its recording, in cursor order, and sets
         * that list on the channel. A null cursor sets an empty list.
         */
        protected void readBroadcasts(Cursor broadcastCursor, Channel channel) {

            List<Broadcast> broadcasts = new ArrayList<Broadcast>(3);

            if (broadcastCursor != null) {
                try {
                    while (broadcastCursor.moveToNext()) {

                        Broadcast bcd =
                                BroadcastMapper.readBroadcastWithNewChannel(
                                        broadcastCursor);

                        RecordingMapper.readRecordingWithBroadcast(broadcastCursor, bcd);

                        broadcasts.add(bcd);
                    }
                } finally {
                    DbHelper.closeQuietly(broadcastCursor);
                }
            }

            channel.setBroadcasts(broadcasts);
        }

    }
}
