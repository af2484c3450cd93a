package unnamed;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.Recording;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0094\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0002\u0018\0 92\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u00019B-\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\n\u0012\u0006\u0010\u000b\u001a\u00020\f\u0012\u0006\u0010\r\u001a\u00020\u000e\u00a2\u0006\u0002\u0010\u000fJ\u001a\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020\u00022\b\u0010 \u001a\u0004\u0018\u00010\u0003H\u0016J*\u0010!\u001a\u00020\u001e2\f\u0010\"\u001a\b\u0012\u0004\u0012\u00020#0\u00152\u0012\u0010$\u001a\u000e\u0012\u0004\u0012\u00020&\u0012\u0004\u0012\u00020\u001e0%H\u0002J\u0010\u0010'\u001a\u00020\u001e2\u0006\u0010(\u001a\u00020\u0013H\u0016J\b\u0010)\u001a\u00020\u001eH\u0002J\b\u0010*\u001a\u00020\u001eH\u0002J\b\u0010+\u001a\u00020\u0003H\u0016J\u0010\u0010,\u001a\u00020\u001e2\u0006\u0010-\u001a\u00020\u0013H\u0016J\u0010\u0010.\u001a\u00020/2\u0006\u0010\"\u001a\u00020&H\u0016J\u0010\u00100\u001a\u00020\u001e2\u0006\u0010\u0019\u001a\u000201H\u0016J\u0012\u00102\u001a\u00020\u001e2\b\b\u0002\u0010\"\u001a\u00020&H\u0002J\u0016\u00103\u001a\u00020\u001e2\f\u0010\"\u001a\b\u0012\u0004\u0012\u00020#0\u0015H\u0002J\u0018\u00104\u001a\u00020\u001e2\u0006\u00105\u001a\u0002062\u0006\u00107\u001a\u000208H\u0016R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00160\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0018X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u001cX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006:", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/presenter/HomeRecordingsPresenter;",
            "Lcom/alrimex/mvp/MvpBaseStatefulPresenter;",
            "Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/HomeRecordingsContract$View;",
            "Lcom/alrimex/core/ui/adapter/helper/ListScrollingInternalState;",
            "Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/HomeRecordingsContract$Presenter;",
            "serviceProvider", "Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider;",
            "contextProvider", "Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;",
            "router", "Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;",
            "observer", "Lcom/alrimex/ch/tv/android/main/interactor/ContentObserverPlatformWrapper;",
            "schedulers", "Lcom/alrimex/core/network/rx/AndroidRxSchedulers;",
            "(Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider;Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;Lcom/alrimex/ch/tv/android/main/interactor/ContentObserverPlatformWrapper;Lcom/alrimex/core/network/rx/AndroidRxSchedulers;)V",
            "actionFactory", "Lcom/alrimex/ch/tv/android/feature/tvguide/ui/navigation/factory/EpgActionFactory;",
            "canLoad", "", "epgs", "", "Lcom/alrimex/ch/tv/android/feature/homescreen/ui/adapter/model/HomeViewVisitor;",
            "interactor",
            "Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/interactor/HomeRecordingsInteractor;",
            "mediator", "Lcom/alrimex/ch/tv/android/feature/homescreen/HomeContract$Mediator;",
            "scrollingStateHelper",
            "Lcom/alrimex/core/ui/adapter/helper/SaveRestoreListScrollingPositionPresenterHelperImpl;",
            "attachView", "",
            "view", "state", "buildDisplayData", "data", "Lcom/alrimex/ch/tv/android/model/Recording;", "code",
            "Lkotlin/Function1;", "Lcom/alrimex/ch/tv/android/feature/homescreen/vo/HomeDisplayData;", "detachView",
            "retainInstance", "doLoadRecordings", "failed", "getState", "loadRecorings", "pullToRefresh",
            "obtainAdapter", "Lcom/alrimex/core/ui/adapter/DisplayDataAdapter;", "setMediator",
            "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "showEpgs", "success", "update", "o",
            "Lcom/alrimex/ch/tv/android/core/Observer;", "arg", "", "Companion", "app_tbwRelease"})
