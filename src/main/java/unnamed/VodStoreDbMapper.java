package unnamed;

import com.alrimex.ch.tv.android.model.VoVodStore;

import org.jetbrains.annotations.NotNull;

/**
 * Maps VOD stores between the value object and the vod_store row model.
 */
public interface VodStoreDbMapper {

	@NotNull
	VoVodStore convertToDomain(@NotNull VodStore dbModel);

	@NotNull
	VodStore convertFromDomain(@NotNull VoVodStore domainModel);
}
