package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoritesActionFactoryImpl implements FavoritesActionFactory {
    private final SystemManagementContextProvider contextProvider;
    private final AppNavigationRouter router;

    public FavoritesActionFactoryImpl(SystemManagementContextProvider contextProvider, AppNavigationRouter router) {
        this.contextProvider = contextProvider;
        this.router = router;
    }

    @Override
    public UserAction createAction(Function0<Unit> action) {
        // Callers get the decorator, not the bare action, so the work needs the network.
        return new NoNetworkUserActionDecorator(new FunctionUserAction(action), contextProvider, router);
    }
}
