/*
 * Builds a domain series from a series DTO, using the season mapper for its nested seasons and the
 * genre mapper for genres, both scoped by the same store id.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodSerieBcd;
import com.alrimex.ch.tv.android.network.dto.vod.VodSerieDto;

import androidx.annotation.NonNull;

public final class VodSerieNetworkMapper {

    private final VodSeasonNetworkMapper seasonMapper = new VodSeasonNetworkMapper();
    private final VodGenreNetworkMapper genreMapper = new VodGenreNetworkMapper();

    /**
     * currentlyEntitledWishable is not read from the DTO; the caller supplies it and it is stored
     * unchanged.
     */
    @NonNull
    public VoVodSerieBcd convertToDomain(
        long storeId,
        boolean currentlyEntitledWishable,
        @NonNull VodSerieDto dto) {
        return new VoVodSerieBcd(
            dto.getId(),
            dto.getTitle(),
            VodContentImagesKt.posterImageId(dto.getImages()),
            VodContentImagesKt.backdropImageId(dto.getImages()),
            genreMapper.convertGenreDtoToDomain(dto.getGenres(), storeId),
            dto.getYear(),
            dto.getCountry(),
            seasonMapper.convertToDomain(storeId, dto.getSeasons()),
            currentlyEntitledWishable);
    }
}
