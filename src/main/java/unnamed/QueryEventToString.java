/*
 * Maps a search-view text event to its query text as a String, for use as an Rx mapping function.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;

final class QueryEventToString<T, R> implements io.reactivex.functions.Function<T, R> {

	public static final QueryEventToString INSTANCE = new QueryEventToString<>();

	@Override
	public Object apply(Object o) {
		// Any input other than a SearchViewQueryTextEvent throws ClassCastException here.
		return toText((SearchViewQueryTextEvent) o);
	}

	@NonNull
	public final String toText(@NonNull SearchViewQueryTextEvent it) {
		return it.queryText().toString();
	}

}
