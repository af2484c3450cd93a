/*
 * Runs a movie search screen on top of the base content-list presenter, turning search-view text
 * events into suggestion lists and submitted queries into movie loads. searchViewInitialized
 * debounces the events once, shares them and subscribes three pipelines: suggestion loading on the
 * network scheduler, recording the submitted query, and loading movies for it. The query, the
 * current suggestions and a quote flag are shared state. The term goes to the load strategy before
 * each load, quoted when markSuggestionToQuote came first. attachView restores what getState
 * saved, and detachView drops the subscriptions.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;
import io.reactivex.BackpressureStrategy;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Observable;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;
import io.reactivex.ObservableTransformer;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.Unit;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.VoVodCategory;

import java.util.ArrayList;
import java.util.List;

public final class VodSearchMoviesPresenter
        extends VodContentListBasePresenter<VodSearchMoviesContract.FragmentView, VodSearchMoviesContract.State>
        implements VodSearchMoviesContract.Presenter {
    private final VodSearchMoviesContract.MoviesLoadStrategy searchMoviesStrategy;
    private final AppNavigationRouter router;
    /**
     * Holds the three pipelines added in searchViewInitialized so that detachView can end them
     * together.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Suggestions last shown in the view, replaced as a whole on each result so that
     * getSuggestionByPos indexes the same list.
     */
    private final List<String> suggestions = new ArrayList<>();
    private final VodSearchMoviesContract.MoviesSuggestionsInteractor suggestionsLoader;
    /**
     * Set by markSuggestionToQuote and cleared in loadMoviesBySuggestion once applied, so only the
     * next term is quoted.
     */
    private boolean putSuggestionToQuote;
    /**
     * Raw query without added quotes; quotes are added only on the way to the strategy.
     */
    private String searchQuery;

    public VodSearchMoviesPresenter(
            long storeId,
            @NotNull String storeExternalId,
            @NotNull String storeLogoId,
            @NotNull VodSearchMoviesContract.MoviesLoadStrategy searchMoviesStrategy,
            @NotNull VodNetworkServiceProvider serviceProvider,
            @NotNull SystemManagementContextProvider contextProvider,
            @NotNull AppNavigationRouter router
    ) {
        super(storeId, storeExternalId, storeLogoId, searchMoviesStrategy, new CategoryLoaderStrategy() {
            @Override
            @NotNull
            public List<VoVodCategory> getCategories(long storeId, @NotNull String storeExternalId) {
                // Search results are not split into categories
                return CollectionsKt.emptyList();
            }
        }, contextProvider, router);
        // Starts from StringExtensions.empty; searchViewInitialized restores and reloads only when
        // its length is above zero.
        this.searchQuery = StringExtensions.empty(StringCompanionObject.INSTANCE);
        // The suggestion loader is built here from the store external id and service provider
        // rather than passed in.
        this.suggestionsLoader = new VodSearchSuggestionsInteractor(storeExternalId, serviceProvider);
        this.searchMoviesStrategy = searchMoviesStrategy;
        this.router = router;
    }

    @Override
    public void attachView(@NotNull VodSearchMoviesContract.FragmentView view, @Nullable VodSearchMoviesContract.State state) {
        super.attachView(view, state);
        // With saved state, the list state and query are restored and the query is reapplied to
        // the strategy, so a later load searches the same term.
        if (state != null) {
            this.restoreListState(state.getBaseListState());
            this.searchQuery = state.getSearchQuery();
            this.applyNewTermToStrategy(this.searchQuery);
        }

    }

    @Override
    public void detachView(boolean retainInstance) {
        VodSearchMoviesContract.FragmentView view = this.getView();
        if (view != null) {
            // Search-view focus is cleared before super.detachView runs.
            view.clearFocusOfSearchView();
        }

        super.detachView(retainInstance);
        // clear disposes the pipelines but keeps the CompositeDisposable usable, so a later
        // searchViewInitialized can add new ones.
        this.subscriptions.clear();
    }

    @Override
    public void searchViewInitialized(@NotNull Observable<SearchViewQueryTextEvent> textChangesEvent) {
        // A restored query is written back into the search view and its results reloaded before
        // new text events are handled.
        if (this.searchQuery.length() > 0) {
            VodSearchMoviesContract.FragmentView view = this.getView();
            if (view != null) {
                view.setSearchQuery(this.searchQuery);
            }

            // Kotlin default-argument helper: mask 1 means loadData's first parameter takes its
            // default, so the passed false is not used.
            VodContentListContract.Presenter.DefaultImpls.loadData$default(this, false, 1, null);
        }

        // share lets the three pipelines use one subscription to the text events and one debounce
        // timer instead of three.
        Observable<SearchViewQueryTextEvent> queryEvents = textChangesEvent.compose(this.debounceQueryEvents()).share();

        final class ErrorConsumer implements Function1<Throwable, Unit> {
            @Override
            public Unit invoke(@NotNull Throwable it) {
                VodSearchMoviesContract.FragmentView view = VodSearchMoviesPresenter.this.getView();
                if (view != null) {
                    view.suggestionsLoadFailed();
                }
                return Unit.INSTANCE;
            }
        }

        // DROP discards terms the downstream has not requested. switchMap unsubscribes the
        // previous term's suggestion load when a new term arrives, so only the latest term's list
        // reaches the view.
        this.subscriptions.add(RxUiKt.bind(
                queryEvents.compose(this.transformQueryToString())
                        .toFlowable(BackpressureStrategy.DROP)
                        .observeOn(NetstreamApplication.getInstance().createTracker().getNetworkScheduler())
                        .switchMap(new Function<String, Flowable<List<String>>>() {
                            @Override
                            @NotNull
                            public Flowable<List<String>> apply(@NotNull String it) {
                                return VodSearchMoviesPresenter.this.loadSuggestions(it);
                            }
                        }),
                RxFlowableUi.ui$default(RxFlowableUi.INSTANCE, new Function1<List<String>, Unit>() {
                    @Override
                    public Unit invoke(List<String> list) {
                        // Suggestions are replaced, not appended, on the UI thread, so the positions
                        // match the list passed to showSuggestions.
                        VodSearchMoviesPresenter.this.suggestions.clear();
                        VodSearchMoviesPresenter.this.suggestions.addAll(list);
                        VodSearchMoviesContract.FragmentView view = VodSearchMoviesPresenter.this.getView();
                        if (view != null) {
                            view.suggestionsLoadSucceeded(list);
                        }
                        return Unit.INSTANCE;
                    }
                }, new ErrorConsumer(), null, 4, null)));

        this.subscriptions.add(RxUiKt.bind(
                queryEvents.compose(this.transformSubmitEventToString()).map(new Function<String, Unit>() {
                    @Override
                    public Unit apply(@NotNull String it) {
                        VodSearchMoviesPresenter.this.searchQuery = it;
                        return Unit.INSTANCE;
                    }
                }),
                RxObservableUi.ui$default(RxObservableUi.INSTANCE, new Function1<Unit, Unit>() {
                    @Override
                    public Unit invoke(Unit unit) {
                        VodSearchMoviesContract.FragmentView view = VodSearchMoviesPresenter.this.getView();
                        if (view != null) {
                            view.clearFocusOfSearchView();
                        }

                        // A submit also sends suggestionsLoadFailed, the same call the suggestion
                        // error path uses.
                        VodSearchMoviesContract.FragmentView sameView = VodSearchMoviesPresenter.this.getView();
                        if (sameView != null) {
                            sameView.suggestionsLoadFailed();
                        }
                        return Unit.INSTANCE;
                    }
                }, null, null, 6, null)));

        this.subscriptions.add(RxUiKt.bind(
                queryEvents.compose(this.transformSubmitEventToString()),
                RxObservableUi.ui$default(RxObservableUi.INSTANCE, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String it) {
                        // The submitted text reaches the loader directly and does not rely on the
                        // searchQuery update in the other pipeline.
                        VodSearchMoviesPresenter.this.loadMoviesBySuggestion(it);
                        return Unit.INSTANCE;
                    }
                }, null, null, 6, null)));
    }

    @Override
    @NotNull
    public VodSearchMoviesState getState() {
        // Pairs the raw query with the list state; attachView reads both back.
        return new VodSearchMoviesState(this.searchQuery, (VodContentListContract.State) this.getListState());
    }

    @Override
    public int calculateColumnSizeBasedOnPos(int pos) {
        // Returns 1 for every position, whatever pos is.
        return 1;
    }

    @Override
    public void markSuggestionToQuote() {
        this.putSuggestionToQuote = true;
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        VodSearchMoviesContract.FragmentView view = this.getView();
        if (view != null) {
            // The empty view shows the current query after the base class has shown it.
            view.setEmptyViewText(this.searchQuery);
        }

    }

    @Override
    @NotNull
    public String getSuggestionByPos(int position) {
        // Indexes the list replaced by the last suggestion result; a position outside it makes
        // ArrayList throw IndexOutOfBoundsException.
        return this.suggestions.get(position);
    }

    @Override
    @NotNull
    public BcdAnimationConfigurator getBcdAnimationConfigurator() {
        // A new configurator is built on each call, given this presenter.
        return new VodSearchBcdAnimationConfigurator(this);
    }

    @Override
    public int provideTopCoordinate() {
        // IntRef holders are needed because the anonymous Function0 below can capture only
        // effectively final locals, yet must write a result.
        final Ref.IntRef base = new Ref.IntRef();
        base.element = 0;
        final Ref.IntRef other = new Ref.IntRef();
        other.element = 0;
        VodSearchMoviesContract.FragmentView view = this.getView();
        if (view != null) {
            base.element = view.getScrolledAppBarOffset();
            other.element = view.getAppBarHeight();
        }

        final Ref.IntRef diff = new Ref.IntRef();
        diff.element = 0;
        DeviceUtils.runSafely(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Example: offset 50 and app bar height 200 give |50 − 200| = 150. With no view
                // both stay 0, giving 0.
                diff.element = Math.abs(base.element - other.element);
                return Unit.INSTANCE;
            }
        });
        return diff.element;
    }

    @Override
    public int provideReturnTopCoordinate() {
        VodSearchMoviesContract.FragmentView view = this.getView();
        int returnTop;
        int listTop;
        if (view != null) {
            listTop = view.getScrolledAppBarOffset();
            returnTop = view.getTopInsetHeight();
        } else {
            listTop = 0;
            returnTop = 0;
        }

        // Example: inset 24 with offset 0 returns 24, while any positive offset such as 10 returns
        // 0. With no view the result is 0.
        if (listTop > 0) {
            returnTop = 0;
        }

        return returnTop;
    }

    private final ObservableTransformer<SearchViewQueryTextEvent, SearchViewQueryTextEvent> debounceQueryEvents() {
        return QueryDebounceTransformer.INSTANCE;
    }

    private final ObservableTransformer<SearchViewQueryTextEvent, String> transformQueryToString() {
        return QueryToStringTransformer.INSTANCE;
    }

    private final ObservableTransformer<SearchViewQueryTextEvent, String> transformSubmitEventToString() {
        return SubmitEventToStringTransformer.INSTANCE;
    }

    private final Flowable<List<String>> loadSuggestions(String term) {
        // Suggestion lists from the loader pass through unchanged.
        return this.suggestionsLoader.loadSuggestions(term).map(new Function<List<String>, List<String>>() {
            @Override
            @NotNull
            public List<String> apply(@NotNull List<String> it) {
                // The stored suggestions are replaced on the UI thread when this list is shown.
                return it;
            }
        });
    }

    private final void loadMoviesBySuggestion(String term) {
        // The term is set before loadContent, so the load searches the new term from its first
        // page, the previous term's results dropped.
        this.resetInternalData();
        // Categories are reloaded after the reset; the strategy passed to super in the constructor
        // yields none.
        this.loadCategories();
        this.applyNewTermToStrategy(term);
        // The flag is cleared only after applyNewTermToStrategy has read it, so typed submits
        // after a chosen suggestion go unquoted.
        this.putSuggestionToQuote = false;
        VodContentListContract.Presenter.DefaultImpls.loadData$default(this, false, 1, null);
    }

    private final void applyNewTermToStrategy(String term) {
        // A term picked from the suggestions is searched as an exact phrase
        if (this.putSuggestionToQuote) {
            // The flag is read here, so attachView's restore also quotes the term when the flag is
            // set.
            term = this.addQuotesToSuggestionTerm(term);
        }

        this.searchMoviesStrategy.changeTermPattern(term);
    }

    private final String addQuotesToSuggestionTerm(String term) {
        // Example: the term star wars becomes "star wars" with the double quotes included.
        return '"' + term + '"';
    }
}
