package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;
import io.reactivex.Observable;
import java.util.concurrent.Callable;

/**
 * Deletes a favourite list on the server (DELETE /tv/favorites/{id}) and, once the server has
 * deleted it, in the database. Emits the server's answer.
 */
public final class FavoritesDeleteInteractor implements FavoritesContract.DeleteInteractor {
    private final TvEndpointImpl service;
    private final FavoriteDao dao;

    public FavoritesDeleteInteractor(TvEndpointImpl service, FavoriteDao dao) {
        this.service = service;
        this.dao = dao;
    }

    @Override
    public Observable<Object> delete(final Favorite favorite) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                DeletedStatus status = service.removeFavoritesList(favorite.getExternalId());
                if (status.isDeleted()) {
                    dao.deleteById(favorite.getId());
                }
                return status;
            }
        });
    }
}
