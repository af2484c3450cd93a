package unnamed;

import android.support.v4.util.LongSparseArray;
import com.alrimex.ch.tv.android.model.Favorite;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the user's favourite lists. A pull to refresh first replaces the stored lists with the
 * server's (GET /tv/favorites); the result is always read back from the database, sorted.
 */
public final class FavoritesOverviewInteractor implements FavoritesContract.OverviewInteractor {
    private final TvEndpointImpl service;
    private final FavoriteDao dao;

    public FavoritesOverviewInteractor(TvEndpointImpl service, FavoriteDao dao) {
        this.service = service;
        this.dao = dao;
    }

    @Override
    public Observable<List<Favorite>> load(final boolean pullToRefresh) {
        return Observable.fromCallable(new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() throws Exception {
                if (pullToRefresh) {
                    List<Favorite> remote = service.getUsersFavoritesList();
                    LongSparseArray<Favorite> stored = dao.observeFavorites();
                    for (int i = 0; i < stored.size(); i++) {
                        dao.deleteById(stored.keyAt(i));
                    }
                    dao.insertAll(remote);
                }
                LongSparseArray<Favorite> stored = dao.observeFavorites();
                List<Favorite> favorites = new ArrayList<>(stored.size());
                for (int i = 0; i < stored.size(); i++) {
                    favorites.add(stored.valueAt(i));
                }
                return Favorite.sort(favorites);
            }
        });
    }
}
