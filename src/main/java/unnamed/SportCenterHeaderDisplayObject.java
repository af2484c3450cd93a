package unnamed;

import java.util.List;

/**
 * The header row of a sport event's details: the event as the header shows it (participants' names
 * first, their logo assets second), with its time as text.
 */
public final class SportCenterHeaderDisplayObject {
    private final String externalId;
    private final List<String> firstParticipants;
    private final String broadcastId;
    private final String channelId;
    private final String leagueName;
    private final long start;
    private final long end;
    private final boolean rented;
    private final boolean subscribed;
    private final String time;
    private final String leagueImage;
    private final String sportName;
    private final boolean live;
    private final List<String> secondParticipants;
    private final String wishlistId;
    private final String title;
    private final String description;
    private final String channelName;
    private final String sportKey;
    private final String sportImage;

    public SportCenterHeaderDisplayObject(String externalId, List<String> firstParticipants, String broadcastId, String channelId, String leagueName, long start, long end, boolean rented, boolean subscribed, String time, String leagueImage, String sportName, boolean live, List<String> secondParticipants, String wishlistId, String title, String description, String channelName, String sportKey, String sportImage) {
        this.externalId = externalId;
        this.firstParticipants = firstParticipants;
        this.broadcastId = broadcastId;
        this.channelId = channelId;
        this.leagueName = leagueName;
        this.start = start;
        this.end = end;
        this.rented = rented;
        this.subscribed = subscribed;
        this.time = time;
        this.leagueImage = leagueImage;
        this.sportName = sportName;
        this.live = live;
        this.secondParticipants = secondParticipants;
        this.wishlistId = wishlistId;
        this.title = title;
        this.description = description;
        this.channelName = channelName;
        this.sportKey = sportKey;
        this.sportImage = sportImage;
    }

    public String getExternalId() { return externalId; }
    public List<String> getFirstParticipants() { return firstParticipants; }
    public String getBroadcastId() { return broadcastId; }
    public String getChannelId() { return channelId; }
    public String getLeagueName() { return leagueName; }
    public long getStart() { return start; }
    public long getEnd() { return end; }
    public boolean getRented() { return rented; }
    public boolean getSubscribed() { return subscribed; }
    public String getTime() { return time; }
    public String getLeagueImage() { return leagueImage; }
    public String getSportName() { return sportName; }
    public boolean getLive() { return live; }
    public List<String> getSecondParticipants() { return secondParticipants; }
    public String getWishlistId() { return wishlistId; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getChannelName() { return channelName; }
    public String getSportKey() { return sportKey; }
    public String getSportImage() { return sportImage; }
}
