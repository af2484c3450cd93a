/*
 * Central store of shared values: string keys named as extras, arguments and preference settings,
 * HTTP header names, date and time patterns in SimpleDateFormat letters, remote-control key names,
 * durations, byte sizes and a few content URIs. Most fields are String or primitive compile-time
 * constants, so any class that reads one keeps its own copy of the value and must be rebuilt after
 * the value changes. The Uri fields, LOCK_OBJECT, SHOP_URL and the CharSequence pattern are
 * different: they are assigned once, when the class is first initialized. SHOP_URL asks the
 * application object for its web base URL at that moment. Several differently named fields carry
 * the same string.
 */
package unnamed;

import android.net.Uri;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

public final class AppConstants {

    /** Payload of an adapter change that rebinds the rows in place, without their change animation. */
    public static final String ADAPTER_DATA_CHANGED = "adapter_data_changed";
    public static final String ADDING_DATA_STATE_EXTRA = "adding_data_state";

    public static final String AGAMA_ENDPOINT_URL_KEY = "agama.endpoint.url";

    public static final String ASSET_CONTENT_TYPE_EXTRA = "asset_content_type";

    public static final String ASSET_ID_EXTRA = "asset-id";

    public static final String AUTH_PAIRING_TOKEN_KEY = "auth.pairing.token";

    public static final String AUTH_TOKEN_KEY = "auth.token";

    /**
     * BROADCAST_ARG and BROADCAST_EXTRA hold the same string, so in one Bundle they name a single
     * entry and the later put replaces the earlier one.
     */
    public static final String BROADCAST_ARG = "broadcast";

    public static final String BROADCAST_EXTRA = "broadcast";

    /**
     * An HTTP Cache-Control directive; under HTTP, no-cache makes a cache revalidate with the
     * server before it reuses a stored response.
     */
    public static final String CACHE_CONTROL_NO_CACHE = "no-cache";

    /**
     * 21,600,000 ms is 6 × 60 × 60 × 1000, six hours, which is the same value as SIX_HOURS_MILLIS.
     */
    public static final long CACHE_TTL_MILLIS = 21600000L;

    public static final String CATCHUP_RETENTION_TIME_MINUTES_KEY = "catchup.retention.time.minutes";

    /**
     * Each ACTION_CODE name only repeats its own value, so the name says nothing about meaning and
     * would be wrong after a value change. The fields are ordered as text (0, 1, 10, 100, 100500,
     * 101 and on), not as numbers, so find one by value.
     */
    public static final int ACTION_CODE_0 = 0;

    public static final int ACTION_CODE_1 = 1;

    public static final int ACTION_CODE_10 = 10;

    public static final int ACTION_CODE_100 = 100;

    public static final int ACTION_CODE_100500 = 100500;

    public static final int ACTION_CODE_100501 = 100501;

    public static final int ACTION_CODE_100502 = 100502;

    public static final int ACTION_CODE_101 = 101;

    public static final int ACTION_CODE_102 = 102;

    public static final int ACTION_CODE_103 = 103;

    public static final int ACTION_CODE_104 = 104;

    public static final int ACTION_CODE_105 = 105;

    public static final int ACTION_CODE_106 = 106;

    public static final int ACTION_CODE_107 = 107;

    public static final int ACTION_CODE_108 = 108;

    public static final int ACTION_CODE_109 = 109;

    public static final int ACTION_CODE_11 = 11;

    public static final int ACTION_CODE_110 = 110;

    public static final int ACTION_CODE_111 = 111;

    public static final int ACTION_CODE_112 = 112;

    public static final int ACTION_CODE_113 = 113;

    public static final int ACTION_CODE_114 = 114;

    public static final int ACTION_CODE_115 = 115;

    public static final int ACTION_CODE_116 = 116;

    public static final int ACTION_CODE_117 = 117;

    public static final int ACTION_CODE_119 = 119;

    public static final int ACTION_CODE_12 = 12;

    public static final int ACTION_CODE_120 = 120;

    public static final int ACTION_CODE_121 = 121;

