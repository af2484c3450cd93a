/*
 * Builds, as the body of an async loader, a stream wrapper for one broadcast. It first resolves
 * the stored broadcast row: by channel external id while the broadcast is on air, otherwise by the
 * broadcast's own external id. When no row exists it returns an empty wrapper. For a found row it
 * adds the neighbouring broadcasts on the same channel, the channel ids after and before the
 * current one in the channel list, and a bookmark. A row that is not full is first completed from
 * the EPG endpoint.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Bookmark;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.service.BookmarkService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BroadcastWrapperLoader extends BaseAsyncLoader {

    private static final String TAG = TagLogger.makeTag(BroadcastWrapperLoader.class);
    /**
     * Input broadcast: only its start, stop, channel external id, external id and stream type are
     * read. The wrapper holds the stored row found from it, not this object.
     */
    private final Broadcast broadcast;
    /**
     * Mode value 1 selects the recording-based lookups for neighbouring broadcasts. Other values
     * use channel schedule queries instead.
     */
    private final int playbackMode;

    public BroadcastWrapperLoader(Context context, Broadcast broadcast, int playbackMode) {
        super(context);
        this.broadcast = broadcast;
        this.playbackMode = playbackMode;
    }

    /**
     * Returns the wrapper as a plain Object. SQL and API errors from the load propagate to the
     * caller unchanged.
     */
    @Override
    protected Object doLoadInBackground() throws SQLException, ApiException, Exception {
        return this.loadBroadcastWrapper();
    }

    protected StreamBroadcastWrapper loadBroadcastWrapper() throws SQLException, ApiException {
        BroadcastDao bd = (BroadcastDao) DaoManager.getDao(Broadcast.class);
        // Counts as on air only when TimeUtils.isOnAir accepts start and stop and a channel
        // external id is present. Without that id, even a running broadcast takes the lookup by
        // its own id below.
        boolean isOnAir = (TimeUtils.isOnAir(this.broadcast.getStart(), this.broadcast.getStop()) && !TextUtils.isEmpty(this.broadcast.getChannelExternalId()));
        Broadcast db;
        if (isOnAir) {
            // In the live case the key is the channel external id, not the broadcast's own id.
            db = bd.queryByExternalId(this.broadcast.getChannelExternalId());
        } else {
            // Ids of zero or below count as unset, so the load fails with IllegalStateException
            // instead of querying with them.
            if (this.broadcast.getExternalId() <= 0L) {
                throw new IllegalStateException("Broadcast is not live and do not have valid id to query in db!");
            }
            db = bd.queryBroadcastById(this.broadcast.getExternalId());
        }
        StreamBroadcastWrapper broadcastWrapper;
        // A missing row yields StreamBroadcastWrapper.empty(), with no neighbours, channel ids or
        // bookmark set.
        if (db == null) {
            broadcastWrapper = StreamBroadcastWrapper.empty();
        } else {
            broadcastWrapper = new StreamBroadcastWrapper(db);
            // Stream type comes from the input broadcast, not the stored row. It only decides
            // whether a bookmark lookup happens below.
            int type = this.broadcast.getStreamType();
            Recording recording = db.getRecording();
            // The row's channel must be non-null here. Its id scopes both neighbour queries.
            long channelId = db.getChannel().getId();
            broadcastWrapper.setReplayBroadcast(this.findNextBroadcast(bd, db, isOnAir, recording, channelId));
            broadcastWrapper.setNextBroadcast(this.findPreviousBroadcast(bd, recording, db, channelId));
            String currentChannelExternalId = db.getChannel().getExternalId();
            // The saved favourite list id is passed through. Whether it is above -1 decides which
            // column getChannelExternalIds projects.
            List<String> channelExternalIds = this.getChannelExternalIds(Preferences.getFavoriteListId());
            // Example with ids [A, B, C] and current C: nextInCycle wraps to A and previousInCycle
            // returns B. Both results are stored on the wrapper as channel external ids.
            broadcastWrapper.setStreamUrl(this.nextInCycle(currentChannelExternalId, channelExternalIds));
            broadcastWrapper.setStreamToken(this.previousInCycle(currentChannelExternalId, channelExternalIds));
            // A row that is not full is fetched from the EPG endpoint by its external id. The
            // fetched copy takes the row's local id and channel before it goes to saveBroadcast.
            // Its series flag is copied onto db because the wrapper keeps db, not the fetched
            // copy.
            if (!db.isFull()) {
                Broadcast fullBroadcast = EpgEndpointImpl.getInstance(this.getContext()).getBroadcastDetails(db.getExternalId());
                fullBroadcast.setId(db.getId());
                fullBroadcast.setChannel(db.getChannel());
                db.setIsSeries(fullBroadcast.isSeries());
                BroadcastMapper.saveBroadcast(fullBroadcast);
            }
            // Bookmark lookup is skipped for type 1, and for type 3 unless
            // TimeUtils.isWithinLiveWindow accepts the row. Skipped cases get a fresh Bookmark of
            // type Broadcast keyed by the external id. Example: type 2 always looks up; type 3
            // outside the window gets the fresh one.
            boolean shouldGetBookmark = type != 1 && (type != 3 || TimeUtils.isWithinLiveWindow(db));
            broadcastWrapper.setBookmark(shouldGetBookmark ? this.getBookmark(db) : new Bookmark("Broadcast", String.valueOf(db.getExternalId()), db.getId()));
        }
        return broadcastWrapper;
    }

    /**
     * On air, returns the broadcast on the channel at the current stop time. Otherwise, mode 1
     * returns the recording's broadcast, but only for a recording with a non-zero plan id. Other
     * modes return the broadcast starting exactly at the stop time, falling back to the time-range
     * query. Mode 1 without such a recording yields null.
     */
    @Nullable
    private Broadcast findNextBroadcast(BroadcastDao broadcastDao, Broadcast broadcast, boolean isOnAir, Recording recording, long channelId) throws SQLException {
        Broadcast nextBroadcast = null;
        Channel channel = broadcast.getChannel();
        if (isOnAir) {
            nextBroadcast = broadcastDao.queryByTimeRange(channelId, broadcast.getStop());
        } else {
            if (this.playbackMode == 1 && recording != null && recording.getPlanId() != 0L) {
                // The recording is replaced by the instance insertAndReturn gives back. That
                // instance is what gets attached to the found broadcast.
                recording = this.loadRecording(recording);
                if (recording != null) {
                    nextBroadcast = broadcastDao.queryBroadcastById(recording.getBroadcastExternalId());
                    if (nextBroadcast != null) {
                        nextBroadcast.setRecording(recording);
                    }
                }
            } else if (this.playbackMode != 1) {
                // With replay off and the asset already playable, this returns null straight away
                // and skips the channel step below.
                if (!channel.isReplayActive() && broadcast.isAssetAlreadyPlayable()) {
                    return nextBroadcast;
                }

                // An exact start match at the current stop is tried first. queryByTimeRange is the
                // fallback when that finds nothing.
                nextBroadcast = broadcastDao.queryByChannelAndStart(channelId, broadcast.getStop());
                if (nextBroadcast == null) {
                    nextBroadcast = broadcastDao.queryByTimeRange(channelId, broadcast.getStop());
                }
            }
        }
        // Every non-null result gets the current row's Channel instance attached.
        if (nextBroadcast != null) {
            nextBroadcast.setChannel(channel);
        }
        return nextBroadcast;
    }

    /**
     * Returns null whenever the channel's replay is off. With replay on, mode 1 considers only
     * series recordings: it passes them through updateAndReturn and then resolves the recording's
     * broadcast. Other modes ask queryCurrent for the channel's broadcast at the current start
     * time. A found result gets the current channel attached.
     */
    private Broadcast findPreviousBroadcast(BroadcastDao dao, Recording recording, Broadcast broadcast, long channelId) throws SQLException {
        Broadcast prev = null;
        Channel channel = broadcast.getChannel();
        if (channel.isReplayActive()) {
            if (this.playbackMode == 1) {
                if (recording != null && recording.isSeries()) {
                    recording = this.loadPreviousRecording(recording);
                    if (recording != null) {
                        prev = dao.queryBroadcastById(recording.getBroadcastExternalId());
                        if (prev != null) {
                            prev.setRecording(recording);
                        }
                    }
                }
            } else {
                prev = dao.queryCurrent(channelId, broadcast.getStart());
            }
            if (prev != null) {
                prev.setChannel(channel);
            }
            // Logged at error level on every call with replay on, including when the result is
            // null.
            TagLogger.error(TAG, "Previous broadcast: " + prev);
        }
        return prev;
    }

    /**
     * Resolves a bookmark in three steps. It checks the local bookmark table by external id and
     * type, then asks the bookmark service. As a last resort it builds a fresh Bookmark carrying
     * the broadcast's local id.
     */
    @Nullable
    private Bookmark getBookmark(Broadcast broadcast) {
        String bookmarkType;
        // Stream types 1, 2, 3 and 6 map to type Broadcast, and every other value maps to Other.
        // Example: type 4 looks for an Other bookmark.
        switch (broadcast.getStreamType()) {
            case 1:
            case 2:
            case 3:
            case 6:
                bookmarkType = "Broadcast";
                break;
            default:
                bookmarkType = "Other";
        }

        long broadcastId = broadcast.getExternalId();

        Bookmark result = null;

        try {
            BookmarkDao dao = (BookmarkDao) DaoManager.getDao(Bookmark.class);
            result = dao.queryByExternalIdAndType(String.valueOf(broadcastId), bookmarkType);
        } catch (SQLException e) {
            TagLogger.error(TAG, "Can't instantiate bookmark dao!");
            result = null;
        }

        if (result != null) {
            TagLogger.debug(TAG, "getBookmark# found in DB " + result);
        } else {
            List<Bookmark> bookmark = Collections.emptyList();
            Exception error = null;
            try {
                bookmark = BookmarkService.getInstance(getContext()).getBookmark(bookmarkType, String.valueOf(broadcastId), 1);
            } catch (ApiException e) {
                TagLogger.error(TAG, "Can't get bookmark for the broadcast: " + broadcast, e);
                error = e;
            } catch (IllegalStateException e) {
                TagLogger.error(TAG, "Can't get bookmark for the broadcast: " + broadcast + " because zeus is null", e);
                error = e;
            }
            // A failed or empty remote answer yields a new Bookmark. A non-empty answer uses its
            // first entry, after setting the local id as its asset id.
            if (error != null || bookmark.isEmpty()) {
                result = new Bookmark(bookmarkType, String.valueOf(broadcastId), broadcast.getId());
                TagLogger.debug(TAG, "getBookmark# couldn't find either locally or remotely, returning an empty object " + result);
            } else {
                result = bookmark.get(0);
                result.setAssetId(broadcast.getId());
                TagLogger.debug(TAG, "getBookmark# couldn't find in DB, received from the server " + result);
            }
        }
        return result;
    }

    /**
     * Returns the entry after current, wrapping from the last entry to the first. An empty cycle
     * returns current unchanged. A current absent from the cycle returns the second entry, or the
     * first when there is only one. A one-entry cycle containing current returns that entry.
     */
    private String nextInCycle(String current, List<String> cycle) {
        if (cycle.isEmpty()) {
            // can't calculate next without cycle
            return current;
        }
        // contains uses exact equality, while the scan uses equalsIgnoreCase. Because an exact
        // match exists, the scan always finds a match, and the loop ends even though i stays at or
        // above zero.
        if (cycle.contains(current)) {
            boolean wasFound = false;
            int size = cycle.size();
            int modResult = 0 % size;
            int i = modResult < 0 ? size + modResult : modResult;
            while (i >= 0) {
                if (wasFound) {
                    // the entry after the current one
                    return cycle.get(i);
                }
                if (cycle.get(i).equalsIgnoreCase(current)) {
                    wasFound = true;
                }
                ++i;
                // Modulo keeps i in range. Example: with size 3 and current at index 2, i becomes
                // 3 and 3 % 3 = 0, so index 0 is returned next.
                modResult = i % size;
                i = modResult < 0 ? size + modResult : modResult;
            }
        }
        if (cycle.size() > 1) {
            // return second by default
            return cycle.get(1);
        }
        // also return first if only one
        return cycle.get(0);
    }

    /**
     * Mirrors nextInCycle but walks backwards from index 0 with wrap-around, returning the entry
     * before current. An empty cycle returns current. A current absent from the cycle returns the
     * first entry.
     */
    private String previousInCycle(String current, List<String> cycle) {
        if (cycle.isEmpty()) {
            return current;
        }
        if (cycle.contains(current)) {
            boolean wasFound = false;
            int size = cycle.size();

            int modResult = 0 % size;
            TagLogger.debug(TAG, "Previous now modResult" + modResult);

            int i = modResult < 0 ? size + modResult : modResult;

            while (i >= 0) {
                if (wasFound) {
                    return cycle.get(i);
                }
                if (cycle.get(i).equalsIgnoreCase(current)) {
                    wasFound = true;
                }
                --i;
                // Java's % keeps the sign, so -1 % 3 is -1, and adding size gives 2. For [A, B, C]
                // and current A, the scan finds A at 0 and returns C.
                modResult = i % size;
                i = modResult < 0 ? size + modResult : modResult;
            }
        }

        return cycle.get(0);
    }

    /**
     * Returns the recording as the DAO's insertAndReturn gives it back. findNextBroadcast
     * continues with that instance.
     */
    private Recording loadRecording(Recording recording) throws SQLException {
        RecordingDao dao = (RecordingDao) DaoManager.getDao(Recording.class);
        return dao.insertAndReturn(recording);
    }

    /**
     * Returns the recording as updateAndReturn gives it back. findPreviousBroadcast continues with
     * that instance.
     */
    private Recording loadPreviousRecording(Recording recording) throws SQLException {
        RecordingDao dao = (RecordingDao) DaoManager.getDao(Recording.class);
        return dao.updateAndReturn(recording);
    }

    /**
     * Collects the external ids of the queried channels in query order. A null or empty query
     * result yields an empty mutable list, so this method never returns null.
     */
    private List<String> getChannelExternalIds(long favoriteListId) throws SQLException {
        ChannelRepository channelDao = (ChannelRepository) DaoManager.getDao(Channel.class);
        // Above -1 the query projects channel_external_id, otherwise externalId. Either way the
        // value is read back through getExternalId.
        String[] projection = favoriteListId > -1L ? new String[]{"channel_external_id"} : new String[]{"externalId"};
        List<Channel> favoriteChannels = channelDao.queryChannels(projection, true, false, false, null, favoriteListId);
        ArrayList<String> ids = null;
        if (favoriteChannels != null && !favoriteChannels.isEmpty()) {
            ids = new ArrayList<>(favoriteChannels.size());

            for (Channel favoriteChannel : favoriteChannels) {
                ids.add(favoriteChannel.getExternalId());
            }
        }

        return (ids == null ? new ArrayList<>(0) : ids);
    }
}
