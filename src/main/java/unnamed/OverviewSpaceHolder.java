/*
 * A view holder for OverviewSpaceVisitor items that only wraps the given view and adds no binding.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class OverviewSpaceHolder extends SimpleAdapterViewHolder<OverviewSpaceVisitor> {
    public OverviewSpaceHolder(@NotNull View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
