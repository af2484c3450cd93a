package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

/**
 * The app's settings and sync marks, kept in the default shared preferences of the application.
 */
public final class Preferences {

	/** The favourite list the channel lists are filtered by; -1 for all channels. */
	private static final String FAVORITE_LIST_ID = "favorite.list.id";
	private static final String CHANNEL_TITLE_INSTEAD_OF_ICON = "guide.channel.title.instead.of.icon";

	private Preferences() {
	}

	public static SharedPreferences getPrefs() {
		Context context = NetstreamApplication.getAppContext();
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * @return the stored value, or -1 when the key was never written
	 */
	public static long getLong(String key) {
		return getPrefs().getLong(key, -1L);
	}

	public static void setLong(String key, long value) {
		getPrefs().edit().putLong(key, value).apply();
	}

	/**
	 * @return the stored value, or false when the key was never written
	 */
	public static boolean getBoolean(String key) {
		return getPrefs().getBoolean(key, false);
	}

	public static void setBoolean(String key, boolean value) {
		getPrefs().edit().putBoolean(key, value).apply();
	}

	public static void putBoolean(String key, boolean value) {
		setBoolean(key, value);
	}

	/**
	 * @return the stored value, or null when the key was never written
	 */
	public static String getString(String key) {
		return getPrefs().getString(key, null);
	}

	public static void setString(String key, String value) {
		getPrefs().edit().putString(key, value).apply();
	}

	public static long getFavoriteListId() {
		return getLong(FAVORITE_LIST_ID);
	}

	public static boolean isChannelTitleInsteadOfIcon() {
		return getBoolean(CHANNEL_TITLE_INSTEAD_OF_ICON);
	}
}
