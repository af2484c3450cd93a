package unnamed;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00040\u00032\u00020\u00052\u00020\u00062\u00020\u0007\u00a8\u0006\b"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/presenter/BcdActivityPresenter;", "Lcom/alrimex/mvp/MvpLegacyPresenter;", "Lcom/alrimex/ch/tv/android/feature/bcd/view/BcdView;", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/MediatorPresenterBridge;", "Lcom/alrimex/mvp/MvpBaseState;", "Lcom/alrimex/ch/tv/android/feature/bcd/BcdCommonActionsHandling;", "Lcom/alrimex/ch/tv/android/core/ComponentLifecycleCallbackListener;", "Lcom/alrimex/ch/tv/android/core/BackPressListenerInjector;", "app_tbwRelease"})
public interface BcdActivityPresenter extends BackPressListenerInjector, ComponentLifecycleCallbackListener, BcdCommonActionsHandling, MediatorPresenterBridge<BcdView, MvpBaseState>, MvpLegacyPresenter<BcdView> {

    void setHost(@org.jetbrains.annotations.NotNull ScreenRouter router);

    void showBroadcast(@org.jetbrains.annotations.NotNull com.alrimex.ch.tv.android.model.Broadcast broadcast);

    void onBroadcastTabChanged(@org.jetbrains.annotations.NotNull com.alrimex.ch.tv.android.model.Broadcast broadcast, int position);

    void onBroadcastSelected(@org.jetbrains.annotations.NotNull com.alrimex.ch.tv.android.model.Broadcast broadcast);

    void showError(@org.jetbrains.annotations.Nullable Throwable throwable, boolean error);

    boolean isActive();

    void addActivityCreatedListener(@org.jetbrains.annotations.NotNull ActivityCreatedListener listener);

    void removeActivityCreatedListener(@org.jetbrains.annotations.NotNull ActivityCreatedListener listener);

    void addLoadable(@org.jetbrains.annotations.NotNull Loadable loadable);

    void removeLoadable(@org.jetbrains.annotations.NotNull Loadable loadable);
}
