/*
 * Computes, in seconds, how long a bookmark stays valid, from the entitlement flag and the price
 * plan and entitlement details.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoVodContentEntitledInfo;
import com.alrimex.ch.tv.android.model.VoVodContentPricePlanInfo;

import java.util.concurrent.TimeUnit;

public final class VodBookmarkValidityCounter {
    public final long computeBookmarkValidityStopTimeStamp(boolean entitled
            , @NotNull VoVodContentPricePlanInfo pricePlanInfo
            , @NotNull VoVodContentEntitledInfo entitlementInfo) {
        Intrinsics.checkParameterIsNotNull(pricePlanInfo, "pricePlanInfo");
        Intrinsics.checkParameterIsNotNull(entitlementInfo, "entitlementInfo");
        // Not entitled gives -1, and entitled with isNullable() true gives 0. Otherwise the
        // validity stop is converted from milliseconds, truncating, e.g. 90,500 ms gives 90.
        return entitled ? (pricePlanInfo.isNullable() ? 0L : TimeUnit.MILLISECONDS.toSeconds(entitlementInfo.getValidityStop())) : -1L;
    }
}
