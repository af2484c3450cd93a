package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import org.jetbrains.annotations.NotNull;

/**
 * The app's local database: the tables the DAOs and the content provider (authority
 * com.alrimex.tbw) read and write, and the views that join them for the lists. Column names are
 * those of ContentContract.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

	private static final String LOG_TAG = TagLogger.makeTag(DatabaseHelper.class);

	public static final String DATABASE_NAME = "netstream.db";
	public static final int DATABASE_VERSION = 1;

	public static final Companion Companion = new Companion();

	private static DatabaseHelper instance;

	private static final String[] TABLES = {
			"CREATE TABLE IF NOT EXISTS channels ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "externalId TEXT UNIQUE, "
					+ "name TEXT, "
					+ "language TEXT, "
					+ "replay_activation_date INTEGER, "
					+ "channel_type TEXT, "
					+ "iptv_available INTEGER DEFAULT 0, "
					+ "tablet_available INTEGER DEFAULT 0, "
					+ "replay_available INTEGER DEFAULT 0, "
					+ "web_available INTEGER DEFAULT 0, "
					+ "recordable INTEGER DEFAULT 0, "
					+ "is_hd INTEGER DEFAULT 0, "
					+ "adult_content INTEGER DEFAULT 0, "
					+ "replay_asset_life_time INTEGER, "
					+ "subscribed INTEGER DEFAULT 0, "
					+ "date_updated INTEGER, "
					+ "sort_order INTEGER)",
			"CREATE TABLE IF NOT EXISTS epg ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "externalId INTEGER UNIQUE, "
					+ "channel_id INTEGER REFERENCES channels(_id) ON DELETE CASCADE, "
					+ "recording_id INTEGER, "
					+ "start INTEGER, "
					+ "stop INTEGER, "
					+ "title TEXT, "
					+ "country TEXT, "
					+ "production_year TEXT, "
					+ "duration INTEGER, "
					+ "long_text TEXT, "
					+ "genre_id TEXT, "
					+ "series INTEGER DEFAULT 0, "
					+ "black_and_white INTEGER DEFAULT 0, "
					+ "dolby INTEGER DEFAULT 0, "
					+ "dolby_digital INTEGER DEFAULT 0, "
					+ "hdtv INTEGER DEFAULT 0, "
					+ "dual_language INTEGER DEFAULT 0, "
					+ "wide_screen INTEGER DEFAULT 0, "
					+ "stereo INTEGER DEFAULT 0, "
					+ "full INTEGER DEFAULT 0, "
					+ "episode_season INTEGER, "
					+ "episode_current INTEGER, "
					+ "episode_title TEXT)",
			"CREATE TABLE IF NOT EXISTS contributors ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "broadcast_id INTEGER REFERENCES epg(_id) ON DELETE CASCADE, "
					+ "name TEXT, "
					+ "role TEXT, "
					+ "type TEXT, "
					+ "sort_order INTEGER)",
			"CREATE TABLE IF NOT EXISTS favorites ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "externalId INTEGER, "
					+ "name TEXT, "
					+ "channel_type TEXT, "
					+ "list_type TEXT)",
			"CREATE TABLE IF NOT EXISTS channels_favorites ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "favorite_id INTEGER REFERENCES favorites(_id) ON DELETE CASCADE, "
					+ "favorite_external_id INTEGER, "
					+ "channel_id INTEGER REFERENCES channels(_id) ON DELETE CASCADE, "
					+ "channel_ordering INTEGER, "
					+ "favorite_ordering INTEGER)",
			"CREATE TABLE IF NOT EXISTS plans ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "externalId INTEGER UNIQUE, "
					+ "plan_name TEXT, "
					+ "channel_id INTEGER REFERENCES channels(_id) ON DELETE CASCADE, "
					+ "channel_external_id TEXT)",
			"CREATE TABLE IF NOT EXISTS recordings ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "externalId INTEGER UNIQUE, "
					+ "channel_id INTEGER REFERENCES channels(_id) ON DELETE CASCADE, "
					+ "channel_external_id TEXT, "
					+ "broadcast_id INTEGER, "
					+ "broadcast_external_id INTEGER, "
					+ "plan_id INTEGER REFERENCES plans(_id) ON DELETE SET NULL, "
					+ "plan_external_id INTEGER, "
					+ "remote_recording_id TEXT, "
					+ "recording_state TEXT, "
					+ "start_time INTEGER, "
					+ "stop_time INTEGER, "
					+ "archived INTEGER DEFAULT 0, "
					+ "title TEXT)",
			"CREATE TABLE IF NOT EXISTS bookmark ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "user_ref TEXT, "
					+ "asset_type TEXT, "
					+ "asset_external_id TEXT, "
					+ "sync_state INTEGER DEFAULT 0, "
					+ "asset_id INTEGER, "
					+ "play_position_seconds INTEGER, "
					+ "mode TEXT, "
					+ "timestamp INTEGER)",
			"CREATE TABLE IF NOT EXISTS device ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "name TEXT, "
					+ "mac TEXT UNIQUE, "
					+ "type TEXT, "
					+ "xmpp_host TEXT, "
					+ "xmpp_username TEXT, "
					+ "xmpp_password TEXT, "
					+ "xmpp_domain TEXT, "
					+ "xmpp_port INTEGER, "
					+ "bosh_url TEXT)",
			"CREATE TABLE IF NOT EXISTS guide_view_nodes ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "start_date INTEGER, "
					+ "end_date INTEGER, "
					+ "synced_state TEXT, "
					+ "init_channel_ext_ids TEXT, "
					+ "pending_channel_ext_ids TEXT)",
			"CREATE TABLE IF NOT EXISTS vod_store ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "externalId TEXT, "
					+ "name TEXT, "
					+ "description TEXT, "
					+ "contentProviderId TEXT, "
					+ "logoLightId TEXT, "
					+ "logoDarkId TEXT, "
					+ "rentable INTEGER DEFAULT 0, "
					+ "purchasable INTEGER DEFAULT 0, "
					+ "wishable INTEGER DEFAULT 0, "
					+ "seriesActive INTEGER DEFAULT 0, "
					+ "currentlyEntitledWishable INTEGER DEFAULT 0)",
			"CREATE TABLE IF NOT EXISTS vod_genre ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "key TEXT, "
					+ "value TEXT, "
					+ "belongToSerie INTEGER DEFAULT 0, "
					+ "storeId INTEGER REFERENCES vod_store(_id) ON DELETE CASCADE)",
			"CREATE TABLE IF NOT EXISTS vod_selection ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "externalId TEXT, "
					+ "name TEXT, "
					+ "language TEXT, "
					+ "selectionType TEXT, "
					+ "storeId INTEGER REFERENCES vod_store(_id) ON DELETE CASCADE)",
			"CREATE TABLE IF NOT EXISTS vod_content ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "externalId TEXT, "
					+ "contentType TEXT, "
					+ "title TEXT, "
					+ "coverImageId TEXT, "
					+ "parentId TEXT, "
					+ "selectionId INTEGER REFERENCES vod_selection(_id) ON DELETE CASCADE, "
					+ "storeId INTEGER)",
			"CREATE TABLE IF NOT EXISTS vod_content_genre ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "genreId INTEGER REFERENCES vod_genre(_id) ON DELETE CASCADE, "
					+ "contentId INTEGER REFERENCES vod_content(_id) ON DELETE CASCADE)",
			"CREATE TABLE IF NOT EXISTS sport_center_info ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "externalId TEXT, "
					+ "name TEXT, "
					+ "logoId TEXT)",
	};

	private static final String[] VIEWS = {
			"CREATE VIEW IF NOT EXISTS v_channel_epg AS SELECT "
					+ "epg._id AS _id, "
					+ "channels._id AS channel_id, channels.externalId AS channel_external_id, "
					+ "channels.name AS name, channels.language AS language, channels.channel_type AS channel_type, "
					+ "channels.is_hd AS is_hd, channels.recordable AS recordable, "
					+ "channels.tablet_available AS tablet_available, channels.iptv_available AS iptv_available, "
					+ "channels.replay_activation_date AS replay_activation_date, "
					+ "channels.replay_available AS replay_available, channels.subscribed AS subscribed, "
					+ "channels.sort_order AS sort_order, "
					+ "epg.hdtv AS hdtv, epg.genre_id AS genre_id, "
					+ "epg._id AS broadcast_id, epg.externalId AS broadcast_external_id, "
					+ "epg.title AS title, epg.start AS start, epg.stop AS stop, "
					+ "(epg.stop - epg.start) / 1000 AS broadcast_length_seconds, "
					+ "epg.externalId AS broadcast_image_id, "
					+ "epg.long_text AS long_text, epg.duration AS duration, epg.country AS country, "
					+ "epg.production_year AS production_year, epg.series AS series, epg.full AS full, "
					+ "epg.episode_season AS episode_season, epg.episode_current AS episode_current, "
					+ "recordings.remote_recording_id AS remote_recording_id, "
					+ "recordings._id AS recording_id, recordings.externalId AS recording_external_id, "
					+ "recordings.plan_id AS plan_id, recordings.plan_external_id AS plan_external_id, "
					+ "recordings.recording_state AS recording_state "
					+ "FROM epg INNER JOIN channels ON epg.channel_id = channels._id "
					+ "LEFT OUTER JOIN recordings ON recordings.broadcast_external_id = epg.externalId",
			"CREATE VIEW IF NOT EXISTS v_now_playing AS SELECT * FROM v_channel_epg "
					+ "WHERE start <= CAST(strftime('%s','now') AS INTEGER) * 1000 "
					+ "AND stop > CAST(strftime('%s','now') AS INTEGER) * 1000",
			"CREATE VIEW IF NOT EXISTS v_channels_in_favorite AS SELECT "
					+ "channels_favorites._id AS _id, "
					+ "favorites._id AS favorite_id, favorites.externalId AS favorite_external_id, "
					+ "channels_favorites.favorite_ordering AS favorite_ordering, "
					+ "channels._id AS channel_id, channels.externalId AS channel_external_id, "
					+ "channels.name AS name, channels.recordable AS recordable, channels.language AS language, "
					+ "channels_favorites.channel_ordering AS channel_ordering, "
					+ "channels.replay_available AS replay_available, "
					+ "channels.replay_activation_date AS replay_activation_date, "
					+ "channels.is_hd AS is_hd, channels.tablet_available AS tablet_available, "
					+ "channels.iptv_available AS iptv_available, channels.subscribed AS subscribed "
					+ "FROM channels_favorites "
					+ "INNER JOIN favorites ON channels_favorites.favorite_id = favorites._id "
					+ "INNER JOIN channels ON channels_favorites.channel_id = channels._id",
			"CREATE VIEW IF NOT EXISTS v_channel_plan AS SELECT "
					+ "plans._id AS _id, plans.externalId AS plan_external_id, plans.plan_name AS plan_name, "
					+ "channels._id AS channel_id, channels.externalId AS channel_external_id, "
					+ "channels.name AS name, channels.language AS language, channels.channel_type AS channel_type, "
					+ "channels.is_hd AS is_hd, channels.recordable AS recordable, "
					+ "channels.tablet_available AS tablet_available, channels.iptv_available AS iptv_available, "
					+ "channels.replay_activation_date AS replay_activation_date, "
					+ "channels.replay_available AS replay_available, channels.sort_order AS sort_order "
					+ "FROM plans INNER JOIN channels ON plans.channel_id = channels._id",
			"CREATE VIEW IF NOT EXISTS v_channel_recordings AS SELECT "
					+ "recordings._id AS _id, "
					+ "channels._id AS channel_id, channels.externalId AS channel_external_id, "
					+ "channels.name AS name, channels.language AS language, channels.sort_order AS sort_order, "
					+ "channels.replay_available AS replay_available, channels.iptv_available AS iptv_available, "
					+ "channels.subscribed AS subscribed, channels.replay_activation_date AS replay_activation_date, "
					+ "recordings.broadcast_id AS broadcast_id, recordings.broadcast_external_id AS broadcast_external_id, "
					+ "recordings._id AS recording_id, recordings.externalId AS recording_external_id, "
					+ "recordings.remote_recording_id AS remote_recording_id, "
					+ "recordings.plan_id AS plan_id, recordings.plan_external_id AS plan_external_id, "
					+ "recordings.start_time AS start_time, recordings.stop_time AS stop_time, "
					+ "recordings.archived AS archived, recordings.recording_state AS recording_state, "
					+ "recordings.title AS title, "
					+ "epg.episode_season AS episode_season, epg.episode_current AS episode_current, "
					+ "epg.episode_title AS episode_title, "
					+ "channels.is_hd AS is_hd, channels.tablet_available AS tablet_available "
					+ "FROM recordings INNER JOIN channels ON recordings.channel_id = channels._id "
					+ "LEFT OUTER JOIN epg ON recordings.broadcast_id = epg._id",
			"CREATE VIEW IF NOT EXISTS v_vod_selection_content_genre AS SELECT "
					+ "vod_content._id AS _id, "
					+ "vod_content.contentType AS contentType, vod_content.title AS title, "
					+ "vod_content.coverImageId AS coverImageId, vod_content._id AS contentId, "
					+ "vod_content.externalId AS externalId, vod_content.parentId AS parentId, "
					+ "vod_genre.key AS key, vod_genre.value AS value, vod_genre._id AS genreId, "
					+ "vod_content.selectionId AS selectionId, vod_content.storeId AS storeId "
					+ "FROM vod_content "
					+ "LEFT OUTER JOIN vod_content_genre ON vod_content_genre.contentId = vod_content._id "
					+ "LEFT OUTER JOIN vod_genre ON vod_content_genre.genreId = vod_genre._id",
	};

	private static final String[] VIEW_NAMES = {
			"v_now_playing", "v_channel_epg", "v_channels_in_favorite", "v_channel_plan",
			"v_channel_recordings", "v_vod_selection_content_genre"
	};

	private static final String[] TABLE_NAMES = {
			"vod_content_genre", "vod_content", "vod_selection", "vod_genre", "vod_store",
			"sport_center_info", "guide_view_nodes", "device", "bookmark", "contributors",
			"recordings", "plans", "channels_favorites", "favorites", "epg", "channels"
	};

	private DatabaseHelper(@NotNull Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * The one helper of the application, made on first use.
	 */
	@NotNull
	public static synchronized DatabaseHelper getInstance() {
		if (instance == null) {
			instance = new DatabaseHelper(NetstreamApplication.getAppContext().getApplicationContext());
		}
		return instance;
	}

	/**
	 * Empties the database (every table and view is dropped and made anew) and keeps the helper
	 * for the given context; used when the whole content is reset, e.g. at logout.
	 */
	public static synchronized void init(@NotNull Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		SQLiteDatabase db = instance.getWritableDatabase();
		instance.onUpgrade(db, DATABASE_VERSION, DATABASE_VERSION);
	}

	@Override
	public void onConfigure(SQLiteDatabase db) {
		super.onConfigure(db);
		db.setForeignKeyConstraintsEnabled(true);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		TagLogger.debug(LOG_TAG, "onCreate# creating " + TABLES.length + " tables and " + VIEWS.length + " views");
		for (String table : TABLES) {
			db.execSQL(table);
		}
		for (String view : VIEWS) {
			db.execSQL(view);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The database is a cache of the server's data: it is built anew and synced again.
		for (String view : VIEW_NAMES) {
			SqlUtilsKt.dropView(db, view, true);
		}
		for (String table : TABLE_NAMES) {
			db.execSQL("DROP TABLE IF EXISTS " + table);
		}
		onCreate(db);
	}

	/**
	 * Kotlin-style access to the shared helper.
	 */
	public static final class Companion {

		private Companion() {
		}

		@NotNull
		public final DatabaseHelper getInstance() {
			return DatabaseHelper.getInstance();
		}
	}
}
