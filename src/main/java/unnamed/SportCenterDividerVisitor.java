/*
 * Divider row marker for the Sport Center list: it holds no data and only reports its view type by
 * passing itself to the SportCenterTypeFactory divider overload.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Describes information about divider in Sport Center.
 */
public final class SportCenterDividerVisitor implements SportCenterViewVisitor {

    /**
     * @see SportCenterViewVisitor#type
     */
    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");

        return ((SportCenterTypeFactory) typeFactory).type(this);
    }
}
