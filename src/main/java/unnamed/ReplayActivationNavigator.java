package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import android.app.Activity;

@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"},
        d2 = {"Lcom/alrimex/ch/tv/android/feature/replayactivation/ui/navigation/ReplayActivationNavigator;", "Lcom/alrimex/ch/tv/android/feature/ui/navigation/NoNetworkNavigator;", "activity", "Landroid/app/Activity;", "(Landroid/app/Activity;)V", "app_tbwRelease"})
public final class ReplayActivationNavigator extends NoNetworkNavigator {
    private final Activity activity;

    public ReplayActivationNavigator(@NotNull Activity activity) {
        super(activity, -1);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }
}
