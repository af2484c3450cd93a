/*
 * Rate-limits search-view text events: an event passes only after 300 ms without a newer one, then
 * at most the latest per 400 ms window.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;

import java.util.concurrent.TimeUnit;

final class QueryDebouncer<Upstream, Downstream> implements ObservableTransformer<SearchViewQueryTextEvent, SearchViewQueryTextEvent> {

	public static final QueryDebouncer INSTANCE = new QueryDebouncer<>();

	@Override public ObservableSource apply(Observable upstream) {
		return (ObservableSource)debounce(upstream);
	}

	@NonNull
	public final Observable<SearchViewQueryTextEvent> debounce(@NonNull Observable q) {
		// Typing "abc" with 100 ms gaps yields one event, for "abc".
		return q.debounce(300, TimeUnit.MILLISECONDS)
				.throttleLast(400, TimeUnit.MILLISECONDS);
	}

}
