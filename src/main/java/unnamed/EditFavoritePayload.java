package unnamed;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

/**
 * Navigation payload: the favourite list to edit and, when the editor was opened from a channel,
 * that channel (else null).
 */
public final class EditFavoritePayload {
    private final Favorite favorite;
    private final Channel channel;

    public EditFavoritePayload(Favorite favorite, Channel channel) {
        this.favorite = favorite;
        this.channel = channel;
    }

    public Favorite getFavorite() {
        return favorite;
    }

    public Channel getChannel() {
        return channel;
    }
}
