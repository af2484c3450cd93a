package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

import com.alrimex.ch.tv.android.model.ExternalIdentifiable;

/**
 * Contract class between data provider and data consuming clients.
 */
public final class ContentContract {

// Parameters names.

	/** Selection identifier contentContract query parameter */
	public static final String SELECTION_ID_PARAM = "selectionId";

	/** Store identifier contentContract query parameter */
	public static final String STORE_ID_PARAM = "storeId";

	/** Genre identifier contentContract query parameter */
	public static final String GENRE_ID_PARAM = "genreId";

	/** Content identifier contentContract query parameter */
	public static final String CONTENT_ID_PARAM = "contentId";

// Authority

	public static final String AUTHORITY =
			"com.alrimex.tbw";

// Paths

	private static final String CHANNELS_TABLE = "channels";
	/**
	 * Path segments appended to CONTENT_URI by the column interfaces below. Changing a value here
	 * changes the URI that every client builds from the matching interface.
	 */
	private static final String BOOKMARK_TABLE = "bookmark";
	private static final String FAVORITES_TABLE = "favorites";
	private static final String CHANNELS_FAVORITES_TABLE = "channels_favorites";
	/**
	 * Spelled out again as a literal in ContributorsColumns.TABLE_NAME. The two are separate
	 * strings, so a change to one does not reach the other.
	 */
	private static final String CONTRIBUTORS_TABLE = "contributors";
	/**
	 * This path contains a slash, so it is added with appendEncodedPath. appendPath would encode
	 * the slash as %2F and produce one segment instead of two.
	 */
	private static final String CHANNELS_EPG_PATH = "channels/epg";
	private static final String GUIDE_VIEW_NODES_PATH = "guide/view/nodes";
	private static final String CHANNELS_NOW_PLAYING_PATH = "channels/now-playing";
	private static final String EPG_TABLE = "epg";
	private static final String RECORDINGS_TABLE = "recordings";
	/**
	 * This is only the URI path. The table named in ChannelRecordingColumns is
	 * v_channel_recordings.
	 */
	private static final String CHANNEL_RECORDINGS_TABLE = "channel_recordings";
	private static final String DEVICE_TABLE = "device";
	/**
	 * This is only the URI path. ChannelPlanColumns names its table v_channel_plan.
	 */
	private static final String CHANNEL_PLAN_TABLE = "channel_plan";
	private static final String PLANS_TABLE = "plans";
	private static final String PLAN_CHANNEL_RECORDINGS_TABLE =
			"plan_channel_recordings";
	private static final String PLAN_EPISODES_TABLE = "plan_episodes";
	/**
	 * Plural URI path. VodStoreColumns names its table vod_store.
	 */
	private static final String VOD_STORES_TABLE = "vod_stores";
	private static final String VOD_SELECTION_TABLE = "vod_selection";
	private static final String VOD_SELECTION_CONTENT_GENRE_TABLE =
			"vod_selection_content_genre";
	/**
	 * Used by ChannelsInFavoriteColumns as both TABLE_NAME and URI path, so renaming it changes
	 * both at once.
	 */
	private static final String V_CHANNELS_IN_FAVORITE_TABLE =
			"v_channels_in_favorite";

// Content types

	public static final String CHANNEL_ITEM_MIME =
			ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.absinthtv.channel";

	/**
	 * Expands to vnd.android.cursor.dir/vnd.absinthtv.channel. The dir prefix marks a URI
	 * returning many rows, and the item prefix marks one row.
	 */
	public static final String CHANNEL_DIR_MIME =
			ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.absinthtv.channel";

	public static final String CHANNEL_FAVORITE_ITEM_MIME =
			ContentResolver.CURSOR_ITEM_BASE_TYPE +
					"/vnd.absinthtv.channel_favorite";

	public static final String CHANNEL_FAVORITE_DIR_MIME =
			ContentResolver.CURSOR_DIR_BASE_TYPE +
					"/vnd.absinthtv.channel_favorite";

	/**
	 * Only a dir type is declared for the channel EPG join; there is no item counterpart.
	 */
	public static final String CHANNEL_EPG_DIR_MIME =
			ContentResolver.CURSOR_DIR_BASE_TYPE +
					"/vnd.absinthtv.channel_epg";

