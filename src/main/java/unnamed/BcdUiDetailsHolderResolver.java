package unnamed;

import kotlin.Metadata;

import android.support.annotation.NonNull;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Protocol that defines the type of detail holder for particular device.
 */
@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = "\0$\n\u0002\u0018\u0002"
                + "\n\u0002\u0010\0\n\0\n\u0002"
                + "\u0018\u0002\n\0\n\u0002\u0018"
                + "\u0002\n\u0002\b\u0003\n\u0002"
                + "\u0018\u0002\n\0\n\u0002\u0018"
                + "\u0002\n\0\bf\u0018\u00002\u00020"
                + "\u0001J#\u0010\u0002\u001a\u0006\u0012"
                + "\u0002\b\u00030\u0003\"\b\b\0\u0010"
                + "\u0004*\u00020\u00052\u0006\u0010\u0006\u001a"
                + "\u0002H\u0004H&\u00a2\u0006\u0002\u0010\u0007J\u0010"
                + "\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b"
                + "H&\u00a8\u0006\f",
        d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/holder/resolver/BcdUiDetailsHolderResolver;", "", "createAdapter", "Landroid/support/v7/widget/RecyclerView$Adapter;", "T", "Lcom/alrimex/core/ui/adapter/model/ViewVisitor;", "item", "(Lcom/alrimex/core/ui/adapter/model/ViewVisitor;)Landroid/support/v7/widget/RecyclerView$Adapter;", "createLayoutManager", "Landroid/support/v7/widget/RecyclerView$LayoutManager;", "context", "Landroid/content/Context;", "app_tbwRelease"}
)
public interface BcdUiDetailsHolderResolver {
    
    // ======================================================================
    // Abstract methods
    // ======================================================================
    
    @NonNull
    RecyclerView.LayoutManager createLayoutManager(@NonNull Context context);
    
    @NonNull
    <T extends ViewVisitor> RecyclerView.Adapter<?> createAdapter(@NonNull T item);
}
