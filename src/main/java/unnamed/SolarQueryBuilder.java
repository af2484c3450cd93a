/*
 * Accumulates filter clause strings through chained calls and hands them out as a list. Each with
 * or without method appends exactly one clause to a shared mutable list and returns the same
 * builder. Clauses therefore keep call order and duplicates are kept. build returns a copy, so the
 * builder stays usable for more clauses.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SolarQueryBuilder {

    @NonNull
    public final SolarQueryBuilder withSeries() {
        // [* TO *] matches any record that has the field at all; the leading minus in
        // withoutSeries negates it.
        String q = "series_ids:[* TO *]";
        queryParams.add(q);
        return this;
    }

    @NonNull
    public final SolarQueryBuilder withoutSeries() {
        String query = "-series_ids:[* TO *]";
        queryParams.add(query);
        return this;
    }

    @NonNull
    public final SolarQueryBuilder withStore(@NonNull String storeId) {
        Intrinsics.checkParameterIsNotNull(storeId, "storeId");
        // storeId, like the ids below, is inserted without quoting, unlike genre keys.
        String query = "stores:" + storeId;
        queryParams.add(query);
        return this;
    }

    @NonNull
    public final SolarQueryBuilder withGenres(@NonNull List<String> genres) {
        Intrinsics.checkParameterIsNotNull(genres, "genres");
        // Example: ["Action", "Science Fiction"] gives genre_keys:(Action "Science Fiction"); trim
        // removes the space left after the last key, and an empty list gives genre_keys:().
        StringBuilder query = new StringBuilder().append("genre_keys:(");
        StringBuilder genreKeys = new StringBuilder();
        Iterator iterator = ((Iterable) genres).iterator();
        while (iterator.hasNext()) {
            StringsKt.append(genreKeys, new String[]{quoteIfNeeded((String) iterator.next()), " "});
        }
        String queryString = query.append(StringsKt.trim((CharSequence) genreKeys)).append(")").toString();
        Intrinsics.checkExpressionValueIsNotNull(queryString, "query.toString()");
        queryParams.add(queryString);
        return this;
    }

    @NonNull
    public final SolarQueryBuilder withGenre(@NonNull String genreKey) {
        Intrinsics.checkParameterIsNotNull(genreKey, "genreKey");
        String query = "genre_keys:" + this.quoteIfNeeded(genreKey);
        queryParams.add(query);
        return this;
    }

    @NonNull
    public final SolarQueryBuilder withId(@NonNull String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        String query = "id:" + id;
        queryParams.add(query);
        return this;
    }

    @NonNull
    public final SolarQueryBuilder withoutId(@NonNull String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        String query = "-id:" + id;
        queryParams.add(query);
        return this;
    }

    @NonNull
    public final List<String> build() {
        // Copies the list so later additions do not show up in a list already returned.
        return CollectionsKt.toList(this.queryParams);
    }

    // Wraps values containing spaces in double quotes
    private final String quoteIfNeeded(String value) {
        return StringsKt.contains((CharSequence) value, (CharSequence) " ", false) ? "\"" + value + "\"" : value;
    }

    private final List<String> queryParams = (List) (new ArrayList());


}
