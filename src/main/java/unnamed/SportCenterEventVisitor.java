/*
 * Wraps one event display object with the action factory for its row. type passes itself to the
 * SportCenterTypeFactory overload for single events, so an adapter can pick the layout and later
 * read both fields when binding.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Represents information about single event.
 *
 * @param event Single <see cref="SportCenterEventDisplayObject"/> display object.
 * @param actionFactory Factory used to create sport center actions.
 */
public final class SportCenterEventVisitor implements SportCenterViewVisitor {

    public SportCenterEventVisitor(@NotNull SportCenterEventDisplayObject event, @NotNull SportCenterActionFactory actionFactory) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(actionFactory, "actionFactory");

        this.event = event;
        this.actionFactory = actionFactory;
    }

    @NotNull
    public final SportCenterEventDisplayObject getEvent() {
        return event;
    }

    @NotNull
    public final SportCenterActionFactory getActionFactory() {
        return actionFactory;
    }

    /**
     * @see SportCenterViewVisitor#type
     */
    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        // The cast throws ClassCastException for any other TypeFactory; the overload is chosen at
        // compile time from the static type of this.
        int i = ((SportCenterTypeFactory) typeFactory).type(this);
        return i;
    }

    @NotNull
    private final SportCenterEventDisplayObject event;
    @NotNull
    private final SportCenterActionFactory actionFactory;
}
