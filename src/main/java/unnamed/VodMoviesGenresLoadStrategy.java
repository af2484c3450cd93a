/*
 * Builds a movie store's category list by putting an all-movies genre first, then the genres
 * requested from the genres provider. VodCategoryMapper converts the combined genre list into
 * domain categories.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoVodCategory;
import com.alrimex.ch.tv.android.model.VoVodGenre;

import java.util.Collection;
import java.util.List;

public final class VodMoviesGenresLoadStrategy implements CategoryLoaderStrategy {

    private final VodGenresDataProvider serviceProvider;

    public VodMoviesGenresLoadStrategy(@NonNull VodGenresDataProvider serviceProvider) {
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        this.serviceProvider = serviceProvider;
    }

    @Override
    @NonNull
    public List<VoVodCategory> getCategories(long storeId, @NonNull String storeExternalId) {
        Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
        // The synthetic entry is placed first, so it heads the list before the provider's genres
        // are appended and converted.
        List<VoVodGenre> list = CollectionsKt.mutableListOf(allMoviesGenre(storeId));
        // mask 12: both boolean flags take their default values
        list.addAll((Collection<VoVodGenre>) VodGenresDataProvider.requestGenres$default(serviceProvider, storeId, storeExternalId, false, false, 12, null));
        return new VodCategoryMapper().convertGenresToDomain( list);
    }

    private VoVodGenre allMoviesGenre(long storeId) {
        // The all-movies entry uses id -1 and an empty string, which sets it apart from the
        // provider's genres, and it keeps the caller's store id.
        return new VoVodGenre (-1L,"","All Movies", storeId);

    }
}