    public static final int ACTION_CODE_122 = 122;

    public static final int ACTION_CODE_123 = 123;

    public static final int ACTION_CODE_124 = 124;

    public static final int ACTION_CODE_125 = 125;

    public static final int ACTION_CODE_126 = 126;

    public static final int ACTION_CODE_13 = 13;

    public static final int ACTION_CODE_14 = 14;

    public static final int ACTION_CODE_15 = 15;

    public static final int ACTION_CODE_16 = 16;

    public static final int ACTION_CODE_17 = 17;

    public static final int ACTION_CODE_18 = 18;

    public static final int ACTION_CODE_19 = 19;

    public static final int ACTION_CODE_20 = 20;

    public static final int ACTION_CODE_21 = 21;

    /**
     * Intent action strings; a receiver or intent filter matches them only by exact,
     * case-sensitive equality.
     */
    public static final String ACTION_DAILY_GUIDE_RELOAD = "com.alrimex.intent.ACTION_DAILY_GUIDE_RELOAD";

    public static final String ACTION_UPDATE_GUIDE = "com.alrimex.intent.ACTION_UPDATE_GUIDE";

    public static final long ANIMATION_DURATION_MILLIS = 100L;

    public static final long ANIMATION_STEP_MILLIS = 50;

    /**
     * Same pattern as WEEKDAY_DATE_FORMAT but typed as CharSequence, so it is not a compile-time
     * constant. EEEE prints the full weekday name in the formatter's locale, followed by a
     * two-digit day, a two-digit month and a four-digit year.
     */
    public static final CharSequence WEEKDAY_DATE_FORMAT_TEXT = "EEEE dd.MM.yyyy";

    /**
     * One monitor shared through this static field: every synchronized block on it excludes every
     * other such block, so a long hold here stalls all other holders.
     */
    public static final Object LOCK_OBJECT = new Object();

    /**
     * Built once at class initialization by appending a path segment to
     * ContentContract.CONTENT_URI. appendEncodedPath does not escape its argument, so any new
     * segment must already be URL-safe.
     */
    public static final Uri RECORDINGS_URI = ContentContract.CONTENT_URI.buildUpon().appendEncodedPath("recordings").build();

    public static final Uri WISHLIST_URI = ContentContract.CONTENT_URI.buildUpon().appendEncodedPath("wishlist").build();

    public static final Uri HOW_TO_WATCH_URI = ContentContract.CONTENT_URI.buildUpon().appendEncodedPath("howToWatch").build();

    /**
     * CHANGED_EXTRA and CHANGED_ARG share a value, as do several other pairs below: channel,
     * external_id, id, source, title, start_time and vod_parent_external_id.
     */
    public static final String CHANGED_EXTRA = "changed";

    public static final String CHANGED_ARG = "changed";

    public static final String CHANNEL_EXTERNAL_LIST_EXTRA = "channel_external_list";

    public static final String CHANNEL_EXTRA = "channel";

    public static final String CHANNEL_ARG = "channel";

    public static final String CHANNEL_EXTERNAL_ID_EXTRA = "channel_external_id";

    public static final String CHANNELS_EXTRA = "channels";

    public static final String CHANNELS_SYNC_TIME_KEY = "channels.sync.time";

    public static final String CLOSE_ACTIVITY_ON_ERROR_EXTRA = "closeActivityOnError";

    public static final String CUSTOMER_REFERENCE_KEY = "customer.reference";

    /**
     * DATE_FORMAT and DATE_FORMAT_DOTTED are the same pattern; day and month are zero-padded to
     * two digits.
     */
    public static final String DATE_FORMAT = "dd.MM.yyyy";

    public static final String DATE_FORMAT_DOTTED = "dd.MM.yyyy";

    public static final String DATE_TIME_FORMAT = "dd.MM.yyyy HH:mm";

    /**
     * kk counts hours 1 to 24 where HH counts 0 to 23, so midnight prints as 24:00 here and as
     * 00:00 with DATE_TIME_FORMAT.
     */
    public static final String DATE_TIME_HOUR24_FORMAT = "dd.MM.yyyy kk:mm";

