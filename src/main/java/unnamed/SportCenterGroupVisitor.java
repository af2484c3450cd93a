/*
 * Group header row that carries one group display object; type hands itself to the
 * SportCenterTypeFactory overload for groups, and a null group is rejected when constructed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SportCenterGroupVisitor
        implements SportCenterViewVisitor {

    public SportCenterGroupVisitor(@NotNull SportCenterGroupDisplayObject group) {
        Intrinsics.checkParameterIsNotNull(group, "group");
        this.group = group;
    }

    @NotNull
    public final SportCenterGroupDisplayObject getGroup() {
        return group;
    }

    /**
     * @see SportCenterViewVisitor#type
     */
    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        // Any argument that is not a SportCenterTypeFactory throws on the cast.
        int i = ((SportCenterTypeFactory) typeFactory).type(this);
        return i;
    }

    @NotNull
    private final SportCenterGroupDisplayObject group;
}
