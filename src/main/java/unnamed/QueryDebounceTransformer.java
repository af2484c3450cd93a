/*
 * Thins a stream of search-view text events: throttleLast keeps only the newest event in each 300
 * ms window, then debounce passes a survivor only after 400 ms with no newer one.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;

final class QueryDebounceTransformer implements ObservableTransformer<SearchViewQueryTextEvent, SearchViewQueryTextEvent> {
    public static final QueryDebounceTransformer INSTANCE = new QueryDebounceTransformer();

    @Override
    public ObservableSource<SearchViewQueryTextEvent> apply(Observable<SearchViewQueryTextEvent> upstream) {
        return this.debounce(upstream);
    }

    @NotNull
    public final Observable<SearchViewQueryTextEvent> debounce(@NotNull Observable<SearchViewQueryTextEvent> it) {
        // Example: with a key every 100 ms, about one event per 300 ms survives the throttle, and
        // nothing leaves until typing pauses for 400 ms.
        return it.throttleLast(300L, TimeUnit.MILLISECONDS).debounce(400L, TimeUnit.MILLISECONDS);
    }
}
