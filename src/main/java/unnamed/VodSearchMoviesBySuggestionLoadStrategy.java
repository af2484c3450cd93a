/*
 * Loads a page of movies matching a search term through the network service provider. The term is
 * mutable, so one strategy can be reused as the query changes through changeTermPattern, and each
 * getMovies call sends whatever term is current at that moment.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;

public final class VodSearchMoviesBySuggestionLoadStrategy implements VodSearchMoviesContract.MoviesLoadStrategy {
    @NonNull
    private String term;

    @NonNull
    private final VodNetworkServiceProvider serviceProvider;

    public VodSearchMoviesBySuggestionLoadStrategy(@NonNull String term, @NonNull VodNetworkServiceProvider serviceProvider) {
        this.term = term;
        this.serviceProvider = serviceProvider;
    }

    // Default-argument constructor: bit 0 of the mask selects the default (empty) term.
    public VodSearchMoviesBySuggestionLoadStrategy(String term, VodNetworkServiceProvider serviceProvider, int mask,
                                                   DefaultConstructorMarker marker) {
        // Example: mask 1 ignores the passed term and uses the empty string, while mask 0 keeps
        // the passed term.
        this((mask & 1) != 0 ? StringExtensions.empty(StringCompanionObject.INSTANCE) : term, serviceProvider);
    }

    @Override
    public void changeTermPattern(@NonNull String term) {
        this.term = term;
    }

    @NonNull
    @Override
    public List<VodMiniContentDto> getMovies(int limit, int offset, @NonNull String storeExternalId,
                                             @NonNull String selectionId) throws ApiException {
        // Limits results to the given store; limit and offset page through the results and the
        // current term is sent alongside.
        SolarQueryBuilder solarQueryBuilder = new SolarQueryBuilder().withStore(storeExternalId);
        return serviceProvider.getMoviesBySuggestion(limit, offset, solarQueryBuilder.build(), term,
                serviceProvider.getBcdRequestFields());
    }
}
