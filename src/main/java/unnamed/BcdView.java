package unnamed;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u00012\u00020\u00022\u00020\u00032\u00020\u0004\u00a8\u0006\u0005"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/view/BcdView;", "Lcom/alrimex/mvp/MvpView;", "Lcom/alrimex/ch/tv/android/core/ComponentLifecycleCallbackListener;", "Lcom/alrimex/ch/tv/android/core/BackPressListenerInjector;", "Lcom/alrimex/ch/tv/android/feature/bcd/BcdCommonActionsHandling;", "app_tbwRelease"})
public interface BcdView extends BackPressListenerInjector, ComponentLifecycleCallbackListener, BcdCommonActionsHandling, MvpView {

    void showBroadcast(@org.jetbrains.annotations.NotNull com.alrimex.ch.tv.android.model.Broadcast broadcast);

    void showError(@org.jetbrains.annotations.Nullable Throwable throwable, boolean error);

    boolean isActive();

    void addActivityCreatedListener(@org.jetbrains.annotations.NotNull ActivityCreatedListener listener);

    void removeActivityCreatedListener(@org.jetbrains.annotations.NotNull ActivityCreatedListener listener);

    void addLoadable(@org.jetbrains.annotations.NotNull Loadable loadable);

    void removeLoadable(@org.jetbrains.annotations.NotNull Loadable loadable);
}
