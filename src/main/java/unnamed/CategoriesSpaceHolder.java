/*
 * Holds the view of the spacer row after the categories strip; it checks its view and does no
 * binding of its own.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoriesSpaceHolder extends SimpleAdapterViewHolder<CategoriesSpaceVisitor> {
    public CategoriesSpaceHolder(@NotNull View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");

    }
}
