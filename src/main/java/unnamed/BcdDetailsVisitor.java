package unnamed;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

import com.alrimex.core.widget.text.ExpandableTextView;

@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = "\0$\n\u0002\u0018\u0002"
                + "\n\u0002\u0018\u0002\n\0\n\u0002"
                + "\u0018\u0002\n\0\n\u0002\u0018"
                + "\u0002\n\u0002\b\u0006\n\u0002"
                + "\u0010\b\n\0\n\u0002\u0018"
                + "\u0002\n\0\u0018\u00002\u00020"
                + "\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003"
                + "\u0012\u0006\u0010\u0004\u001a\u00020\u0005"
                + "\u00a2\u0006\u0002\u0010\u0006J\u0010"
                + "\u0010\u000b\u001a\u00020\f2\u0006"
                + "\u0010\r\u001a\u00020\u000e"
                + "H\u0016R\u0011\u0010\u0002\u001a"
                + "\u00020\u0003\u00a2\u0006\b\n\0"
                + "\u001a\u0004\b\u0007\u0010\bR\u0011"
                + "\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b"
                + "\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000f",
        d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/model/BcdDetailsVisitor;", "Lcom/alrimex/ch/tv/android/feature/bcd/ui/adapter/model/BcdViewVisitor;", "details", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/vo/BcdDetailsDisplayObject;", "expandableStateChangedListener", "Lcom/alrimex/core/widget/text/ExpandableTextView$ExpandableStateChangedListener;", "(Lcom/alrimex/ch/tv/android/feature/vod/bcd/vo/BcdDetailsDisplayObject;Lcom/alrimex/core/widget/text/ExpandableTextView$ExpandableStateChangedListener;)V", "getDetails", "()Lcom/alrimex/ch/tv/android/feature/vod/bcd/vo/BcdDetailsDisplayObject;", "getExpandableStateChangedListener", "()Lcom/alrimex/core/widget/text/ExpandableTextView$ExpandableStateChangedListener;", "type", "", "typeFactory", "Lcom/alrimex/core/ui/adapter/factory/TypeFactory;", "app_tbwRelease"}
)

public final class BcdDetailsVisitor implements BcdViewVisitor {

    // ======================================================================
    // Instance fields
    // ======================================================================

    @NonNull
    private final BcdDetailsDisplayObject details;
    @NonNull
    private final ExpandableTextView.ExpandableStateChangedListener expandableStateChangedListener;

    public BcdDetailsVisitor(
            @NonNull BcdDetailsDisplayObject details,
            @NonNull ExpandableTextView.ExpandableStateChangedListener expandableStateChangedListener) {
        super();
        Intrinsics.checkParameterIsNotNull((Object) details, "details");
        Intrinsics.checkParameterIsNotNull((Object) expandableStateChangedListener, "expandableStateChangedListener");
        this.details = details;
        this.expandableStateChangedListener = expandableStateChangedListener;
    }

    @NonNull
    public final BcdDetailsDisplayObject getDetails() {
        return this.details;
    }

    @NonNull
    public final ExpandableTextView.ExpandableStateChangedListener getExpandableStateChangedListener() {
        return this.expandableStateChangedListener;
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
