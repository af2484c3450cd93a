/*
 * Fetches VoEpg records for a filter through an interactor, maps them to list items on a
 * background thread and pushes them to the attached view. Attaching the view restores the scroll
 * state and calls loadEpgs, and load then asks the interactor. Success runs buildDisplayData and
 * then showEpgs on the UI thread, while errors go to failed. The canLoading flag and the cached
 * epgs list are shared by these steps. A success leaves the flag false so later non-refresh calls
 * reuse the cache, and a failure sets it true so the next call fetches again.
 */
package unnamed;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.VoEpg;
import com.alrimex.ch.tv.android.model.VoFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HomeEpgsPresenter extends MvpBaseStatefulPresenter<HomeEpgsContract.View,ListScrollingInternalState> implements HomeEpgsContract.Presenter {


    @NotNull
    private final EpgActionFactory actionFactory;
    private HomeContract.Mediator mediator;
    /**
     * Last built item list, replaced from the background task in buildDisplayData; it starts as an
     * empty list so loadEpgs can test isEmpty before any fetch.
     */
    @NotNull
    private List< HomeViewVisitor> epgs;
    /**
     * True at construction and after any failure; while it is false, a non-refresh loadEpgs serves
     * the cached epgs instead of calling the interactor.
     */
    private boolean canLoading;
    /**
     * Carries the list scroll position across re-attachment: it is restored from the incoming
     * state in attachView and written out by getState.
     */
    private final SaveRestoreListScrollingPositionPresenterHelperImpl scrollingStateHelper;
    @NotNull
    private final HomeEpgsInteractor interactor;
    private static final String LOG_TAG;
    public static final Companion companion;

    @Override
    public void setMediator(@NotNull Mediator mediator) {
        Intrinsics.checkParameterIsNotNull(mediator, "mediator");
        this.mediator = (HomeContract.Mediator)mediator;
    }

    public void attachView(@NotNull HomeEpgsContract.View view, @Nullable ListScrollingInternalState state) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.attachView(view, state);
        if (state != null) {
            this.scrollingStateHelper.restoreState(state);
        }

        // Every attach goes through the non-refresh path, so after a successful load the cached
        // items are shown again rather than fetched again.
        this.loadEpgs(false);
    }

    @NotNull
    public ListScrollingInternalStateImpl getState() {
        return this.scrollingStateHelper.createState();
    }

    @Override
    @NotNull
    public DisplayDataAdapter obtainAdapter(@NotNull HomeDisplayData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Collection items = (Collection)data.getItems();
        TypeFactory typeFactory = (TypeFactory)(new HomeEpgsTypeFactoryImpl());
        // toMutableList copies the items, so the adapter works on its own list and not on the one
        // held by HomeDisplayData.
        return new DisplayDataAdapter(typeFactory, CollectionsKt.toMutableList(items));
    }

    @Override
    public void loadEpgs(boolean pullToRefresh) {
        // Pull-to-refresh always reloads, and other calls reload only while canLoading is true.
        // Example: after a success with zero items, a non-refresh call goes to failed, which sets
        // canLoading back to true, so the following call fetches again.
        if (!pullToRefresh) {
            if (!this.canLoading) {
                // Nothing new to load: show what is already there
                if (!this.epgs.isEmpty()) {
                    this.showEpgs(new HomeDisplayData(this.epgs));
                } else {
                    // This branch is also reached while a first request is still pending, because
                    // load has already cleared canLoading and epgs is still empty.
                    this.failed((Throwable)(new Exception("Broadcasts no matched")));
                }

                return;
            }
        }

        load(pullToRefresh);
    }

    private void load(boolean pullToRefresh) {
        HomeEpgsContract.View view = this.getView();
        if (view != null) {
            // The refresh indicator is turned on only for pull-to-refresh; a normal load passes
            // false.
            view.setRefreshing(pullToRefresh);
        }

        // Cleared before the request so that further non-refresh calls read the cache; only failed
        // sets it back to true.
        this.canLoading = false;
        // The first callback receives the fetched list and routes it to success, and the second
        // receives the error and routes it to failed.
        this.interactor.requestEpgs((Function1)(new Function1() {
            @NotNull
            public Object invoke(Object value) {
                this.invoke((List)value);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull List it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                HomeEpgsPresenter.this.success(it);
            }
        }), (Function1)(new Function1() {
            @NotNull
            public Object invoke(Object value) {
                this.invoke((Throwable)value);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                HomeEpgsPresenter.this.failed(it);
            }
        }));
    }

    /**
     * The view is updated only after buildDisplayData has mapped the list on a background thread
     * and posted the result back to the UI thread.
     */
    private void success(List<VoEpg> epgs) {
        this.buildDisplayData(epgs, (Function1)(new Function1() {
            @NotNull
            public Object invoke(@NotNull Object value) {
                this.invoke((HomeDisplayData)value);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull HomeDisplayData it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                HomeEpgsPresenter.this.showEpgs(it);
            }
        }));
    }

    private void failed(Throwable t) {
        // Any error, including the one made up in loadEpgs, re-enables loading and switches the
        // view to its empty state; the cached epgs stay untouched.
        TagLogger.error(LOG_TAG, t.toString());
        this.canLoading = true;
        HomeEpgsContract.View view = this.getView();
        if (view != null) {
            view.showEmptyView();
        }

    }

    /**
     * Does nothing when getView returns null, so a result that arrives with no view attached is
     * dropped.
     */
    private void showEpgs(HomeDisplayData displayData) {
        HomeEpgsContract.View view = this.getView();
        if (view != null) {
            view.setData(displayData);
        }

    }

    private void buildDisplayData(final List<VoEpg> data, final Function1<? super HomeDisplayData,Unit> callback) {
        // The mapping runs in an Anko doAsync task with this presenter as receiver, and uiThread
        // hands the result back to the main thread.
        AsyncKt.doAsync$default(this, null, (Function1)(new Function1() {
            @NotNull
            public Object invoke(Object value) {
                this.invoke((AnkoAsyncContext)value);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull AnkoAsyncContext asyncContext) {
                Intrinsics.checkParameterIsNotNull(asyncContext, "$receiver");
                TagLogger.debug(HomeEpgsPresenter.LOG_TAG, "buildDisplayData# data = " + data);
                final EpgDisplayObjectMapper mapper = new EpgDisplayObjectMapper();
                Iterable epgItems = (Iterable)data;
                // The list is sized from the input: a Collection gives its size, for example 6
                // entries give capacity 6, and any other Iterable gives 10.
                Collection visitors = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(epgItems, 10)));
                for (VoEpg epg : (Iterable<VoEpg>)epgItems) {
                    // Each VoEpg gets its own display object, while all items share the
                    // presenter's single actionFactory.
                    visitors.add(new HomeEpgsAssetVisitor(mapper.convertFromDomain(epg), HomeEpgsPresenter.this.actionFactory));
                }

                // The field is replaced on the background thread before the post, and the
                // UI-thread callback reads the field again rather than this local list.
                HomeEpgsPresenter.this.epgs = (List)visitors;
                TagLogger.debug(HomeEpgsPresenter.LOG_TAG, "buildDisplayData# epgs = " + HomeEpgsPresenter.this.epgs);
                AsyncKt.uiThread(asyncContext, (Function1)(new Function1() {
                    @NotNull
                    public Object invoke(Object value) {
                        this.invoke((HomeEpgsPresenter)value);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull HomeEpgsPresenter it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        callback.invoke(new HomeDisplayData(HomeEpgsPresenter.this.epgs));
                    }
                }));
            }
        }), 1, null);
    }

    public HomeEpgsPresenter(@NotNull VoFilter filter, @NotNull EpgNetworkServiceProvider serviceProvider, @NotNull SystemManagementContextProvider contextProvider, @NotNull AppNavigationRouter router) {
        super();
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.interactor = new HomeEpgsInteractor(filter, 6, serviceProvider);
        this.epgs = (List)CollectionsKt.emptyList();
        this.canLoading = true;
        this.scrollingStateHelper = new SaveRestoreListScrollingPositionPresenterHelperImpl();
        // One CommandExecutorImpl built from the context provider and router serves as the action
        // factory for every item.
        this.actionFactory = (EpgActionFactory)(new CommandExecutorImpl(contextProvider, router));
    }

    static {
        Companion instance = new Companion((DefaultConstructorMarker)null);
        companion = instance;
        // The tag is computed once from the class and used by all TagLogger calls here, including
        // those inside the background task.
        LOG_TAG = TagLogger.makeTag(HomeEpgsPresenter.class);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
