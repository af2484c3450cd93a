/*
 * Copies an EPG entry between the domain VoEpg and EpgDisplayObject in both directions, carrying
 * only the external id, the channel id and the title; any other data is not carried over.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoEpg;

public final class EpgDisplayObjectMapper {

    @NonNull
    public final EpgDisplayObject convertFromDomain(@NonNull VoEpg domainModel) {
        // Kotlin's Intrinsics check throws at once on a null argument.
        Intrinsics.checkParameterIsNotNull(domainModel, "domainModel");
        return new EpgDisplayObject(domainModel.getExternalId(), domainModel.getChannelExternalId(),
                domainModel.getTitle());
    }

    @NonNull
    public final VoEpg convertToDomain(@NonNull EpgDisplayObject displayModel) {
        Intrinsics.checkParameterIsNotNull(displayModel, "displayModel");
        long externalId = displayModel.getExternalId();
        String channelId = displayModel.getChannelId();
        String title = displayModel.getTitle();
        VoEpg epg = new VoEpg(externalId, channelId, title);
        return epg;
    }
}
