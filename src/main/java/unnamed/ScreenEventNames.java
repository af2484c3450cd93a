/*
 * String names for screen-opening and action events, grouped by prefix: VOD, sport center, EPG,
 * recordings, favorites, accounts and the no-network dialog. The class only holds constants and
 * cannot be instantiated.
 */
package unnamed;

public final class ScreenEventNames {

    public static final String VOD_OPEN_BCD_SCREEN_EVENT = "vod_open_bcd_screen";

    public static final String VOD_OPEN_PLAYER_SCREEN_EVENT = "vod_open_player_screen";

    public static final String VOD_SINGLE_SELECTION_SCREEN_EVENT = "vod_single_selection_screen";

    public static final String VOD_SEARCH_MOVIES_SCREEN_EVENT = "vod_search_movies_screen";

    /**
     * The SPORT_CENTER_* values end in _screen although their field names do not, so a value
     * cannot be derived from its field name.
     */
    public static final String SPORT_CENTER_OPEN_BCD_EVENT = "sport_center_open_bcd_screen";

    public static final String SPORT_CENTER_OPEN_OVERVIEW_EVENT = "sport_center_open_overview_screen";

    public static final String SPORT_CENTER_OPEN_PLAYER_EVENT = "sport_center_open_player_screen";

    /**
     * The EPG values, unlike the VOD ones, carry no _screen suffix.
     */
    public static final String EPG_OPEN_BCD_EVENT = "epg_open_bcd";

    public static final String EPG_OPEN_PLAYER_EVENT = "epg_open_player";

    public static final String EPG_OPEN_REMOTE_EVENT = "epg_open_remote";

    public static final String EPG_SWITCH_CHANNEL_EVENT = "epg_switch_channel";

    public static final String RECORDINGS_OPEN_PLAN_EPISODES_EVENT = "recordings_open_plan_episodes";

    public static final String FAVORITES_OPEN_PREVIEW_EVENT = "favorites_open_preview";

    public static final String FAVORITES_OPEN_EDIT_EVENT = "favorites_open_edit";

    public static final String FAVORITES_SEARCH_EVENT = "favorites_search";

    public static final String ACCOUNTS_ADD_ACCOUNT_EVENT = "accounts_add_account";

    public static final String ACCOUNTS_EDIT_ACCOUNT_EVENT = "accounts_edit_account";

    public static final String NO_NETWORK_DIALOG_EVENT = "no_network_dialog";

    private ScreenEventNames() {

    }
}