    public static final String DAY_MONTH_FORMAT = "dd.MM";

    /**
     * A single d leaves the day unpadded, and MMMM gives the full month name in the formatter's
     * locale. There is no year here, unlike LONG_DATE_FORMAT.
     */
    public static final String DAY_MONTH_NAME_FORMAT = "EEEE, d. MMMM";

    public static final String DELETED_EXTRA = "deleted";

    /**
     * Same file name as PREFERENCES_FILE, so both fields name one file.
     */
    public static final String DEFAULT_PREFERENCES_FILE = "absinthtv.prefs";

    public static final String DEVICE_CLASS_OTT_MOBILE = "OTT_MOBILE";

    /**
     * Each REMOTE_KEY value is the field name without the REMOTE_ prefix; for example,
     * REMOTE_KEY_STAND_BY is KEY_STAND_BY. These are plain strings, not KeyEvent codes.
     */
    public static final String REMOTE_KEY_BACK = "KEY_BACK";

    public static final String REMOTE_KEY_CHANNEL_DOWN = "KEY_CHANNEL_DOWN";

    public static final String REMOTE_KEY_CHANNEL_UP = "KEY_CHANNEL_UP";

    public static final String REMOTE_KEY_DOWN = "KEY_DOWN";

    public static final String REMOTE_KEY_INFO = "KEY_INFO";

    public static final String REMOTE_KEY_LEFT = "KEY_LEFT";

    public static final String REMOTE_KEY_MEDIA_FF = "KEY_MEDIA_FF";

    public static final String REMOTE_KEY_MEDIA_PAUSE = "KEY_MEDIA_PAUSE";

    public static final String REMOTE_KEY_MEDIA_PLAY = "KEY_MEDIA_PLAY";

    public static final String REMOTE_KEY_MEDIA_PLAY_PAUSE = "KEY_MEDIA_PLAY_PAUSE";

    public static final String REMOTE_KEY_MEDIA_REW = "KEY_MEDIA_REW";

    public static final String REMOTE_KEY_MENU = "KEY_MENU";

    public static final String REMOTE_KEY_MUTE = "KEY_MUTE";

    public static final String REMOTE_KEY_OK = "KEY_OK";

    public static final String REMOTE_KEY_RIGHT = "KEY_RIGHT";

    public static final String REMOTE_KEY_STAND_BY = "KEY_STAND_BY";

    public static final String REMOTE_KEY_UP = "KEY_UP";

    public static final String REMOTE_KEY_VOLUME_DOWN = "KEY_VOLUME_DOWN";

    public static final String REMOTE_KEY_VOLUME_UP = "KEY_VOLUME_UP";

    public static final String EMAIL_KEY = "email";

    /**
     * With String.format, the single argument follows a V. The build form adds its second argument
     * in parentheses after a space.
     */
    public static final String VERSION_FORMAT = "V%s";

    public static final String VERSION_WITH_BUILD_FORMAT = "V%s (%s)";

    /**
     * Positional arguments, each zero-padded to at least two digits: season 3, episode 7 gives S03
     * E07, and episode 112 gives S03 E112.
     */
    public static final String EPISODE_LABEL_FORMAT = "S%1$02d E%2$02d";

    public static final String EXTERNAL_ID_ARG = "external_id";

    public static final String EXTERNAL_ID_EXTRA = "external_id";

    /**
     * FAVORITE_EXTRA and FAVORITE_FLAG_EXTRA are both favorite, so they name one entry.
     */
    public static final String FAVORITE_EXTRA = "favorite";

    public static final String FAVORITES_SYNC_TIME_KEY = "favorites.sync.time";

    public static final String FILTER_EXTRA = "filter";

    public static final String ID_ARG = "id";

    public static final String ID_EXTRA = "id";

    public static final String GUIDE_CHANNEL_TITLE_INSTEAD_OF_ICON_KEY = "guide.channel.title.instead.of.icon";

