/*
 * Maps genre records to category records one to one, copying the id, value and key of each.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoVodCategory;
import com.alrimex.ch.tv.android.model.VoVodGenre;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class VodCategoryMapper {


    @NonNull
    public final List<VoVodCategory> convertGenresToDomain(
            @NonNull List<VoVodGenre> domain) {
        Intrinsics.checkParameterIsNotNull((Object)domain, "domain");
        Iterable genres = (Iterable)domain;
        // Presized to the input's size when it is a Collection, and to 10 otherwise; the output
        // keeps input order, and an empty input gives an empty list.
        Collection categories = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(genres, 10)));
        Iterator iterator = genres.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            VoVodGenre it = (VoVodGenre)item;
            categories.add(this.convertGenreToDomain(it));
        }
        return (List)categories;
    }

    @NonNull
    public final VoVodCategory convertGenreToDomain(@NonNull VoVodGenre domain) {
        Intrinsics.checkParameterIsNotNull(domain, "domain");
        // Passes id, value and key positionally in that order, so any reorder of the constructor's
        // parameters must be mirrored here.
        VoVodCategory category = new VoVodCategory(domain.getId(),domain.getValue(),domain.getKey());
        return category;
    }
}
