/*
 * Builds the domain model of one content item from its network DTO by passing each part through a
 * mapper held in a field. The first FEATURE asset supplies the duration, languages and video data,
 * and an empty asset stands in when there is none. The first TRAILER asset supplies the trailer
 * duration and, through a lazy resolver, the fallback stream. Entitlement is found once, as an
 * index into the video assets, and then drives progress, the chosen stream and the bookmark
 * validity stamp. The method writes no fields, so this class keeps no state between calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoBcdContributor;
import com.alrimex.ch.tv.android.model.VoBcdData;
import com.alrimex.ch.tv.android.model.VoBcdVideoData;
import com.alrimex.ch.tv.android.model.VoVodContentEntitledInfo;
import com.alrimex.ch.tv.android.model.VoVodContentPricePlanInfo;
import com.alrimex.ch.tv.android.model.VoVodGenre;

import java.util.List;

/**
 * A mapper between the network data model
 * and the domain model of a BcdVideo content.
 */
public final class VodBcdNetworkMapper {

    private final VodGenreNetworkMapper genreMapper = new VodGenreNetworkMapper();
    private final AgeRatingNetworkMapper ageRatingMapper = new AgeRatingNetworkMapper();
    private final VodBcdVideoNetworkMapper videoContentMapper = new VodBcdVideoNetworkMapper();
    private final BookmarkNetworkMapper bookmarkMapper = new BookmarkNetworkMapper();
    private final VodContentPricePlanInfoNetworkMapper pricePlanInfoMapper = new VodContentPricePlanInfoNetworkMapper();
    private final VodContentEntitlementInfoNetworkMapper entitlementInfoMapper = new VodContentEntitlementInfoNetworkMapper();
    private final VodBookmarkValidityCounter validityResolver = new VodBookmarkValidityCounter();
    private final VodContentVideoAssetLanguageNetworkMapper languagesMapper = new VodContentVideoAssetLanguageNetworkMapper();

    /**
     * Constructor.
     */
    public VodBcdNetworkMapper() {
    }

    /**
     * Maps a {@link VodContentDto} network DTO to its
     * {@link VoBcdData} domain model representation.
     *
     * @param storeId the select store ID
     * @param dto the DTO
     * @return the data model representation
     */
    @NotNull
    public VoBcdData convertToDomain(long storeId, boolean currentlyEntitledWishable, @NotNull VodContentDto dto) {

        // video assets resolution ============================================================
        VodContentVideoAssetDto featureAsset = null;
        for (VodContentVideoAssetDto asset : dto.getVideoAssets()) {
            // Only the first FEATURE asset counts; any later ones are ignored.
            if (Intrinsics.areEqual(asset.getType(), VideoAssetType.FEATURE)) {
                featureAsset = asset;
                break;
            }
        }
        if (featureAsset == null) {
            // no feature asset: fall back to an empty one
            featureAsset = VodContentVideoAssetDto.Companion.empty();
        }

        // Stays null when there is no TRAILER asset; both StreamNameResolver and
        // convertTrailerDuration accept null.
        VodContentVideoAssetDto trailerDto = null;
        for (VodContentVideoAssetDto asset : dto.getVideoAssets()) {
            if (Intrinsics.areEqual(asset.getType(), VideoAssetType.TRAILER)) {
                trailerDto = asset;
                break;
            }
        }

        final List<VoBcdContributor> contributors = new VodBcdContributorsMapper().convertToDomain(dto.getContributions());

        // Every genre is tagged with storeId and given the id -1 by the genre mapper, since no
        // database row exists yet.
        final List<VoVodGenre> genres = genreMapper.convertGenreDtoToDomain(dto.getGenres(), storeId);

        final String posterId = VodContentImagesKt.posterImageId(dto.getImages());
        final String backdropId = VodContentImagesKt.backdropImageId(dto.getImages());

        // entitlements resolution
        final int entitledVideoIndex = VodEntitlementsKt.indexOfEntitledVideo(dto.getVideoAssets());
        // entitled comes from the index alone, and the same index later selects the stream from
        // the video assets, so it must point into that list whenever entitled is true.
        final boolean entitled = VodEntitlementsKt.isAnyVideoEntitled(entitledVideoIndex);

        // Here videoData is used only for its duration in the progress calculation.
        final VoBcdVideoData videoData = videoContentMapper.convertToDomain(featureAsset);

        // The trailer stream is resolved only if the non-entitled branch of the stream argument
        // asks for it.
        final Lazy trailerStream = LazyKt.lazy(new StreamNameResolver(trailerDto));
        final KProperty trailerStream$delegate = (KProperty) TrailerStreamProperty.INSTANCE;

        final VoVodContentPricePlanInfo pricePlanInfo = pricePlanInfoMapper.convertToDomain(dto.getPricePlans());
        final VoVodContentEntitledInfo entitlementInfo = entitlementInfoMapper.convertToDomain(entitled, entitledVideoIndex, dto.getVideoAssets());

        // The arguments are positional, so their order must match the VoBcdData constructor. The
        // duration comes from featureAsset, while progress uses videoData's duration, which the
        // video mapper also copies from featureAsset.
        return new VoBcdData(
                dto.getId(),
                dto.getTitle(),
                posterId,
                backdropId,
                genres,
                dto.getProductionCountries(),
                dto.getReleaseYear(),
                featureAsset.getDuration(),
                convertTrailerDuration(trailerDto),
                entitled,
                entitlementInfo,
                pricePlanInfo,
                convertBookmarkToProgress(entitled, dto.getBookmark().getPlayPositionSeconds(), videoData.getDuration()),
                bookmarkMapper.convertDto(dto.getBookmark()),
                languagesMapper.convertDto(featureAsset),
                ChannelUtilsKt.extractDescription(dto.getSynopsisShort(), dto.getSynopsisMedium(), dto.getSynopsisLong()),
                ageRatingMapper.convertToDomain(dto.getAgeRatings()),
                contributors,
                entitled ? dto.getVideoAssets().get(entitledVideoIndex).getStream() : (String) trailerStream.getValue(),
                validityResolver.computeBookmarkValidityStopTimeStamp(entitled, pricePlanInfo, entitlementInfo),
                currentlyEntitledWishable
        );
    }

    /**
     * When not entitled, progress is 0 even if a bookmark exists; otherwise the bookmark mapper
     * converts the position against the duration.
     */
    private int convertBookmarkToProgress(boolean entitled, int bookmarkPos, long duration) {
        return !entitled ? 0 : bookmarkMapper.convertBookmarkToProgress(bookmarkPos, duration);
    }

    /**
     * A missing trailer gives a duration of 0.
     */
    private long convertTrailerDuration(VodContentVideoAssetDto trailerAsset) {
        return trailerAsset != null ? trailerAsset.getDuration() : 0L;
    }

}
