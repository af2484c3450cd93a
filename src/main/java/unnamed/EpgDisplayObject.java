package unnamed;

/**
 * A broadcast as a home screen list item shows it: its external id, its channel's external id and
 * its title.
 */
public final class EpgDisplayObject {
    private final long externalId;
    private final String channelId;
    private final String title;

    public EpgDisplayObject(long externalId, String channelId, String title) {
        this.externalId = externalId;
        this.channelId = channelId;
        this.title = title;
    }

    public long getExternalId() {
        return externalId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTitle() {
        return title;
    }
}
