/*
 * Turns each age rating DTO into a VoAgeRating with the same rating, country and description,
 * keeping the list order; an empty input gives an empty list.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoAgeRating;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

public final class AgeRatingNetworkMapper {

    @NotNull
    public final List<VoAgeRating> convertToDomain(@NotNull List<AgeRatingDto> dto) {
        // The input is a List, so collectionSizeOrDefault returns its real size and the result
        // never has to grow.
        List<VoAgeRating> ratings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dto, 10));

        for (AgeRatingDto ratingDto : dto) {
            VoAgeRating rating = new VoAgeRating(ratingDto.getRating(), ratingDto.getCountry(), ratingDto.getDescription());
            ratings.add(rating);
        }

        return ratings;
    }

}
