package unnamed;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0004H&J\b\u0010\u0005\u001a\u00020\u0004H&\u00a8\u0006\u0006", d2 = {"Lcom/alrimex/ch/tv/android/feature/filterdrawer/interactor/FavoritesInteractor;",
        "Lcom/alrimex/ch/tv/android/ui/mvp/interactor/Interactor;",
        "Lcom/alrimex/ch/tv/android/feature/filterdrawer/presenter/FavoritesCommunicator;", "loadFavorites", "",
        "reset", "app_tbwRelease"})
public interface FavoritesInteractor extends Interactor<FavoritesCommunicator> {
    void loadFavorites();

    void reset();
}
