/*
 * Wraps one sport center event display object and its action factory as a home list item. type()
 * uses double dispatch: it casts the general TypeFactory to HomeSportCenterTypeFactory and calls
 * that factory's overload for this class, so the factory, not the item, chooses the view type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class HomeSportCenterAssetVisitor implements HomeViewVisitor {

    @NotNull
    private final SportCenterEventDisplayObject event;
    @NotNull
    private final SportCenterActionFactory actionFactory;
    @NotNull
    public final SportCenterEventDisplayObject getEvent() {
        return this.event;
    }
    @NotNull
    public final SportCenterActionFactory getActionFactory() {
        return this.actionFactory;
    }

    public HomeSportCenterAssetVisitor(@NotNull SportCenterEventDisplayObject event, @NotNull SportCenterActionFactory actionFactory) {
        // Intrinsics throws here on a null argument, so both fields are always non-null after
        // construction.
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(actionFactory, "actionFactory");
        this.event = event;
        this.actionFactory = actionFactory;
    }

    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        // The cast throws ClassCastException if the given factory does not implement
        // HomeSportCenterTypeFactory.
        return ((HomeSportCenterTypeFactory)typeFactory).type(this);
    }
}
