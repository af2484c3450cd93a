package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Where a VOD list's pages of movies come from (a genre, my movies, a search): one page of
 * limit items from offset, in the store, for the selected category.
 */
public interface VodListMoviesByPageLoadStrategy {

    @NotNull
    List<VodMiniContentDto> getMovies(int limit, int offset, @NotNull String storeExternalId, @NotNull String selectionId) throws ApiException;
}
