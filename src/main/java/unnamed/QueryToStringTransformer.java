package unnamed;

import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/** The texts typed (not submitted) into a search view, empty ones left out. */
final class QueryToStringTransformer implements ObservableTransformer<SearchViewQueryTextEvent, String> {

    static final QueryToStringTransformer INSTANCE = new QueryToStringTransformer();

    @Override
    public ObservableSource<String> apply(Observable<SearchViewQueryTextEvent> upstream) {
        return upstream.filter(new Predicate<SearchViewQueryTextEvent>() {
            @Override
            public boolean test(SearchViewQueryTextEvent event) {
                return !event.isSubmitted() && event.queryText().length() > 0;
            }
        }).map(new Function<SearchViewQueryTextEvent, String>() {
            @Override
            public String apply(SearchViewQueryTextEvent event) {
                return event.queryText().toString();
            }
        });
    }
}
