/*
 * Presents a store's video-on-demand screen as one header item of categories followed by a paged
 * grid of movies, loading categories first and then movies of the selected category page by page.
 * loadData decides whether to reuse cached movies, reuse cached categories or request categories.
 * successCategoriesLoad starts loadMovies, and onLoadMore asks for later pages through
 * loadMoviesPerPage. Both paths end in successMoviesLoad or failed, which turn results into
 * visitors on a background thread and append them to the view. Marker objects in requestQueue
 * record requests in flight, and each load callback captures loadGeneration when created so that
 * late results are dropped.
 */
package unnamed;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.DomainClassesKt;
import com.alrimex.ch.tv.android.model.VoVodCategory;
import com.alrimex.ch.tv.android.model.VoVodMiniContent;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * This abstract class contains functionality for:
 * 1) loading categories;
 * 2) as well as loading movies.
 */
public abstract class VodContentListBasePresenter<V extends VodContentListContract.View, S extends MvpBaseState>
        extends MvpBaseStatefulPresenter<V, S>
        implements VodContentListContract.Presenter<V, S>, BcdAnimationConfigurationProvider {

    public static final Companion Companion = new Companion();

    private static final String LOG_TAG = TagLogger.makeTag(VodContentListBasePresenter.class);

    /**
     * Grid width is 5 columns on tablets and 2 otherwise; the header item at position 0 spans all
     * of them.
     */
    private static final int COLUMNS_COUNT = DeviceUtils.isTablet() ? 5 : 2;
    /**
     * Page size sent with every movie request; validateAllDataLoaded also uses it to detect a
     * short final page.
     */
    private static int MOVIES_PER_PAGE_LIMIT = 20;

    /**
     * Recomputed from each movie result and reported through hasLoadedAllItems; once true, the end
     * of the list has been reached for the current category.
     */
    private boolean isAllDataLoaded;

    private final long storeId;
    @NotNull
    private final String storeExternalId;
    @NotNull
    private final String storeLogoId;

    @NotNull
    private final SystemManagementContextProvider contextProvider;
    @NotNull
    private final AppNavigationRouter router;

    private final CategoriesLoadInteractor categoriesProvider;
    private final VodContentListContract.ContentLoaderInteractor contentLoader;
    /**
     * External id of the category whose movies are requested; it is saved and restored with the
     * list state together with selectedCategoryPosition.
     */
    @NotNull
    private String selectedCategoryExternalId;
    /**
     * Owns the header's scroll position: its state goes into getListState, is restored by
     * restoreListState, and its command is handed to each CategoriesVisitor.
     */
    private final SaveRestoreListScrollingPositionPresenterHelperImpl scrollingStateHelper;
    /**
     * Created in attachView; movie visitors built before the first attach receive null.
     */
    @Nullable
    private VodActionFactory actionFactory;
    /**
     * Index into categoriesList; successCategoriesLoad reads categoriesList at this index, so a
     * restored value must lie within the loaded list's range.
     */
    private int selectedCategoryPosition;
    // Load callbacks created under an older value are ignored.
    private int loadGeneration;

    /**
     * Filled by the categories response and cleared only by resetInternalData.
     */
    private final List<VoVodCategory> categoriesList = new ArrayList<>();
    /**
     * Every movie loaded so far for the current category, across pages; its size is sent as the
     * page argument of the next request.
     */
    private final List<VoVodMiniContent> moviesList = new ArrayList<>();

    /**
     * Holds categoriesProvider or contentLoader as markers of requests in flight. loadData does
     * nothing while it is non-empty, and isLoading looks for contentLoader in it. Each add is
     * paired with a remove(Object), which drops a single occurrence.
     */
    private final List<Object> requestQueue = new ArrayList<>();

    /*
    * Default implementation will use this receiver to load movies when network becomes available!
    * */
    @NotNull
    private final NetworkConnectionHandler.NoOpConnectionListener defaultConnectivityCallback =
            new NetworkConnectionHandler.NoOpConnectionListener() {
                // Subclasses obtain this listener through getDefaultConnectivityCallback. On
                // reconnect it retries loading, and loadData skips the retry if a request is still
                // queued or the adapter is already set without a forced restart.
                @Override
                public void onConnected() {
                    super.onConnected();

                    TagLogger.debug(VodContentListBasePresenter.Companion.getLogTag(), "onNetworkConnected#... Load movies! ");
                    // load data using the default argument of the interface
                    VodContentListContract.Presenter.DefaultImpls.loadData$default(VodContentListBasePresenter.this, false, 1, null);
                }
            };

    public VodContentListBasePresenter(
            long storeId,
            @NotNull String storeExternalId,
            @NotNull String storeLogoId,
            @NotNull VodListMoviesByPageLoadStrategy contentLoadStrategy,
            @NotNull CategoryLoaderStrategy categoryStrategyLoader,
            @NotNull SystemManagementContextProvider contextProvider,
            @NotNull AppNavigationRouter router
    ) {
        this.storeId = storeId;
        this.storeExternalId = storeExternalId;
        this.storeLogoId = storeLogoId;
        this.contextProvider = contextProvider;
        this.router = router;

        //we will use specific implementation for categories and store!
        this.categoriesProvider = new CategoriesLoadInteractorImpl(categoryStrategyLoader);
        // The two interactor instances also serve as the markers placed in requestQueue.
        this.contentLoader = new MoviesByPageLoadInteractor(contentLoadStrategy);

        selectedCategoryExternalId = "";
        this.scrollingStateHelper = new SaveRestoreListScrollingPositionPresenterHelperImpl();
    }

    @NotNull
    protected final NetworkConnectionHandler.NoOpConnectionListener getDefaultConnectivityCallback() {
        return defaultConnectivityCallback;
    }

    @Override
    public void attachView(@NotNull V view, @Nullable S state) {
        super.attachView(view, state);
        // Built on each attach from the current animation configurator, context provider and
        // router; buildMovieData passes it into every movie visitor.
        actionFactory = new VodActionFactoryImpl(getBcdAnimationConfigurator(), contextProvider, router);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        // Pending markers are dropped, so that loadData on a later attach is not blocked by
        // requests from this view. Their results are ignored.
        requestQueue.clear();
        loadGeneration++;
    }

    /**
     * Restore internal state from the supplied state.
     *
     * @param state state to restore from
     */
    @Override
    public void restoreListState(@NotNull VodContentListContract.State state) {
        // Nothing is reloaded here; the restored position and id take effect at the next
        // successCategoriesLoad and loadMovies.
        selectedCategoryExternalId = state.getSelectedSelectionExternalId();
        selectedCategoryPosition = state.getSelectedSelectionPos();
        scrollingStateHelper.restoreState(state.getScrollingState());
    }

    /**
     * Create a State that represent current state of the presenter
     *
     * @return the state
     */
    @Override
    @NotNull
    public VodListContentState getListState() {
        return new VodListContentState(
                selectedCategoryExternalId,
                selectedCategoryPosition,
                (ListScrollingInternalState) scrollingStateHelper.createState()
        );
    }

    /**
     * Returns the count of movies already loaded, not a page index: after one full page of 20 it
     * returns 20, and after a forced restart it returns 0.
     */
    private int getPageNumber() {
        return moviesList.size();
    }

    /**
     * May load data based on supplied flag.
     *
     * @param forceRestartLoad @see {@link #loadCategories()} and {@link #loadMovies()}
     */
    @Override
    public void loadData(boolean forceRestartLoad) {
        //force load data ignoring the presence of the previous movie list
        TagLogger.error("TAG", "requestQueue.isNotEmpty(): " + !requestQueue.isEmpty() + " adapterSet:" + isAdapterSet() + "!");
        // Proceeds only when no request is in flight and either the view has no adapter yet or a
        // restart is forced. A detached view reports no adapter, so the second test passes then.
        if (requestQueue.isEmpty() && (!isAdapterSet() || forceRestartLoad)) {
            // Clearing here sends a forced call into the category branch below, which requests
            // movies from offset 0.
            if (forceRestartLoad) {
                //in case of loading from the beginning of list, we should remove all already loaded items
                moviesList.clear();
            }
            // Cached movies exist, for example when a new view has no adapter yet. The header and
            // all cached movies are rebuilt and set in one call instead of being requested again.
            if (!moviesList.isEmpty()) {
                // move next data don't required categories selection
                final VodContentListContract.View contentView = getView();
                if (contentView != null) {
                    buildMoviesData(new ArrayList<>(moviesList), new Function1<List<? extends VodViewVisitor>, Unit>() {
                        @Override
                        public Unit invoke(List<? extends VodViewVisitor> dataObjects) {
                            applyMergedData(dataObjects);

                            return Unit.INSTANCE;
                        }

                        private void applyMergedData(List<? extends VodViewVisitor> contentData) {
                            List<ViewVisitor> mergedData = new ArrayList<>();
                            // The header goes first so it lands at position 0, which
                            // calculateColumnSizeBasedOnPos stretches across the row.
                            mergedData.addAll(buildCategoriesVisitors(categoriesList));
                            mergedData.addAll(contentData);

                            contentView.setData(mergedData);
                        }

                    });
                }
            } else {
                // No cached movies: request categories only if none are held; otherwise go
                // straight to selecting one and requesting its movies.
                if (categoriesList.isEmpty()) {
                    loadCategories();
                } else {
                    successCategoriesLoad();
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Does not check requestQueue or isAllDataLoaded itself; it adds a contentLoader marker
        // and requests from the current movie count.
        loadMoviesPerPage(selectedCategoryExternalId);
    }

    @Override
    public boolean isLoading() {
        // True while a first-page or later-page movie request is in flight; a categories request
        // alone does not count.
        return requestQueue.contains(contentLoader);
    }

    @Override
    public boolean hasLoadedAllItems() {
        return isAllDataLoaded;
    }

    @NotNull
    @Override
    public VodMoviesAdapter obtainAdapter(@NotNull List<? extends ViewVisitor> models) {
        // toMutableList makes a new list, so later inserts go into the adapter's own list, not
        // into the caller's models.
        return new VodMoviesAdapter(new VodTypeFactoryImpl(), CollectionsKt.toMutableList(models));
    }

    @Override
    public int calculateColumnCount() {
        return Companion.getColumnsCount();
    }

    /**
     * The first item spans all columns, every other item takes one column.
     *
     * @param pos position of item
     * @return column span of an item
     */
    @Override
    public int calculateColumnSizeBasedOnPos(int pos) {
        // On a phone, pos 0 returns 2 and any other pos returns 1, giving a full-width header
        // above two movie columns.
        return pos == 0 ? calculateColumnCount() : 1;
    }

    @NotNull
    @Override
    public BcdAnimationConfigurator getBcdAnimationConfigurator() {
        // A new configurator is created on each call; attachView calls it once per attach.
        return new VodBaseBcdAnimationConfigurator(this);
    }

    private boolean isAdapterSet() {
        VodContentListContract.View contentView = getView();
        // No view counts as no adapter.
        return contentView != null ? contentView.isAdapterSet() : false;
    }

    /**
     * Requests the categories of the store.
     * <p>
     * On success the categories are added to {@link #categoriesList}
     * and {@link #successCategoriesLoad()} continues with loading movies.
     * </p>
     */
    protected void loadCategories() {
        // The marker is added before the request starts, so a loadData call arriving meanwhile
        // does nothing.
        requestQueue.add(categoriesProvider);
        // on a current error the marker is removed and the error is handled
        CategoriesLoadInteractor.LoadInteractorDefaults.requestCategories(
                categoriesProvider,
                storeId,
                storeExternalId,
                new CategoriesLoadCallback(),
                new Function1<Throwable, Unit>() {
                    // Captured when this lambda is created, before the request starts, and
                    // compared on delivery to drop stale errors.
                    private final int generation = loadGeneration;

                    @Override
                    public Unit invoke(Throwable throwable) {
                        if (generation != loadGeneration) {
                            return Unit.INSTANCE;
                        }
                        // Only this path removes the categories marker on failure; failed itself
                        // removes just contentLoader.
                        requestQueue.remove(categoriesProvider);
                        failed(throwable);

                        return Unit.INSTANCE;
                    }
                },
                0,
                null
        );
    }

    /**
     * Success handler for the categories request; its generation is read from loadGeneration when
     * loadCategories constructs it.
     */
    private class CategoriesLoadCallback extends Lambda<Unit> implements Function1<List<VoVodCategory>, Unit> {

        private final int generation = loadGeneration;

        CategoriesLoadCallback() {
            super(1);
        }

        @Override
        public Unit invoke(List<VoVodCategory> voVodCategories) {
            if (generation != loadGeneration) {
                return Unit.INSTANCE;
            }
            handleCategories(voVodCategories);

            return Unit.INSTANCE;
        }

        public void handleCategories(@NotNull List<VoVodCategory> categories) {
            // Appends rather than replaces; loadCategories runs only while the list is empty, so
            // one response fills it.
            categoriesList.addAll(categories);
            successCategoriesLoad();
        }

    }

    private void successCategoriesLoad() {
        // With an empty response no category is chosen and selectedCategoryExternalId keeps its
        // previous value.
        if (!categoriesList.isEmpty()) {
            // remember the external id of the selected category
            selectedCategoryExternalId = categoriesList.get(selectedCategoryPosition).getExternalId();
        }

        // Also reached from loadData without a categories request; removing an absent element
        // changes nothing.
        requestQueue.remove(categoriesProvider);

        // loadMovies runs before setData, so contentLoader is queued by the time the header is
        // shown; movies arrive later and are appended with insertNewPageData.
        loadMovies();

        VodContentListContract.View contentView = getView();
        if (contentView != null) {
            // Replaces the view's data with the header alone, consistent with moviesList being
            // empty on every path that reaches here.
            contentView.setData(buildCategoriesVisitors(categoriesList));
        }
    }

    /**
     * Requests movies of the selected category.
     */
    private void loadMovies() {
        VodContentListContract.View contentView = getView();
        if (contentView != null) {
            // Stops the refresh indicator when a first-page request starts.
            contentView.setRefreshing(false);
        }

        requestQueue.add(contentLoader);

        // Passes the current movie count as the page argument, which is 0 on a first load or after
        // a restart.
        contentLoader.requestContentBySelectionByPage(
                storeId,
                storeExternalId,
                selectedCategoryExternalId,
                Companion.getMoviesPerPageLimit(),
                getPageNumber(),
                new MoviesLoadCallback(),
                new MoviesErrorCallback()
        );
    }

    /**
     * Error handler for the first-page request; like MoviesPageErrorCallback it only forwards to
     * failed.
     */
    private class MoviesErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {

        private final int generation = loadGeneration;

        MoviesErrorCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Throwable throwable) {
            if (generation != loadGeneration) {
                return Unit.INSTANCE;
            }
            handleError(throwable);

            return Unit.INSTANCE;
        }

        public void handleError(@NotNull Throwable it) {
            failed(it);
        }

    }

    private class MoviesLoadCallback extends Lambda<Unit> implements Function1<List<VoVodMiniContent>, Unit> {

        /**
         * Captured at construction, so a first-page response arriving after a category switch or
         * detach compares unequal and is dropped.
         */
        private final int generation = loadGeneration;

        MoviesLoadCallback() {
            super(1);
        }

        @Override
        public Unit invoke(List<VoVodMiniContent> vodMiniContents) {
            if (generation != loadGeneration) {
                return Unit.INSTANCE;
            }
            handleMovies(vodMiniContents);

            return Unit.INSTANCE;
        }

        public void handleMovies(@NotNull List<VoVodMiniContent> movies) {
            successMoviesLoad(categoriesList, movies);
        }

    }

    /**
     * Requests the next page of movies for the given selection.
     *
     * @param selectionId selection id
     */
    private void loadMoviesPerPage(String selectionId) {
        // we are on the end of list, load next page of movies
        requestQueue.add(contentLoader);

        // Same request as loadMovies for the given selection, without touching the refresh
        // indicator; the offset is the count of movies already held.
        contentLoader.requestContentBySelectionByPage(
                storeId,
                storeExternalId,
                selectionId,
                Companion.getMoviesPerPageLimit(),
                getPageNumber(),
                new MoviesPageCallback(),
                new MoviesPageErrorCallback()
        );
    }

    /**
     * Process movies load results.
     * <p>
     * Shows the empty view when neither movies nor categories are present,
     * otherwise builds the movie visitors and adds them to the view.
     * </p>
     *
     * @param categories loaded categories
     * @param movies     loaded movies
     */
    private void successMoviesLoad(List<VoVodCategory> categories, List<VoVodMiniContent> movies) {
        // Removed first, so isLoading is false before any further UI work.
        requestQueue.remove(contentLoader);

        // With a page size of 20: 20 movies give 20 % 20 = 0 and a non-empty list, so more pages
        // may follow; 7 movies give 7 > 0 and an empty list gives true, so paging ends.
        isAllDataLoaded = validateAllDataLoaded(movies);

        // Stored before visitors are built, so the next getPageNumber already counts this page.
        moviesList.addAll(movies);

        // The empty view appears only when both lists are empty; with categories present, an empty
        // page still goes through buildMoviesData and inserts an empty list.
        if (movies.isEmpty() && categories.isEmpty()) {
            showEmptyView();
        } else {
            buildMoviesData(movies, new Function1<List<? extends VodViewVisitor>, Unit>() {
                @Override
                public Unit invoke(List<? extends VodViewVisitor> dataObjects) {
                    showVisitors(dataObjects);

                    return Unit.INSTANCE;
                }

                private void showVisitors(@NotNull List<? extends VodViewVisitor> it) {
                    VodContentListContract.View contentView = getView();
                    if (contentView != null) {
                        // showContent is called for every delivered page, including an empty one.
                        contentView.showContent();
                        contentView.insertNewPageData(it);
                    }
                }
            });
        }
    }

    private class MoviesPageErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {

        private final int generation = loadGeneration;

        MoviesPageErrorCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Throwable throwable) {
            if (generation != loadGeneration) {
                return Unit.INSTANCE;
            }
            handleError(throwable);

            return Unit.INSTANCE;
        }

        public void handleError(@NotNull Throwable it) {
            failed(it);
        }

    }

    /**
     * Success handler for later pages; it shares successMoviesLoad with MoviesLoadCallback, so
     * first pages and later pages are appended the same way.
     */
    private class MoviesPageCallback extends Lambda<Unit> implements Function1<List<VoVodMiniContent>, Unit> {

        private final int generation = loadGeneration;

        MoviesPageCallback() {
            super(1);
        }

        @Override
        public Unit invoke(List<VoVodMiniContent> vodMiniContents) {
            if (generation != loadGeneration) {
                return Unit.INSTANCE;
            }
            handleMovies(vodMiniContents);

            return Unit.INSTANCE;
        }

        public void handleMovies(@NotNull List<VoVodMiniContent> movies) {
            successMoviesLoad(categoriesList, movies);
        }

    }

    /**
     * Protected so subclasses can change how an empty store is presented; nothing happens without
     * an attached view.
     */
    protected void showEmptyView() {
        VodContentListContract.View contentView = getView();
        if (contentView != null) {
            contentView.showEmptyView();
        }
    }

    /**
     * Called on error.
     */
    private void failed(@NotNull Throwable throwable) {
        // Reached from both categories and movie errors; only the movie marker is removed here.
        requestQueue.remove(contentLoader);

        // With nothing loaded, the error goes to the view. Otherwise the error is treated as an
        // empty page: isAllDataLoaded becomes true and paging stops.
        if (categoriesList.isEmpty() && moviesList.isEmpty()) {
            // nothing has been loaded yet, show the error
            VodContentListContract.View contentView = getView();
            if (contentView != null) {
                contentView.showError(throwable, false);
            }
        } else {
            // continue with an empty result
            successMoviesLoad(categoriesList, CollectionsKt.<VoVodMiniContent>emptyList());
        }
    }

    /**
     * Clears cached lists without touching the selection, requestQueue or loadGeneration, so the
     * next loadData that gets through requests categories again.
     */
    protected final void resetInternalData() {
        categoriesList.clear();
        moviesList.clear();
    }

    private boolean validateAllDataLoaded(List<VoVodMiniContent> miniContents) {
        // if loaded successfully but no new items arrived -> the all number of expected items has arrived!!
        return ((miniContents.size() % Companion.getMoviesPerPageLimit()) > 0) || miniContents.isEmpty();
    }

    /**
     * Builds the movie visitors in background and delivers them on the UI thread.
     *
     * @param callback to {@link List<VodViewVisitor>} result
     */
    private void buildMoviesData(final List<VoVodMiniContent> contents, @NotNull final Function1<? super List<? extends VodViewVisitor>, Unit> callback) {
        // contents is read off the UI thread while callback runs back on it, so the list passed in
        // must not change meanwhile. loadData passes a copy of moviesList.
        AsyncKt.doAsync$default(this, null, new Function1<AnkoAsyncContext<VodContentListBasePresenter<V, S>>, Unit>() {
            @Override
            public Unit invoke(final AnkoAsyncContext<VodContentListBasePresenter<V, S>> receiver) {
                // Runs on Anko's background executor; only the built list crosses over to the UI
                // thread.
                final List<VodMovieVisitor> list = buildMovieData(contents);
                AsyncKt.uiThread(receiver, new Function1<VodContentListBasePresenter<V, S>, Unit>() {
                    @Override
                    public Unit invoke(VodContentListBasePresenter<V, S> presenter) {
                        // Delivered on the UI thread, where the callbacks touch the view.
                        callback.invoke(list);

                        return Unit.INSTANCE;
                    }

                });

                return Unit.INSTANCE;
            }

        }, 1, null);
    }

    @NotNull
    private List<VodMovieVisitor> buildMovieData(List<VoVodMiniContent> contents) {
        List<VodMovieVisitor> movies = new ArrayList<>();
        // One visitor per item, in input order, each carrying the store ids and the current
        // actionFactory.
        for (VoVodMiniContent item : contents) {

            VodMovieDisplayObject displayObject = buildSimilarDisplayData(item);

            movies.add(new VodMovieVisitor(
                    displayObject,
                    storeExternalId,
                    storeLogoId,
                    actionFactory
            ));
        }

        return movies;
    }

    @NotNull
    private List<ViewVisitor> buildCategoriesVisitors(List<VoVodCategory> list) {
        // An empty category list still yields one placeholder item, so position 0 holds a header
        // item in both cases.
        return !isCategoriesEmpty(list) ? buildHeaderVisitors(list) : CollectionsKt.listOf(new CategoriesSpaceVisitor());
    }

    /**
     * Overridable hook deciding whether the header shows categories or the placeholder.
     */
    protected boolean isCategoriesEmpty(@NotNull List<VoVodCategory> selections) {
        return selections.isEmpty();
    }

    private List<ViewVisitor> buildHeaderVisitors(List<VoVodCategory> categories) {
        VodCategoriesDisplayObject categoriesDisplayObject = buildCategoryDisplayData(categories, storeExternalId);
        // The provider reads selectedCategoryPosition each time it is asked, so the header
        // reflects a new selection without being rebuilt.
        final SelectedPositionProvider selectedPositionProvider = new SelectedPositionProvider(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return getSelectedCategoryPosition();
            }

            private int getSelectedCategoryPosition() {
                return selectedCategoryPosition;
            }

        }); //last selected position

        // Selection is matched by plain integer equality through the shared PositionEquality
        // instance.
        final SelectedPositionComparator selectionComparator = new SelectedPositionComparator(PositionEquality.instance);
        OnItemClickCommand clickCommand = createCategoryItemClickCommand(categoriesDisplayObject);
        return CollectionsKt.listOf(new CategoriesVisitor(
                categoriesDisplayObject,
                selectedPositionProvider,
                selectionComparator,
                clickCommand,
                scrollingStateHelper.getCommand()
        ));
    }

    private static final class PositionEquality extends Lambda<Boolean> implements Function2<Integer, Integer, Boolean> {

        static final PositionEquality instance = new PositionEquality();

        PositionEquality() {
            super(2);
        }

        @Override
        public Boolean invoke(Integer selectedPos1, Integer selectedPos2) {
            // The arguments are unboxed here, so a null position throws NullPointerException.
            return arePositionsEqual(selectedPos1, selectedPos2);
        }

        public boolean arePositionsEqual(int position, int selectedPos) {
            return position == selectedPos;
        }
    }

    private VodCategoriesDisplayObject buildCategoryDisplayData(List<VoVodCategory> presentingCategories, String storeExternalId) {
        // Keeps category order, so a clicked index maps back to the same index in categoriesList.
        List<VodCategoryDisplayObject> displayItems = new ArrayList<>(presentingCategories.size());

        for (VoVodCategory item : presentingCategories) {
            displayItems.add(new VodCategoryDisplayObject(
                    item.getId(),
                    item.getTitle(),
                    item.getExternalId()
            ));
        }

        return new VodCategoriesDisplayObject(storeExternalId, displayItems);
    }

    private VodMovieDisplayObject buildSimilarDisplayData(VoVodMiniContent item) {
        // Copies the fields a movie cell needs, with the genres flattened into one string by
        // joinToString.
        return new VodMovieDisplayObject(
                item.getExternalId(),
                item.getParentId(),
                item.getContentType(),
                item.getTitle(),
                item.getCoverImageId(),
                DomainClassesKt.joinToString(item.getGenres()) //list of genres to string
        );
    }

    private OnItemClickCommand createCategoryItemClickCommand(final VodCategoriesDisplayObject categoriesDisplayObject) {
        return new OnItemClickCommandImpl(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer pos) {
                onCategorySelected(pos);

                return Unit.INSTANCE;
            }

            private void onCategorySelected(int position) {
                // Clicking the category that is already selected does nothing.
                if (selectedCategoryPosition != position) {
                    selectedCategoryPosition = position;
                    selectedCategoryExternalId = categoriesDisplayObject.getCategories().get(selectedCategoryPosition).getExternalId();
                    //reload all items for newly selected category or selection

                    loadGeneration++;
                    // Bumping loadGeneration drops replies for the old category, and removing the
                    // movie marker lets loadData pass its empty-queue check. loadData(true) then
                    // clears moviesList and, with categories cached, goes through
                    // successCategoriesLoad to request offset 0.
                    requestQueue.remove(contentLoader);
                    loadData(true);

                    VodContentListContract.View contentView = getView();
                    if (contentView != null) {
                        // The view is told after the reload has started.
                        contentView.notifyOnCategorySelected();
                    }
                }
            }

        });
    }

    /**
     * Private getters through which the inner callbacks and the connectivity listener reach the
     * static constants.
     */
    public static final class Companion {
        private Companion() {
        }

        private final String getLogTag() {
            return VodContentListBasePresenter.LOG_TAG;
        }

        private final int getColumnsCount() {
            return VodContentListBasePresenter.COLUMNS_COUNT;
        }

        private final int getMoviesPerPageLimit() {
            return VodContentListBasePresenter.MOVIES_PER_PAGE_LIMIT;
        }

    }

}
