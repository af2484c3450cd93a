/*
 * Drives the home screen: it loads widget descriptions through the interactor, builds visitor
 * items from them on a background thread, and hands them to the attached view on the UI thread.
 * Two flags, isWidgetsLoading and widgetsLoadedSuccessfully, decide whether a call reloads or just
 * redisplays the cached widgets field; pull-to-refresh always reloads. setMediator must be called
 * before registerConnectivityCallback, detachView, the toolbar and drawer calls or any widget
 * click, because those use the mediator without a null check. The registered connection listener
 * retries loading when connectivity comes back.
 */
package unnamed;

import org.jetbrains.anko.AsyncKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.VoFilter;
import com.alrimex.ch.tv.android.model.VoHomeWidget;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter of the Home screen
 */
public final class HomePresenter
        extends MvpBaseStatefulPresenter<HomeContract.View, ListScrollingInternalState>
        implements HomeContract.Presenter {

    private static final String LOG_TAG = TagLogger.makeTag(HomePresenter.class);

    @NonNull
    private final HomeWidgetsInteractor widgetsInteractor;
    @NonNull
    private final HomeActionFactory actionFactory;
    @NonNull
    private final SaveRestoreListScrollingPositionPresenterHelperImpl scrollingStateHelper;
    @NonNull
    private final AndroidRxSchedulers schedulers;
    /**
     * The same listener instance is added in registerConnectivityCallback and removed in
     * detachView, so removal matches the registration.
     */
    @NonNull
    private final NetworkConnectionHandler.NoOpConnectionListener connectedCallback;

    /**
     * Null until setMediator runs.
     */
    private HomeContract.Mediator mediator;
    /**
     * Last built item list, starting empty; replaced only on the UI thread or reset to empty by
     * showEmptyView.
     */
    @NonNull
    private List<? extends HomeViewVisitor> widgets;
    private boolean isWidgetsLoading;
    private boolean widgetsLoadedSuccessfully;

    /**
     * Static accessors let HomeWidgetClickAction reach these private fields.
     */
    static HomeActionFactory getActionFactory(HomePresenter presenter) {
        return presenter.actionFactory;
    }

    static HomeContract.Mediator getMediator(HomePresenter presenter) {
        return presenter.mediator;
    }

    @Override
    public void setMediator(@NonNull Mediator mediator) {
        // Throws ClassCastException if the argument is not a HomeContract.Mediator.
        this.mediator = (HomeContract.Mediator) mediator;
    }

    public HomePresenter(
            @NonNull HomeScreenNetworkServiceProvider serviceProvider,
            @NonNull PlatformResourcesProvider resourcesProvider,
            @NonNull SystemManagementContextProvider contextProvider,
            @NonNull AppNavigationRouter router,
            @NonNull AndroidRxSchedulers schedulers
    ) {
        this.schedulers = schedulers;
        this.actionFactory = new HomeActionFactoryImpl(contextProvider, router);
        this.connectedCallback = new NetworkConnectionHandler.NoOpConnectionListener() {
            @Override
            public void onConnected() {
                // Passes false, so a reconnect starts a load only while no load is running and
                // none has succeeded; otherwise it only redisplays the result.
                loadWidgets(false);
            }
        };
        this.widgetsInteractor = new HomeWidgetsInteractor(resourcesProvider, serviceProvider);
        this.scrollingStateHelper = new SaveRestoreListScrollingPositionPresenterHelperImpl();
        this.widgets = Collections.emptyList();
    }

    @Override
    public void attachView(@NonNull HomeContract.View view, @Nullable ListScrollingInternalState state) {
        super.attachView(view, state);
        if (state != null) {
            // With a null state the helper keeps its current state; buildWidgets later hands this
            // helper's command to every visitor.
            scrollingStateHelper.restoreState(state);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        mediator.removeConnectionCallback(connectedCallback);
    }

    @Override
    public void registerConnectivityCallback() {
        mediator.addConnectionCallback(connectedCallback);
    }

    @Override
    public void injectToolbar(@NonNull Toolbar toolbar) {
        mediator.injectToolbar(toolbar);
    }

    @Override
    public void lockFilterDrawer(boolean locked) {
        mediator.lockFilterDrawer(locked);
    }

    @NonNull
    @Override
    public ListScrollingInternalStateImpl getState() {
        return scrollingStateHelper.getState();
    }

    @Override
    public void loadWidgets(boolean pullToRefresh) {
        // A refresh always reloads, even while a load is running. Without one, for example: first
        // call with both flags false loads; a second call while loading (true, false) matches no
        // branch and does nothing; after success it redisplays.
        if (pullToRefresh || canLoadWidgets()) {
            HomeContract.View view = getView();
            if (view != null) view.showLoading(pullToRefresh);

            // Set before subscribing, so a reconnect during the request does not start a second
            // load.
            isWidgetsLoading = true;

            // mask 4: the third callback keeps its default value
            RxUiKt.bind(widgetsInteractor.getWidgets()
                    .observeOn(schedulers.getUiScheduler()), RxObservableUi.ui$default(RxObservableUi.INSTANCE,
                    it -> {
                        success((List<VoHomeWidget>) it);
                        return Unit.INSTANCE;
                    },
                    throwable -> {
                        failed();
                        return Unit.INSTANCE;
                    },
                    null, 4, null
            ));
        } else if (widgetsLoadedSuccessfully && widgets.isEmpty()) {
            // A successful load returned no widgets.
            showEmptyView();
        } else if (widgetsLoadedSuccessfully) {
            showWidgets(new HomeDisplayData(widgets));
        }
    }

    @NonNull
    @Override
    public DisplayDataAdapter obtainAdapter(@NonNull HomeDisplayData data) {
        // The adapter gets a new mutable list of the items, not the display data's own list.
        return new DisplayDataAdapter(new HomeTypeFactoryImpl(), CollectionsKt.toMutableList(data.getItems()));
    }

    private void showEmptyView() {
        // Resetting the cache keeps a later non-refresh call consistent with the empty view shown
        // here.
        widgets = Collections.emptyList();

        HomeContract.View view = getView();
        if (view != null) view.showEmptyView();
    }

    private void showWidgets(HomeDisplayData data) {
        HomeContract.View view = getView();
        // Without an attached view the data is dropped, but the widgets field still holds it for
        // the next loadWidgets call.
        if (view != null) {
            view.setData(data);
            view.showContent();
        }
    }

    private boolean canLoadWidgets() {
        return !widgetsLoadedSuccessfully && !isWidgetsLoading;
    }

    /**
     * Flags are updated before the items are built, because building finishes later on another
     * thread.
     */
    private void success(List<VoHomeWidget> it) {
        widgetsLoadedSuccessfully = true;
        isWidgetsLoading = false;
        if (it.isEmpty()) {
            showEmptyView();
        } else {
            buildDisplayData(it);
        }
    }

    private void failed() {
        // Clearing success lets the next non-refresh call or a reconnect retry.
        widgetsLoadedSuccessfully = false;
        isWidgetsLoading = false;

        showEmptyView();
    }

    private void buildDisplayData(List<VoHomeWidget> widgetList) {
        // Builds the widget items in the background, then shows them on the UI thread;
        // mask 1: the exception handler keeps its default value
        AsyncKt.doAsync$default(this, null, receiver -> {
            // Built on the background thread; the field is only touched on the UI thread, so it
            // is assigned here, inside the uiThread block, right before the list is shown.
            final List<HomeViewVisitor> built = buildWidgets(widgetList);
            AsyncKt.uiThread(receiver, it -> {
                widgets = built;
                // Shows the local list rather than reading the field back.
                showWidgets(new HomeDisplayData(built));
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, 1, null);
    }

    @NonNull
    private List<HomeViewVisitor> buildWidgets(@NonNull List<VoHomeWidget> widgetList) {
        // The same list is handed to each store click action, so those actions share this growing
        // list.
        final List<HomeViewVisitor> items = new ArrayList<>();
        // A single command instance is shared by every visitor built in this pass.
        final SaveRestoreStateCommandComplexImpl saveRestore = scrollingStateHelper.getCommand();

        // Items keep the order of widgetList; entries that are not built are skipped.
        for (VoHomeWidget widget : widgetList) {
            switch (widget.getType()) {
                case HIGHLIGHTS:
                case TV_HIGHLIGHTS_TODAY:
                case TV_HIGHLIGHTS_YESTERDAY:
                    // Declared in the first case group; Java switch scope lets the later cases
                    // assign the same variable.
                    final HomeScreenCommand widgetClickAction;
                    String title = widget.getTitle();
                    VoFilter filter = widget.getFilter();
                    widgetClickAction = new WidgetClickListener(() -> {
                        actionFactory.createHighlightsAction(() -> {
                            mediator.openHighlights();
                            return Unit.INSTANCE;
                        }).execute();
                        return Unit.INSTANCE;
                    });
                    items.add(new HomeEpgsWidgetVisitor(title, filter, widgetClickAction, saveRestore));
                    break;
                case NOW:
                case VOD:
                    String vodTitle = widget.getTitle();
                    String storeId = widget.getStoreId();
                    // A NOW or VOD widget without a storeId throws, which aborts the whole build
                    // inside the background task.
                    if (storeId == null) {
                        throw new NullPointerException();
                    }
                    widgetClickAction = new WidgetClickListener(
                            new HomeWidgetClickAction(widget, this, items, saveRestore));
                    items.add(new HomeVodWidgetVisitor(
                            vodTitle,
                            storeId,
                            widgetClickAction,
                            saveRestore
                    ));
                    break;
                case NEW_RECORDINGS: {
                    // The recordings widget is added only when the session allows recordings; with
                    // a maximum of 0 it is dropped and the list is one item shorter.
                    if (SessionManager.getInstance().getMaxRecordings() != 0) {
                        widgetClickAction = new WidgetClickListener(() -> {
                            actionFactory.createRecordingsAction(() -> {
                                mediator.openRecordings();
                                return Unit.INSTANCE;
                            }).execute();
                            return Unit.INSTANCE;
                        });
                        items.add(new HomeRecordingsWidgetVisitor(widget.getTitle(), widgetClickAction, saveRestore));
                    }
                    break;
                }
                case SPORT_CENTER:
                    widgetClickAction = new WidgetClickListener(() -> {
                        actionFactory.createSportCenterAction(() -> {
                            mediator.openSportCenter();
                            return Unit.INSTANCE;
                        }).execute();
                        return Unit.INSTANCE;
                    });
                    items.add(new HomeSportCenterWidgetVisitor(widget.getTitle(), widgetClickAction, saveRestore));
                    break;
                default:
                    // Unknown types are logged and left out instead of failing the build.
                    TagLogger.error(LOG_TAG, "Unknown widget type");
                    break;
            }
        }
        return items;
    }
}
