/*
 * Produces search suggestions for favorite editing as a single list of channels matching the
 * filter and query, each flagged by whether its external id is selected. The fifth query argument,
 * which the edit list takes from getAbcOrder, is fixed to false here, and query failures end in an
 * empty list rather than an error.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavoritesSearchSuggestionsInteractor implements FavoritesContract.SearchSuggestionsInteractor {
	private final ChannelRepository dao;

	public FavoritesSearchSuggestionsInteractor(@NotNull ChannelRepository dao) {
		this.dao = dao;
	}

	@Override
	@NotNull
	public Flowable<List<ChannelWrapper>> loadSuggestions(@NotNull final Set<String> channelIds, @NotNull final VoFilterDrawerBundle filter, @Nullable final String searchQuery) {
		// A failed run resubscribes once and repeats the query. If that second attempt also fails,
		// subscribers receive an empty list instead of onError.
		return Flowable.create(new FlowableOnSubscribe<List<ChannelWrapper>>() {
			@Override
			public final void subscribe(@NotNull FlowableEmitter<List<ChannelWrapper>> emitter) throws SQLException {

				List<ChannelWrapper> wrappers = new ArrayList<>();

				List<Channel> channels = dao.queryChannels(null,
						filter.getMobileChannel(),
						filter.getReplayChannel(),
						filter.getHighResolution(),
						false,
						filter.getCountryCode(),
						filter.getFavoriteId(),
						searchQuery);

				for (Channel channel : channels) {
					wrappers.add(new ChannelWrapper(channel, channelIds.contains(channel.getExternalId())));
				}

				// Exactly one list is emitted per subscription, followed by completion. Under the
				// DROP strategy this list is discarded if downstream has not yet requested an
				// item.
				emitter.onNext(wrappers);

				emitter.onComplete();
			}
		}, BackpressureStrategy.DROP)
				.retry(1L)
				.onErrorReturnItem(CollectionsKt.<ChannelWrapper>emptyList());
	}
}
