package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * A sport center event as GET /sport-center/events and /my-events return it; start and end are
 * epoch milliseconds.
 */
public class EventDto {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("league")
    private NamedImageDto league;
    @SerializedName("sport")
    private SportDto sport;
    @SerializedName("participants")
    private List<NamedImageDto> participants;
    @SerializedName("start")
    private long start;
    @SerializedName("end")
    private long end;
    @SerializedName("live")
    private boolean live;
    @SerializedName("rented")
    private boolean rented;
    @SerializedName("subscribed")
    private boolean subscribed;
    @SerializedName("broadcastId")
    private String broadcastId;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("wishlistId")
    private String wishlistId;

    /** A league or a participant: id, name and the key of its image. */
    public static class NamedImageDto {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("imageAsset")
        private String imageAsset;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageAsset() {
            return imageAsset;
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public NamedImageDto getLeague() {
        return league;
    }

    public SportDto getSport() {
        return sport;
    }

    public List<NamedImageDto> getParticipants() {
        return participants == null ? Collections.<NamedImageDto>emptyList() : participants;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public boolean getLive() {
        return live;
    }

    public boolean getRented() {
        return rented;
    }

    public boolean getSubscribed() {
        return subscribed;
    }

    public String getBroadcastId() {
        return broadcastId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getWishlistId() {
        return wishlistId;
    }
}
