package unnamed;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = "\0\u0018\n\u0002\u0018\u0002"
                + "\n\u0002\u0018\u0002\n\u0002\b\u0002\n"
                + "\u0002\u0010\b\n\0\n\u0002"
                + "\u0018\u0002\n\0\u0018\u00002"
                + "\u00020\u0001B\u0005\u00a2\u0006\u0002"
                + "\u0010\u0002J\u0010\u0010\u0003\u001a"
                + "\u00020\u00042\u0006\u0010\u0005\u001a"
                + "\u00020\u0006H\u0016\u00a8\u0006\u0007",
        d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/model/BcdDividerVisitor;", "Lcom/alrimex/ch/tv/android/feature/bcd/ui/adapter/model/BcdViewVisitor;", "()V", "type", "", "typeFactory", "Lcom/alrimex/core/ui/adapter/factory/TypeFactory;", "app_tbwRelease"}
)
public final class BcdDividerVisitor
        implements BcdViewVisitor {
    public BcdDividerVisitor() {
    }

    // ----------------------------------------------------------------------
    // Implements (BcdViewVisitor)
    // ----------------------------------------------------------------------

    @Override
    public int type(
            @NonNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull((Object) typeFactory, "typeFactory");
        return ((BcdTypeFactory) typeFactory).visit(this);
    }
}
