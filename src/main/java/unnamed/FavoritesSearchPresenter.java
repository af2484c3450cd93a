/*
 * Drives a search screen for editing a favorite's channel list, keeping the favorite, a changed
 * flag, a filter and the last submitted query as state that getState snapshots and attachView
 * restores. Once the view hands over its query-text events, debounced typing feeds suggestion
 * loads on the network scheduler, while submit events store the query and clear the shown results.
 * loadChannels runs a separate full search and disposes any earlier one. channelIds mirrors the
 * external ids of the favorite's channels, is passed to both interactors, and updateFavorite keeps
 * it in step with the favorite. closeSearch hands the edited favorite, flag and filter back
 * through the phone mediator.
 */
package unnamed;

import io.reactivex.rxkotlin.DisposableKt;
import kotlin.collections.CollectionsKt;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import javax.inject.Inject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import unnamed.FavoritesContract.PhoneMediator;
import unnamed.FavoritesContract.Search;
import unnamed.FavoritesContract.SearchPresenter;
import unnamed.FavoritesContract.SearchState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FavoritesSearchPresenter extends MvpBaseStatefulPresenter<Search, SearchState> implements SearchPresenter {

	/**
	 * Filled by the inject call at the end of attachView unless set through the setters, so the
	 * injected fields are unset before the first attach.
	 */
	@Inject @NonNull public AndroidRxSchedulers schedulers;

	@Inject @NonNull public FavoritesContract.EditInteractor interactor;
	@Inject @NonNull public FavoritesContract.SearchSuggestionsInteractor suggestionsInteractor;

	/**
	 * Holds the subscriptions made while a view is attached; detachView clears it, which disposes
	 * them but leaves the composite usable for the next attach.
	 */
	private final CompositeDisposable subscriptions = new CompositeDisposable();

	/**
	 * Current full-search subscription, kept so the next loadChannels can remove and dispose it
	 * before starting another.
	 */
	private Disposable channelsLoad;

	/**
	 * External ids of the favorite's channels, without duplicates and in insertion order; sent
	 * with every suggestion and channel load.
	 */
	private final Set<String> channelIds;
	/**
	 * Replaced wholesale each time a suggestion load emits.
	 */
	private final List<ChannelWrapper> suggestions = new ArrayList<>();

	private Favorite favorite;
	/**
	 * Raised by updateFavorite and handed back through closeSearch and getState.
	 */
	private boolean changed;

	private VoFilterDrawerBundle filter;

	/**
	 * Changed only by submit events or state restore; written back into the search view when it
	 * initializes.
	 */
	private @NonNull String searchQuery = StringExtensions.empty(kotlin.jvm.internal.StringCompanionObject.INSTANCE);

	/**
	 * Null unless the host is a PhoneMediator, in which case closeSearch does nothing.
	 */
	private FavoritesContract.PhoneMediator mediator;

	// -----------------------


	public FavoritesSearchPresenter(@NonNull Favorite favorite, boolean changed, @NonNull VoFilterDrawerBundle filters) {
		this.favorite = favorite;
		this.changed = changed;
		filter = filters;

		channelIds = new LinkedHashSet<>();
	}

	// -----------------------

	public final void setSchedulers(@NonNull AndroidRxSchedulers schedulers) {
		this.schedulers = schedulers;
	}

	@NonNull
	public final AndroidRxSchedulers getSchedulers() {
		return schedulers;
	}

	public final void setInteractor(@NonNull FavoritesContract.EditInteractor interactor) {
		this.interactor = interactor;
	}

	@NonNull
	public final FavoritesContract.EditInteractor getInteractor() {
		return interactor;
	}

	public final void setSuggestionsInteractor(@NonNull FavoritesContract.SearchSuggestionsInteractor suggestionsInteractor) {
		this.suggestionsInteractor = suggestionsInteractor;
	}

	@NonNull
	public final FavoritesContract.SearchSuggestionsInteractor getSuggestionsInteractor() {
		return suggestionsInteractor;
	}

	@Override
	public void setHost(ScreenRouter router) {
		if (router instanceof Mediator) {
			setMediator((Mediator) router);
		}
	}

	@Override
	public void setMediator(@NonNull Mediator mediator) {
		// Any mediator of another type clears the field rather than keeping an earlier one.
		this.mediator = (mediator instanceof PhoneMediator) ? (PhoneMediator) mediator : null;
	}

	// -----------------------

	@Override
	public void attachView(@NonNull FavoritesContract.Search view, @Nullable SearchState state) {
		super.attachView(view, state);

		// Restored values replace those given to the constructor.
		if (state != null) { // restore state
			searchQuery = state.getSearchQuery();
			favorite = state.getFavorite();
			changed = state.getChanged();
			filter = state.getFilter();
		}

		// Runs after the restore so the ids come from the restored favorite; it adds to the set
		// and does not clear it first.
		extractChannelIds(favorite);

		NetstreamApplication.getInstance().getViewComponent().inject(this);
	}

	@Override
	public void detachView(boolean retainInstance) {
		super.detachView(retainInstance);

		subscriptions.clear();

		NetstreamApplication.getInstance().clearViewComponent();
	}

	@Override
	@NonNull
	public FavoritesSearchState getState() {
		// A new snapshot each call; the favorite object itself is shared, not copied here.
		return new FavoritesSearchState(favorite, changed, filter, searchQuery);
	}

	// -----------------------

	/**
	 * Restores the search text on the search view and subscribes to the
	 * query text events (suggestions) and the submit events (clearing the results).
	 */
	@Override
	public void searchViewInitialized(@NonNull Observable<SearchViewQueryTextEvent> textChangesEvent) {
		Search v = getView();
		if (v != null)  {
			v.setSearchQuery(searchQuery);
		}

		// share lets both subscriptions below use one debounce chain over the view's events
		// instead of each running its own timers.
		final Observable<SearchViewQueryTextEvent> debounced = textChangesEvent
				.compose(debounceQueryEvents())
				.share();

		// Holds the query behind the latest suggestion request so the consumer can name it in the
		// empty view; it starts as the restored query.
		final Ref.ObjectRef<String> queryRef = new Ref.ObjectRef<>();
		queryRef.element = searchQuery;

		// 6 marks the last two handler arguments as left to their defaults
		DisposableKt.plusAssign(subscriptions, RxUiKt.bind( // Main subscriptions
				debounced.compose(transformQueryToString())
						.toFlowable(BackpressureStrategy.DROP)
						.observeOn(schedulers.getNetworkScheduler())
						.switchMap(new Function<String, Flowable<List<ChannelWrapper>>>() {
							// Events the downstream has not requested are dropped, and switchMap
							// disposes the previous suggestion load when a newer query arrives, so
							// only results for the latest query reach the view.
							@Override public Flowable<List<ChannelWrapper>> apply(String s) {
								return suggestionsFor(s);
							}

							@NonNull
							public final Flowable<List<ChannelWrapper>> suggestionsFor(@NonNull String it) {
								queryRef.element = it;
								return loadSuggestions(it);
							}
						}), RxFlowableUi.ui$default(RxFlowableUi.INSTANCE, new SearchChannelsConsumer(queryRef), null, null, 6, null)));

		// Submit events store the submitted text, then clear the results and the search view's
		// focus on the UI side.
		DisposableKt.plusAssign(subscriptions, RxUiKt.bindObservable( // Clear results consumer
				debounced.compose(transformSubmitEventToString())
						.map(new Function<String, Unit>() {
							@Override public Unit apply(String s) {
								updateQuery(s);
								return Unit.INSTANCE;
							}

							public final void updateQuery(@NonNull String it) {
								searchQuery = it;
								return;
							}
						}), RxObservableUi.ui$default(RxObservableUi.INSTANCE, new ClearResultsConsumer(), null, null, 6, null)));
	}

	@Override
	public void loadChannels(@NonNull String query) {
		Search v = getView();
		if (v != null) {
			v.showLoading(false);
		}

		// Uses the channel ids and filter as they are at call time.
		final Observable<List<ChannelWrapper>> results = interactor
				.loadChannels(channelIds, filter, query);

		// Removing from the composite also disposes the earlier load, so a slower older search
		// cannot overwrite newer results.
		if (channelsLoad != null) {
			subscriptions.remove(channelsLoad);
		}
		channelsLoad = RxUiKt.bindObservable(results
				.observeOn(schedulers.getUiScheduler()),
				RxObservableUi.ui$default(RxObservableUi.INSTANCE,
						new Function1<List<? extends ChannelWrapper>, Unit>() {
					@Override public Unit invoke(List<? extends ChannelWrapper> list) {
						showSearchResults((List<ChannelWrapper>) list);
						return Unit.INSTANCE;
					}

					void showSearchResults(List<ChannelWrapper> channels) {
						Search v = getView();
						if (v != null) {
							// The empty view names the query passed to this call, not the stored
							// searchQuery.
							if (!channels.isEmpty()) {
								v.setData(channels);
								v.showContent();
							} else {
								v.showEmptyView(query);
							}
						}
						return;
					}
				}, null, null, 6, null));
		DisposableKt.plusAssign(subscriptions, channelsLoad);
	}

	@Override
	public void updateFavorite(@NonNull ChannelWrapper wrapper) {
		Channel channel = wrapper.getChannel();

		if (wrapper.isChecked()) {
			// The id check keeps the set and the channel list free of repeats; for example,
			// checking a channel whose id is already present changes neither.
			if (!channelIds.contains(channel.getExternalId())) {
				channelIds.add(channel.getExternalId());
				favorite.getChannels().add(channel);
			}
		} else {
			if (channelIds.contains(channel.getExternalId())) {
				channelIds.remove(channel.getExternalId());
				favorite.getChannels().remove(channel);
			}
		}
		// Set on every call, even when no id was added or removed.
		changed = true;
	}

	@Override
	public void closeSearch() {
		PhoneMediator med = mediator;
		if (med != null) {
			med.closeSearch(favorite, changed, filter);
		}
	}

	// -----------------------


	@NonNull
	private final Flowable<List<ChannelWrapper>> loadSuggestions(String term) {
		// Callers run this on the network scheduler, so the suggestions list is written from that
		// thread.
		final Flowable<List<ChannelWrapper>> results =
				suggestionsInteractor.loadSuggestions(channelIds, filter, term);

		return results.map(new Function<List<ChannelWrapper>, List<ChannelWrapper>>() {
			@Override public List<ChannelWrapper> apply(List<ChannelWrapper> list) {
				return replaceSuggestions(list);
			}

			@NonNull
			public final List<ChannelWrapper> replaceSuggestions(@NonNull List<ChannelWrapper> it) {
				suggestions.clear();
				suggestions.addAll(it);
				return it;
			}
		});
	}

	@NonNull
	private final ObservableTransformer<SearchViewQueryTextEvent, SearchViewQueryTextEvent> debounceQueryEvents() {
		// The raw cast adapts the untyped singleton to the typed signature.
		return (ObservableTransformer)QueryDebouncer.INSTANCE;
	}

	@NonNull
	private final ObservableTransformer<SearchViewQueryTextEvent, String> transformQueryToString() {
		return (ObservableTransformer)QueryTextTransformer.INSTANCE;
	}

	@NonNull
	private final ObservableTransformer<SearchViewQueryTextEvent, String> transformSubmitEventToString() {
		return (ObservableTransformer)SubmitTextTransformer.INSTANCE;
	}

	/**
	 * Duplicate ids are ignored by the set; the collected add results are not read afterwards.
	 */
	private void extractChannelIds(Favorite favorite) {
		final Iterable<Channel> channels = (Iterable<Channel>)favorite.getChannels();
		final Collection<Boolean> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));

		for (Channel channel : channels) {
			added.add(channelIds.add(channel.getExternalId()));
		}
	}

	// -----------------------


	private final class SearchChannelsConsumer extends Lambda<Unit> implements kotlin.jvm.functions.Function1<List<? extends ChannelWrapper>, Unit> {
		/**
		 * Shared with searchViewInitialized, which writes the query just before each suggestion
		 * load.
		 */
		private final Ref.ObjectRef<String> queryRef;

		SearchChannelsConsumer(Ref.ObjectRef<String> queryRef) {
			super(1);
			this.queryRef = queryRef;
		}

		@Override
		public Unit invoke(List<? extends ChannelWrapper> list) {
			showChannels(list);
			return Unit.INSTANCE;
		}

		void showChannels(List<? extends ChannelWrapper> channels) {
			Search view = getView();
			if (view != null) {
				// Clears old results first so stale suggestions do not remain under the empty
				// view.
				if (channels.isEmpty()) {
					view.clearPreviousResults();
					view.showEmptyView(queryRef.element);
				} else {
					view.setData(channels);
					view.showContent();
				}
			}
			return;
		}
	}

	private final class ClearResultsConsumer extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Unit, Unit> {
		ClearResultsConsumer() {
			super(1);
		}

		@Override
		public Unit invoke(Unit unit) {
			resetView(unit);
			return Unit.INSTANCE;
		}

		/**
		 * Clears the results, then removes focus from the search view, each only if a view is
		 * attached.
		 */
		void resetView(Unit it) {
			Search view = getView();
			if (view != null) {
				view.clearPreviousResults();
			}

			view = getView();
			if (view != null) {
				view.clearFocusOfSearchView();
			}
			return;
		}
	}

}
