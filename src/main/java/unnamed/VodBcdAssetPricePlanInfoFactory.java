package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoVodContentEntitledInfo;
import com.alrimex.ch.tv.android.model.VoVodContentPricePlanInfo;

import java.text.DateFormat;
import java.util.Date;

/**
 * The price plan row of a VOD content's details: its title is the plan's label; its text tells
 * what the user holds (rented until the right's end, or bought), or, without a right yet, the
 * plan's price. No plan gives empty texts, so the row is left out.
 */
public final class VodBcdAssetPricePlanInfoFactory {

  @NonNull
  private final PlatformResourcesProvider resourcesProvider;

  public VodBcdAssetPricePlanInfoFactory(@NonNull PlatformResourcesProvider resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @NonNull
  public String createPriceInfo(@NonNull VoVodContentPricePlanInfo pricePlanInfo) {
    return pricePlanInfo.isNullable() ? "" : pricePlanInfo.getLabel();
  }

  @NonNull
  public String createEntitlementInfo(boolean entitled, @NonNull VoVodContentPricePlanInfo pricePlanInfo,
                                      @NonNull VoVodContentEntitledInfo entitlementInfo) {
    if (pricePlanInfo.isNullable()) {
      return "";
    }
    String type = pricePlanInfo.getPlanType();
    if (entitled) {
      if (VodContentPricePlanType.TVOD.getType().equals(type) && !entitlementInfo.isNullable()) {
        return resourcesProvider.getString(R.string.my_movies_category_rented) + " | "
            + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(entitlementInfo.getValidityStop()));
      }
      return VodContentPricePlanType.EST.getType().equals(type)
          ? resourcesProvider.getString(R.string.my_movies_category_bought) : "";
    }
    // Without a right: the plan's price, e.g. "4.90 CHF".
    return pricePlanInfo.getAmount() == null ? ""
        : String.format("%.2f %s", pricePlanInfo.getAmount(), pricePlanInfo.getCurrency() == null ? "" : pricePlanInfo.getCurrency()).trim();
  }
}
