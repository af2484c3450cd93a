/*
 * Converts VOD content between the stored VodContent row and the VoVodMiniContent domain object.
 * convertFromDomain takes the selection and store ids as arguments and does not pass the domain id
 * into the row.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.ContentType;
import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class VodContentMapper  {
		
		@NotNull
		public final VoVodMiniContent convertToDomain(@NotNull VodContent dbModel) {
			Intrinsics.checkParameterIsNotNull(dbModel, "dbModel");
			// The content type is resolved from its stored value through
			// ContentType.Companion.from. The third argument is always a new empty list; nothing
			// from the row fills it.
			return new VoVodMiniContent(
				dbModel.get_id(),
				ContentType.Companion.from(dbModel.getContentType()),
				new ArrayList(),
				dbModel.getCoverImageId(),
					dbModel.getTitle(),
					dbModel.getExternalId(),
				dbModel.getParentId()
			);
		}
		
		@NotNull
		public final VodContent convertFromDomain(@NotNull VoVodMiniContent domainModel, long selectionId, long storeId) {
			Intrinsics.checkParameterIsNotNull(domainModel, "domainModel");
			return new VodContent(
					domainModel.getContentType().getType(),
					domainModel.getTitle(),
					domainModel.getCoverImageId(),
					domainModel.getExternalId(),
					domainModel.getParentId(),
					selectionId,
				storeId
			);
		}

}
