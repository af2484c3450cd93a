/*
 * Loads one page of movies for a store. It builds a query that excludes series and is limited to
 * the store, narrows it to a genre when one is given, and sends it with the provider's request
 * fields. Any ApiException from the provider reaches the caller.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import java.util.List;

public final class VodMoviesLoadStrategy implements VodListMoviesByPageLoadStrategy {

    private final VodNetworkServiceProvider serviceProvider;

    public VodMoviesLoadStrategy(@NonNull VodNetworkServiceProvider serviceProvider) {
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        this.serviceProvider = serviceProvider;
    }

    @Override
    @NonNull
    public List<VodMiniContentDto> getMovies(int limit, int offset, @NonNull String storeExternalId, @NonNull String selectionId) throws ApiException {
        Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
        Intrinsics.checkParameterIsNotNull(selectionId, "selectionId");
        SolarQueryBuilder build = new SolarQueryBuilder().withoutSeries().withStore(storeExternalId);
        addGenreToQuery(selectionId, build);
        return serviceProvider.getMovies(limit, offset, build.build(), serviceProvider.getBcdRequestFields());
    }

    private void addGenreToQuery(String genreExternalId, SolarQueryBuilder queryBuilder) {
        // An empty selection id adds no genre clause, so the query covers every non-series title
        // in the store.
        if (genreExternalId.length() > 0) {
            queryBuilder.withGenre(genreExternalId);
        }
    }
}
