package unnamed;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoBcdVideoData;

/**
 * A mapper between the netowrk data
 * model of a video contained in a bcd content
 * and its domain representation.
 *
 */
public final class VodBcdVideoNetworkMapper {

    /**
     * Constructor.
     */
    public VodBcdVideoNetworkMapper() {
    }

    /**
     * Maps a {@link VodContentVideoAssetDto} network DTO to its
     * {@link VoBcdVideoData} model representation.
     *
     * @param dto the DTO
     * @return the data model representation
     */
    @NotNull
    public VoBcdVideoData convertToDomain(@NotNull VodContentVideoAssetDto dto) {
        // When VodBcdNetworkMapper finds no feature asset, this receives its empty fallback DTO.
        // Stream, quality and duration are copied unchanged; the duration is then used for
        // bookmark progress.
        return new VoBcdVideoData(
                dto.getStream(),
                dto.getQuality(),
                dto.getDuration()
        );
    }
}
