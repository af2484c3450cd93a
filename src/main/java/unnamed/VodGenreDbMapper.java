package unnamed;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoVodGenre;

/**
 * A mapper between a {@link VoVodGenre} VO and a
 * {@link VodGenreDbModel} DB model.
 */
public final class VodGenreDbMapper {

    /**
     * Maps a {@link VodGenreDbModel} to its
     * {@link VoVodGenre} VO representation.
     *
     * @param dbModel the DB model
     * @return the VO
     */
    @NotNull
    public VoVodGenre convertToDomain(@NotNull VodGenreDbModel dbModel) {
        // The row id goes into the VO; the series flag stays in the row (see convertFromDomain).
        return new VoVodGenre(dbModel.get_id(), dbModel.getKey(), dbModel.getValue(), dbModel.getStoreId());
    }

    /**
     * Maps a {@link VoVodGenre} to its {@link VodGenreDbModel} DB model representation.
     *
     * @param domainModel the domain model
     * @return the DB model
     */
    @NotNull
    public VodGenreDbModel convertFromDomain(@NotNull VoVodGenre domainModel, boolean isSerie) {
        // The series flag comes from the isSerie argument rather than from the VO, so callers
        // decide which list a genre belongs to.
        return new VodGenreDbModel(domainModel.getKey(), domainModel.getValue(), domainModel.getStoreId(), DbHelper.boolToInt(isSerie));
    }
}
