/*
 * Carries a group header together with its list of events and the action factory, for a row
 * showing a series of related events. The constructor rejects nulls, and the list reference is
 * stored as passed, so later changes made by the caller show through getEvents. type resolves the
 * view type via the SportCenterTypeFactory overload for this class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Represents information about series of related events.
 *
 * @param group         <see cref="SportCenterGroupDisplayObject"/> representing information about those events.
 * @param events        Collection of <see cref="SportCenterEventDisplayObject"/>.
 * @param actionFactory Factory used to create sport center actions.
 */
public final class SportCenterEventsVisitor implements SportCenterViewVisitor {

    public SportCenterEventsVisitor(@NotNull SportCenterGroupDisplayObject group, @NotNull List<SportCenterEventDisplayObject> events, @NotNull SportCenterActionFactory actionFactory) {
        Intrinsics.checkParameterIsNotNull(group, "group");
        Intrinsics.checkParameterIsNotNull(events, "events");
        Intrinsics.checkParameterIsNotNull(actionFactory, "actionFactory");

        this.group = group;
        this.events = events;
        this.actionFactory = actionFactory;
    }

    @NotNull
    public final SportCenterGroupDisplayObject getGroup() {
        return group;
    }

    @NotNull
    public final List<SportCenterEventDisplayObject> getEvents() {
        return events;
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
        // The factory overload taking SportCenterEventsVisitor decides the int returned, and a
        // factory of another TypeFactory type fails the cast.
        int i = ((SportCenterTypeFactory) typeFactory).type(this);
        return i;
    }

    @NotNull
    private final SportCenterGroupDisplayObject group;
    @NotNull
    private final List<SportCenterEventDisplayObject> events;
    @NotNull
    private final SportCenterActionFactory actionFactory;
}
