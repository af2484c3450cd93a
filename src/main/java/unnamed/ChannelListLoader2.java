/*
 * Builds the wrappers for a channel list, each pairing a channel with one flag. doLoadInBackground
 * delegates to loadChannels. That method reads filtered channels through the channel repository,
 * then chooses how to set the flag. The flag is false for every channel when skipFavoriteCheck is
 * on. When no favorite list is chosen, only the channel matching selectedExternalId is flagged.
 * Otherwise every channel in the chosen favorite list is flagged. All filters are fixed when the
 * loader is built.
 */
package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ChannelListLoader2 extends BaseAsyncLoader {

	private static final String TAG6 = TagLogger.makeTag(ChannelListLoader2.class);
	
	/**
	 * Projection for the favorite-list query; unlike CHANNEL_COLUMNS it names join columns such as
	 * favorite_id and favorite_ordering.
	 */
	private static final String[] FAVORITE_CHANNEL_COLUMNS = new String[] { 
		"channel_id",
		"channel_external_id",
		"name",
		"replay_available",
		"replay_activation_date",
		"is_hd",
		"language",
		"channel_ordering",
		"favorite_id",
		"favorite_ordering"
	};
	
	private static final String[] CHANNEL_COLUMNS = new String[] { 
		"_id",
		"externalId",
		"name",
		"replay_available",
		"replay_activation_date",
		"is_hd",
		"tablet_available",
		"language",
		"sort_order"
	};
    private final String searchText;
    private final boolean replayOnly;
    private final boolean tabletOnly;
    private final boolean hdOnly;
    /**
     * A negative value means no favorite list is chosen, and loadChannels then flags the selected
     * channel instead.
     */
    private final long favoriteListId;
    private final String selectedExternalId;
    private final boolean skipFavoriteCheck;

    @Override
	protected Object doLoadInBackground() throws SQLException, ApiException, Exception {
		return loadChannels();
	}
	
	public ChannelListLoader2(Context context, String searchText, boolean replayOnly, boolean tabletOnly, boolean hdOnly, long favoriteListId, String selectedExternalId, boolean skipFavoriteCheck) {
		super(context);
        this.searchText = searchText;
        this.replayOnly = replayOnly;
        this.tabletOnly = tabletOnly;
        this.hdOnly = hdOnly;
        this.favoriteListId = favoriteListId;
        this.selectedExternalId = selectedExternalId;
        this.skipFavoriteCheck = skipFavoriteCheck;
	}

	protected List<ChannelWrapper> loadChannels() throws SQLException, ApiException {
		List<ChannelWrapper> data = new ArrayList<>();
		
		ChannelRepository channelRepository = DaoManager.getDao(Channel.class);
		// The last argument here is -1, while the favorite query below passes favoriteListId. The
		// output always follows the order of this list.
		List<Channel> channels = channelRepository.queryChannels(CHANNEL_COLUMNS, replayOnly, tabletOnly, hdOnly, searchText, -1);
		if(skipFavoriteCheck) {
			for (Channel channel : channels) {
				data.add(new ChannelWrapper(channel, false));
			}
		}
		else {
			if (favoriteListId < 0) {
				for (Channel channel: channels) {
					// The test calls equals on the channel's own external id, so a null
					// selectedExternalId flags nothing.
					boolean selected = channel.getExternalId().equals(selectedExternalId);
					data.add(new ChannelWrapper(channel, selected));
				}
			} else {
				List<Channel> favorites = channelRepository.queryChannels(FAVORITE_CHANNEL_COLUMNS, replayOnly, tabletOnly, hdOnly, searchText, favoriteListId);
				final boolean havefavorites = !favorites.isEmpty();
				// Membership is tested by channel id. If the favorites hold ids 3 and 7, the
				// channel with id 7 gets true and the one with id 4 gets false. An empty favorite
				// list skips building ids and leaves every flag false.
				List<Long> ids = havefavorites ? ChannelUtilsKt.listOfIds(favorites) : new ArrayList<Long>();
				for (Channel channel: channels) {
					boolean favorite = havefavorites && ids.contains(channel.getId());
					data.add(new ChannelWrapper(channel, favorite));
				}
			}
		}
		return data;
	}
}