    /**
     * The HEADER_* fields hold header names only, with no value attached; compare
     * DRM_DEVICE_TYPE_HEADER.
     */
    public static final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";

    public static final String HEADER_AUTH_TOKEN = "X-Auth-Token";

    public static final String HEADER_AUTHORIZATION = "Authorization";

    public static final String HEADER_CACHE_CONTROL = "Cache-Control";

    public static final String HEADER_DEVICE_CLASS = "X-Device-Class";

    public static final String HEADER_DEVICE_ID = "X-Device-ID";

    public static final String HEADER_PAIRING_TOKEN = "X-Pairing-Token";

    public static final long HALF_SECOND_MILLIS = 500;

    /**
     * Sentinel for an absent id, chosen outside the range of non-negative ids.
     */
    public static final long UNSET_LONG_ID = -1L;

    /**
     * 'Z' is a quoted literal, so the formatter writes or expects the letter Z without converting
     * the time. The formatter's time zone must be set to UTC for the text to be a true UTC time.
     * The millis form adds .SSS, three digits of milliseconds.
     */
    public static final String ISO_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public static final String ISO_DATE_TIME_MILLIS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public static final String KEY_EXTRA = "key";

    public static final String LAST_GUIDE_NODES_SYNC_KEY = "last_guide_nodes_sync";

    public static final String LAST_RECORDINGS_SYNC_KEY = "last_recordings_sync";

    public static final String LAST_VOD_SELECTION_CONTENTS_SYNC_KEY = "last_vod_selection_contents_sync";

    public static final String LAST_VOD_SELECTIONS_SYNC_KEY = "last_vod_selections_sync";

    public static final String LAST_VOD_STORES_SYNC_KEY = "last_vod_stores_sync";

    public static final String LAST_XMPP_INFO_SYNC_KEY = "last_xmpp_info_sync";

    public static final String LAST_ZEUS_INFO_SYNC_KEY = "last_zeus_info_sync";

    public static final String LIMIT_EXTRA = "limit";

    public static final int LIST_PAGE_SIZE = 10;

    /**
     * STATE_* runs 0 to 2 and PAIRING_STATE_* runs 0 to 3. Both are plain ints, so mixing them
     * compiles, and STATE_FIRST equals PAIRING_STATE_FIRST (both 1).
     */
    public static final int STATE_NONE = 0;

    public static final int STATE_FIRST = 1;

    public static final int STATE_SECOND = 2;

    public static final String LONG_DATE_FORMAT = "EEEE, d. MMMM yyyy";

    public static final String MESSAGE_EXTRA = "message";

    public static final String MILLIS_EXTRA = "millis";

    public static final String NPVR_ARCHIVE_LIMIT_KEY = "npvr.archive.limit";

    public static final String NPVR_QUOTA_MINUTES_KEY = "npvr.quota.minutes";

    public static final String NPVR_RETENTION_TIME_MINUTES_KEY = "npvr.retention.time.minutes";

    public static final String OLD_USER_EXTRA = "old_user";

    public static final String PAGE_POSITION_EXTRA = "page_position";

    public static final String PAGE_START_TIME_EXTRA = "page_start_time";

    public static final String PAGE_STOP_TIME_EXTRA = "page_stop_time";

    public static final String PAIRING_LIMIT_KEY = "pairing.limit";

    public static final int PAIRING_STATE_NONE = 0;

    public static final int PAIRING_STATE_FIRST = 1;

    public static final int PAIRING_STATE_SECOND = 2;

    public static final int PAIRING_STATE_THIRD = 3;

    public static final String PAIRING_MODE = "PAIRING";

    public static final String WEBLOGIN_MODE = "WEBLOGIN";

    public static final String PICTURE_ID_EXTRA = "picture_id";

    public static final String PLAN_EXTRA = "plan";

    public static final String PLANS_LIST_EXTRA = "plans_list";

    public static final String PLANS_SYNC_TIME_KEY = "plans.sync.time";

    public static final String POSITION_EXTRA = "position";

