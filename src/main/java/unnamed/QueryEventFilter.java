/*
 * Passes only search-view events whose text is not blank and that are not submissions.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;
import kotlin.text.StringsKt;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;

final class QueryEventFilter<T> implements Predicate<SearchViewQueryTextEvent> {

	public static final QueryEventFilter INSTANCE = new QueryEventFilter<>();

	@Override public final boolean test(@NonNull SearchViewQueryTextEvent event) {
		// For example, "  " fails, and "news" passes while typing but not on submit.
		return !StringsKt.isBlank(event.queryText()) && !event.isSubmitted();
	}

}
