package unnamed;

import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/** The texts typed (not submitted) into a search view, blank ones left out. */
final class QueryToStringTransformer implements ObservableTransformer<SearchViewQueryTextEvent, String> {

    static final QueryToStringTransformer INSTANCE = new QueryToStringTransformer();

    @Override
    public ObservableSource<String> apply(Observable<SearchViewQueryTextEvent> upstream) {
        return upstream.filter(ValidQueryFilter.INSTANCE).map(QueryTextMapper.INSTANCE);
    }
}
