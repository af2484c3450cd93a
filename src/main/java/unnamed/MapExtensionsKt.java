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
}