	/**
	 * Expands to vnd.android.cursor.item/vnd.absinthtv.epg. It shares its subtype with
	 * EPG_DIR_MIME, so only the prefix tells them apart.
	 */
	public static final String EPG_ITEM_MIME =
			ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.absinthtv.epg";

	public static final String EPG_DIR_MIME =
			ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.absinthtv.epg";

	/**
	 * The subtype is plural in both the dir and item forms; the prefix alone separates them.
	 */
	public static final String CONTRIBUTORS_DIR_MIME =
			ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.absinthtv.contributors";

	public static final String CONTRIBUTORS_ITEM_MIME =
			ContentResolver.CURSOR_ITEM_BASE_TYPE +
					"/vnd.absinthtv.contributors";

	public static final String RECORDINGS_DIR_MIME =
			ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.absinthtv.recordings";

	public static final String RECORDINGS_ITEM_MIME =
			ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.absinthtv.recordings";

	/**
	 * Item-only, like the channel plan, plan channel recordings and plan episodes types that
	 * follow.
	 */
	public static final String CHANNEL_RECORDING_ITEM_MIME =
			ContentResolver.CURSOR_ITEM_BASE_TYPE +
					"/vnd.absinthtv.channel_recording";

	public static final String CHANNEL_PLAN_ITEM_MIME =
			ContentResolver.CURSOR_ITEM_BASE_TYPE +
					"/vnd.absinthtv.channel_plan";

	public static final String PLANS_DIR_MIME =
			ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.absinthtv.plans";

	public static final String PLANS_ITEM_MIME =
			ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.absinthtv.plans";

	public static final String PLAN_CHANNEL_RECORDINGS_ITEM_MIME =
			ContentResolver.CURSOR_ITEM_BASE_TYPE +
					"/vnd.absinthtv.plan_channel_recordings";

	public static final String PLAN_EPISODES_ITEM_MIME =
			ContentResolver.CURSOR_ITEM_BASE_TYPE +
					"/vnd.absinthtv.plan_episodes";

	public static final String USER_AUTH_ITEM_MIME =
			ContentResolver.CURSOR_ITEM_BASE_TYPE +
					"/vnd.absinthtv.user_auth";

	public static final String DEVICE_ITEM_MIME =
			ContentResolver.CURSOR_ITEM_BASE_TYPE +
					"/vnd.absinthtv.device";

	public static final String BOOKMARK_ITEM_MIME =
			ContentResolver.CURSOR_ITEM_BASE_TYPE +
					"/vnd.absinthtv.bookmark";

	/**
	 * Same string as BOOKMARK_ITEM_MIME, so the two constants compare equal and cannot tell
	 * bookmark URIs apart.
	 */
	public static final String BOOKMARK_ITEM_MIME_ALIAS =
			ContentResolver.CURSOR_ITEM_BASE_TYPE +
					"/vnd.absinthtv.bookmark";

	/**
	 * Base URI of content provider.
	 */
	public static final Uri CONTENT_URI =
			Uri.parse("content://" + AUTHORITY);

// joined tables columns

	/** Channel identifier column. */
	public static final String CHANNEL_ID_COLUMN = "channel_id";

	/** Channel external identifier. */
	public static final String CHANNEL_EXTERNAL_ID_COLUMN =
			"channel_external_id";

	/** Broadcast identifier column. */
	public static final String BROADCAST_ID_COLUMN = "broadcast_id";

	/** Broadcast external identifier. */
	public static final String BROADCAST_EXTERNAL_ID_COLUMN =
			"broadcast_external_id";

	/** Recording identifier column. */
	public static final String RECORDING_ID_COLUMN = "recording_id";

	/** Recording external identifier column. */
	public static final String RECORDING_EXTERNAL_ID_COLUMN =
			"recording_external_id";

	/** Plan identifier column. */
	public static final String PLAN_ID_COLUMN = "plan_id";

	/** Plan external identifier column. */
	public static final String PLAN_EXTERNAL_ID_COLUMN = "plan_external_id";

	/** Favorite identifier column. */
	public static final String FAVORITE_ID_COLUMN = "favorite_id";

	/** Favorite external identifier. */
	public static final String FAVORITE_EXTERNAL_ID_COLUMN =
			"favorite_external_id";

// **** ROWS/FIELDS

	public interface SportCenterColumns extends ExternalIdentifiable {

		/** Table name. */
		String TABLE_NAME = "sport_center_info";

		/** Name column. */
		String NAME = "name";

