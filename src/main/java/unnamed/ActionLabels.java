/*
 * Holds text fragments that other classes join with ids, names and results to build log and
 * breadcrumb messages. Most fragments start and end with a space so they can sit between other
 * values, and those ending in ": " expect a value right after them.
 */
package unnamed;

public class ActionLabels {

    public static final String LOG_OPEN_CREATE_FAVORITE_LIST_DIALOG = " openCreateNewFavoriteListDialog ";

    public static final String LOG_WAS_SELECTED = " wasSelected: ";

    public static final String LOG_FAVORITE_EDIT = " onFavoriteEdit ";

    public static final String LOG_RENAME_FAVORITE_LIST = " RenameFavoriteList ";
    /**
     * The fragments ending in a label and ": " are followed by the value they name, for example
     * the favorite id of the list being copied.
     */
    public static final String LOG_OPEN_COPY_FAVORITE_LIST_DIALOG = " openCopyFavoriteListDialog favoriteId: ";
    public static final String LOG_FAVORITE_LIST_ID = " favoriteListId: ";
    public static final String LOG_DELETE_FAVORITE_LIST = " DeleteFavoriteList ";
    public static final String LOG_FAVORITE_NAME = " favoriteName: ";


    public static final String LOG_TOGGLE_REC = " toggleRec ";

    /**
     * The pressed button's identifier is meant to follow this fragment.
     */
    public static final String LOG_BUTTON_ACTION = " ButtonAction pressed: ";

    public static final String LOG_QUICK_ZAPPER_OPENED = " onOpenQuickZapper ";
    public static final String LOG_BROADCAST_ID = " broadcastId ";
    public static final String LOG_BROADCAST_TYPE = " broadcastType ";
    public static final String LOG_SELECTED_DATE = " selected Date: ";
    public static final String LOG_FILTER_ARG = " filterArg: ";
    public static final String LOG_TOGGLE_NOW = " toggleNow ";
    public static final String LOG_TOGGLE_OPEN_FILTER = " toggleOpenFilter ";
    public static final String LOG_RESET_FILTERS = " resetFitlers ";
    public static final String LOG_OPEN_DATE_PICKER = " open DatePicker ";
    public static final String LOG_TOGGLE_BACK = " toggleBack ";
    public static final String LOG_RELOAD_INFORMATION = " reloadInformation daysInFuture: ";
    public static final String LOG_PROGRESS_CHANGED = " onProgressChanged: ";
    public static final String LOG_TOGGLE_PROGRESS_VISIBILITY = " toggleProgressVisibility ";
    public static final String LOG_TOGGLE_INFO = " toggleInfo ";
    public static final String LOG_TOGGLE_CHANNEL_NAME_OR_LOGO = " btnToggleChannelNameOrLogo ";
    /**
     * This holds the same text as LOG_QUICK_ZAPPER_OPENED, so a message built with either one
     * reads the same.
     */
    public static final String LOG_OPEN_QUICK_ZAPPER = " onOpenQuickZapper ";


    public static final String LOG_ON_RESUME = "onResume(): ";
    public static final String LOG_ON_STOP = "onStop(): ";
    /**
     * This fragment has no leading space, so whatever comes before it joins directly.
     * DeleteFavoriteListTask builds "DeleteFavoriteListTask" + this + true, which gives
     * "DeleteFavoriteListTasksuccess: true".
     */
    public static final String LOG_SUCCESS = "success: ";
    public static final String LOG_CHANNEL_ID = " ChannelId: ";
    public static String LOG_START_MINI_PLAYER = " startMiniPlayer";
    public static String LOG_STOP_MINI_PLAYER = " stopMiniPlayer";

}
