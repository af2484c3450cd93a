package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B/\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u0012\b\u0010\u0007\u001a\u0004\u0018\u00010\u0005\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\b\u0010\u000b\u001a\u00020\fH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/navigation/action/SportCenterOpenOverviewUserAction;", "Lcom/alrimex/ch/tv/android/feature/ui/useraction/UserAction;", "id", "", "key", "", "title", "pictureId", "router", "Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;", "(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;)V", "execute", "", "app_tbwRelease"})
public final class SportCenterOpenOverviewUserAction implements UserAction {
    private final long id;
    private final String key;
    private final String pictureId;
    private final AppNavigationRouter router;
    private final String title;

    public SportCenterOpenOverviewUserAction(long id, @NonNull String key, @NonNull String title, @Nullable String pictureId, @NonNull AppNavigationRouter router) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.id = id;
        this.key = key;
        this.title = title;
        this.pictureId = pictureId;
        this.router = router;
    }

    @Override
    public void execute() {
        this.router.navigateTo("sport_center_open_overview_screen", new SportCenterOpenOverviewNavigatorParams(this.id, this.key, this.title, this.pictureId));
    }
}
