/*
 * Picks one price plan from a list and turns it into a VoVodContentPricePlanInfo. A TVOD plan wins
 * over an SVOD plan, except that having both an EST and a TVOD plan gives the null info, as does
 * having neither a TVOD nor an SVOD plan. Each lookup takes the first plan of the matching type.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodContentPricePlanInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class VodContentPricePlanInfoNetworkMapper {

    @NotNull
    public final VoVodContentPricePlanInfo convertToDomain(@NotNull List<VodContentPricePlanDto> pricePlans) {
        VodContentPricePlanDto tvodPlan = this.findPricePlanByType(pricePlans, VodContentPricePlanType.TVOD);
        VodContentPricePlanDto svodPlan = this.findPricePlanByType(pricePlans, VodContentPricePlanType.SVOD);

        VodContentPricePlanDto estPlan = null;
        for (VodContentPricePlanDto plan : pricePlans) {
            if (Intrinsics.areEqual(plan.getPlanType(), VodContentPricePlanType.EST)) {
                estPlan = plan;
                break;
            }
        }

        // For example, plans [SVOD, TVOD] give the TVOD info, [EST, SVOD] give the SVOD info, and
        // [EST, TVOD] give the null info.
        return estPlan != null && tvodPlan != null
                ? VoVodContentPricePlanInfo.Companion.createNullPricePlanInfo() : (tvodPlan != null
                ? this.buildPricePlanInfo(tvodPlan) : (svodPlan != null
                ? this.buildPricePlanInfo(svodPlan) : VoVodContentPricePlanInfo.Companion.createNullPricePlanInfo()));
    }

    private final VodContentPricePlanDto findPricePlanByType(List<VodContentPricePlanDto> pricePlans, VodContentPricePlanType planType) {
        for (VodContentPricePlanDto plan : pricePlans) {
            if (Intrinsics.areEqual(plan.getPlanType(), planType)) {
                return plan;
            }
        }

        return null;
    }

    private final VoVodContentPricePlanInfo buildPricePlanInfo(VodContentPricePlanDto pricePlan) {
        VodContentPriceDto amountPrice;
        VodContentPriceDto currencyPrice;
        // Amount and currency become null when the plan has no price DTO. The type string is read
        // through the plan type, so the plan type must be non-null.
        return new VoVodContentPricePlanInfo(pricePlan.getPlanType().getType(), pricePlan.getLabel(), pricePlan.getValidity(),
                (amountPrice = pricePlan.getPriceDto()) != null ? amountPrice.getAmount() : null,
                (currencyPrice = pricePlan.getPriceDto()) != null ? currencyPrice.getCurrency() : null);
    }
}