public final class HomeRecordingsPresenter extends MvpBaseStatefulPresenter<HomeRecordingsContract.View, ListScrollingInternalState> implements HomeRecordingsContract.Presenter {
    public static final HomeRecordingsPresenter.Companion Companion = new HomeRecordingsPresenter.Companion();
    private static final String logTag;
    private HomeContract.Mediator mediator;
    private final ContentObserverPlatformWrapper observer;
    private final AndroidRxSchedulers schedulers;
    private final HomeRecordingsInteractor interactor;
    private final SaveRestoreListScrollingPositionPresenterHelperImpl scrollingStateHelper;
    private List<? extends HomeViewVisitor> epgs;
    private boolean canLoad;
    private final EpgActionFactory actionFactory;

    static {
        logTag = TagLogger.makeTag(HomeRecordingsPresenter.class);
    }

    @Override
    public void setMediator(@NotNull Mediator mediator) {
        this.mediator = (HomeContract.Mediator) mediator;
    }

    @Override
    public void attachView(@NotNull HomeRecordingsContract.View view, @Nullable ListScrollingInternalState state) {
        super.attachView(view, state);
        if (state != null) {
            this.scrollingStateHelper.restoreState(state);
        }

        this.observer.registerObserver(AppConstants.RECORDINGS_URI, this);
        this.loadRecorings(false);
    }

    @Override
    @NotNull
    public ListScrollingInternalState getState() {
        return (ListScrollingInternalState) this.scrollingStateHelper.createState();
    }

    @Override
    @NotNull
    public DisplayDataAdapter obtainAdapter(@NotNull HomeDisplayData data) {
        DisplayDataAdapter fatData = new DisplayDataAdapter((TypeFactory) (new HomeEpgsTypeFactoryImpl()), CollectionsKt.toMutableList((Collection) data.getItems()));
        return fatData;
    }

    @Override
    public void loadRecorings(boolean pullToRefresh) {
        if (pullToRefresh || this.canLoad) {
            this.doLoadRecordings();
        }

    }

    @Override
    public void update(@NotNull Observer o, @NotNull Object arg) {
        if (this.canLoad) {
            this.doLoadRecordings();
        }

    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        this.observer.unregisterObserver(AppConstants.RECORDINGS_URI, this);
    }

