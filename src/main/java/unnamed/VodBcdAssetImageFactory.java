package unnamed;

import androidx.annotation.NonNull;
import com.alrimex.ch.tv.android.model.VoBcdData;
import com.alrimex.ch.tv.android.model.VoVodContentPricePlanInfo;
import java.util.Objects;

/**
 * Factory build image urls for Vod bcd element
 */
public final class VodBcdAssetImageFactory {


    /**
     * One ImageKeyFactory shared by every instance, reached only through the companion getter.
     */
    @NonNull
    private static final ImageKeyFactory baseImageUrlGenerator = new ImageKeyFactory();


    /**
     * Build cover image url
     *
     * @param coverImageId image key
     * @return image url
     */
    @NonNull
    public String buildCoverImageUrl(@NonNull String coverImageId) {
        return companion.getBaseImageUrlGenerator().createKey(coverImageId);
    }

    /**
     * Build logo image url; the channel logo for SVOD content with a channel, else the store logo
     *
     * @param bcdData     bcd data holding the price plan info
     * @param storeLogoId logo image id
     * @return image url
     */
    @NonNull
    public String buildLogoImageUrl(@NonNull VoBcdData bcdData, @NonNull String storeLogoId) {
        VoVodContentPricePlanInfo pricePlanInfo = bcdData.getPricePlanInfo();
        String channelId = pricePlanInfo.getChannelId();
        // With no channel id the store logo is used whatever the plan type, so the channel logo
        // needs both a channel and SVOD.
        if (channelId == null) {
            return companion.getBaseImageUrlGenerator().createKey(storeLogoId);
        }

        // Objects.equals lets a null plan type through without throwing; null or any non-SVOD type
        // falls back to the store logo.
        if (Objects.equals(pricePlanInfo.getPlanType(), VodContentPricePlanType.SVOD.getType())) {
            return companion.getBaseImageUrlGenerator().createKey(channelId);
        } else {
            return companion.getBaseImageUrlGenerator().createKey(storeLogoId);
        }
    }


    public final static Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        private ImageKeyFactory getBaseImageUrlGenerator() {
            return baseImageUrlGenerator;
        }
    }

}
