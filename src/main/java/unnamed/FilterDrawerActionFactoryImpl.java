/*
 * Builds filter drawer toggle actions from a callback. The callback is wrapped in a
 * FunctionUserAction, which is then wrapped in a NoNetworkUserActionDecorator given the stored
 * context provider and router. The interface method only delegates to the typed variant, so both
 * return the same kind of decorated object.
 */
package unnamed;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FilterDrawerActionFactoryImpl implements FilterDrawerActionFactory
{
    private final SystemManagementContextProvider contextProvider;
    private final AppNavigationRouter router;

    @Override
    public UserAction createToggleFilterAction(Function0 f)
    {
        return createNoNetworkToggleFilterAction(f);
    }

    @NonNull
    public NoNetworkUserActionDecorator createNoNetworkToggleFilterAction(@NonNull Function0<Unit> f)
    {
        Intrinsics.checkParameterIsNotNull(f, "f");
        // The lambda runs f and then always returns Unit.INSTANCE, whatever f returned.
        return new NoNetworkUserActionDecorator(new FunctionUserAction(() -> {
            f.invoke();
            return Unit.INSTANCE;
        }), contextProvider, router);
    }

    public FilterDrawerActionFactoryImpl(@NonNull SystemManagementContextProvider contextProvider, @NonNull AppNavigationRouter router)
    {
        // Null arguments fail here, before either field is assigned.
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.contextProvider = contextProvider;
        this.router = router;
    }
}
