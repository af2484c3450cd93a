package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import android.net.Uri;

import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0097\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0003\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0003*\u0001\u000f\u0018\0 <2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u0001<B%\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\n\u0012\u0006\u0010\u000b\u001a\u00020\f\u00a2\u0006\u0002\u0010\rJ\u001a\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00022\b\u0010\u0018\u001a\u0004\u0018\u00010\u0003H\u0016J\"\u0010\u0019\u001a\u00020\u00162\u0018\u0010\u001a\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001d0\u001c\u0012\u0004\u0012\u00020\u00160\u001bH\u0002J\u0010\u0010\u001e\u001a\u00020\u00162\u0006\u0010\u001f\u001a\u00020 H\u0016J\u0010\u0010!\u001a\u00020\u00162\u0006\u0010\"\u001a\u00020#H\u0002J\b\u0010$\u001a\u00020%H\u0016J\u0010\u0010&\u001a\u00020\u00162\u0006\u0010'\u001a\u00020 H\u0016J\u0016\u0010(\u001a\u00020)2\f\u0010*\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001cH\u0016J\b\u0010+\u001a\u00020\u0016H\u0016J\b\u0010,\u001a\u00020\u0016H\u0016J\b\u0010-\u001a\u00020\u0016H\u0016J\u0012\u0010.\u001a\u00020\u00162\b\u0010/\u001a\u0004\u0018\u000100H\u0016J\b\u00101\u001a\u00020\u0016H\u0002J\u0010\u00102\u001a\u00020\u00162\u0006\u00103\u001a\u000204H\u0016J\b\u00105\u001a\u00020\u0016H\u0016J\u0018\u00106\u001a\u00020\u00162\u0006\u00107\u001a\u0002082\u0006\u00109\u001a\u00020:H\u0016J\u0010\u0010;\u001a\u00020\u00162\u0006\u00103\u001a\u000204H\u0002R\u0010\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006=", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterMyEventsPhonePresenter;",
        "Lcom/alrimex/mvp/MvpBaseStatefulPresenter;",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$MyEventsPhoneView;",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$MyEventsState;",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$MyEventsPhonePresenter;", "observer",
        "Lcom/alrimex/ch/tv/android/main/interactor/ContentObserverPlatformWrapper;", "serviceProvider",
        "Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;", "contextProvider",
        "Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;", "router",
        "Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;",
        "(Lcom/alrimex/ch/tv/android/main/interactor/ContentObserverPlatformWrapper;Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;)V",
        "connectedCallback",
        "com/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterMyEventsPhonePresenter$connectedCallback$1",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterMyEventsPhonePresenter$connectedCallback$1;",
        "delegate", "Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/delegate/SportCenterMyEventsDelegate;",
        "timerDelegate",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/delegate/SportCenterTimerDelegate;", "attachView",
        "", "view", "state", "buildDisplayData", "code", "Lkotlin/Function1;", "",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/adapter/model/SportCenterViewVisitor;", "detachView",
        "retainInstance", "", "failed", "e", "", "getState",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterMyEventsState;", "loadData", "force",
        "obtainAdapter", "Lcom/alrimex/core/ui/adapter/DisplayDataAdapter;", "data", "pauseUpdates",
        "registerConnectivityCallback", "resumeUpdates", "setMediator", "mediator",
        "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "success", "timeElapsedToUpdate", "millis", "",
        "unregisterFromUpdates", "update", "o", "Lcom/alrimex/ch/tv/android/core/Observer;", "arg", "", "updateData",
        "Companion", "app_tbwRelease"})
