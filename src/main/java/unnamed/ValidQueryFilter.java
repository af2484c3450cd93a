/*
 * Accepts a search-view event only when its query text is not blank (empty or all whitespace) and
 * the event is not a submit.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import io.reactivex.functions.Predicate;
import kotlin.text.StringsKt;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;

final class ValidQueryFilter implements Predicate<SearchViewQueryTextEvent> {
    public static final ValidQueryFilter INSTANCE = new ValidQueryFilter();

    @Override
    public final boolean test(@NotNull SearchViewQueryTextEvent event) {
        return !StringsKt.isBlank(event.queryText()) && !event.isSubmitted();
    }
}
