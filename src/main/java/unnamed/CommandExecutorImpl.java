package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The guide's action factory: each action runs its function only while the device is online,
 * else the no-network dialog is shown (the action is not queued).
 */
public final class CommandExecutorImpl extends NavigationRouterImpl implements EpgActionFactory {
    private final SystemManagementContextProvider contextProvider;
    private final AppNavigationRouter router;

    public CommandExecutorImpl(SystemManagementContextProvider contextProvider, AppNavigationRouter router) {
        super(contextProvider, router);
        this.contextProvider = contextProvider;
        this.router = router;
    }

    @Override
    public UserAction dialogCommand(Function0<Unit> f) {
        return new NoNetworkUserActionDecorator(new FunctionUserAction(f), contextProvider, router);
    }

    @Override
    public UserAction resultCommand(Function0<Unit> f) {
        return new NoNetworkUserActionDecorator(new FunctionUserAction(f), contextProvider, router);
    }
}
