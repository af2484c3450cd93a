/*
 * Maps a list of VoD content DTOs to season-episode domain objects, keeping input order. For each
 * item it takes duration from the first FEATURE video asset, and uses the entitled asset to drive
 * entitlement info, stream, progress and bookmark validity. Price plans and the bookmark go
 * through the helper mappers held as fields.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoBcdVideoData;
import com.alrimex.ch.tv.android.model.VoVodContentEntitledInfo;
import com.alrimex.ch.tv.android.model.VoVodContentPricePlanInfo;
import com.alrimex.ch.tv.android.model.VoVodSeasonEpisode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;

public final class VodSeasonEpisodeNetworkMapper {

    private final VodBcdVideoNetworkMapper videoContentMapper = new VodBcdVideoNetworkMapper();
    private final BookmarkNetworkMapper bookmarkMapper = new BookmarkNetworkMapper();
    private final VodContentPricePlanInfoNetworkMapper pricePlanInfoMapper = new VodContentPricePlanInfoNetworkMapper();
    private final VodContentEntitlementInfoNetworkMapper entitlementInfoMapper = new VodContentEntitlementInfoNetworkMapper();
    private final VodBookmarkValidityCounter validityCounter = new VodBookmarkValidityCounter();

    @NonNull
    public List<VoVodSeasonEpisode> convertToDomain(@NonNull List<VodContentDto> dto) {
        List<VoVodSeasonEpisode> seasonEpisodesList = new ArrayList<>();
        for (VodContentDto item: dto) {
            // Stays null when the item has no FEATURE asset, which triggers the fallback below.
            VodContentVideoAssetDto videoDto = null;

            // first asset of type FEATURE
            for (VodContentVideoAssetDto subDto: item.getVideoAssets()) {
                if (subDto.getType() == VideoAssetType.FEATURE) {
                    videoDto = subDto;
                    break;
                }
            }

            // Falls back to an empty asset so the video mapper always gets a non-null DTO, and the
            // item still yields an episode instead of being skipped.
            if (videoDto == null) {
                videoDto = VodContentVideoAssetDto.Companion.empty();
            }

            VoBcdVideoData videoData = videoContentMapper.convertToDomain(videoDto);
            // The entitled index, not the FEATURE asset, selects the stream, so the two may refer
            // to different assets. isAnyVideoEntitled decides from the index alone, and the index
            // is passed to get() below only when that check is true.
            int entitledIndex = VodEntitlementsKt.indexOfEntitledVideo(item.getVideoAssets());
            boolean currentlyEntitled = VodEntitlementsKt.isAnyVideoEntitled(entitledIndex);

            VoVodContentEntitledInfo entitledInfo =
                entitlementInfoMapper.convertToDomain(currentlyEntitled, entitledIndex, item.getVideoAssets());

            VoVodContentPricePlanInfo pricePlanInfo =
                pricePlanInfoMapper.convertToDomain(item.getPricePlans());

            // When not entitled, progress is forced to 0 and the stream is the empty string. The
            // raw bookmark is still mapped for every item.
            seasonEpisodesList.add(new VoVodSeasonEpisode(
                item.getId(),
                item.getTitle(),
                extractEpisodeNumber(item.getSerieInformation()),
                ChannelUtilsKt.extractDescription(item.getSynopsisShort(), item.getSynopsisMedium(), item.getSynopsisLong()),
                videoData.getDuration(),
                convertBookmarkToProgress(
                    currentlyEntitled,
                    item.getBookmark().getPlayPositionSeconds(),
                    videoData.getDuration()),
                currentlyEntitled,
                entitledInfo,
                pricePlanInfo,
                bookmarkMapper.convertDto(item.getBookmark()),
                currentlyEntitled ? item.getVideoAssets().get(entitledIndex).getStream() : StringResolver.getEMPTY(StringCompanionObject.INSTANCE),
                validityCounter.computeBookmarkValidityStopTimeStamp(
                    currentlyEntitled,
                    pricePlanInfo,
                    entitledInfo)));
        }
        return seasonEpisodesList;
    }

    /**
     * Uses the first serie-information entry, so [] gives 0 and [episode 5, episode 6] gives 5.
     */
    private int extractEpisodeNumber(List<VodContentSerieInformationDto> episodes) {
        VodContentSerieInformationDto episode = CollectionsKt.firstOrNull(episodes);
        return null != episode ? episode.getEpisodeNumber() : 0;
    }

    /**
     * Non-entitled episodes report 0 progress whatever the bookmark says. Otherwise the bookmark
     * mapper derives progress from the position in seconds and the duration.
     */
    private int convertBookmarkToProgress(boolean currentlyEntitled, int bookmarkValue, long duration) {
        if(!currentlyEntitled) return 0;
        return bookmarkMapper.convertBookmarkToProgress(bookmarkValue, duration);
    }
}
