package unnamed;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u00012\u00020\u0002\u00a8\u0006\u0003", d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/presenter/ChannelToFavoriteDialogPresenter;", "Lcom/alrimex/ch/tv/android/core/ui/dialog/favorites/presenter/FavoritesDialogPresenter;", "Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/presenter/OnChannelToFavoriteDialogSelectedListener;", "app_tbwRelease"})
public interface ChannelToFavoriteDialogPresenter extends FavoritesDialogPresenter, OnChannelToFavoriteDialogSelectedListener,
        ScreenPresenter<FavoritesDialogMvpView, MvpBaseState> {
}
