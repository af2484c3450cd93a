package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** The series of a store page by page, of one genre (an empty genre id gives all of them). */
public final class SeriesLoadStrategy implements VodListMoviesByPageLoadStrategy {

    private final VodNetworkServiceProvider serviceProvider;

    public SeriesLoadStrategy(@NotNull VodNetworkServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @NotNull
    @Override
    public List<VodMiniContentDto> getMovies(int limit, int offset, @NotNull String storeExternalId, @NotNull String selectionId) throws ApiException {
        return serviceProvider.getSeries(limit, offset, storeExternalId, selectionId);
    }
}
