/*
 * Converts between selection database records and domain selections.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodSelection;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class VodSelectionDbMapperImpl implements VodSelectionDbMapper {

	@NonNull
	@Override
	public VoVodSelection convertToDomain(@NonNull SelectionRecord dbModel) {
		Intrinsics.checkParameterIsNotNull(dbModel, "dbModel");
		// Copies the id, name, external id and store id. The content list starts empty, so no
		// content is loaded here.
		return new VoVodSelection(
				dbModel.get_id(),
				dbModel.getName(),
				dbModel.getExternalId(),
				dbModel.getStoreId(),
				new ArrayList<>());
	}

	@NonNull
	@Override
	public SelectionRecord convertFromDomain(@NonNull VoVodSelection domainModel) {
		Intrinsics.checkParameterIsNotNull(domainModel, "domainModel");
		String name = domainModel.getName();
		long storeId = domainModel.getStoreId();
		String externalId = domainModel.getExternalId();

		// The domain id is not passed on, so the record is built from the name, store id and
		// external id only.
		return new SelectionRecord(name, storeId, externalId);
	}
}
