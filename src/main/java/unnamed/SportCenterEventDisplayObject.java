package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.List;

/**
 * A sport center event as the lists show it. Participant names and image assets share positions
 * (an asset is null when the participant has none); start and end are epoch milliseconds.
 */
public final class SportCenterEventDisplayObject {
    @NonNull
    private final String externalId;
    @NonNull
    private final String leagueName;
    @Nullable
    private final String leagueImageAsset;
    private final long start;
    private final long end;
    @NonNull
    private final String sportName;
    private final boolean rented;
    private final boolean subscribed;
    private final boolean live;
    @Nullable
    private final String sportImageAsset;
    @NonNull
    private final List<String> participantNames;
    @NonNull
    private final List<String> participantImageAssets;
    @NonNull
    private final String wishlistId;
    @NonNull
    private final String title;
    @NonNull
    private final String description;
    @NonNull
    private final String broadcastId;
    @NonNull
    private final String channelId;
    @NonNull
    private final String channelName;
    @NonNull
    private final String sportKey;

    public SportCenterEventDisplayObject(@NonNull String externalId, @NonNull String leagueName, @Nullable String leagueImageAsset,
            long start, long end, @NonNull String sportName, boolean rented, boolean subscribed, boolean live,
            @Nullable String sportImageAsset, @NonNull List<String> participantNames, @NonNull List<String> participantImageAssets,
            @NonNull String wishlistId, @NonNull String title, @NonNull String description, @NonNull String broadcastId,
            @NonNull String channelId, @NonNull String channelName, @NonNull String sportKey) {
        this.externalId = externalId;
        this.leagueName = leagueName;
        this.leagueImageAsset = leagueImageAsset;
        this.start = start;
        this.end = end;
        this.sportName = sportName;
        this.rented = rented;
        this.subscribed = subscribed;
        this.live = live;
        this.sportImageAsset = sportImageAsset;
        this.participantNames = participantNames;
        this.participantImageAssets = participantImageAssets;
        this.wishlistId = wishlistId;
        this.title = title;
        this.description = description;
        this.broadcastId = broadcastId;
        this.channelId = channelId;
        this.channelName = channelName;
        this.sportKey = sportKey;
    }

    @NonNull
    public final String getExternalId() { return externalId; }

    @NonNull
    public final String getLeagueName() { return leagueName; }

    @Nullable
    public final String getLeagueImageAsset() { return leagueImageAsset; }

    public final long getStart() { return start; }

    public final long getEnd() { return end; }

    public final long getStartTime() { return start; }

    public final long getEndTime() { return end; }

    @NonNull
    public final String getSportName() { return sportName; }

    public final boolean getRented() { return rented; }

    public final boolean isRented() { return rented; }

    public final boolean getSubscribed() { return subscribed; }

    public final boolean getLive() { return live; }

    /** A running event's title is highlighted. */
    public final boolean isHighlighted() { return live; }

    @Nullable
    public final String getSportImageAsset() { return sportImageAsset; }

    @Nullable
    public final String getSportImageUrl() { return sportImageAsset; }

    @NonNull
    public final List<String> getParticipantNames() { return participantNames; }

    @NonNull
    public final List<String> getParticipantImageAssets() { return participantImageAssets; }

    /** The participants' logos, by position. */
    @NonNull
    public final List<String> getParticipants() { return participantImageAssets; }

    /** The participants' names joined, e.g. "Lions - Tigers". */
    @NonNull
    public final String getParticipantsLabel() { return TextUtils.join(" - ", participantNames); }

    /** The line under the title: the league. */
    @NonNull
    public final String getSubtitle() { return leagueName; }

    @NonNull
    public final String getWishlistId() { return wishlistId; }

    @NonNull
    public final String getTitle() { return title; }

    @NonNull
    public final String getDescription() { return description; }

    @NonNull
    public final String getBroadcastId() { return broadcastId; }

    @NonNull
    public final String getChannelId() { return channelId; }

    @NonNull
    public final String getChannelName() { return channelName; }

    @NonNull
    public final String getSportKey() { return sportKey; }
}
