package unnamed;

import java.util.Map;

import kotlin.Pair;
import org.jetbrains.annotations.NotNull;

/**
 * Helpers over maps for the row models that keep their columns in a map.
 */
public final class MapExtensionsKt {

	private MapExtensionsKt() {
	}

	/**
	 * The entries as (column, value) pairs, for Anko's insert(table, vararg pairs).
	 */
	@NotNull
	public static <K, V> Pair<K, V>[] toVarargArray(@NotNull Map<K, ? extends V> map) {
		@SuppressWarnings("unchecked")
		Pair<K, V>[] pairs = (Pair<K, V>[]) new Pair[map.size()];
		int i = 0;
		for (Map.Entry<K, ? extends V> entry : map.entrySet()) {
			pairs[i++] = new Pair<K, V>(entry.getKey(), entry.getValue());
		}
		return pairs;
	}

	/** The value for key, or default when there is none (or it is null). */
	public static <T, R> R getOrDefaultItem(@NotNull Map<T, ? extends R> map, T key, R defaultValue) {
		R value = map.get(key);
		return value != null ? value : defaultValue;
	}

	/** The items that are not null, in their order. */
	@NotNull
	public static <T> java.util.List<T> excludeNullItems(@NotNull Iterable<? extends T> items) {
		java.util.List<T> result = new java.util.ArrayList<T>();
		for (T item : items) {
			if (item != null) {
				result.add(item);
			}
		}
		return result;
	}

	/** The map as a bundle of strings (key to value). */
	@NotNull
	public static android.os.Bundle convertToBundle(@NotNull Map<String, String> map) {
		android.os.Bundle result = new android.os.Bundle(map.size());
		for (Map.Entry<String, String> entry : map.entrySet()) {
			result.putString(entry.getKey(), entry.getValue());
		}
		return result;
	}

	/** The bundle's strings as a map; throws NullPointerException for a key whose value is not a String. */
	@NotNull
	public static Map<String, String> convertBundleToMap(@NotNull android.os.Bundle bundle) {
		Map<String, String> result = new java.util.LinkedHashMap<String, String>();
		for (String key : bundle.keySet()) {
			result.put(key, java.util.Objects.requireNonNull(bundle.getString(key)));
		}
		return result;
	}
}
