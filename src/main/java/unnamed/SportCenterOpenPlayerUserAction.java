package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0007\u001a\u00020\bH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/bcd/ui/navigation/action/SportCenterOpenPlayerUserAction;", "Lcom/alrimex/ch/tv/android/feature/ui/useraction/UserAction;", "event", "Lcom/alrimex/ch/tv/android/model/VoSportCenterEvent;", "router", "Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;", "(Lcom/alrimex/ch/tv/android/model/VoSportCenterEvent;Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;)V", "execute", "", "app_tbwRelease"})
public final class SportCenterOpenPlayerUserAction implements UserAction {
    private final VoSportCenterEvent event;
    private final AppNavigationRouter router;

    public SportCenterOpenPlayerUserAction(@NotNull VoSportCenterEvent event, @NotNull AppNavigationRouter router) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.event = event;
        this.router = router;
    }

    @Override
    public void execute() {
        router.executeCommand(new OpenScreenCommand("sport_center_open_player_screen", new SportCenterPlayerOpenParams(event)));
    }
}
