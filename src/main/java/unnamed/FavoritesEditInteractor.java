/*
 * Builds the channel list for editing a favorite. It defers a ChannelRepository query, narrowed by
 * the drawer filter and search text, and marks each resulting channel by whether its external id
 * is already in the selected set.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import io.reactivex.Observable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavoritesEditInteractor implements FavoritesContract.EditInteractor {
	private final ChannelRepository dao;

	public FavoritesEditInteractor(@NotNull ChannelRepository dao) {
		this.dao = dao;
	}

	@Override
	@NotNull
	public Observable<List<ChannelWrapper>> loadChannels(@NotNull final Set<String> channelIds,
															@NotNull final VoFilterDrawerBundle filter,
															@Nullable final String searchQuery) {
		// Nothing is queried until subscription, and each new subscription runs the query again. A
		// SQLException thrown from the callable reaches subscribers as onError.
		return Observable.fromCallable(new Callable<List<ChannelWrapper>>() {
			@Override
			public List<ChannelWrapper> call() throws SQLException {
				return buildWrappers();
			}

			@NotNull
			private List<ChannelWrapper> buildWrappers() throws SQLException {
				List<ChannelWrapper> wrappers = new ArrayList<>();

				List<Channel> channels = dao.queryChannels(null,
						filter.getMobileChannel(),
						filter.getReplayChannel(),
						filter.getHighResolution(),
						filter.getAbcOrder(),
						filter.getCountryCode(),
						filter.getFavoriteId(),
						searchQuery);

				for (Channel channel : channels) {
					// The flag is true when channelIds holds this channel's external id. For
					// example, with ids {a, b}, channels a then c yield wrappers flagged true then
					// false, in query order.
					wrappers.add(new ChannelWrapper(channel, channelIds.contains(channel.getExternalId())));
				}

				return wrappers;
			}
		});
	}
}