		/** Logo identifier column. */
		String LOGO_ID = "logoId";

	}

	/**
	 * Denormalized table mapping selection entities to content entities with
	 * genere as additional information.
	 */
	public interface VodSelectionContentGenreColumns {

		/** Table name. */
		String TABLE_NAME = "v_vod_selection_content_genre";

		/**
		 * Constant value rather than a column name, unlike the other members of this interface.
		 */
		String CONTENT_TYPE_CODE = "VC";

		/** Content type column. */
		String CONTENT_TYPE = "contentType";

		/** Title column. */
		String TITLE = "title";

		/** Cover image identifier column. */
		String COVER_IMAGE_ID = "coverImageId";

		/** Content identifier column. */
		String CONTENT_ID = "contentId";

		/** Content external identifier column. */
		String EXTERNAL_ID = "externalId";

		/** Parent content identifier column. */
		String PARENT_ID = "parentId";

		/** Genre key column. */
		String KEY = "key";

		/** Genre value column. */
		String VALUE = "value";

		/** Genre identifier column. */
		String GENRE_ID = "genreId";

		/** Selection identifier column. */
		String SELECTION_ID = "selectionId";

		/** Store identifier column. */
		String STORE_ID = "storeId";

	}

	/**
	 * Defines columns of VOD genre table.
	 */
	public interface VodGenreColumns extends BaseColumns {

		/** Table name. */
		String TABLE_NAME = "vod_genre";

		/** Key column. */
		String KEY = "key";

		/** Value column. */
		String VALUE = "value";

		/** Belong to series flag column. */
		String BELONG_TO_SERIE = "belongToSerie";

		/** Store identifier column. */
		String STORE_ID = "storeId";

	}

	/**
	 * Defines columns of VOD content-genre join table.
	 */
	public interface VodContentGenreColumns {

		/** Table name. */
		String TABLE_NAME = "vod_content_genre";

		/** Genre identifier column. */
		String GENRE_ID = "genreId";

		/** Content identifier column. */
		String CONTENT_ID = "contentId";
	}

	/**
	 * Columns of vod_content. Unlike VodSelectionColumns and VodStoreColumns, it declares no
	 * CONTENT_URI.
	 */
	public interface VodContentColumns extends ExternalIdentifiable {

		/** Table name. */
		String TABLE_NAME = "vod_content";

		/** Content type column. */
		String CONTENT_TYPE = "contentType";

		/** Title column. */
		String TITLE = "title";

		/** Cover image identifier column. */
		String COVER_IMAGE_ID = "coverImageId";

		/** Parent content identifier column. */
		String PARENT_ID = "parentId";

		/** Selection identifier column. */
		String SELECTION_ID = "selectionId";

		/** Store identifier column. */
		String STORE_ID = "storeId";

	}

	public interface VodSelectionColumns extends ExternalIdentifiable {

		/** Table name. */
		String TABLE_NAME = "vod_selection";

		/** Content URI for this table. */
		Uri CONTENT_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendPath(VOD_SELECTION_TABLE).build();

		/** Name column. */
		String NAME = "name";

		/** Language column. */
		String LANGUAGE = "language";

		/** Selection type column. */
		String SELECTION_TYPE = "selectionType";

		/** Store identifier column. */
		String STORE_ID = "storeId";

	}

	public interface VodStoreColumns extends ExternalIdentifiable {

		/** Table name. */
		String TABLE_NAME = "vod_store";

		/** Content URI for this table. */
		Uri CONTENT_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendPath(VOD_STORES_TABLE).build();

		/** Name column. */
		String NAME = "name";

		/** Description column. */
		String DESCRIPTION = "description";

		/** Content provider identifier column. */
		String CONTENT_PROVIDER_ID = "contentProviderId";

		/** Light (?) logo identifier column. */
		String LOGO_LIGHT_ID = "logoLightId";

		/** Dark (?) logo identifier column. */
		String LOGO_DARK_ID = "logoDarkId";

		/** Rentable flag column. */
		String RENTABLE = "rentable";

		/** Purchasable flag column. */
		String PURCHASABLE = "purchasable";

		/** Wishable flag column. */
		String WISHABLE = "wishable";

		/** Active series flag column. */
		String SERIES_ACTIVE = "seriesActive";

		/** Currently entitled wishable flag column. */
		String CURRENTLY_ENTITLED_WISHABLE = "currentlyEntitledWishable";

	}