public final class SportCenterMyEventsPhonePresenter extends
        MvpBaseStatefulPresenter<SportCenterContract.MyEventsPhoneView, SportCenterContract.MyEventsState> implements SportCenterContract.MyEventsPhonePresenter {

    private final SportCenterMyEventsDelegate delegate;
    private final SportCenterTimerDelegate timerDelegate;
    private final NetworkConnectionHandler.NoOpConnectionListener connectedCallback;
    private final ContentObserverPlatformWrapper observer;
    private static final String LOG_TAG;
    public static final SportCenterMyEventsPhonePresenter.Companion companion;

    @Override
    @NotNull
    public SportCenterMyEventsState getState() {
        return this.delegate.getState();
    }

    @Override
    public void attachView(@NotNull SportCenterContract.MyEventsPhoneView view, @Nullable SportCenterContract.MyEventsState state) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.attachView(view, state);
        this.delegate.restoreState(state);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        this.timerDelegate.stopUpdates();
        this.delegate.unregisterFromUpdates();
    }

    @Override
    public void resumeUpdates() {
        TagLogger.debug(LOG_TAG, "resumeUpdates#");
        this.timerDelegate.resumeUpdates();
    }

    @Override
    public void pauseUpdates() {
        TagLogger.debug(LOG_TAG, "pauseUpdates#");
        this.timerDelegate.pauseUpdates();
    }

    @Override
    public void setMediator(@Nullable Mediator mediator) {
        this.delegate.setMediator(mediator);
    }

    @Override
    public void registerConnectivityCallback() {
        this.delegate.registerConnectivityCallback();
    }

    @Override
    public void loadData(boolean force) {
        this.delegate.forceReload();
    }

    @Override
    @NotNull
    public DisplayDataAdapter obtainAdapter(@NotNull List<? extends SportCenterViewVisitor> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        return new DisplayDataAdapter((TypeFactory)(new SportCenterTypeFactoryImpl()), CollectionsKt.toMutableList((Collection)data));
    }

    @Override
    public void timeElapsedToUpdate(long millis) {
        this.updateData(millis);
    }

    @Override
    public void unregisterFromUpdates() {
        this.delegate.detachView();
        ContentObserverPlatformWrapper contentObserver = this.observer;
        Uri wishListUri = AppConstants.WISHLIST_URI;
        Intrinsics.checkExpressionValueIsNotNull(wishListUri, "WISH_LIST_URI");
        contentObserver.unregisterObserver(wishListUri, this);
    }

    @Override
    public void update(@NotNull Observer o, @NotNull Object arg) {
        Intrinsics.checkParameterIsNotNull(o, "o");
        Intrinsics.checkParameterIsNotNull(arg, "arg");
        this.delegate.loadData();
    }

    private final void updateData(long millis) {
        if (this.timerDelegate.reload(millis)) {
            this.delegate.detachView();
            SportCenterContract.MyEventsPresenter.DefaultImpls.loadData$default((SportCenterContract.MyEventsPresenter)this, false, 1, (Object)null);
        }
    }

    private final void success() {
        final SportCenterContract.MyEventsPhoneView view = this.getView();
        if (view != null) {
            this.buildDisplayData((Function1)(new Function1<List<? extends SportCenterViewVisitor>, Unit>() {
                @Override
                public Unit invoke(List<? extends SportCenterViewVisitor> it) {
                    this.setData(it);
                    return Unit.INSTANCE;
                }

                public final void setData(@NotNull List<? extends SportCenterViewVisitor> it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    view.setData((List) it);
                }
            }));
        }

    }

    private final void failed(Throwable e) {
        SportCenterContract.MyEventsPhoneView view = this.getView();
        if (view != null) {
            view.showError(e, false);
        }

    }

    private final void buildDisplayData(final Function1<? super List<? extends SportCenterViewVisitor>, Unit> callback) {
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<SportCenterMyEventsPhonePresenter>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<SportCenterMyEventsPhonePresenter> receiver) {
                this.run(receiver);
                return Unit.INSTANCE;
            }

            public final void run(@NotNull AnkoAsyncContext<SportCenterMyEventsPhonePresenter> $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                final List result = (List)(new ArrayList());
                SportCenterMyEventsPhonePresenter.this.timerDelegate.resetTime();
                SportCenterMyEventsPhonePresenter.this.delegate.buildEvents((Function1)(new Function1<Map<Long, ? extends List<SportCenterEventDisplayObject>>, Unit>() {
                    @Override
                    public Unit invoke(Map<Long, ? extends List<SportCenterEventDisplayObject>> eventsMap) {
                        this.accept(eventsMap);
                        return Unit.INSTANCE;
                    }

                    public final void accept(@NotNull Map<Long, ? extends List<SportCenterEventDisplayObject>> eventsMap) {
                        Intrinsics.checkParameterIsNotNull(eventsMap, "eventsMap");
                        Ref.IntRef groupSize = new Ref.IntRef();
                        for (Map.Entry entry : (Set<Map.Entry>) ((Map) MapsKt.toSortedMap(eventsMap)).entrySet()) {
                            Object key = entry.getKey();
                            Intrinsics.checkExpressionValueIsNotNull(key, "it.key");
                            long groupKey = ((Number)key).longValue();
                            SportCenterGroupDisplayObject group = new SportCenterGroupDisplayObject(groupKey);
                            result.add(new SportCenterGroupVisitor(group));
                            groupSize.element = ((List)entry.getValue()).size();
                            int index = 0;
                            for (Object item : (Iterable)entry.getValue()) {
                                int nextIndex = index + 1;
                                SportCenterEventDisplayObject event = (SportCenterEventDisplayObject)item;
                                SportCenterActionFactory actionFactory = SportCenterMyEventsPhonePresenter.this.delegate.getActionFactory();
                                result.add(new SportCenterEventVisitor(event, actionFactory));
                                if (nextIndex < groupSize.element) {
                                    result.add(new SportCenterDividerVisitor());
                                }
                                index = nextIndex;
                            }
                        }
                    }
                }), (Function1)(new Function1<Number, Unit>() {
                    @Override
                    public Unit invoke(Number millis) {
                        this.accept(millis.longValue());
                        return Unit.INSTANCE;
                    }

                    public final void accept(long it) {
                        SportCenterMyEventsPhonePresenter.this.timerDelegate.updateTime(it);
                    }
                }));
                AsyncKt.uiThread($receiver, new Function1<SportCenterMyEventsPhonePresenter, Unit>() {
                    @Override
                    public Unit invoke(SportCenterMyEventsPhonePresenter presenter) {
                        this.accept(presenter);
                        return Unit.INSTANCE;
                    }

                    public final void accept(@NotNull SportCenterMyEventsPhonePresenter it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        ((Function1) callback).invoke(result);
                    }
                });
            }
        });
    }

    public static final String getLogTag() {
        return LOG_TAG;
    }

    public SportCenterMyEventsPhonePresenter(@NotNull ContentObserverPlatformWrapper observer, @NotNull SportCenterNetworkServiceProvider serviceProvider, @NotNull SystemManagementContextProvider contextProvider, @NotNull AppNavigationRouter router) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.observer = observer;
        this.connectedCallback = new NetworkConnectionHandler.NoOpConnectionListener() {
            @Override
            public void onConnected() {
                TagLogger.debug(SportCenterMyEventsPhonePresenter.Companion.logTagOf(SportCenterMyEventsPhonePresenter.companion), "onNetworkConnected#");
                SportCenterMyEventsPhonePresenter.this.updateData(TimeUtils.normalizeTime(System.currentTimeMillis()));
            }
        };
        Uri wishListUri = AppConstants.WISHLIST_URI;
        Intrinsics.checkExpressionValueIsNotNull(wishListUri, "WISH_LIST_URI");
        observer.registerObserver(wishListUri, (Observer)this);
        this.delegate = new SportCenterMyEventsDelegate(serviceProvider, this.observer, contextProvider, router, (NetworkConnectionHandler.ConnectionListener)this.connectedCallback, (SportCenterMyEventsDelegate.Callback)(new SportCenterMyEventsDelegate.Callback() {
            @Override
            public void onProgress() {
                SportCenterContract.MyEventsPhoneView view = SportCenterMyEventsPhonePresenter.this.getView();
                if (view != null) {
                    view.showLoading(false);
                }

            }

            @Override
            public void onSuccess() {
                SportCenterMyEventsPhonePresenter.this.success();
            }

            @Override
            public void onFailure(@NotNull Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                SportCenterMyEventsPhonePresenter.this.failed(e);
            }
        }));
        this.timerDelegate = new SportCenterTimerDelegate((SportCenterContract.TimerListener)this);
    }

    static {
        companion = new SportCenterMyEventsPhonePresenter.Companion((DefaultConstructorMarker)null);
        LOG_TAG = TagLogger.makeTag(SportCenterMyEventsPhonePresenter.class);
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b",
            d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterMyEventsPhonePresenter$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"}
    )
    public static final class Companion {
        private final String getLogTag() {
            return SportCenterMyEventsPhonePresenter.LOG_TAG;
        }

        public static final String logTagOf(SportCenterMyEventsPhonePresenter.Companion logTagOf) {
            return logTagOf.getLogTag();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
