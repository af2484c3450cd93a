package unnamed;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncTasksKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0088\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 22\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u00012B\u001d\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\n\u00a2\u0006\u0002\u0010\u000bJ\u001a\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u00022\b\u0010\u001e\u001a\u0004\u0018\u00010\u0003H\u0016J*\u0010\u001f\u001a\u00020\u001c2\f\u0010 \u001a\b\u0012\u0004\u0012\u00020!0\u00112\u0012\u0010\"\u001a\u000e\u0012\u0004\u0012\u00020$\u0012\u0004\u0012\u00020\u001c0#H\u0002J\u001c\u0010%\u001a\b\u0012\u0004\u0012\u00020\u00120\u00112\f\u0010 \u001a\b\u0012\u0004\u0012\u00020!0\u0011H\u0002J\b\u0010&\u001a\u00020\u001cH\u0002J\b\u0010'\u001a\u00020(H\u0016J\u0010\u0010)\u001a\u00020\u001c2\u0006\u0010*\u001a\u00020\u000fH\u0016J\u0010\u0010+\u001a\u00020,2\u0006\u0010 \u001a\u00020$H\u0016J\u0010\u0010-\u001a\u00020\u001c2\u0006\u0010\u0017\u001a\u00020.H\u0016J\u0012\u0010/\u001a\u00020\u001c2\b\b\u0002\u0010 \u001a\u00020$H\u0002J\u0016\u00100\u001a\u00020\u001c2\f\u00101\u001a\b\u0012\u0004\u0012\u00020!0\u0011H\u0002R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00120\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0018X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u00063", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/sportcenter/presenter/HomeSportCenterPresenter;", "Lcom/alrimex/mvp/MvpBaseStatefulPresenter;", "Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/sportcenter/HomeSportCenterContract$View;", "Lcom/alrimex/core/ui/adapter/helper/ListScrollingInternalState;", "Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/sportcenter/HomeSportCenterContract$Presenter;", "serviceProvider", "Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;", "contextProvider", "Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;", "router", "Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;", "(Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;)V", "actionFactory", "Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/navigation/factory/SportCenterActionFactory;", "canLoading", "", "events", "", "Lcom/alrimex/ch/tv/android/feature/homescreen/ui/adapter/model/HomeViewVisitor;", "eventsInteractor", "Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/sportcenter/interactor/HomeSportCenterEventsInteractor;", "mapper", "Lcom/alrimex/ch/tv/android/feature/sportcenter/vo/mapper/SportCenterEventDisplayObjectMapper;", "mediator", "Lcom/alrimex/ch/tv/android/feature/homescreen/HomeContract$Mediator;", "scrollingStateHelper", "Lcom/alrimex/core/ui/adapter/helper/SaveRestoreListScrollingPositionPresenterHelperImpl;", "attachView", "", "view", "state", "buildDisplayData", "data", "Lcom/alrimex/ch/tv/android/model/VoSportCenterEvent;", "code", "Lkotlin/Function1;", "Lcom/alrimex/ch/tv/android/feature/homescreen/vo/HomeDisplayData;", "buildEvents", "failed", "getState", "Lcom/alrimex/core/ui/adapter/helper/ListScrollingInternalStateImpl;", "loadEvents", "pullToRefresh", "obtainAdapter", "Lcom/alrimex/core/ui/adapter/DisplayDataAdapter;", "setMediator", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "showEvents", "success", "scAssets", "Companion", "app_tbwRelease"})
public final class SportCenterPresenter extends MvpBaseStatefulPresenter<HomeSportCenterContract.View, ListScrollingInternalState> implements HomeSportCenterContract.Presenter {
    private HomeContract.Mediator mediator;
    private boolean canLoading;
    private List<? extends HomeViewVisitor> events;
    private final SportCenterEventsInteractor eventsInteractor;
    private final SportCenterEventDisplayObjectMapper mapper;
    private final SaveRestoreListScrollingPositionPresenterHelperImpl scrollingStateHelper;
    private final SportCenterActionFactory actionFactory;
    private static final String LOG_TAG = TagLogger.makeTag(SportCenterPresenter.class);
    public static final SportCenterPresenter.Companion Companion = new SportCenterPresenter.Companion((DefaultConstructorMarker)null);

    @Override
    public void setMediator(@NonNull Mediator mediator) {
        Intrinsics.checkParameterIsNotNull(mediator, "mediator");
        this.mediator = (HomeContract.Mediator)mediator;
    }

    @Override
    public void attachView(@NonNull HomeSportCenterContract.View view, @Nullable ListScrollingInternalState state) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.attachView(view, state);
        if (state != null) {
            this.scrollingStateHelper.restoreState(state);
        }

