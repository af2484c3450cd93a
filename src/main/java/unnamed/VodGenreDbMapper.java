package unnamed;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoVodGenre;

/**
 * A mapper between a {@link VoVodGenre} VO and a
 * {@link VodGenre} DB model.
 */
public final class VodGenreDbMapper {

    /**
     * Maps a {@link VodGenre} to its
     * {@link VoVodGenre} VO representation.
     *
     * @param dbModel the DB model
     * @return the VO
     */
    @NotNull
    public VoVodGenre convertToDomain(@NotNull VodGenre dbModel) {
        // The stored belongToSerie value is handed through unchanged, so the VO carries whatever
        // was written by convertFromDomain.
        return new VoVodGenre(dbModel.getKey(), dbModel.getValue(), dbModel.getStoreId(), dbModel.getBelongToSerie());
    }

    /**
     * Maps a {@link VoVodGenre} to its {@link VodGenre} DB model representation.
     *
     * @param domainModel the domain model
     * @return the DB model
     */
    @NotNull
    public VodGenre convertFromDomain(@NotNull VoVodGenre domainModel, boolean isSerie) {
        // The series flag comes from the isSerie argument rather than from the VO, so callers
        // decide which list a genre belongs to.
        return new VodGenre(domainModel.getKey(), domainModel.getValue(), domainModel.getStoreId(), DbHelper.boolToInt(isSerie));
    }
}
