package unnamed;

import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.DomainClassesKt;
import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * All the contents of one selection of a store, page by page (the paginator asks for the next
 * page near the end of the grid); the screen is opened over the store's screen.
 */
public final class VodOverviewSingleSelectionPresenter extends MvpBaseStatefulPresenter<VodSingleSectionContract.View, MvpBaseState>
        implements VodSingleSectionContract.Presenter, BcdAnimationConfigurationProvider {

    private static final int PAGE_LIMIT = 20;

    private final long selectionId;
    private final String selectionExternalId;
    private final long storeId;
    private final String storeExternalId;
    private final String storeLogoId;
    private final Scheduler scheduler;
    private final VodSelectionContentLoadInteractor contentLoader;
    private final VodActionFactory actionFactory;
    private VodMainContract.MainMediator mediator;
    private boolean mainMenuEnabled = true;
    private boolean loading;
    private boolean allLoaded;
    private int loadedCount;
    private Disposable subscription = Disposables.empty();

    public VodOverviewSingleSelectionPresenter(long selectionId, @NotNull String selectionExternalId, long storeId,
                                               @NotNull String storeExternalId, @NotNull String storeLogoId,
                                               @NotNull SystemManagementContextProvider contextProvider, @NotNull AppNavigationRouter router,
                                               @NotNull Scheduler scheduler, @NotNull VodNetworkServiceProvider serviceProvider) {
        this.selectionId = selectionId;
        this.selectionExternalId = selectionExternalId;
        this.storeId = storeId;
        this.storeExternalId = storeExternalId;
        this.storeLogoId = storeLogoId;
        this.scheduler = scheduler;
        this.contentLoader = new VodSelectionContentLoadInteractor(serviceProvider);
        this.actionFactory = new VodActionFactoryImpl(new VodSingleSelectionBcdAnimationConfigurator(this), contextProvider, router);
    }

    @Override
    public void setMediator(Mediator mediator) {
        this.mediator = (VodMainContract.MainMediator) mediator;
    }

    @Override
    public void injectToolbar(@NotNull Toolbar toolbar) {
        mediator.injectToolbar(toolbar);
    }

    @Override
    public boolean isMainMenuEnabled() {
        return mainMenuEnabled;
    }

    @Override
    public void setMainMenuEnabled(boolean enabled) {
        mainMenuEnabled = enabled;
        mediator.setMainMenuEnabled(enabled);
    }

    @NotNull
    @Override
    public VodMoviesAdapter obtainAdapter() {
        return new VodMoviesAdapter(new VodTypeFactoryImpl(), new ArrayList<ViewVisitor>());
    }

    @Override
    public int calculateColumnCount() {
        return DeviceUtils.isTablet() ? 5 : 2;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return allLoaded;
    }

    /** Loads the next page of the selection and adds it to the grid; an empty or failed first page shows the empty view. */
    @Override
    public void onLoadMore() {
        loading = true;
        subscription = RxUiKt.bind(contentLoader.requestSelectionContent(loadedCount, PAGE_LIMIT, selectionId, selectionExternalId,
                storeId, storeExternalId).subscribeOn(scheduler), RxSingleUi.INSTANCE.uiFunction(new Function1<List<VoVodMiniContent>, Unit>() {
            @Override
            public Unit invoke(List<VoVodMiniContent> page) {
                onPageLoaded(page);
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
                loading = false;
                VodSingleSectionContract.View view = getView();
                if (view != null && loadedCount == 0) {
                    view.showEmptyView();
                }
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void attachView(VodSingleSectionContract.View view, MvpBaseState state) {
        super.attachView(view, state);
        if (loadedCount == 0 && !loading) {
            onLoadMore();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        subscription.dispose();
        loading = false;
        super.detachView(retainInstance);
    }

    @Override
    public int provideTopCoordinate() {
        VodSingleSectionContract.View view = getView();
        return view != null ? Math.abs(view.getScrolledAppBarOffset() - view.getAppBarHeight()) : 0;
    }

    @Override
    public int provideReturnTopCoordinate() {
        VodSingleSectionContract.View view = getView();
        return view != null && view.getScrolledAppBarOffset() <= 0 ? view.getTopInsetHeight() : 0;
    }

    private void onPageLoaded(List<VoVodMiniContent> page) {
        loading = false;
        allLoaded = page.size() < PAGE_LIMIT;
        loadedCount += page.size();
        VodSingleSectionContract.View view = getView();
        if (view == null) {
            return;
        }
        if (loadedCount == 0) {
            view.showEmptyView();
            return;
        }
        List<ViewVisitor> movies = new ArrayList<>(page.size());
        for (VoVodMiniContent item : page) {
            movies.add(new VodMovieVisitor(new VodMovieDisplayObject(item.getExternalId(), item.getParentId(), item.getContentType(),
                    item.getTitle(), item.getCoverImageId(), DomainClassesKt.joinToString(item.getGenres())),
                    storeExternalId, storeLogoId, actionFactory));
        }
        view.prepareToAnimateAdapterChanges();
        view.insertNewPageData(movies);
        view.changeVisibilityOfLoadingItem();
    }
}