        this.loadEvents(false);
    }

    @NonNull
    public ListScrollingInternalStateImpl getScrollingState() {
        return this.scrollingStateHelper.createState();
    }

    @Override
    public ListScrollingInternalState getState() {
        return this.getScrollingState();
    }

    @Override
    @NonNull
    public DisplayDataAdapter obtainAdapter(@NonNull HomeDisplayData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        TypeFactory viewTypeFactory = (TypeFactory)(new HomeSportCenterTypeFactoryImpl());
        return new DisplayDataAdapter(viewTypeFactory, CollectionsKt.toMutableList((Collection)data.getItems()));
    }

    // Shows the already built events unless a refresh is forced or the previous load came back empty or failed
    @Override
    public void loadEvents(boolean forceRefresh) {
        if (!forceRefresh && !this.canLoading) {
            if (!this.events.isEmpty()) {
                this.renderData(new HomeDisplayData(this.events));
            }
        } else {
            this.canLoading = false;

            Function1 onEvents = (Function1)(new Function1() {
                public Object invoke(Object arg) {
                    this.invoke((List<VoSportCenterEvent>)arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NonNull List<VoSportCenterEvent> events) {
                    Intrinsics.checkParameterIsNotNull(events, "events");
                    if (!events.isEmpty()) {
                        SportCenterPresenter.this.handleEvents(CollectionsKt.take((Iterable)events, 6));
                    } else {
                        SportCenterPresenter.this.resetLoading();
                    }

                }
            });
            Function1 onError = (Function1)(new Function1() {
                public Object invoke(Object arg) {
                    this.invoke((Throwable)arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NonNull Throwable it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    SportCenterPresenter.this.resetLoading();
                }
            });
            this.eventsInteractor.requestEvents(EventUtilsKt.getSportCenterEndTimeSeconds(), onEvents, onError);
        }

    }

    private final void handleEvents(List<VoSportCenterEvent> sportEvents) {
        Function1 onBuilt = (Function1)(new Function1() {
            public Object invoke(Object arg) {
                this.invoke((HomeDisplayData)arg);
                return Unit.INSTANCE;
            }

            public final void invoke(@NonNull HomeDisplayData it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                SportCenterPresenter.this.renderData(it);
            }
        });
        this.buildDisplayData(sportEvents, onBuilt);
    }

    private final void resetLoading() {
        this.canLoading = true;
        HomeSportCenterContract.View view = this.getView();
        if (view != null) {
            view.showEmptyView();
        }

    }

    private final void renderData(HomeDisplayData data) {
        HomeSportCenterContract.View view = this.getView();
        if (view != null) {
            view.setData(data);
            view.showContent();
        }

    }

    private final void buildDisplayData(final List<VoSportCenterEvent> sportEvents, final Function1<? super HomeDisplayData, Unit> onBuilt) {
        Function1 task = (Function1)(new Function1() {
            public Object invoke(Object arg) {
                this.invoke((AnkoAsyncContext<SportCenterPresenter>)arg);
                return Unit.INSTANCE;
            }

            public final void invoke(@NonNull AnkoAsyncContext<SportCenterPresenter> $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                SportCenterPresenter.this.events = SportCenterPresenter.this.buildEvents(sportEvents);
                Function1 uiTask = (Function1)(new Function1() {
                    public Object invoke(Object arg) {
                        this.invoke((SportCenterPresenter)arg);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NonNull SportCenterPresenter it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        onBuilt.invoke(new HomeDisplayData(SportCenterPresenter.this.events));
                    }
                });
                AsyncTasksKt.uiThread($receiver, uiTask);
            }
        });
        AsyncTasksKt.doAsync$default(this, null, task, 1, null);
    }

    private final List<HomeViewVisitor> buildEvents(List<VoSportCenterEvent> sportEvents) {
        List<HomeViewVisitor> events = (List)(new ArrayList());
        Iterator iterator = sportEvents.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            Collection collection = (Collection)events;
            VoSportCenterEvent it = (VoSportCenterEvent)item;
            collection.add(new HomeSportCenterAssetVisitor(this.mapper.convertFromDomain(it), this.actionFactory));
        }

        return events;
    }

    public SportCenterPresenter(@NonNull SportCenterNetworkServiceProvider serviceProvider, @NonNull SystemManagementContextProvider contextProvider, @NonNull AppNavigationRouter router) {
        super();
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.canLoading = true;
        this.events = CollectionsKt.emptyList();
        this.eventsInteractor = new SportCenterEventsInteractor(serviceProvider);
        this.mapper = new SportCenterEventDisplayObjectMapper();
        this.scrollingStateHelper = new SaveRestoreListScrollingPositionPresenterHelperImpl();
        this.actionFactory = (SportCenterActionFactory)(new SportCenterActionFactoryImpl(contextProvider, router));
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/sportcenter/presenter/HomeSportCenterPresenter$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"})
    public static final class Companion {
        private final String getLogTag() {
            return SportCenterPresenter.LOG_TAG;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
