package unnamed;

import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoVodGenre;
import com.alrimex.ch.tv.android.network.dto.vod.VodGenresDto;

import java.util.ArrayList;
import java.util.List;

/**
 * A mapper between {@link VodGenresDto} network DTOs and
 * {@link VoVodGenre} domain models.
 */
public final class VodGenreNetworkMapper {

    /**
     * Constructor.
     */
    public VodGenreNetworkMapper() {
    }


    /**
     * Maps a list of {@link VodGenresDto} to a List representation.
     *
     * @param dto the DTOs
     * @return the data model representation
     */
    @NotNull
    public List<VoVodGenre> convertGenreDtoToDomain(@NotNull List<VodGenresDto> dto, long storeId) {
        // Each DTO is mapped with the same storeId, keeping input order; an empty input gives an
        // empty list.
        final List<VoVodGenre> genres = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dto, 10));
        for (VodGenresDto it : dto) {
            genres.add(convertGenreDtoToDomain(it, storeId));
        }
        return CollectionsKt.toList(genres);
    }

    @NotNull
    public VoVodGenre convertGenreDtoToDomain(@NotNull VodGenresDto dto, long storeId) {
        // Every genre built here gets -1 as its first argument; key and value come straight from
        // the DTO.
        return new VoVodGenre(-1L, dto.getKey(), dto.getValue(), storeId);
    }

}