	/**
	 * Columns of v_channel_recordings. The strings repeat those in ChannelColumns,
	 * RecordingColumns and PlanColumns (e.g. channel_id, recording_state), so a rename there is
	 * not picked up here.
	 */
	public interface ChannelRecordingColumns extends BaseColumns {

		/** Channel identifier column. */
		String CHANNEL_ID = "channel_id";

		/** Channel external identifier column. */
		String CHANNEL_EXTERNAL_ID = "channel_external_id";

		/** Name column. */
		String NAME = "name";

		/** Language column. */
		String LANGUAGE = "language";

		/** Sort order column. */
		String SORT_ORDER = "sort_order";

		/** Replay available flag. */
		String REPLAY_AVAILABLE = "replay_available";

		/** iPTV available flag. */
		String IPTV_AVAILABLE = "iptv_available";

		/** Subscribed flag column name. */
		String SUBSCRIBED = "subscribed";

		/** Replay asset activation date. */
		String REPLAY_ACTIVATION_DATE = "replay_activation_date";

		/** Broadcast identifier. */
		String BROADCAST_ID = "broadcast_id";

		/** Broadcast external identifier. */
		String BROADCAST_EXTERNAL_ID = "broadcast_external_id";

		/** Recording identifier column. */
		String RECORDING_ID = "recording_id";

		/** Recording external identifier column. */
		String RECORDING_EXTERNAL_ID = "recording_external_id";

		/** Remote recording identifier column. */
		String REMOTE_RECORDING_ID = "remote_recording_id";

		/** Watched column. */
		String WATCHED = "watched";

		/** Plan identifier column. */
		String PLAN_ID = "plan_id";

		/** Plan external identifier column. */
		String PLAN_EXTERNAL_ID = "plan_external_id";

		/** Start time column. */
		String START_TIME = "start_time";

		/** Stop time column. */
		String STOP_TIME = "stop_time";

		/** Archived flag column. */
		String ARCHIVED = "archived";

		/** Recording state column. */
		String RECORDING_STATE = "recording_state";

		/** Title column. */
		String TITLE = "title";

		/** Episode season column. */
		String EPISODE_SEASON = "episode_season";

		/** Episode current column. */
		String EPISODE_CURRENT = "episode_current";

		/** Episode title column. */
		String EPISODE_TITLE = "episode_title";

		/** Is HD flag column. */
		String IS_HD = "is_hd";

		/** Tablet available flag. */
		String TABLET_AVAILABLE = "tablet_available";

		/** Table name. */
		String TABLE_NAME = "v_channel_recordings";

		/** Content URI for this table. */
		Uri CHANNEL_RECORDINGS_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendPath(CHANNEL_RECORDINGS_TABLE).build();

		Uri PLAN_EPISODES_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendEncodedPath(PLAN_EPISODES_TABLE).build();

		/** The channel recordings, under the name the DAOs use for each table's URI. */
		Uri CONTENT_URI = CHANNEL_RECORDINGS_URI;

		/** The recordings of the plans, the second list a recording change shows in. */
		Uri SECONDARY_URI = PlanColumns.PLAN_CHANNEL_RECORDINGS_URI;

		Uri PLAN_CHANNEL_RECORDINGS_URI = PlanColumns.PLAN_CHANNEL_RECORDINGS_URI;

	}

	/**
	 * The URI path is channel_plan, while the table name is v_channel_plan.
	 */
	public interface ChannelPlanColumns extends BaseColumns {

		/** Table name. */
		String TABLE_NAME = "v_channel_plan";

		/**
		 * Same name as BaseColumns._ID, which this interface also inherits.
		 */
		public static final String ID_COLUMN = "_id";

		/** Plan external identifier column. */
		String PLAN_EXTERNAL_ID = "plan_external_id";

		/** Plan name column. */
		String PLAN_NAME = "plan_name";

		/** Channel identifier column. */
		String CHANNEL_ID = "channel_id";

		/** External channel identifier column. */
		String CHANNEL_EXTERNAL_ID = "channel_external_id";

		/** Channel name column. */
		String NAME = "name";

		/** Language column. */
		String LANGUAGE = "language";

		/** Channel type column. */
		String CHANNEL_TYPE = "channel_type";

		/** Is HD column. */
		String IS_HD = "is_hd";

