/*
 * Maps mini content DTOs to VoVodMiniContent values and passes each DTO's genres, with the store
 * id, through the genre mapper. The no-argument constructor goes through the mask constructor so
 * that it always gets a new VodGenreNetworkMapper.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.ContentType;
import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public final class VodContentNetworkMapper {

    private final VodGenreNetworkMapper genreMapper;

    @NotNull
    public final List<VoVodMiniContent> convertToDomain(@NotNull List<VodMiniContentDto> dto, long storeId) {
        List<VoVodMiniContent> contents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dto, 10));

        for (VodMiniContentDto contentDto : dto) {
            // Each item gets -1 as its first value. A null type is replaced by an empty string
            // before ContentType.from, so from never receives null here.
            VoVodMiniContent content = new VoVodMiniContent(-1L, ContentType.Companion.from(contentDto.getType() != null ? contentDto.getType() : ""), this.genreMapper.convertGenreDtoToDomain(contentDto.getGenres(), storeId), contentDto.getPosterImageId(), contentDto.getTitle(), contentDto.getId(), contentDto.getSeasonId());
            contents.add(content);
        }

        return contents;
    }

    public VodContentNetworkMapper(@NotNull VodGenreNetworkMapper genreMapper) {
        this.genreMapper = genreMapper;
    }

    // Uses a new default genre mapper when bit 0 of the mask is set
    public VodContentNetworkMapper(VodGenreNetworkMapper genreMapper, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new VodGenreNetworkMapper() : genreMapper);
    }

    public VodContentNetworkMapper() {
        this((VodGenreNetworkMapper)null, 1, (DefaultConstructorMarker)null);
    }

}
