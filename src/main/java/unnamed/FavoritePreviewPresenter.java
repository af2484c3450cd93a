package unnamed;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u00032\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00050\u00042\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/feature/favorites/preview/presenter/FavoritePreviewPresenter;", "Lcom/alrimex/mvp/MvpLegacyPresenter;", "Lcom/alrimex/ch/tv/android/feature/favorites/preview/view/FavoritePreviewView;", "Lcom/alrimex/ch/tv/android/core/ComponentLifecycleCallbackListener;", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/MediatorPresenterBridge;", "Lcom/alrimex/mvp/MvpBaseState;", "Lcom/alrimex/ch/tv/android/core/BackPressListenerInjector;", "app_tbwRelease"})
public interface FavoritePreviewPresenter
        extends BackPressListenerInjector, ComponentLifecycleCallbackListener,
        MediatorPresenterBridge<FavoritePreviewView, MvpBaseState>,
        MvpLegacyPresenter<FavoritePreviewView>
{
}