		/** Recordable flag column. */
		String RECORDABLE = "recordable";

		/** Tablet available flag. */
		String TABLET_AVAILABLE = "tablet_available";

		/** iPTV available flag. */
		String IPTV_AVAILABLE = "iptv_available";

		/** Replay activation date column. */
		String REPLAY_ACTIVATION_DATE = "replay_activation_date";

		/** Replay available flag columns. */
		String REPLAY_AVAILABLE = "replay_available";

		/** Sort order column. */
		String SORT_ORDER = "sort_order";

		/** Content URI for this table. */
		Uri CONTENT_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendEncodedPath(CHANNEL_PLAN_TABLE).build();

	}

	public interface PlanColumns extends ExternalIdentifiable {

		/** Table name. */
		String TABLE_NAME = "plans";

		/** Plan name column. */
		String PLAN_NAME = "plan_name";

		/** Channel identifier column. */
		String CHANNEL_ID = "channel_id";

		/** External channel identifier column. */
		String CHANNEL_EXTERNAL_ID = "channel_external_id";

		/** Watched plan column. */
		String WATCHED_PLAN_ID = "watched_plan_id";

		/** Number of episodes column. */
		String NUMBER_OF_EPISODES = "number_of_episodes";

		/** Watched plan column. */
		String WATCHED = "watched";

		/** Number of not watched episodes column. */
		String NUMBER_OF_UNWATCHED_EPISODES = "number_of_unwatched_episodes";

		/** Content URI for this table. */
		Uri PLANS_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendPath(PLANS_TABLE).build();

		/** Plan channel recordings URI. **/
		Uri PLAN_CHANNEL_RECORDINGS_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendPath(PLAN_CHANNEL_RECORDINGS_TABLE).build();

		/** The plans, under the name the DAOs use for each table's URI. */
		Uri CONTENT_URI = PLANS_URI;

		Uri CHANNEL_RECORDINGS_URI = ChannelRecordingColumns.CHANNEL_RECORDINGS_URI;

	}

	/**
	 * TABLE_NAME and URI path are both recordings. REMOTE_RECORDING_ID is a separate column from
	 * the row identifiers.
	 */
	public interface RecordingColumns extends ExternalIdentifiable {

		/** Table name. */
		String TABLE_NAME = "recordings";

		/** Channel identifier column. */
		String CHANNEL_ID = "channel_id";

		/** External channel identifier column. */
		String CHANNEL_EXTERNAL_ID = "channel_external_id";

		/** Broadcast identifier column. */
		String BROADCAST_ID = "broadcast_id";

		/** External broadcast identifier column. */
		String BROADCAST_EXTERNAL_ID = "broadcast_external_id";

		/** Plan identifier column. */
		String PLAN_ID = "plan_id";

		/** Plan external identifier column. */
		String PLAN_EXTERNAL_ID = "plan_external_id";

		/** Recording identifier column. */
		String REMOTE_RECORDING_ID = "remote_recording_id";

		/** Recording state column. */
		String RECORDING_STATE = "recording_state";

		/** Start time column. */
		String START_TIME = "start_time";

		/** Stop time column. */
		String STOP_TIME = "stop_time";

		/** Archived flag column. */
		String ARCHIVED = "archived";

		/** Title column. */
		String TITLE = "title";

		/** Content URI for this table. */
		Uri CONTENT_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendPath(RECORDINGS_TABLE).build();

	}

	/** Extension of ChannelsFavoritesColumns, to include channel columns */
	public interface ChannelsInFavoriteColumns {

		/** Table name. */
		String TABLE_NAME = V_CHANNELS_IN_FAVORITE_TABLE;

		/** Favorite identifier column. */
		String FAVORITE_ID = FAVORITE_ID_COLUMN;

		/** Favorite identifier column. */
		String FAVORITE_EXTERNAL_ID = FAVORITE_EXTERNAL_ID_COLUMN;

		/** Favorite ordering column. */
		String FAVORITE_ORDERING = "favorite_ordering";

		/** Channel identifier column. */
		String CHANNEL_ID = CHANNEL_ID_COLUMN;

		/** Channel external identifier column. */
		String CHANNEL_EXTERNAL_ID = CHANNEL_EXTERNAL_ID_COLUMN;

		/** Channel name column. */
		String NAME = "name";

		/** Recordable flag column. */
		String RECORDABLE = "recordable";

