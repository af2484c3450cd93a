package unnamed;

import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Turns the search view's text events into the typed query text, for the suggestions (blank and
 * submitted texts left out).
 */
final class QueryTextTransformer implements ObservableTransformer<SearchViewQueryTextEvent, String> {
    public static final QueryTextTransformer INSTANCE = new QueryTextTransformer();

    @Override
    public ObservableSource<String> apply(Observable<SearchViewQueryTextEvent> upstream) {
        return upstream.filter(QueryEventFilter.INSTANCE).map(QueryEventToString.INSTANCE);
    }
}
