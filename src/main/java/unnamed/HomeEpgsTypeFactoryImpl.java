/*
 * Maps home epg asset items to their one layout id and builds the matching view holder, so the
 * same id serves as both view type and layout.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.view.View;
import android.view.ViewGroup;

public final class HomeEpgsTypeFactoryImpl implements HomeEpgsTypeFactory {
    @Override
    public int type(@NotNull HomeEpgsAssetVisitor asset) {
        Intrinsics.checkParameterIsNotNull(asset, "asset");
        return R.layout.view_home_epg_asset_item;
    }

    @Override
    @NotNull
    public AdapterViewHolder<?> holder(int type, @NotNull View view, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        AdapterViewHolder<?> viewHolder;
        switch(type) {
            // Only the asset item layout id is accepted and any other type throws, so a new item
            // type needs both a type overload and a case here.
            case R.layout.view_home_epg_asset_item:
                viewHolder = (AdapterViewHolder<?>)(new HomeEpgsAssetViewHolder(view));
                break;
            default:
                throw new RuntimeException("Illegal view type");
        }

        return viewHolder;
    }
}
