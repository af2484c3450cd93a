/*
 * Spacer row model whose `type` asks a `VodTypeFactory` for this class's view type,
 * double-dispatch style.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoriesSpaceVisitor implements VodViewVisitor {

    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        // The cast fails with `ClassCastException` for any factory that is not a `VodTypeFactory`.
        return ((VodTypeFactory)typeFactory).type(this);
    }
}
