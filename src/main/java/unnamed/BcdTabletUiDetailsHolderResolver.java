package unnamed;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = "\0&\n\u0002\u0018\u0002"
                + "\n\u0002\u0018\u0002\n\u0002\b\u0002\n"
                + "\u0002\u0018\u0002\n\0\n\u0002"
                + "\u0018\u0002\n\u0002\b\u0003\n\u0002"
                + "\u0018\u0002\n\0\n\u0002\u0018"
                + "\u0002\n\0\u0018\u00002\u00020\u0001B\u0005"
                + "\u00a2\u0006\u0002\u0010\u0002J\u001f"
                + "\u0010\u0003\u001a\u00020\u0004\"\b"
                + "\b\0\u0010\u0005*\u00020\u00062"
                + "\u0006\u0010\u0007\u001a\u0002H\u0005"
                + "H\u0016\u00a2\u0006\u0002\u0010\bJ"
                + "\u0010\u0010\t\u001a\u00020\n2\u0006"
                + "\u0010\u000b\u001a\u00020\f"
                + "H\u0016\u00a8\u0006\r",
        d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/holder/resolver/impl/BcdTabletUiDetailsHolderResolver;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/holder/resolver/BcdUiDetailsHolderResolver;", "()V", "createAdapter", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/BcdDetailsAdapter;", "T", "Lcom/alrimex/core/ui/adapter/model/ViewVisitor;", "item", "(Lcom/alrimex/core/ui/adapter/model/ViewVisitor;)Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/BcdDetailsAdapter;", "createLayoutManager", "Landroid/support/v7/widget/LinearLayoutManager;", "context", "Landroid/content/Context;", "app_tbwRelease"}
)
public final class BcdTabletUiDetailsHolderResolver implements BcdUiDetailsHolderResolver {
    
    // ----------------------------------------------------------------------
    // Implements (BcdUiDetailsHolderResolver)
    // ----------------------------------------------------------------------
    
    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return (RecyclerView.LayoutManager) this.buildLinearLayoutManager(context);
    }
    
    @Override
    public <T extends ViewVisitor> RecyclerView.Adapter<?> createAdapter(T item) {
        return this.buildAdapter(item);
    }
    
    // ----------------------------------------------------------------------
    // Methods
    // ----------------------------------------------------------------------
    
    @NonNull
    public LinearLayoutManager buildLinearLayoutManager(@NonNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }
    
    @NonNull
    public <T extends ViewVisitor> BcdDetailsAdapter buildAdapter(@NonNull T item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        return new BcdDetailsAdapter((BcdDetailsVisitor) item);
    }
}
