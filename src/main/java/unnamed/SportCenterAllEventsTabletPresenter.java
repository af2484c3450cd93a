package unnamed;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.SportCenterContract.AllEventsState;
import unnamed.SportCenterContract.AllEventsTabletPresenter;
import unnamed.SportCenterContract.AllEventsTabletView;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = {"\0\u0089\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0003\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\t\n\u0002\b\u0004*\u0001\u000f\u0018\0 62\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u00016B%\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\n\u0012\u0006\u0010\u000b\u001a\u00020\f\u00a2\u0006\u0002\u0010\rJ\u001a\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00022\b\u0010\u0018\u001a\u0004\u0018\u00010\u0003H\u0016J\"\u0010\u0019\u001a\u00020\u00162\u0018\u0010\u001a\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001d0\u001c\u0012\u0004\u0012\u00020\u00160\u001bH\u0002J\u0010\u0010\u001e\u001a\u00020\u00162\u0006\u0010\u001f\u001a\u00020 H\u0016J\u0010\u0010!\u001a\u00020\u00162\u0006\u0010\"\u001a\u00020#H\u0002J\b\u0010$\u001a\u00020%H\u0016J\b\u0010&\u001a\u00020\u0016H\u0016J\u0016\u0010'\u001a\u00020(2\f\u0010)\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001cH\u0016J\b\u0010*\u001a\u00020\u0016H\u0016J\b\u0010+\u001a\u00020\u0016H\u0016J\b\u0010,\u001a\u00020\u0016H\u0016J\u0012\u0010-\u001a\u00020\u00162\b\u0010.\u001a\u0004\u0018\u00010/H\u0016J\b\u00100\u001a\u00020\u0016H\u0002J\u0010\u00101\u001a\u00020\u00162\u0006\u00102\u001a\u000203H\u0016J\b\u00104\u001a\u00020\u0016H\u0016J\u0010\u00105\u001a\u00020\u00162\u0006\u00102\u001a\u000203H\u0002R\u0010\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u00067"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterAllEventsTabletPresenter;", "Lcom/alrimex/mvp/MvpBaseStatefulPresenter;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$AllEventsTabletView;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$AllEventsState;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$AllEventsTabletPresenter;", "observer", "Lcom/alrimex/ch/tv/android/main/interactor/ContentObserverPlatformWrapper;", "serviceProvider", "Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;", "contextProvider", "Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;", "router", "Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;", "(Lcom/alrimex/ch/tv/android/main/interactor/ContentObserverPlatformWrapper;Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;)V", "connectedCallback", "com/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterAllEventsTabletPresenter$connectedCallback$1", "Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterAllEventsTabletPresenter$connectedCallback$1;", "delegate", "Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/delegate/SportCenterAllEventsDelegate;", "timerDelegate", "Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/delegate/SportCenterTimerDelegate;", "attachView", "", "view", "state", "buildDisplayData", "code", "Lkotlin/Function1;", "", "Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/adapter/model/SportCenterViewVisitor;", "detachView", "retainInstance", "", "failed", "e", "", "getState", "Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterAllEventsState;", "loadData", "obtainAdapter", "Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/adapter/SportCenterAdapter;", "data", "pauseUpdates", "registerConnectivityCallback", "resumeUpdates", "setMediator", "mediator", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "success", "timeElapsedToUpdate", "millis", "", "unregisterFromUpdates", "updateData", "Companion", "app_tbwRelease"})
public final class SportCenterAllEventsTabletPresenter extends MvpBaseStatefulPresenter<AllEventsTabletView, AllEventsState> implements AllEventsTabletPresenter {
    public static final Companion companion = new Companion();
    private static final String LOG_TAG = TagLogger.makeTag(SportCenterAllEventsTabletPresenter.class);
    private final NetworkConnectionHandler.ConnectionListener connectedCallback = new NetworkConnectionHandler.NoOpConnectionListener() {
        @Override
        public void onConnected() {
            TagLogger.debug(companion.getLOG_TAG(), "onNetworkConnected#");
            updateData(TimeUtils.normalizeTime(System.currentTimeMillis()));
        }
    };
    private final SportCenterAllEventsDelegate delegate;
    private final SportCenterTimerDelegate timerDelegate;

    @Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterAllEventsTabletPresenter$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"})
    public static final class Companion {
        private Companion() {
        }

        private final String getLOG_TAG() {
            return SportCenterAllEventsTabletPresenter.LOG_TAG;
        }
    }

    public SportCenterAllEventsTabletPresenter(@NotNull ContentObserverPlatformWrapper observer, @NotNull SportCenterNetworkServiceProvider serviceProvider, @NotNull SystemManagementContextProvider contextProvider, @NotNull AppNavigationRouter router) {
        super();
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        Intrinsics.checkParameterIsNotNull(router, "router");
        SportCenterAllEventsDelegate.SportCenterAllEventsDelegateCallback delegateCallback = new SportCenterAllEventsDelegate.SportCenterAllEventsDelegateCallback() {
            @Override
            public void onProgress() {
                AllEventsTabletView view = getView();
                if (view != null) {
                    view.showLoading(false);
                }
            }

            @Override
            public void onSuccess() {
                success();
            }

            @Override
            public void onFailure(@NotNull Throwable e) {
                failed(e);
            }
        };
        this.delegate = new SportCenterAllEventsDelegate(serviceProvider, observer, contextProvider, router, this.connectedCallback, delegateCallback);
        this.timerDelegate = new SportCenterTimerDelegate(this);
    }

    private final void updateData(long millis) {
        if (this.timerDelegate.reload(millis)) {
            this.delegate.detachView();
            loadData();
            return;
        }
        AllEventsTabletView view = getView();
        if (view != null) {
            view.updateProgress(millis);
        }
    }

    @Override
    public void setMediator(@Nullable Mediator mediator) {
        this.delegate.setMediator(mediator);
    }

    @Override
    public void resumeUpdates() {
        TagLogger.debug(companion.getLOG_TAG(), "resumeUpdates#");
        this.timerDelegate.resumeUpdates();
    }

    @Override
    public void pauseUpdates() {
        TagLogger.debug(companion.getLOG_TAG(), "pauseUpdates#");
        this.timerDelegate.pauseUpdates();
    }

    @NotNull
    public SportCenterAllEventsState getState() {
        return this.delegate.getState();
    }

    public void attachView(@NotNull AllEventsTabletView view, @Nullable AllEventsState state) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.attachView(view, state);
        this.delegate.attachView(state);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        this.timerDelegate.stopUpdates();
        this.delegate.unregisterFromUpdates();
    }

    @Override
    public void loadData() {
        this.delegate.forceReload();
    }

    @Override
    public void registerConnectivityCallback() {
        this.delegate.registerConnectivityCallback();
    }

    @Override
    public void unregisterFromUpdates() {
        this.delegate.detachView();
    }

    @Override
    public void timeElapsedToUpdate(long millis) {
        TagLogger.debug(companion.getLOG_TAG(), "timeElapsedToUpdate# " + millis);
        updateData(millis);
    }

    @NotNull
    public SportCenterAdapter obtainAdapter(@NotNull List<? extends SportCenterViewVisitor> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        return new SportCenterAdapter(new SportCenterTypeFactoryImpl(), CollectionsKt.toMutableList(data));
    }

    // Collects the header and the events grouped by day in the background, then hands them to code on the UI thread.
    private final void buildDisplayData(Function1<? super List<? extends SportCenterViewVisitor>, Unit> code) {
        AsyncKt.doAsync$default(this, null, (AnkoAsyncContext<SportCenterAllEventsTabletPresenter> receiver) -> {
            List<SportCenterViewVisitor> items = new ArrayList<>();
            items.add(this.delegate.getSports());
            this.timerDelegate.resetTime();
            this.delegate.buildEvents(eventsMap -> {
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) MapsKt.toSortedMap(eventsMap)).entrySet()) {
                    long day = ((Number) entry.getKey()).longValue();
                    items.add(new SportCenterEventsVisitor(new SportCenterGroupDisplayObject(day), (List) entry.getValue(), this.delegate.getEventCommands()));
                }
                return Unit.INSTANCE;
            }, nextUpdate -> {
                this.timerDelegate.updateTime(nextUpdate);
                return Unit.INSTANCE;
            });
            AsyncKt.uiThread(receiver, it -> {
                code.invoke(items);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, 1, null);
    }

    private final void success() {
        AllEventsTabletView view = getView();
        if (view != null) {
            buildDisplayData(new DataPublisher(view));
        }
    }

    private final void failed(Throwable e) {
        AllEventsTabletView view = getView();
        if (view != null) {
            view.showError(e, false);
        }
    }
}
