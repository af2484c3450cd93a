/*
 * Maps each contribution DTO to a contributor built from its name and its resolved contribution
 * type, keeping list order; an empty input gives an empty list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoBcdContributionType;
import com.alrimex.ch.tv.android.model.VoBcdContributor;

import java.util.ArrayList;
import java.util.List;

public final class VodBcdContributorsMapper {

    @NotNull
    public List<VoBcdContributor> convertToDomain(@NotNull List<VodContentContiributionDto> list) {
        // Presizes to the input's size when it is a collection, otherwise to 10.
        final List<VoBcdContributor> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (VodContentContiributionDto dto : list) {
            result.add(new VoBcdContributor(dto.getName(), VoBcdContributionType.Companion.from(dto.getType())));
        }

        return result;
    }
}
