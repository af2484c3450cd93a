package unnamed;

/**
 * What the channel chooser of the single-channel guide needs ("epg_switch_channel"): the favourite
 * list to show.
 */
public final class EpgSwitchChannelNavigatorParams {
    private final long favoriteListId;

    public EpgSwitchChannelNavigatorParams(long favoriteListId) {
        this.favoriteListId = favoriteListId;
    }

    public long getFavoriteListId() {
        return favoriteListId;
    }
}