    public static final String PREFERENCES_FILE = "absinthtv.prefs";

    public static final String ZEUS_USER_PASSWORD_KEY = "zeus.user.password";

    public static final String ZEUS_USER_NAME_KEY = "zeus.user.name";

    public static final String ZEUS_ENDPOINT_URL_KEY = "zeus.endpoint.url";

    public static final String ZEUS_DRM_ENDPOINT_URL_KEY = "zeus.drm.endpoint.url";


    public static final String PVR_SYNC_TIME_KEY = "pvr.sync.time";

    public static final String RECORDING_EXTRA = "recording";

    public static final String RECORDING_LIST_EXTRA = "recording_list";

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000. Adding it moves a time by exactly 24 hours, which on a day
     * with a daylight-saving change is not the same clock time on the next date.
     */
    public static final long ONE_DAY_MILLIS = 86400000L;

    public static final String SOURCE_ARG = "source";

    public static final String SOURCE_EXTRA = "source";

    public static final String SPORT_CENTER_EVENT_EXTRA = "sport_center_event";

    public static final String STATE_EXTRA = "state";

    public static final String STYLE_ID_EXTRA = "style_id";

    public static final String TIME_EXTRA = "time";

    /**
     * HH runs 00 to 23, so these two patterns never print 24; FULL adds two-digit seconds.
     */
    public static final String TIME_FORMAT_FULL = "HH:mm:ss";

    public static final String TIME_FORMAT_SHORT = "HH:mm";

    public static final String TITLE_ARG = "title";

    public static final String TITLE_EXTRA = "title";

    /**
     * TITLE_KEY, TITLE_ARG and TITLE_EXTRA are all title.
     */
    public static final String TITLE_KEY = "title";

    public static final String UNAUTHORIZED_EXTRA = "unauthorized";

    public static final String USER_DELETED_EXTRA = "user_deleted";

    public static final String USER_EXTRA = "user";

    public static final String VOD_ASSET_CONTENT_TYPE_EXTRA = "vod_asset_content_type";

    public static final String VOD_IMAGE_ID_EXTRA = "vod_image_id";

    public static final String VOD_PARENT_EXTERNAL_ID_ARG = "vod_parent_external_id";

    public static final String VOD_PARENT_EXTERNAL_ID_EXTRA = "vod_parent_external_id";

    /**
     * VOD_STORE_ARG has the same value as VOD_STORE_ID_EXTRA, not VOD_STORE_EXTERNAL_ID_EXTRA.
     */
    public static final String VOD_STORE_ARG = "vod_store_id";

    public static final String VOD_STORE_EXTERNAL_ID_EXTRA = "vod_store_external_id";

    public static final String VOD_STORE_ID_EXTRA = "vod_store_id";


    public static final String VOD_STORE_LIGHT_LOGO_ID_EXTRA = "vod_store_light_logo_id";

    public static final String VOD_STORE_DARK_LOGO_ID_EXTRA = "vod_store_dark_logo_id";

    public static final String VOD_STORE_LOGO_ID_ARG = "vod_store_logo_id";

    public static final String VOD_STORE_LOGO_ID_EXTRA = "vod_store_logo_id";

    public static final String VOD_STORE_RENTABLE_FLAG = "vod_store_rentable";

    public static final String VOD_STORE_PURCHASABLE_FLAG = "vod_store_purchasable";

    public static final String VOD_STORE_WISHABLE_FLAG = "vod_store_wishable";

    public static final String VOD_STORE_SERIES_ACTIVE_FLAG = "vod_store_series_active";

    public static final String WEEKDAY_DATE_FORMAT = "EEEE dd.MM.yyyy";

    public static final String GUIDE_PAUSE_TIME_EXTRA = "guide_pause_time";

    public static final String FAVORITE_FLAG_EXTRA = "favorite";

    public static final String FAVORITE_LIST_ID_EXTRA = "favorite_list_id";

    public static final String ROBOTO_BOLD_FONT_FAMILY = "REGULAR_ROBOTO_BOLD_FAMILY";

