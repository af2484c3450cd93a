package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0018\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u001c\n\u0002\u0018\u0002\n\0\u001a\u000e\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u0010\u0010\u0004\u001a\u00020\u0003*\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a8\u0006\u0007", d2 = {"isAnyVideoEntitled",
        "", "index", "", "indexOfEntitledVideo", "",
        "Lcom/alrimex/ch/tv/android/network/dto/vod/VodContentVideoAssetDto;", "app_tbwRelease"})
public final class VodEntitlementsKt {
    public static final int indexOfEntitledVideo(@NotNull Iterable<VodContentVideoAssetDto> assets) {
        Intrinsics.checkParameterIsNotNull(assets, "$receiver");
        int index = 0;
        for (VodContentVideoAssetDto asset : assets) {
            if ((Intrinsics.areEqual(asset.getType(), VideoAssetType.FEATURE) && asset.isEntitled() ? 1 : 0) != 0) {
                return index;
            }
            index++;
        }
        index = -1;
        return index;
    }

    public static final boolean isAnyVideoEntitled(int index) {
        return index > -1;
    }
}
