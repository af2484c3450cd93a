package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0016\u0010\u0007\u001a\u00020\b2\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f"},
        d2 = {"Lcom/alrimex/ch/tv/android/feature/replayactivation/ui/navigation/factory/impl/ReplayActivationActionFactoryImpl;", "Lcom/alrimex/ch/tv/android/feature/replayactivation/ui/navigation/factory/ReplayActivationActionFactory;", "contextProvider", "Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;", "router", "Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;", "(Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;)V", "createUpdateActivationAction", "Lcom/alrimex/ch/tv/android/feature/ui/useraction/UserAction;", "f", "Lkotlin/Function0;", "", "app_tbwRelease"})
public final class ReplayActivationActionFactoryImpl implements ReplayActivationActionFactory {
    private final SystemManagementContextProvider contextProvider;
    private final AppNavigationRouter router;

    @Override
    @NotNull
    public UserAction createUpdateActivationAction(@NotNull Function0<Unit> f) {
        Intrinsics.checkParameterIsNotNull(f, "f");
        return (UserAction)(new NoNetworkUserActionDecorator((UserAction)(new FunctionUserAction((Function0)(new ReplayActivationActionFactoryImpl$ActivationActionWrapper(f)))), this.contextProvider, this.router));
    }

    public ReplayActivationActionFactoryImpl(@NotNull SystemManagementContextProvider contextProvider, @NotNull AppNavigationRouter router) {
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.contextProvider = contextProvider;
        this.router = router;
    }
}
