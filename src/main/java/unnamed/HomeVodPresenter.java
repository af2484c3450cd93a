/*
 * Loads the first selection of one VOD store and shows at most six of its items on the home
 * screen. attachView restores any saved scroll state and calls loadVodAssets. That asks the
 * mediator for the store, passes the store to the interactor, and for a non-empty selection builds
 * visitor items in the background. The items are then handed to the view on the UI thread. A
 * missing store, a request error or an empty selection shows the empty view instead. The
 * canLoading flag and the cached vodAssets let a later non-refresh load show the last items again
 * without a new request.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;
import com.alrimex.ch.tv.android.model.VoVodSelection;
import com.alrimex.ch.tv.android.model.VoVodStore;

import java.util.ArrayList;
import java.util.List;

public final class HomeVodPresenter extends MvpBaseStatefulPresenter<HomeVodContract.View, ListScrollingInternalState> implements HomeVodContract.Presenter {
    private final java.lang.String storeExternalId;
    /**
     * True until a load starts, and set back to true only on failure, so after a successful load
     * any non-refresh call reuses vodAssets instead of requesting again.
     */
    private boolean canLoading = true;
    /**
     * Taken from the store before the request and copied into every visitor built afterwards.
     */
    private java.lang.String storeLogoId = "";
    /**
     * Last built items, written on the background thread in buildDisplayData and read again when a
     * cached load shows them.
     */
    private java.util.List<? extends HomeViewVisitor> vodAssets;
    private HomeContract.Mediator mediator;
    private final HomeVodFirstSelectionInteractor vodAssetsInteractor;
    private final SaveRestoreListScrollingPositionPresenterHelperImpl scrollingStateHelper;
    private final VodActionFactory actionFactory;
    private static final java.lang.String LOG_TAG = TagLogger.makeTag(HomeVodPresenter.class);
    public static final HomeVodPresenter.Companion Companion = new HomeVodPresenter.Companion();
    
    private final void success(java.util.List<com.alrimex.ch.tv.android.model.VoVodMiniContent> data) {
        buildDisplayData(data, displayData -> {
            showVodAssets(displayData);
            return kotlin.Unit.INSTANCE;
        });
    }
    
    private final void buildDisplayData(java.util.List<com.alrimex.ch.tv.android.model.VoVodMiniContent> data, kotlin.jvm.functions.Function1<? super HomeDisplayData, kotlin.Unit> code) {
        // Assets are built in the background, the result is handed over on the UI thread
        org.jetbrains.anko.AsyncKt.doAsync$default(this, null, (org.jetbrains.anko.AnkoAsyncContext<HomeVodPresenter> context) -> {
            // Cached before the UI callback so that a later non-refresh load can show the same
            // items again.
            vodAssets = buildVodAssets(data);
            org.jetbrains.anko.AsyncKt.uiThread(context, presenter -> {
                code.invoke(new HomeDisplayData(vodAssets));
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        }, 1, null);
    }
    
    private final void startLoadingVodContent(com.alrimex.ch.tv.android.model.VoVodStore store) {
        if (store == null) {
            failed();
        } else {
            storeLogoId = store.getLogoDarkId();
            // Either callback ends the load: a selection goes to selectionsDownloaded, and any
            // error goes to failed.
            vodAssetsInteractor.requestFirstSelectionData(10, store.getId(), storeExternalId, selection -> {
                selectionsDownloaded(selection);
                return kotlin.Unit.INSTANCE;
            }, error -> {
                failed();
                return kotlin.Unit.INSTANCE;
            });
        }
    }
    
    private final void selectionsDownloaded(com.alrimex.ch.tv.android.model.VoVodSelection selection) {
        List<VoVodMiniContent> content = selection.getContent();
        if (!content.isEmpty()) {
            // Keeps at most the first six items: a selection of 9 shows 6, and one of 4 shows all
            // 4.
            success(kotlin.collections.CollectionsKt.take(content, 6));
        } else {
            failed();
        }
    }
    
    private final void failed() {
        // Re-enables loading so the next loadVodAssets call requests again, even without a
        // refresh.
        canLoading = true;
        HomeVodContract.View view = getView();
        // A null view means none is attached, so nothing is shown.
        if (view != null) {
            view.showEmptyView();
        }
    }
    
    static void showVodAssets$default(HomeVodPresenter $this, HomeDisplayData displayData, int mask$iv, java.lang.Object o) {
        // When bit 0 of the mask is set, the passed data is ignored and a new HomeDisplayData is
        // built from the cached vodAssets.
        $this.showVodAssets((mask$iv & 1) != 0 ? new HomeDisplayData($this.vodAssets) : displayData);
    }
    
    private final void showVodAssets(HomeDisplayData displayData) {
        HomeVodContract.View view = getView();
        if (view != null) {
            view.setData(displayData);
            view.showContent();
        }
    }
    
    private final java.util.List<HomeViewVisitor> buildVodAssets(java.util.List<com.alrimex.ch.tv.android.model.VoVodMiniContent> data) {
        List<HomeViewVisitor> assets = new ArrayList<>();
        for (VoVodMiniContent content : data) {
            assets.add(new HomeVodAssetVisitor(content.getExternalId(), content.getParentId(), content.getContentType(),
                    content.getCoverImageId(), storeExternalId, storeLogoId, actionFactory));
        }
        return assets;
    }
    
    @java.lang.Override()
    public void setMediator(@org.jetbrains.annotations.NotNull()
    Mediator mediator) {
        // Must be set before attachView, because loading calls getVodStoreById on this field.
        this.mediator = (HomeContract.Mediator) mediator;
    }
    
    @java.lang.Override()
    public void attachView(@org.jetbrains.annotations.NotNull()
    HomeVodContract.View view, @org.jetbrains.annotations.Nullable()
    ListScrollingInternalState state) {
        super.attachView(view, state);
        // Scroll position is restored only when a saved state is passed.
        if (state != null) {
            scrollingStateHelper.restoreState(state);
        }
        // Never a forced refresh, so reattaching reuses loaded items unless the last load failed.
        loadVodAssets(false);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public ListScrollingInternalStateImpl getState() {
        return scrollingStateHelper.createState();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public DisplayDataAdapter obtainAdapter(@org.jetbrains.annotations.NotNull()
    HomeDisplayData data) {
        // Items are copied into a mutable list for the adapter, and the VOD type factory chooses
        // each row's holder.
        return new DisplayDataAdapter(new HomeVodTypeFactoryImpl(), kotlin.collections.CollectionsKt.toMutableList(data.getItems()));
    }
    
    @java.lang.Override()
    public void getVodStoreById(@org.jetbrains.annotations.NotNull()
    java.lang.String storeId, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super com.alrimex.ch.tv.android.model.VoVodStore, kotlin.Unit> notifier) {
        mediator.getVodStoreById(storeId, notifier);
    }
    
    @java.lang.Override()
    public void loadVodAssets(boolean pullToRefresh) {
        // Without a refresh request, already loaded assets are shown again
        if (!pullToRefresh && !canLoading) {
            // An empty cache, as while the first request is still running, shows nothing and
            // starts no new request.
            if (!vodAssets.isEmpty()) {
                showVodAssets$default(this, null, 1, null);
            }
        } else {
            // Cleared before the request so that non-refresh calls arriving while this load runs
            // don't start another.
            canLoading = false;
            getVodStoreById(storeExternalId, store -> {
                startLoadingVodContent(store);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
    
    public HomeVodPresenter(@org.jetbrains.annotations.NotNull()
    java.lang.String storeExternalId, @org.jetbrains.annotations.NotNull()
    VodNetworkServiceProvider serviceProvider, @org.jetbrains.annotations.NotNull()
    PlatformContextOperationsProvider operationsProvider, @org.jetbrains.annotations.NotNull()
    SystemManagementContextProvider contextProvider, @org.jetbrains.annotations.NotNull()
    AppNavigationRouter router) {
        super();
        this.storeExternalId = storeExternalId;
        this.vodAssets = kotlin.collections.CollectionsKt.emptyList();
        this.vodAssetsInteractor = new HomeVodFirstSelectionInteractor(serviceProvider, operationsProvider);
        this.scrollingStateHelper = new SaveRestoreListScrollingPositionPresenterHelperImpl();
        this.actionFactory = new VodActionFactoryImpl(new VodActionProviderImpl(), contextProvider, router);
    }
    
    public static final class Companion {
        
        private final java.lang.String getLOG_TAG() {
            return LOG_TAG;
        }
        
        private Companion() {
            super();
        }
    }
}
