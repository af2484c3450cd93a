package unnamed;

import android.text.TextUtils;
import com.alrimex.ch.tv.android.model.Favorite;
import io.reactivex.Observable;
import java.util.concurrent.Callable;

/**
 * Saves a favourite list's name and channels on the server
 * (PUT /tv/favorites/{id}/{name}/{channelIds}) and then in the database.
 */
public final class FavoritesUpdateInteractor implements FavoritesContract.UpdateInteractor {
    private final TvEndpointImpl service;
    private final FavoriteDao dao;

    public FavoritesUpdateInteractor(TvEndpointImpl service, FavoriteDao dao) {
        this.service = service;
        this.dao = dao;
    }

    @Override
    public Observable<Favorite> update(final Favorite favorite, final String name) {
        return Observable.fromCallable(new Callable<Favorite>() {
            @Override
            public Favorite call() throws Exception {
                String[] channelIds = channelIdsOf(favorite);
                service.modifyFavoriteList(favorite.getExternalId(), name, TextUtils.join(",", channelIds));
                favorite.setName(name);
                favorite.setChannelIds(channelIds);
                dao.update(favorite);
                return favorite;
            }
        });
    }

    /**
     * The external ids of the list's channels, in the list's order; a list as the server sends it
     * (ids without channel objects) keeps its ids; none for a list without channels.
     */
    static String[] channelIdsOf(Favorite favorite) {
        if (favorite.getChannels() == null || favorite.getChannels().isEmpty()) {
            return favorite.getChannelIds() != null ? favorite.getChannelIds() : new String[0];
        }
        return favorite.buildChannelIds();
    }
}
