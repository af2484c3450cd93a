package unnamed;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoVodStore;

/**
 * A mapper between a {@link VoVodStore} VO and a
 * {@link VodStore} DB model.
 */
public final class VodStoreDbMapperImpl implements VodStoreDbMapper {

    /**
     * Maps a {@link VodStore} to its
     * {@link VoVodStore} VO representation.
     *
     * @param dbModel the DB model
     * @return the VO
     */
    @NotNull
    @Override
    public VoVodStore convertToDomain(@NotNull VodStore dbModel) {
        // Arguments must follow the VoVodStore constructor order; the five stored int columns are
        // turned back into booleans in the same order they are written.
        return new VoVodStore(
                dbModel.get_id(),
                dbModel.getName(),
                dbModel.getDescription(),
                dbModel.getContentProviderId(),
                dbModel.getLogoLightId(),
                dbModel.getLogoDarkId(),
                DbHelper.intToBool(dbModel.getRentable()),
                DbHelper.intToBool(dbModel.getPurchasable()),
                DbHelper.intToBool(dbModel.getWishable()),
                DbHelper.intToBool(dbModel.getSeriesActive()),
                DbHelper.intToBool(dbModel.getCurrentlyEntitledWishable()),
                dbModel.getExternalId()
        );
    }

    /**
     * Maps a {@link VoVodStore} VO to its DB model
     * representation.
     *
     * @param domainModel the domain model
     * @return the DB model
     */
    @NotNull
    @Override
    public VodStore convertFromDomain(@NotNull VoVodStore domainModel) {
        // No id is taken from the VO here, so the built VodStore never carries the VO's id; the
        // other fields keep the same order as convertToDomain.
        return new VodStore(
                domainModel.getName(),
                domainModel.getDescription(),
                domainModel.getContentProviderId(),
                domainModel.getLogoLightId(),
                domainModel.getLogoDarkId(),
                DbHelper.boolToInt(domainModel.getRentable()),
                DbHelper.boolToInt(domainModel.getPurchasable()),
                DbHelper.boolToInt(domainModel.getWishable()),
                DbHelper.boolToInt(domainModel.getSeriesActive()),
                DbHelper.boolToInt(domainModel.getCurrentlyEntitledWishable()),
                domainModel.getExternalId()
        );
    }
}
