package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B#\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007\u00a2\u0006\u0002\u0010\tJ\b\u0010\n\u001a\u00020\u000bH\u0016J\u0010\u0010\f\u001a\u00020\u000b2\u0006\u0010\r\u001a\u00020\u000eH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/bcd/ui/navigation/factory/impl/SportCenterBcdActionFactoryImpl;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/bcd/ui/navigation/factory/SportCenterBcdActionFactory;", "contextProvider", "Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;", "router", "Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;", "howToWatchF", "Lkotlin/Function0;", "", "(Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;Lkotlin/jvm/functions/Function0;)V", "createHowToWatchAction", "Lcom/alrimex/ch/tv/android/feature/ui/useraction/UserAction;", "createOpenPlayerAction", "event", "Lcom/alrimex/ch/tv/android/model/VoSportCenterEvent;", "app_tbwRelease"})
public final class SportCenterBcdActionFactoryImpl implements SportCenterBcdActionFactory {
    private final SystemManagementContextProvider contextProvider;
    private final AppNavigationRouter router;
    private final Function0<Unit> howToWatchF;

    public SportCenterBcdActionFactoryImpl(@NotNull SystemManagementContextProvider contextProvider, @NotNull AppNavigationRouter router, @NotNull Function0<Unit> howToWatchF) {
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        Intrinsics.checkParameterIsNotNull(router, "router");
        Intrinsics.checkParameterIsNotNull(howToWatchF, "howToWatchF");
        this.contextProvider = contextProvider;
        this.router = router;
        this.howToWatchF = howToWatchF;
    }

    @Override
    @NotNull
    public UserAction createOpenPlayerAction(@NotNull VoSportCenterEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        return (UserAction)new NoNetworkUserActionDecorator((UserAction)new SportCenterOpenPlayerUserAction(event, this.router), this.contextProvider, this.router);
    }

    @Override
    @NotNull
    public UserAction createHowToWatchAction() {
        return (UserAction)new NoNetworkUserActionDecorator((UserAction)new FunctionUserAction((Function0)new Function0<Unit>(){

            @Override
            public final Unit invoke() {
                SportCenterBcdActionFactoryImpl.this.howToWatchF.invoke();
                return Unit.INSTANCE;
            }
        }), this.contextProvider, this.router);
    }

}