    public static final String ROBOTO_REGULAR_FONT_FAMILY = "REGULAR_ROBOTO_FAMILY";

    /**
     * Distinct single bits: 1 | 2 = 3 keeps both, and (flags & FLAG_TWO) != 0 tests one of them.
     */
    public static final int FLAG_ONE = 1;

    public static final int FLAG_TWO = 2;

    /**
     * 1024, then 1024 × 1024 = 1,048,576, and FIFTY_MEGABYTES is 52,428,800. These are ints, so
     * MEGABYTE × n overflows for any n above 2047.
     */
    public static final int KILOBYTE = 1024;

    public static final int MEGABYTE = 1024 * 1024;

    public static final int FIFTY_MEGABYTES = MEGABYTE * 50;

    public static final String LIST_SEPARATOR = ",";

    public static final String SEND_COMMAND_STANDBY_ACTION = "sendCommandStandby";

    /**
     * Multiplied as int, then widened: 6 × 60 × 60 × 1000 = 21,600,000 fits. The same int form
     * would overflow from 25 days on (2,160,000,000 > 2,147,483,647), so larger spans need a long
     * operand.
     */
    public static final long SIX_HOURS_MILLIS = 6 * 60 * 60 * 1000;

    public static final String START_FROM_SECOND_EXTRA = "start_from_second";

    public static final String START_STREAM_FROM_EPOCH_EXTRA = "start_stream_from_epoch";

    public static final String START_TIME_ARG = "start_time";

    public static final String START_TIME_EXTRA = "start_time";

    public static final String STOP_TIME_EXTRA = "stop_time";

    public static final String STREAM_DATA_FOR_PLAYER_EXTRA = "stream_data_for_player";

    public static final String STREAMING_ASSET_EXTRA = "streaming_asset";

    public static final String STREAMING_CURRENT_POSITION_EXTRA = "streaming_current_position";

    /**
     * The key has a capital P, and Bundle keys are case-sensitive, so it must be used exactly as
     * written.
     */
    public static final String TIME_PASSED_TO_PLAY_VIDEO_EXTRA = "time_Passed_to_play_video";

    public static final String URL_EXTRA = "url";

    /**
     * Concatenated once, at class initialization, from the application's web base URL. A later
     * change to that URL is not reflected here, and a null application instance at that moment
     * would make the class fail to initialize.
     */
    public static final String SHOP_URL = NetstreamApplication.getInstance().getWebBaseUrl() + "/#/shop";

    public static final boolean FEATURE_ENABLED = true;

    /**
     * Same -1 sentinel as UNSET_LONG_ID, used for times.
     */
    public static final long UNSET_LONG_TIME = -1L;

    public static final String END_TIME_EXTRA = "end_time";

    /**
     * Seconds, not milliseconds: it becomes 300 × 1000 = 300,000 ms before it can be compared with
     * the *_MILLIS values.
     */
    public static final long FIVE_MINUTES_SECONDS = 300;

    /**
     * In seconds, like REFRESH_INTERVAL_SECONDS.
     */
    public static final int TIMEOUT_SECONDS = 30;

    /**
     * Unlike the HEADER_* names, this holds a header name and its value in one string, joined by a
     * colon.
     */
    public static final String DRM_DEVICE_TYPE_HEADER = "X-Drm-Device-Type:WEB_ANDROID";

    public static final float POSTER_ASPECT_RATIO = 0.6946F;

    public static final String SCROLLING_POSITIONS_EXTRA = "scrolling_positions";

    public static final String SCROLL_POSITION_EXTRA = "scroll_position";

    public static final int REFRESH_INTERVAL_SECONDS = 30;

    public static final String REMOTE_HELP_WATCHED_KEY = "remote_help_watched";

    public static final String TENANT_ID_KEY = "tenant.id";

    public static final String FAVORITE_LIST_ID_KEY = "favorite.list.id";

    /**
     * Private, so the holder cannot be instantiated; all members are static.
     */
    private AppConstants() {}

}
