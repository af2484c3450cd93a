/*
 * Maps every sport center item to a single view type, the item layout id, and builds the matching
 * holder for that id. holder() accepts only that id and throws a RuntimeException for any other
 * type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.view.View;
import android.view.ViewGroup;

public final class HomeSportCenterTypeFactoryImpl
        implements HomeSportCenterTypeFactory {
    // The view type is the resource id of the sport center item layout
    @Override
    public int type(@NotNull HomeSportCenterAssetVisitor asset) {
        Intrinsics.checkParameterIsNotNull(asset, "asset");
        return R.layout.home_sport_center_item;
    }
    @NotNull
    @Override
    public AdapterViewHolder<?> holder(int type, @NotNull View view, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull((Object)view, "view");
        Intrinsics.checkParameterIsNotNull((Object)parent, "parent");
        // The type must be a value that type() returned. For example,
        // R.layout.home_sport_center_item produces a SportCenterViewHolder around the given view.
        switch(type) {
            case R.layout.home_sport_center_item: {
                return (AdapterViewHolder)new SportCenterViewHolder(view);
            }
        }
        String message = "Illegal view type";
        throw new RuntimeException(message);
    }
}
