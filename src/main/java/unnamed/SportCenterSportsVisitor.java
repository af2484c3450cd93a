/*
 * Bundles the list of supported sports with an action factory and a save/restore command for a
 * sports selector row. Fields are fixed at construction and exposed only through getters. type
 * asks a SportCenterTypeFactory for the view type via its overload for this class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Represents collection of available supported sports.
 *
 * @param sports Collection of available sports.
 * @param actionFactory Factory used to create sport center actions.
 * @param saveRestore Command to save/restore state of displayed data.
 */
public final class SportCenterSportsVisitor implements SportCenterViewVisitor {

    public SportCenterSportsVisitor(@NotNull List<SportCenterSportDisplayObject> sports,
                                    @NotNull SportCenterActionFactory actionFactory,
                                    @NotNull SaveRestoreStateCommandComplex saveRestore) {
        // Null arguments throw here, before any field is set.
        Intrinsics.checkParameterIsNotNull(sports, "sports");
        Intrinsics.checkParameterIsNotNull(actionFactory, "actionFactory");
        Intrinsics.checkParameterIsNotNull(saveRestore, "saveRestore");
        // The sports list is stored as the same reference the caller passed.
        this.sports = sports;
        this.actionFactory = actionFactory;
        this.saveRestore = saveRestore;
    }

    @NotNull
    public final List<SportCenterSportDisplayObject> getSports() {
        return sports;
    }

    @NotNull
    public final SportCenterActionFactory getActionFactory() {
        return actionFactory;
    }

    @NotNull
    public final SaveRestoreStateCommandComplex getSaveRestore() {
        return saveRestore;
    }

    /**
     * @see SportCenterViewVisitor#type
     */
    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        // Casting fails with ClassCastException for any other TypeFactory implementation.
        int i = ((SportCenterTypeFactory) typeFactory).type(this);
        return i;
    }

    @NotNull
    private final List<SportCenterSportDisplayObject> sports;
    @NotNull
    private final SportCenterActionFactory actionFactory;
    @NotNull
    private final SaveRestoreStateCommandComplex saveRestore;
}
