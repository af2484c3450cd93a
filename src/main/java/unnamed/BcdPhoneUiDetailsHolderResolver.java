package unnamed;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = "\0(\n\u0002\u0018\u0002"
                + "\n\u0002\u0018\u0002\n\u0002\b\u0002\n"
                + "\u0002\u0018\u0002\n\0\n\u0002"
                + "\u0018\u0002\n\u0002\b\u0003\n\u0002"
                + "\u0018\u0002\n\0\n\u0002\u0018"
                + "\u0002\n\u0002\b\u0002\u0018\0 \r"
                + "2\u00020\u0001:\u0001\rB\u0005"
                + "\u00a2\u0006\u0002\u0010\u0002J\u001f"
                + "\u0010\u0003\u001a\u00020\u0004\"\b"
                + "\b\0\u0010\u0005*\u00020\u00062"
                + "\u0006\u0010\u0007\u001a\u0002H\u0005"
                + "H\u0016\u00a2\u0006\u0002\u0010\bJ"
                + "\u0010\u0010\t\u001a\u00020\n2\u0006"
                + "\u0010\u000b\u001a\u00020\f"
                + "H\u0016\u00a8\u0006\u000e",
        d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/holder/resolver/impl/BcdPhoneUiDetailsHolderResolver;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/holder/resolver/BcdUiDetailsHolderResolver;", "()V", "createAdapter", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/BcdDetailsAdapter;", "T", "Lcom/alrimex/core/ui/adapter/model/ViewVisitor;", "item", "(Lcom/alrimex/core/ui/adapter/model/ViewVisitor;)Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/BcdDetailsAdapter;", "createLayoutManager", "Landroid/support/v7/widget/GridLayoutManager;", "context", "Landroid/content/Context;", "Companion", "app_tbwRelease"}
)
public final class BcdPhoneUiDetailsHolderResolver implements BcdUiDetailsHolderResolver {
    
    // ======================================================================
    // Static fields
    // ======================================================================
    
    public static final BcdPhoneUiDetailsHolderResolver.Companion Companion;
    private static int COLUMNS_NUMBER;
    
    static {
        COLUMNS_NUMBER = 2;
        Companion = new BcdPhoneUiDetailsHolderResolver.Companion((DefaultConstructorMarker) null);
        COLUMNS_NUMBER = 2;
    }
    
    public static final int accessColumnsNumber() {
        return COLUMNS_NUMBER;
    }
    
    // ----------------------------------------------------------------------
    // Implements (BcdUiDetailsHolderResolver)
    // ----------------------------------------------------------------------
    
    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return (RecyclerView.LayoutManager) this.buildGridLayoutManager(context);
    }
    
    @Override
    public <T extends ViewVisitor> RecyclerView.Adapter<?> createAdapter(T item) {
        return this.buildAdapter(item);
    }
    
    // ----------------------------------------------------------------------
    // Methods
    // ----------------------------------------------------------------------
    
    @NonNull
    public GridLayoutManager buildGridLayoutManager(@NonNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new GridLayoutManager(context, BcdPhoneUiDetailsHolderResolver.Companion.getColumnsNumber(BcdPhoneUiDetailsHolderResolver.Companion), 1, false);
    }
    
    @NonNull
    public <T extends ViewVisitor> BcdDetailsAdapter buildAdapter(@NonNull T item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        return new BcdDetailsAdapter((BcdDetailsVisitor) item);
    }
    
    @Metadata(
            k = 1,
            mv = {1, 1, 6},
            bv = {1, 0, 1},
            d1 = "\0\u0014\n\u0002\u0018\u0002"
                    + "\n\u0002\u0010\0\n\u0002\b\u0002"
                    + "\n\u0002\u0010\b\n\u0002\b\u0003"
                    + "\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007"
                    + "\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014"
                    + "\u0010\u0003\u001a\u00020\u0004X\u0082"
                    + "D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005"
                    + "\u0010\u0006\u00a8\u0006\u0007",
            d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/holder/resolver/impl/BcdPhoneUiDetailsHolderResolver$Companion;", "", "()V", "COLUMNS_NUMBER", "", "getCOLUMNS_NUMBER", "()I", "app_tbwRelease"}
    )
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final int readColumnsNumber() {
            return BcdPhoneUiDetailsHolderResolver.accessColumnsNumber();
        }

        public static final int getColumnsNumber(final BcdPhoneUiDetailsHolderResolver.Companion companion){
            return companion.readColumnsNumber();
        }
    }
}
