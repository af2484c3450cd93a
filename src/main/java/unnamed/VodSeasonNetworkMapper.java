/*
 * Converts VoD season DTOs to domain seasons, one at a time or as a list in input order. The store
 * id only reaches the genre mapper. Poster and backdrop ids come from the image list, and the
 * description is chosen from the short, medium and long texts.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodSeason;
import com.alrimex.ch.tv.android.network.dto.vod.VodSeasonDto;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class VodSeasonNetworkMapper {

    private final VodGenreNetworkMapper genreMapper = new VodGenreNetworkMapper();
    private final AgeRatingNetworkMapper ageRatingMapper = new AgeRatingNetworkMapper();

    @NonNull
    public List<VoVodSeason> convertToDomain(long storeId, @NonNull List<VodSeasonDto> dto) {
        List<VoVodSeason> seasonsList = new ArrayList<>();
        for (VodSeasonDto item : dto) {
            seasonsList.add(convertToDomain(storeId, item));
        }
        return seasonsList;
    }

    @NonNull
    public VoVodSeason convertToDomain(long storeId, @NonNull VodSeasonDto dto) {
        return new VoVodSeason(
            dto.getId(),
            dto.getTitle(),
            VodContentImagesKt.posterImageId(dto.getImages()),
            VodContentImagesKt.backdropImageId(dto.getImages()),
            genreMapper.convertGenreDtoToDomain(dto.getGenres(), storeId),
            dto.getYear(),
            dto.getCountry(),
            ChannelUtilsKt.extractDescription(dto.getShortDescription(), dto.getMediumDescription(), dto.getLongDescription()),
            dto.getSeasonNumber(),
            ageRatingMapper.convertToDomain(dto.getAgeRating()),
            dto.getEpisodeCount(),
            dto.getSerieId());
    }
}
