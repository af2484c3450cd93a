/*
 * Turns a search-view text event into its query text as a String, for use as an RxJava map
 * function through the shared INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import io.reactivex.functions.Function;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;

final class QueryTextMapper implements Function<SearchViewQueryTextEvent, String> {
    public static final QueryTextMapper INSTANCE = new QueryTextMapper();

    @Override
    @NotNull
    public final String apply(@NotNull SearchViewQueryTextEvent it) {
        CharSequence queryText = it.queryText();
        return queryText.toString();
    }
}
