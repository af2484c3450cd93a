package unnamed;

import android.support.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each action opens its section only while the network is there (otherwise the no-network
 * screen is shown).
 */
public final class HomeActionFactoryImpl implements HomeActionFactory {
    private final SystemManagementContextProvider contextProvider;
    private final AppNavigationRouter router;

    public HomeActionFactoryImpl(@NonNull SystemManagementContextProvider contextProvider, @NonNull AppNavigationRouter router) {
        this.contextProvider = contextProvider;
        this.router = router;
    }

    @NonNull
    @Override
    public UserAction createHighlightsAction(@NonNull Function0<Unit> open) {
        return create(open);
    }

    @NonNull
    @Override
    public UserAction createStoreAction(@NonNull Function0<Unit> open) {
        return create(open);
    }

    @NonNull
    @Override
    public UserAction createRecordingsAction(@NonNull Function0<Unit> open) {
        return create(open);
    }

    @NonNull
    @Override
    public UserAction createSportCenterAction(@NonNull Function0<Unit> open) {
        return create(open);
    }

    private UserAction create(Function0<Unit> open) {
        return new NoNetworkUserActionDecorator(new FunctionUserAction(open), contextProvider, router);
    }
}
