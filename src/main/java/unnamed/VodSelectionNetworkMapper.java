/*
 * Turns one store's selection DTOs into domain selections, one per DTO, keeping their order. An
 * empty list maps to an empty list.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodSelection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.annotation.NonNull;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Network Mapper Class maps DTO to VO.
 */
public final class VodSelectionNetworkMapper {

	private final VoVodSelection convertSelectionDtoToDomain(VodSelectionDto dto, long storeId) {
		// The id is always -1. The name and external id come from the DTO, and the store id comes
		// from the caller.
		return new VoVodSelection(-1, dto.getName(), dto.getExternalId(), storeId, new ArrayList<>());
	}

	@NonNull
	public final List<VoVodSelection> convertSelectionToDomain(@NonNull List<VodSelectionDto> list, long storeId) {
		Intrinsics.checkParameterIsNotNull(list, "list");
		Iterable<VodSelectionDto> items = list;
		// Presized to the input's size because a List is a Collection; 10 applies only to other
		// iterables.
		Collection<VoVodSelection> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
		Iterator<VodSelectionDto> iterator = items.iterator();

		while(iterator.hasNext()) {
			VodSelectionDto item = iterator.next();
			destination.add(this.convertSelectionDtoToDomain(item, storeId));
		}

		return (List<VoVodSelection>)destination;
	}
}