		/** Language column. */
		String LANGUAGE = "language";

		/** Channel ordering column. */
		String CHANNEL_ORDERING = "channel_ordering";

		/** Replay available flag columns. */
		String REPLAY_AVAILABLE = "replay_available";

		/** Replay asset activation date. */
		String REPLAY_ACTIVATION_DATE = "replay_activation_date";

		/** Is HD flag column. */
		String IS_HD = "is_hd";

		/** Tablet available flag. */
		String TABLET_AVAILABLE = "tablet_available";

		/** iPTV available flag. */
		String IPTV_AVAILABLE = "iptv_available";

		/** Subscribed flag column name. */
		String SUBSCRIBED = "subscribed";

		/** Base URI for this table. */
		Uri CONTENT_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendPath(V_CHANNELS_IN_FAVORITE_TABLE).build();

	}

	/**
	 * Inherits every ChannelEpgColumns constant, including TABLE_NAME v_channel_epg and its
	 * CONTENT_URI. Its own table and URI use different names so that both stay reachable.
	 */
	public interface NowPlayingColumns extends ChannelEpgColumns {

		/** Table name. */
		String NOW_PLAYING_TABLE = "v_now_playing";

		/** Content URI for this table. */
		Uri NOW_PLAYING_URI = ContentContract.CONTENT_URI.buildUpon().appendEncodedPath
				(CHANNELS_NOW_PLAYING_PATH).build();

	}

	/**
	 * Row columns for guide view nodes. The channel external id columns hold several ids in a
	 * single column.
	 */
	public interface GuideViewNodesColumns extends BaseColumns {

		/** Table name. */
		String TABLE_NAME = "guide_view_nodes";

		/** End date column. */
		String END_DATE = "end_date";

		/** Start date column. */
		String START_DATE = "start_date";

		/** Synced state column. */
		String SYNCED_STATE = "synced_state";

		/** Initial channel external IDs column. */
		String INIT_CHANNEL_EXT_IDS = "init_channel_ext_ids";

		/** Pending channel external IDs column. */
		String PENDING_CHANNEL_EXT_IDS = "pending_channel_ext_ids";

		static final Uri NODES_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendEncodedPath(GUIDE_VIEW_NODES_PATH).build();

	}

	public interface ChannelEpgColumns extends BaseColumns {

		/** Table name. */
		String TABLE_NAME = "v_channel_epg";

		/** Channel identifier column. */
		String CHANNEL_ID = "channel_id";

		/** External channel identifier column. */
		String CHANNEL_EXTERNAL_ID = "channel_external_id";

		/** Name column. */
		String NAME = "name";

		/** Language column. */
		String LANGUAGE = "language";

		/** Channel type column. */
		String CHANNEL_TYPE = "channel_type";

		/** Is HD flag column. */
		String IS_HD = "is_hd";

		/** Recordable flag column. */
		String RECORDABLE = "recordable";

		/** Tablet available flag. */
		String TABLET_AVAILABLE = "tablet_available";

		/** iPTV available flag. */
		String IPTV_AVAILABLE = "iptv_available";

		/** Replay activation date column. */
		String REPLAY_ACTIVATION_DATE = "replay_activation_date";

		/** Is replay available flag column. */
		String REPLAY_AVAILABLE = "replay_available";

		/** Subscribed flag column name. */
		String SUBSCRIBED = "subscribed";

		/** Sort order column. */
		String SORT_ORDER = "sort_order";

		/** Is HD TV flag column name. */
		String HDTV = "hdtv";

		/** Broadcast genre identifier column name. */
		String GENRE_ID = "genre_id";

		/** Broadcast identifier column name. */
		String BROADCAST_ID = "broadcast_id";

		/** Broadcast external identifier column name. */
		String BROADCAST_EXTERNAL_ID = "broadcast_external_id";

		/** Broadcast title column name. */
		String TITLE = "title";

		/** Broadcast start column name. */
		String START = "start";

		/** Broadcast stop column name. */
		String STOP = "stop";

		/** Broadcast length in seconds column name. */
		String BROADCAST_LENGTH_SECONDS = "broadcast_length_seconds";

		/** Broadcast image identifier column name. */
		String BROADCAST_IMAGE_ID = "broadcast_image_id";

		/** Broadcast long text column name. */
		String LONG_TEXT = "long_text";

		/** Broadcast duration column name. */
		String DURATION = "duration";

