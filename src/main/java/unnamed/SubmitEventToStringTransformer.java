package unnamed;

import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/** The texts submitted from a search view. */
final class SubmitEventToStringTransformer implements ObservableTransformer<SearchViewQueryTextEvent, String> {

    static final SubmitEventToStringTransformer INSTANCE = new SubmitEventToStringTransformer();

    @Override
    public ObservableSource<String> apply(Observable<SearchViewQueryTextEvent> upstream) {
        return upstream.filter(new Predicate<SearchViewQueryTextEvent>() {
            @Override
            public boolean test(SearchViewQueryTextEvent event) {
                return event.isSubmitted();
            }
        }).map(new Function<SearchViewQueryTextEvent, String>() {
            @Override
            public String apply(SearchViewQueryTextEvent event) {
                return event.queryText().toString();
            }
        });
    }
}
