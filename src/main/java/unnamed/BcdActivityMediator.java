package unnamed;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 1}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0007"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/mediator/BcdActivityMediator;", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/BcdMediator;", "registerActivityComponentCallbacks", "", "callback", "Lcom/alrimex/ch/tv/android/core/ActivityLifecycleCallback;", "unregisterActivityComponentCallbacks", "app_tbwRelease"}, k = 1, mv = {1, 1, 6})
public interface BcdActivityMediator extends BroadcastView {
    void registerActivityComponentCallbacks(@NotNull ActivityCreatedListener activityCreatedListener);

    void unregisterActivityComponentCallbacks(@NotNull ActivityCreatedListener activityCreatedListener);
}