		/** Production country column name. */
		String COUNTRY = "country";

		/** Production year column name. */
		String PRODUCTION_YEAR = "production_year";

		/** Is series flag column name. */
		String SERIES = "series";

		/** Is full (?) column name. */
		String FULL = "full";

		/** Season (?) column name. */
		String EPISODE_SEASON = "episode_season";

		/** Current episode column name. */
		String EPISODE_CURRENT = "episode_current";

		/** Recording identifier column. */
		String REMOTE_RECORDING_ID = "remote_recording_id";

		/** Recording identifier column. */
		String RECORDING_ID = "recording_id";

		/** Recording external identifier column. */
		String RECORDING_EXTERNAL_ID = "recording_external_id";

		/** Plan identifier column. */
		String PLAN_ID = "plan_id";

		/** Plan external identifier column. */
		String PLAN_EXTERNAL_ID = "plan_external_id";

		/** Recording state column. */
		String RECORDING_STATE = "recording_state";

		/** Content URI for this table. */
		Uri CONTENT_URI = ContentContract.CONTENT_URI.buildUpon().appendEncodedPath
				(CHANNELS_EPG_PATH).build();

	}

	public interface ContributorsColumns extends BaseColumns {

		/** Table name. */
		String TABLE_NAME = "contributors";

		/** Broadcast identifier column. */
		String BROADCAST_ID = "broadcast_id";

		/** Name column. */
		String NAME = "name";

		/** Role column. */
		String ROLE = "role";

		/** Type column. */
		String TYPE = "type";

		/** Sort order column. */
		String SORT_ORDER = "sort_order";

		/** Content URI for this table. */
		Uri CONTENT_URI =
				ContentContract.CONTENT_URI.buildUpon()
						.appendPath(CONTRIBUTORS_TABLE).build();

	}

	/**
	 * FAVORITE_ID, FAVORITE_EXTERNAL_ID and CHANNEL_ID reuse the shared joined-column constants,
	 * so they always match ChannelsInFavoriteColumns.
	 */
	public interface ChannelsFavoritesColumns extends BaseColumns {

		/** Table name. */
		String TABLE_NAME = CHANNELS_FAVORITES_TABLE;

		/** Favorite identifier column. */
		String FAVORITE_ID = FAVORITE_ID_COLUMN;

		/** Favorite identifier column. */
		String FAVORITE_EXTERNAL_ID = FAVORITE_EXTERNAL_ID_COLUMN;

		/** Channel identifier column. */
		String CHANNEL_ID = CHANNEL_ID_COLUMN;

		/** Channel ordering column. */
		String CHANNEL_ORDERING = "channel_ordering";

		/** Favorite ordering column. */
		String FAVORITE_ORDERING = "favorite_ordering";

		/** Base URI for this table. */
		Uri CONTENT_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendPath(CHANNELS_FAVORITES_TABLE).build();

	}

	public interface FavoritesColumns extends ExternalIdentifiable {

		/** Table name. */
		String TABLE_NAME = FAVORITES_TABLE;

		/** Name column. */
		String NAME = "name";

		/** Channel type column. */
		String CHANNEL_TYPE = "channel_type";

		/** List type column. */
		String LIST_TYPE = "list_type";

		public static final Uri CONTENT_URI =
				ContentContract.CONTENT_URI.buildUpon()
						.appendPath(FAVORITES_TABLE).build();

	}

	public interface BookmarkColumns extends BaseColumns {

		/** Table name. */
		String TABLE_NAME = BOOKMARK_TABLE;

		/** User reference column. */
		String USER_REF = "user_ref";

		/** Asset type column. */
		String ASSET_TYPE = "asset_type";

		/** Asset external identifier column. */
		String ASSET_EXTERNAL_ID = "asset_external_id";

		/** Synchronization state column. */
		String SYNC_STATE = "sync_state";

		/** Asset identifier column. */
		String ASSET_ID = "asset_id";

		/** Play position column. */
		String PLAY_POSITION_SECONDS = "play_position_seconds";

		/** Play mode column. */
		String MODE = "mode";

		/** Timestamp column. */
		String TIMESTAMP = "timestamp";

		/** Base URI for this table. */
		Uri CONTENT_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendPath(BOOKMARK_TABLE).build();

	}

	public interface DeviceColumns extends BaseColumns {

