package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMyMoviesType;
import com.alrimex.ch.tv.android.network.dto.vod.VodTypedMiniContentResponse;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of {@link VodListMoviesByPageLoadStrategy} which returns wish list movies, if the {@code selectionId} equals
 * {@code VoVodMyMoviesType.WISHLIST.getExternalId()}, and the movies of the given selection otherwise.
 *
 */
public final class VodMyMoviesLoadStrategy implements VodListMoviesByPageLoadStrategy {
    private final VodNetworkServiceProvider serviceProvider;

    /**
     * @param serviceProvider An instance of {@link VodNetworkServiceProvider} API.
     */
    public VodMyMoviesLoadStrategy(@NonNull VodNetworkServiceProvider serviceProvider) {
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        this.serviceProvider = serviceProvider;
    }

    /**
     * Returns a list of VoD Movies, depending on the specified parameters.
     *
     * @param limit           Amount of movies to load with one pass.
     * @param offset          An offset for multiple load passes, if there are more movies that can be
     *                        loaded at a time.
     * @param storeExternalId ExternalId of a VoD Store.
     * @param selectionId     ExternalId of a selected MyMovie Category.
     */
    @Override
    @NonNull
    public List<VodMiniContentDto> getMovies(int limit, int offset, @NonNull String storeExternalId, @NonNull String selectionId) throws ApiException {
        Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
        Intrinsics.checkParameterIsNotNull(selectionId, "selectionId");
        // Only an exact match with the WISHLIST external id goes to the wish list call, which also
        // passes getBcdRequestFields(). Any other selection id is paged as a category. Null
        // entries are dropped before mapping.
        Iterable items = (Iterable)MapExtensionsKt.excludeNullItems((Iterable)(Intrinsics.areEqual((Object)selectionId, (Object)VoVodMyMoviesType.WISHLIST.getExternalId()) ? this.serviceProvider.getWishListMovies(limit, offset, storeExternalId, this.serviceProvider.getBcdRequestFields()) : this.serviceProvider.getMyMovies(limit, offset, storeExternalId, selectionId)));
        Iterable source = items;
        // Sized to the source count, or 10 when that count is unknown. An empty response gives an
        // empty list, never null.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator iterator = source.iterator();

        while(iterator.hasNext()) {
            Object item;
            item = iterator.next();
            // Every remaining item must be a ContentItemResponse; any other type throws
            // ClassCastException.
            Object dto = ((VodTypedMiniContentResponse)item).getContent();
            destination.add(dto);
        }

        return (List)destination;
    }
}
