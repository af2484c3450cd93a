package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless spacer row; visit requires a VodTypeFactory or the cast fails.
 */
public final class OverviewSpaceVisitor implements VodViewVisitor {
    @Override
    public int visit(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        return ((VodTypeFactory) typeFactory).typeForOverviewSpace(this);
    }
}