		/** Table name. */
		String TABLE_NAME = DEVICE_TABLE;

		String NAME = "name";

		String MAC = "mac";

		String TYPE = "type";

		String XMPP_HOST = "xmpp_host";

		String XMPP_USERNAME = "xmpp_username";

		String XMPP_PASSWORD = "xmpp_password";

		String XMPP_DOMAIN = "xmpp_domain";

		String XMPP_PORT = "xmpp_port";

		String BOSH_URL = "bosh_url";

		/** Base URI for this table. */
		Uri CONTENT_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendPath(DEVICE_TABLE).build();

	}

	/**
	 * TABLE_NAME is the literal epg, separate from EPG_TABLE, which builds the URI.
	 */
	public interface EpgColumns extends ExternalIdentifiable {

		/** Table name. */
		String TABLE_NAME = "epg";

		/** Channel identifier column. */
		String CHANNEL_ID = "channel_id";

		/** Recording identifier column. */
		String RECORDING_ID = "recording_id";

		/** Start time column. */
		String START = "start";

		/** Stop time column. */
		String STOP = "stop";

		/** Title column. */
		String TITLE = "title";

		/** Production country column. */
		String COUNTRY = "country";

		/** Production year column. */
		String PRODUCTION_YEAR = "production_year";

		/** Programme duration column. */
		String DURATION = "duration";

		/** Programme long text column. */
		String LONG_TEXT = "long_text";

		/** Genre identifier column. */
		String GENRE_ID = "genre_id";

		/** Series flag column. */
		String SERIES = "series";

		/** Black and white flag column. */
		String BLACK_AND_WHITE = "black_and_white";

		/** Dolby flag column. */
		String DOLBY = "dolby";

		/** Dolby digital flag column. */
		String DOLBY_DIGITAL = "dolby_digital";

		/** HDTV flag column. */
		String HDTV = "hdtv";

		/** Dual language flag column. */
		String DUAL_LANGUAGE = "dual_language";

		/** Wide screen flag column. */
		String WIDE_SCREEN = "wide_screen";

		/** Stereo flag column. */
		String STEREO = "stereo";

		/** Full flag column. */
		String FULL = "full";

		/** Season column. */
		String EPISODE_SEASON = "episode_season";

		/** Current episode column. */
		String EPISODE_CURRENT = "episode_current";

		/** Episode title column. */
		String EPISODE_TITLE = "episode_title";

		/** Content URI for this table. */
		Uri CONTENT_URI = ContentContract.CONTENT_URI.
				buildUpon().appendPath(EPG_TABLE).build();

		Uri EXTERNAL_IDS_URI = CONTENT_URI.buildUpon()
				.appendEncodedPath("external/ids").build();

	}

	public interface ChannelColumns extends ExternalIdentifiable {

		/** Table name. */
		String TABLE_NAME = CHANNELS_TABLE;

		/** Name column. */
		String NAME = "name";

		/** Language column. */
		String LANGUAGE = "language";

		/** Replay available from column. */
		String REPLAY_ACTIVATION_DATE = "replay_activation_date";

		/** Channel type column. */
		String CHANNEL_TYPE = "channel_type";

		/** iPTV available flag. */
		String IPTV_AVAILABLE = "iptv_available";

		/** Tablet available flag. */
		String TABLET_AVAILABLE = "tablet_available";

		/** Replay available flag column. */
		String REPLAY_AVAILABLE = "replay_available";

		/** Web available flag column. */
		String WEB_AVAILABLE = "web_available";

		/** Recordable flag column. */
		String RECORDABLE = "recordable";

		/** Is HD flag column. */
		String IS_HD = "is_hd";

		/** Adult content flag column. */
		String ADULT_CONTENT = "adult_content";

		/** Replay asset life time column. */
		String REPLAY_ASSET_LIFE_TIME = "replay_asset_life_time";

		/** Subscribed flag column name. */
		String SUBSCRIBED = "subscribed";

		/** Last date updated column name. */
		String DATE_UPDATED = "date_updated";

		/** Channel sort order column name. */
		String SORT_ORDER = "sort_order";

		/** Content URI for this table. */
		Uri CONTENT_URI = ContentContract.CONTENT_URI.buildUpon()
				.appendPath(TABLE_NAME).build();

	}

	/**
	 * Private so that nothing can instantiate this constants holder.
	 */
	private ContentContract() {
	}

}
