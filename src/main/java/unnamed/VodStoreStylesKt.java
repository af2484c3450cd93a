package unnamed;

import android.support.annotation.DrawableRes;
import android.support.annotation.StyleRes;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
    k = 2,
    mv = {1, 1, 6},
    bv = {1, 0, 1},
    d1 = {"\u0000\u0010\n\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0007\u001a\u0012\u0010\u0000\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003H\u0007\u001a\u0012\u0010\u0004\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003H\u0007\u001a\u0010\u0010\u0005\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\u0007\u001a\u0010\u0010\u0006\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\u0007\u001a\u0010\u0010\u0007\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\u0007\u001a\u0010\u0010\b\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\u0007\u001a\u0010\u0010\t\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\u0007¨\u0006\n"},
    d2 = {"createBcdHeaderPhoneBtnBg", "", "storeId", "", "createBcdScreenStyle", "createMoviesStyle", "createOverviewStyle", "createSelectionBackgroundSelectorStyle", "createSingleSelectionScreenStyle", "createVodMainStyle", "app_tbwRelease"}
)
public final class VodStoreStylesKt {
    @DrawableRes
    public static final int createBcdHeaderPhoneBtnBg(@Nullable String storeId) {
        return Intrinsics.areEqual(storeId, StoreId.TELECLUB_ON_DEMAND.getId()) ? R.drawable.bcd_header_button_bg_teleclub_on_demand : (Intrinsics.areEqual(storeId, StoreId.TELECLUB_NOW.getId()) ? R.drawable.bcd_header_button_bg_teleclub_now : R.drawable.bcd_header_button_bg);
    }

    @StyleRes
    public static final int createBcdScreenStyle(@Nullable String storeId) {
        return Intrinsics.areEqual(storeId, StoreId.TELECLUB_ON_DEMAND.getId()) ? R.style.Theme_Vod_Bcd_TeleclubOnDemand : (Intrinsics.areEqual(storeId, StoreId.TELECLUB_NOW.getId()) ? R.style.Theme_Vod_Bcd_TeleclubNow : R.style.Theme_Vod_Bcd);
    }

    @DrawableRes
    public static final int createSelectionBackgroundSelectorStyle(@NotNull String storeId) {
        Intrinsics.checkParameterIsNotNull(storeId, "storeId");
        return Intrinsics.areEqual(storeId, StoreId.TELECLUB_ON_DEMAND.getId()) ? R.drawable.selection_background_teleclub_on_demand : (Intrinsics.areEqual(storeId, StoreId.TELECLUB_NOW.getId()) ? R.drawable.selection_background_teleclub_now : R.drawable.selection_background);
    }

    @StyleRes
    public static final int createVodMainStyle(@NotNull String storeId) {
        Intrinsics.checkParameterIsNotNull(storeId, "storeId");
        return Intrinsics.areEqual(storeId, StoreId.TELECLUB_ON_DEMAND.getId()) ? R.style.Theme_Vod_Main_TeleclubOnDemand : (Intrinsics.areEqual(storeId, StoreId.TELECLUB_NOW.getId()) ? R.style.Theme_Vod_Main_TeleclubNow : R.style.Theme_Vod_Main);
    }

    @StyleRes
    public static final int createOverviewStyle(@NotNull String storeId) {
        Intrinsics.checkParameterIsNotNull(storeId, "storeId");
        return createVodMainStyle(storeId);
    }

    @StyleRes
    public static final int createMoviesStyle(@NotNull String storeId) {
        Intrinsics.checkParameterIsNotNull(storeId, "storeId");
        return createVodMainStyle(storeId);
    }

    @StyleRes
    public static final int createSingleSelectionScreenStyle(@NotNull String storeId) {
        Intrinsics.checkParameterIsNotNull(storeId, "storeId");
        return createVodMainStyle(storeId);
    }
}
