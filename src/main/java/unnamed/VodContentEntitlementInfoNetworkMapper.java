/*
 * Builds the entitlement info for one video in a list. When entitled, it returns the first
 * entitlement of the video at the given index that has not yet expired. When not entitled, or when
 * no entitlement qualifies, it returns the companion's null entitled info.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodContentEntitledInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class VodContentEntitlementInfoNetworkMapper {

    @NotNull
    public final VoVodContentEntitledInfo convertToDomain(boolean entitled, int index, @NotNull List<VodContentVideoAssetDto> videos) {
        VoVodContentEntitledInfo entitledInfo;
        if (entitled) {
            // First entitlement of the selected video that has not yet expired
            VodContentEntitlementDto entitlementDto = null;
            for (VodContentEntitlementDto entitlement : videos.get(index).getEntitlements()) {
                // Compares expiresAt with the current time in milliseconds, so an entitlement that
                // expires exactly now still counts. The index must be within the videos list, but
                // it is read only when entitled is true.
                if (entitlement.getExpiresAt() >= System.currentTimeMillis()) {
                    entitlementDto = entitlement;
                    break;
                }
            }

            if (entitlementDto != null) {
                entitledInfo = new VoVodContentEntitledInfo(entitlementDto.getExpiresAt(), entitlementDto.getType(), entitlementDto.getStatus());
            } else {
                entitledInfo = VoVodContentEntitledInfo.Companion.createNullEntitledInfo();
            }
        } else {
            entitledInfo = VoVodContentEntitledInfo.Companion.createNullEntitledInfo();
        }

        return entitledInfo;
    }
}
