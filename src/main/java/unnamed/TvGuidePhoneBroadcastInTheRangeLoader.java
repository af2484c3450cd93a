/*
 * Adds to BroadcastInTheRangeLoader's two completion hooks, and each hook calls the superclass
 * first. After a network load, one next-playing EPG request is made for all channels at once. Each
 * returned broadcast is matched to its channel by external id, given its recording, and added to
 * that channel's list in the map; then the whole response is saved through BroadcastDao. After a
 * database load, each broadcast is replaced by the cached broadcast for the same channel and time
 * span, when one exists. The log tag is a static field read through Companion.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.support.v4.util.SimpleArrayMap;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Recording;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class TvGuidePhoneBroadcastInTheRangeLoader extends BroadcastInTheRangeLoader {

    public static final Companion Companion = new Companion(null);
    private static final String logTag = TagLogger.makeTag(TvGuidePhoneBroadcastInTheRangeLoader.class);

    public TvGuidePhoneBroadcastInTheRangeLoader(@NotNull Context context,
                                                 long startTime,
                                                 long stopTime,
                                                 @NotNull ChannelMapProvider tvGuideChannelLoad,
                                                 int limit) {

        // Forwards the caller's values and limit, with a fixed 0 as the fifth superclass argument.
        super(context, startTime, stopTime, tvGuideChannelLoad, 0, limit);
    }

    @Override
    protected void onFinishNetworkLoading(@NotNull Map<Long, List<Broadcast>> channelToBroadcast, @NotNull List<? extends Channel> channels, @NotNull SimpleArrayMap<Long, Recording> recordings) throws SQLException, ApiException {
        String strChannelIds;
        Intrinsics.checkParameterIsNotNull(channelToBroadcast, "channelToBroadcast");
        Intrinsics.checkParameterIsNotNull(channels, "channels");
        Intrinsics.checkParameterIsNotNull(recordings, "recordings");
        // The superclass runs before the extra fetch, so broadcasts added here come after whatever
        // it put into channelToBroadcast.
        super.onFinishNetworkLoading(channelToBroadcast, channels, recordings);
        // An empty channel list skips both the request and the database insert.
        if (!channels.isEmpty()) {
            TagLogger.debug(Companion.logTag(Companion), "onFinishNetworkLoading# channel ids to sync: " + channels);

            strChannelIds = transformChannelsToString(channels);

            // One request covers every channel, using the comma-joined external ids.
            List<Broadcast> broadcasts = EpgEndpointImpl.getInstance(
                    getContext()).getNextPlayingEPG(strChannelIds, 0, 0, null);
            for (Broadcast broadcast : broadcasts) {
                String externalId = broadcast.getChannelExternalId();
                Intrinsics.checkExpressionValueIsNotNull(externalId, "channelExternalId");
                // A broadcast whose channel external id matches no channel is only logged and left
                // out of the map. It is still inserted below, because insertAll receives the whole
                // response.
                Channel channel = indexOfChannel(channels, externalId);
                if (channel == null) {
                    TagLogger.error(Companion.logTag(Companion), "Could not find channel by external id: " + externalId + " for broadcast: " + broadcast);

                } else {
                    List<Broadcast> targetBroadcasts = createBroadcastList(channelToBroadcast, channel.getId());
                    broadcast.setChannel(channel);
                    // SimpleArrayMap.get returns null for a missing key, so a broadcast without a
                    // recording gets a null recording.
                    broadcast.setRecording(recordings.get(broadcast.getExternalId()));
                    Intrinsics.checkExpressionValueIsNotNull(broadcast, "broadcast");
                    addBroadcastInCaseOfLimit(targetBroadcasts, broadcast);
                }
            }
            ((BroadcastDao) DaoManager.getDao(Broadcast.class)).insertAll(broadcasts);
        }
    }

    @Override
    protected void onFinishDBLoading(@NotNull Map<Long, List<Broadcast>> channelToBroadcast, @NotNull List<Broadcast> broadcasts, @NotNull Map<Long, ? extends Recording> recordings) throws SQLException, ApiException {
        Intrinsics.checkParameterIsNotNull(channelToBroadcast, "channelToBroadcast");
        Intrinsics.checkParameterIsNotNull(broadcasts, "broadcasts");
        Intrinsics.checkParameterIsNotNull(recordings, "recordings");
        super.onFinishDBLoading(channelToBroadcast, broadcasts, recordings);
        // An empty list means no cache queries are made.
        if (!broadcasts.isEmpty()) {
            TagLogger.debug(Companion.logTag(Companion), "Broadcasts size to ask for: " + broadcasts.size());
            List nonCachedChannels = (List) (new ArrayList(0));
            BroadcastDao broadcastDao = (BroadcastDao) DaoManager.getDao(Broadcast.class);
            int i = 0;
            for (int range = broadcasts.size() - 1; i <= range; i++) {
                Channel channel;
                Broadcast broadcast1;
                Broadcast broadcast = broadcasts.get(i);
                channel = broadcast.getChannel();
                // Requires that every broadcast already has its channel set, since channel.getId()
                // is called without a null check. The lookup matches the same start, stop and
                // channel id.
                broadcast1 = broadcastDao.queryByChannelAndTime(broadcast.getStart(), broadcast.getStop(), channel.getId());
                // Only a cached hit is added to the map, with its channel and recording attached;
                // the incoming broadcast itself is never added here.
                if (broadcast1 != null) {
                    broadcast1.setChannel(channel);
                    broadcast1.setRecording(recordings.get(broadcast1.getExternalId()));
                    List<Broadcast> targetBroadcasts = createBroadcastList(channelToBroadcast, channel.getId());
                    addBroadcastInCaseOfLimit(targetBroadcasts, broadcast1);
                } else {
                    nonCachedChannels.add(channel);
                }
            }
        }
    }

    /**
     * Linear scan that returns the first channel with an equal external id, or null when none
     * matches; Intrinsics.areEqual is null-safe.
     */
    private final Channel indexOfChannel(List<? extends Channel> list, String str) {
        Channel channel = null;
        for (Channel channel1 : list) {
            if (Intrinsics.areEqual(channel1.getExternalId(), str)) {
                channel = channel1;
                break;
            }
        }
        return channel;
    }

    /**
     * Joins the external ids with commas and no trailing separator; for example, ids a, b and c
     * give "a,b,c".
     */
    private final String transformChannelsToString(List<? extends Channel> channels) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Channel channel : channels) {

            if (first) {
                first = false;
            } else {
                sb.append(",");
            }
            sb.append(channel.getExternalId());
        }
        String s = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(s, "sb.toString()");
        return s;
    }

    /**
     * Gives static access to the private logTag field through an accessor that takes the Companion
     * instance.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * This public constructor lets the static Companion field be created with a null marker
         * while the no-argument constructor stays private.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final String logTag(Companion companion) {
            return companion.getLogTag();
        }

        private final String getLogTag() {
            return logTag;
        }
    }

}
