package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0016\u0010\u0002\u001a\u00020\u00032\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005H&\u00a8\u0006\u0007"},
        d2 = {"Lcom/alrimex/ch/tv/android/feature/replayactivation/ui/navigation/factory/ReplayActivationActionFactory;", "", "createUpdateActivationAction", "Lcom/alrimex/ch/tv/android/feature/ui/useraction/UserAction;", "f", "Lkotlin/Function0;", "", "app_tbwRelease"})
public interface ReplayActivationActionFactory {
    @NotNull
    UserAction createUpdateActivationAction(@NotNull Function0<Unit> f);
}
