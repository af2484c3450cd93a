/*
 * Builds the category list for a store's series: an "All Series" pseudo-genre first, then the
 * genres returned by the provider, all passed through VodCategoryMapper to become domain
 * categories.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodCategory;
import com.alrimex.ch.tv.android.model.VoVodGenre;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesGenresLoadStrategy implements CategoryLoaderStrategy {
    private final VodGenresDataProvider serviceProvider;

    @Override
    @NotNull
    public List<VoVodCategory> getCategories(long storeId, @NotNull String storeExternalId) {
        Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
        // The pseudo-genre goes into the list before the fetched genres are appended, so it sits
        // at index 0 of the list given to the mapper even when the provider returns none.
        List mutableList = CollectionsKt.mutableListOf(new VoVodGenre[]{createAllSeriesGenre(storeId)});
        mutableList.addAll((Collection) this.serviceProvider.requestGenres(storeId, storeExternalId, true, false));
        return new VodCategoryMapper().convertGenresToDomain(mutableList);
    }

    // Pseudo-genre with id -1, listed first, that stands for all series of the store.
    private final VoVodGenre createAllSeriesGenre(long storeId) {
        return new VoVodGenre(-1L, "", "All Series", storeId);
    }

    public SeriesGenresLoadStrategy(@NotNull VodGenresDataProvider serviceProvider) {
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        this.serviceProvider = serviceProvider;
    }
}