    private final void doLoadRecordings() {
        this.canLoad = false;
        RxObservableUi rxUi = RxObservableUi.INSTANCE;
        rxUi = RxObservableUi.INSTANCE;
        @Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u001a\u0010\u0002\u001a\u0016\u0012\u0004\u0012\u00020\u0004 \u0005*\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0006", d2 = {"<anonymous>", "", "it", "", "Lcom/alrimex/ch/tv/android/model/Recording;", "kotlin.jvm.PlatformType", "invoke"})
        final class OnSuccess extends Lambda implements Function1 {
            OnSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object recordings) {
                this.onRecordings((List) recordings);
                return Unit.INSTANCE;
            }

            public final void onRecordings(List<? extends Recording> it) {
                HomeRecordingsPresenter.this.success(it);
            }
        }
        @Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "", "invoke"})
        final class OnError extends Lambda implements Function1 {
            OnError() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                this.onError((Throwable) error);
                return Unit.INSTANCE;
            }

            public final void onError(@NotNull Throwable it) {
                HomeRecordingsPresenter.this.failed();
            }
        }
        RxUiKt.bind(this.interactor.requestRecordings().subscribeOn(this.schedulers.getNetworkScheduler()), RxObservableUi.ui$default(rxUi, new OnSuccess(), new OnError(), null, 4, null));
    }

    private final void success(List<? extends Recording> data) {
        this.canLoad = true;
        @Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "Lcom/alrimex/ch/tv/android/feature/homescreen/vo/HomeDisplayData;", "invoke"})
        final class OnDisplayData extends Lambda implements Function1 {
            OnDisplayData() {
                super(1);
            }

            @Override
            public Object invoke(Object displayData) {
                this.handleDisplayData((HomeDisplayData) displayData);
                return Unit.INSTANCE;
            }

            public final void handleDisplayData(@NotNull HomeDisplayData it) {
                HomeRecordingsPresenter.this.showEpgs(it);
            }
        }
        this.buildDisplayData(data, new OnDisplayData());
    }

    private final void failed() {
        this.canLoad = true;
        HomeRecordingsContract.View view = this.getView();
        if (view != null) {
            view.showEmptyView();
        }

    }

    private final void buildDisplayData(final List<? extends Recording> data, final Function1<? super HomeDisplayData, Unit> code) {
        @Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u0002H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "Lorg/jetbrains/anko/AnkoAsyncContext;", "Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/presenter/HomeRecordingsPresenter;", "invoke"})
        final class BuildDisplayDataTask extends Lambda implements Function1 {
            BuildDisplayDataTask() {
                super(1);
            }

            @Override
            public Object invoke(Object asyncContext) {
                this.runAsync((AnkoAsyncContext<HomeRecordingsPresenter>) asyncContext);
                return Unit.INSTANCE;
            }

            public final void runAsync(@NotNull AnkoAsyncContext<HomeRecordingsPresenter> $receiver) {
                TagLogger.debug(HomeRecordingsPresenter.Companion.getLogTag(), "buildDisplayData# data = " + data);
                Collection visitors = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));

                for (Recording it : data) {
                    long broadcastExternalId = it.getBroadcastExternalId();
                    String channelExternalId = it.getChannelExternalId();
                    String title = it.getBroadcast().getTitle();
                    visitors.add(new HomeEpgsAssetVisitor(new EpgDisplayObject(broadcastExternalId, channelExternalId, title), HomeRecordingsPresenter.this.actionFactory));
                }

                HomeRecordingsPresenter.this.epgs = (List) visitors;
                TagLogger.debug(HomeRecordingsPresenter.Companion.getLogTag(), "buildDisplayData# epgs = " + HomeRecordingsPresenter.this.epgs);
                @Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/presenter/HomeRecordingsPresenter;", "invoke"})
                final class OnAsyncComplete extends Lambda implements Function1 {
                    OnAsyncComplete() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object presenter) {
                        this.onComplete((HomeRecordingsPresenter) presenter);
                        return Unit.INSTANCE;
                    }

                    public final void onComplete(@NotNull HomeRecordingsPresenter it) {
                        code.invoke(new HomeDisplayData(HomeRecordingsPresenter.this.epgs));
                    }
                }
                AsyncKt.uiThread($receiver, new OnAsyncComplete());
            }
        }
        AsyncKt.doAsync$default(this, null, new BuildDisplayDataTask(), 1, null);
    }

    private final void showEpgs(HomeDisplayData data) {
        HomeRecordingsContract.View view = this.getView();
        if (view != null) {
            view.setData(data);
        }

    }

    public HomeRecordingsPresenter(@NotNull PvrNetworkServiceProvider serviceProvider, @NotNull SystemManagementContextProvider contextProvider, @NotNull AppNavigationRouter router, @NotNull ContentObserverPlatformWrapper observer, @NotNull AndroidRxSchedulers schedulers) {
        super();
        this.observer = observer;
        this.schedulers = schedulers;
        this.interactor = new HomeRecordingsInteractor(serviceProvider);
        this.scrollingStateHelper = new SaveRestoreListScrollingPositionPresenterHelperImpl();
        this.epgs = (List) CollectionsKt.emptyList();
        this.canLoad = true;
        this.actionFactory = (EpgActionFactory) (new CommandExecutorImpl(contextProvider, router));
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/presenter/HomeRecordingsPresenter$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"})
    public static final class Companion {
        private final String getLogTag() {
            return HomeRecordingsPresenter.logTag;
        }

        private Companion() {
        }
    }
}
