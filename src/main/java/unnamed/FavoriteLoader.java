/*
 * Creates a named favorites list on the TV service in the background from a favorite's channels,
 * then stores the created favorite locally. Invalid favorite data or a null service response
 * yields the loader's fallback result instead, and nothing is stored.
 */
package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FavoriteLoader extends BaseAsyncLoader {
    private static final String logTag =
            TagLogger.makeTag(FavoriteLoader.class);

    private final Favorite favorite;

    @Override
    protected Object doLoadInBackground() throws SQLException, ApiException, Exception {
        return saveFavorite();
    }

    public FavoriteLoader(Context context, Favorite favorite) {
        super(context);
        this.favorite = favorite;
    }

    protected Favorite saveFavorite()
            throws SQLException, ApiException {

        Favorite fav;

        if (!favorite.isFavoriteDataValid()) {
            fav = (Favorite) getFallbackResult();
        } else {

            // Only the channels' external ids are sent, in list order; an empty channel list sends
            // an empty id list.
            List<Channel> channels = this.favorite.getChannels();
            List<String> channelIds = new ArrayList<String>(channels.size());

            for (Channel channel : channels) {
                channelIds.add(channel.getExternalId());
            }

            fav = TvEndpointImpl.getInstance(getContext())
                    .createFavoritesList(this.favorite.getName(), channelIds);

            if (fav == null) {
                fav = (Favorite) getFallbackResult();
            } else {
                // The returned favorite takes the requested channel list before it is inserted
                // into the local store.
                fav.setChannels(favorite.getChannels());
                ((FavoriteDao) DaoManager.getDao(Favorite.class)).insert(fav);
            }
        }

        return fav;
    }
}
