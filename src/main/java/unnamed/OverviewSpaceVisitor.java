/*
 * A list item with no data whose only job is asking a VodTypeFactory for its view type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class OverviewSpaceVisitor implements VodViewVisitor {
    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        return ((VodTypeFactory) typeFactory).type(this);
    }
}
