package unnamed;

import android.text.TextUtils;
import com.alrimex.ch.tv.android.model.Favorite;
import io.reactivex.Observable;
import java.util.concurrent.Callable;

/**
 * Creates a favourite list on the server (POST /tv/favorites/{name}/{channelIds}) and stores the
 * server's list, with the new list's channels, in the database.
 */
public final class FavoritesCreateInteractor implements FavoritesContract.CreateInteractor {
    private final TvEndpointImpl service;
    private final FavoriteDao dao;

    public FavoritesCreateInteractor(TvEndpointImpl service, FavoriteDao dao) {
        this.service = service;
        this.dao = dao;
    }

    @Override
    public Observable<Favorite> create(final Favorite favorite) {
        return Observable.fromCallable(new Callable<Favorite>() {
            @Override
            public Favorite call() throws Exception {
                String[] channelIds = FavoritesUpdateInteractor.channelIdsOf(favorite);
                Favorite created = service.createFavoritesList(favorite.getName(), TextUtils.join(",", channelIds));
                created.setChannels(favorite.getChannels());
                created.setChannelIds(channelIds);
                dao.insert(created);
                return created;
            }
        });
    }
}
