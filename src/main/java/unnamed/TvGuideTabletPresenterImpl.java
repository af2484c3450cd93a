package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.app.FragmentManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;
import com.alrimex.ch.tv.android.ui.fragments.TvGuideTabletFragment;

import java.util.Date;
import java.util.List;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u00f7\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002*\u0001\u001d\u0018\0 b2\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u00032\u00020\u0004:\u0001bB=\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\n\u0012\u0006\u0010\u000b\u001a\u00020\f\u0012\u0006\u0010\r\u001a\u00020\u000e\u0012\u0006\u0010\u000f\u001a\u00020\u0010\u0012\u0006\u0010\u0011\u001a\u00020\u0012\u00a2\u0006\u0002\u0010\u0013J\u0014\u0010(\u001a\u00020)2\n\u0010*\u001a\u00060+j\u0002`,H\u0016J\u0010\u0010-\u001a\u00020)2\u0006\u0010.\u001a\u00020/H\u0016J\u0018\u00100\u001a\u00020)2\u0006\u00101\u001a\u0002022\u0006\u00103\u001a\u000204H\u0016J8\u00105\u001a\u0002062\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u00107\u001a\u000208H\u0002J\b\u00109\u001a\u00020)H\u0016J\u0010\u0010:\u001a\u00020)2\u0006\u0010;\u001a\u00020/H\u0002J\b\u0010<\u001a\u00020=H\u0016J\u0010\u0010>\u001a\u00020)2\u0006\u0010?\u001a\u00020@H\u0016J\b\u0010A\u001a\u00020/H\u0016J\b\u0010B\u001a\u00020/H\u0016J\u001a\u0010C\u001a\u00020)2\b\u00101\u001a\u0004\u0018\u0001022\u0006\u0010D\u001a\u00020EH\u0016J\u0010\u0010F\u001a\u00020)2\u0006\u0010G\u001a\u00020HH\u0016J\b\u0010I\u001a\u00020)H\u0016J\u0010\u0010J\u001a\u00020)2\u0006\u0010K\u001a\u00020/H\u0016J\u0010\u0010L\u001a\u00020)2\u0006\u0010M\u001a\u00020NH\u0016J\u0010\u0010O\u001a\u00020)2\u0006\u00103\u001a\u000204H\u0016J\b\u0010P\u001a\u00020)H\u0016J\b\u0010Q\u001a\u00020)H\u0016J\u0010\u0010R\u001a\u00020)2\u0006\u0010;\u001a\u00020/H\u0016J \u0010S\u001a\u00020)2\u000e\u0010*\u001a\n\u0018\u00010+j\u0004\u0018\u0001`,2\u0006\u0010T\u001a\u00020UH\u0016J \u0010V\u001a\u00020)2\u0006\u0010T\u001a\u00020U2\u0006\u0010W\u001a\u00020X2\u0006\u0010Y\u001a\u00020/H\u0016J\u0010\u0010Z\u001a\u00020)2\u0006\u0010[\u001a\u00020\\H\u0016J\u0010\u0010]\u001a\u00020)2\u0006\u0010^\u001a\u00020EH\u0016J\u0012\u0010_\u001a\u00020)2\b\u0010`\u001a\u0004\u0018\u00010aH\u0016R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0019X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u001bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u001c\u001a\u00020\u001dX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u001eR\u000e\u0010\u001f\u001a\u00020 X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\"X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010#\u001a\u0004\u0018\u00010$X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010%\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010&\u001a\u00020'X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006c", d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/tablet/presenter/impl/TvGuideTabletPresenterImpl;",
        "Lcom/alrimex/mvp/MvpLegacyBasePresenter;",
        "Lcom/alrimex/ch/tv/android/feature/tvguide/tablet/view/TabletGuideProgramView;",
        "Lcom/alrimex/ch/tv/android/feature/tvguide/tablet/presenter/TvGuideTabletPresenter;",
        "Lcom/alrimex/ch/tv/android/feature/tvguide/communicator/RecordingContentObserverListener;",
        "fragmentManager", "Landroid/app/FragmentManager;", "operationsProvider",
        "Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformContextOperationsProvider;", "resourcesProvider",
        "Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformResourcesProvider;", "serviceProvider",
        "Lcom/alrimex/ch/tv/android/network/service/provider/FavoriteNetworkServiceProvider;", "recordingObserver",
        "Lcom/alrimex/ch/tv/android/feature/tvguide/interactor/FetchRecordingResultReceiver;", "contextProvider",
        "Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;", "router",
        "Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;",
        "(Landroid/app/FragmentManager;Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformContextOperationsProvider;Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformResourcesProvider;Lcom/alrimex/ch/tv/android/network/service/provider/FavoriteNetworkServiceProvider;Lcom/alrimex/ch/tv/android/feature/tvguide/interactor/FetchRecordingResultReceiver;Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;)V",
        "actionFactory", "Lcom/alrimex/ch/tv/android/feature/tvguide/ui/navigation/factory/EpgActionFactory;",
        "mActivationOperationInteractor",
        "Lcom/alrimex/ch/tv/android/feature/tvguide/phone/interactor/impl/ActivationOperationInteractorImpl;",
        "mAddChannelToFavoriteInteractor",
        "Lcom/alrimex/ch/tv/android/feature/tvguide/phone/interactor/impl/AddChannelToFavoriteInteractorImpl;",
        "mChannelDialogInteractor",
        "Lcom/alrimex/ch/tv/android/feature/tvguide/tablet/ui/dialog/interactor/impl/ChannelDialogInteractorImpl;",
        "mConnectedCallback",
        "com/alrimex/ch/tv/android/feature/tvguide/tablet/presenter/impl/TvGuideTabletPresenterImpl$mConnectedCallback$1",
        "Lcom/alrimex/ch/tv/android/feature/tvguide/tablet/presenter/impl/TvGuideTabletPresenterImpl$mConnectedCallback$1;",
        "mCreateNewFavoriteFromChannelDialogInteractor",
        "Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/interactor/impl/CreateNewFavoriteFromChannelDialogInteractorImpl;",
        "mFavoriteDialogInteractor",
        "Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/interactor/impl/AddChannelToFavoriteDialogInteractorImpl;",
        "mMediator", "Lcom/alrimex/ch/tv/android/feature/tvguide/tablet/mediator/TvGuideTabletMediator;",
        "mRecordingsChangesObserver", "mRecordingsLookup",
        "Lcom/alrimex/ch/tv/android/operation/recording/interactor/impl/RecordingLookupImpl;",
        "channelToFavoriteFailed", "", "e", "Ljava/lang/Exception;", "Lkotlin/Exception;", "channelToFavoriteSucceeded",
        "result", "", "createNewFavorite", "favorite", "Lcom/alrimex/ch/tv/android/model/Favorite;", "channel",
        "Lcom/alrimex/ch/tv/android/model/Channel;", "createTvGuideTabletOperationListener",
        "Lcom/alrimex/ch/tv/android/feature/tvguide/tablet/presenter/TvGuideTabletOperationListener;",
        "favoriteDialogInteractor",
        "Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/interactor/AddChannelToFavoriteDialogInteractor;",
        "detach", "doReplaceChannelLogoWithName", "replace", "getFilterBundle", "Landroid/os/Bundle;", "injectToolbar",
        "toolbar", "Landroid/support/v7/widget/Toolbar;", "isFilterApplied", "isFilterDrawerViewAttachedToWindow",
        "onFavoriteSelected", "size", "", "onFilterApplied", "filter",
        "Lcom/alrimex/ch/tv/android/model/VoFilterDrawerBundle;", "onRecordingContentChanged", "onVisibilityChanged",
        "hidden", "openBcd", "broadcast", "Lcom/alrimex/ch/tv/android/model/Broadcast;", "openChannelDialog",
        "openFilterDrawer", "registerConnectivityCallback", "replaceChannelLogoWithName",
        "replayActivationOperationFailed", "channelExtId", "", "replayActivationOperationSucceeded",
        "replayActivationTime", "", "activate", "setMediator", "mediator",
        "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "setMiniPlayerVisibility", "visibility",
        "setWindowBackground", "drawable", "Landroid/graphics/drawable/Drawable;", "Companion", "app_tbwRelease"})
public final class TvGuideTabletPresenterImpl extends MvpLegacyBasePresenter<TabletGuideProgramView> implements RecordingContentObserverListener {
    public static final Companion Companion = new Companion(null);
    private static final String LOG_TAG = TagLogger.makeTag(TvGuideTabletPresenterImpl.class.getSimpleName());
    private TvGuideTabletMediator mediator;
    private final ChannelDialogInteractorImpl mChannelDialogInteractor;
    private final AddChannelToFavoriteDialogInteractorImpl mFavoriteDialogInteractor;
    private final AddChannelToFavoriteInteractorImpl mAddChannelToFavoriteInteractor;
    private final CreateNewFavoriteFromChannelDialogInteractorImpl mCreateNewFavoriteFromChannelDialogInteractor;
    private final ActivationOperationInteractorImpl mActivationOperationInteractor;
    private final FetchRecordingResultReceiver mRecordingsChangesObserver;
    private final RecordingRangeLoader mRecordingsLookup;
    private final NetworkConnectionHandler.NoOpConnectionListener mConnectedCallback;
    private final NavigationRouter navigationController;

    // Accessors used by the inner classes.
    public static final TabletGuideProgramView access$getView$p(TvGuideTabletPresenterImpl $receiver) {
        return $receiver.getView();
    }

    public static final void access$setLoadingVisible(TvGuideTabletPresenterImpl $receiver, boolean visible) {
        $receiver.setLoadingVisible(visible);
    }

    @NotNull
    public static final ActivationOperationInteractorImpl access$getMActivationOperationInteractor$p(TvGuideTabletPresenterImpl $receiver) {
        return $receiver.mActivationOperationInteractor;
    }

    public static final String access$getLOG_TAG$cp() {
        return LOG_TAG;
    }

    public TvGuideTabletPresenterImpl(@NotNull FragmentManager fragmentManager, @NotNull PlatformContextOperationsProvider operationsProvider, @NotNull PlatformResourcesProvider resourcesProvider, @NotNull FavoriteNetworkServiceProvider serviceProvider, @NotNull FetchRecordingResultReceiver recordingObserver, @NotNull SystemManagementContextProvider contextProvider, @NotNull AppNavigationRouter router) {
        super();
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(operationsProvider, "operationsProvider");
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        Intrinsics.checkParameterIsNotNull(recordingObserver, "recordingObserver");
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.mChannelDialogInteractor = new ChannelDialogInteractorImpl(fragmentManager, resourcesProvider);
        this.mFavoriteDialogInteractor = new AddChannelToFavoriteDialogInteractorImpl(fragmentManager, resourcesProvider);
        this.mAddChannelToFavoriteInteractor = new AddChannelToFavoriteInteractorImpl(serviceProvider);
        this.mCreateNewFavoriteFromChannelDialogInteractor = new CreateNewFavoriteFromChannelDialogInteractorImpl(resourcesProvider, fragmentManager);
        this.mActivationOperationInteractor = new ActivationOperationInteractorImpl(serviceProvider);
        this.mRecordingsChangesObserver = recordingObserver;
        this.mRecordingsLookup = new RecordingRangeLoader();
        this.mConnectedCallback = new NetworkConnectionHandler.NoOpConnectionListener() {
            @Override
            public void onConnected() {
                super.onConnected();
                TagLogger.debug(Companion.access$getLOG_TAG(Companion), "onNetworkConnected#... ");
                TabletGuideProgramView view = access$getView$p(TvGuideTabletPresenterImpl.this);
                if (view != null) {
                    view.reloadGuideData();
                }
            }
        };
        this.navigationController = (NavigationRouter) new NavigationRouterImpl(contextProvider, router);
        this.mFavoriteDialogInteractor.registerPresenter((DialogDelegate) new DialogDelegateImpl());
        this.mActivationOperationInteractor.registerPresenter((ActivationOperationStateCommunicator) this);
        this.mChannelDialogInteractor.registerPresenter(createTvGuideTabletOperationListener(fragmentManager, operationsProvider, resourcesProvider, contextProvider, router, (AddChannelToFavoriteDialogInteractor) this.mFavoriteDialogInteractor));
        this.mAddChannelToFavoriteInteractor.registerPresenter((ChannelToFavoriteOperationState) this);
        this.mCreateNewFavoriteFromChannelDialogInteractor.registerPresenter((CreateNewFavoriteFromChannelPresenter) this);
        this.mRecordingsChangesObserver.setListener(this);
        this.mRecordingsChangesObserver.start();
    }

    @Override
    public void detach() {
        this.mRecordingsChangesObserver.stop();
        TvGuideTabletMediator tvGuideTabletMediator = this.mediator;
        if (tvGuideTabletMediator != null) {
            tvGuideTabletMediator.removeListener((NetworkConnectionHandler.ConnectionListener) this.mConnectedCallback);
        }
    }

    @Override
    public void onFilterApplied(@NotNull VoFilterDrawerBundle filter) {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        TabletGuideProgramView view = getView();
        if (view != null) {
            view.loadChannels(new FilterDrawerBundleMapper().convertFromDomain(filter));
        }
    }

    @Override
    public void setFragmentVisible(boolean visible) {
        TvGuideTabletMediator tvGuideTabletMediator = this.mediator;
        if (tvGuideTabletMediator != null) {
            String tag = TvGuideTabletFragment.className;
            Intrinsics.checkExpressionValueIsNotNull(tag, "TvGuideTabletFragment.FRAGMENT_TAG");
            tvGuideTabletMediator.setFragmentVisible(visible, tag);
        }
    }

    @Override
    public void setHost(@NotNull ScreenRouter mediator) {
        Intrinsics.checkParameterIsNotNull(mediator, "mediator");
        this.mediator = (TvGuideTabletMediator) (!(mediator instanceof TvGuideTabletMediator) ? null : mediator);
    }

    @Override
    public void registerConnectivityCallback() {
        TvGuideTabletMediator tvGuideTabletMediator = this.mediator;
        if (tvGuideTabletMediator != null) {
            tvGuideTabletMediator.addListener((NetworkConnectionHandler.ConnectionListener) this.mConnectedCallback);
        }
    }

    @Override
    public boolean isFilterApplied() {
        TvGuideTabletMediator tvGuideTabletMediator = this.mediator;
        return tvGuideTabletMediator != null ? tvGuideTabletMediator.isFilterApplied() : false;
    }

    @Override
    @NotNull
    public Bundle getFilterBundle() {
        Bundle filterBundle;
        TvGuideTabletMediator tvGuideTabletMediator = this.mediator;
        if (tvGuideTabletMediator == null || (filterBundle = tvGuideTabletMediator.getFilterBundle()) == null) {
            filterBundle = new Bundle(0);
        }
        return filterBundle;
    }

    @Override
    public boolean isFilterDrawerViewAttachedToWindow() {
        TvGuideTabletMediator tvGuideTabletMediator = this.mediator;
        return tvGuideTabletMediator != null ? tvGuideTabletMediator.isFilterDrawerViewAttachedToWindow() : false;
    }

    @Override
    public void openBcd(@NotNull Broadcast broadcast) {
        Intrinsics.checkParameterIsNotNull(broadcast, "broadcast");
        this.navigationController.showBroadcastDetails(new BroadcastActionFactory().create(broadcast), 0).execute();
    }

    @Override
    public void openChannelDialog(@NotNull Channel channel) {
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        this.mChannelDialogInteractor.showChannelDialog(channel);
    }

    @Override
    public void onFavoriteSelected(@Nullable Favorite favorite, int size) {
        Channel channel = this.mFavoriteDialogInteractor.getChannel();
        this.mFavoriteDialogInteractor.onFavoriteChanged(favorite);
        if (channel != null) {
            if (favorite != null) {
                AddChannelToFavoriteInteractorImpl addChannelToFavoriteInteractorImpl = this.mAddChannelToFavoriteInteractor;
                String externalId = channel.getExternalId();
                Intrinsics.checkExpressionValueIsNotNull(externalId, "channel.externalId");
                addChannelToFavoriteInteractorImpl.addChannelToFavorite(externalId, favorite.getId());
            } else if (size < NetstreamApplication.dependencyFactory.getMaxFavorites()) {
                this.mCreateNewFavoriteFromChannelDialogInteractor.showDialogNewFavoriteCreation(channel);
            } else {
                TabletGuideProgramView view = getView();
                if (view != null) {
                    view.showFavoritesLimitReached();
                }
            }
        }
    }

    @Override
    public void channelToFavoriteSucceeded(boolean hidden) {
        TabletGuideProgramView view = getView();
        if (view != null) {
            view.showFavoriteStateToast(hidden);
        }
    }

    @Override
    public void channelToFavoriteFailed(@NotNull Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        TabletGuideProgramView view = getView();
        if (view != null) {
            view.showError(e);
        }
    }

    @Override
    public void createNewFavorite(@NotNull Favorite favorite, @NotNull Channel channel) {
        Intrinsics.checkParameterIsNotNull(favorite, "favorite");
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        TabletGuideProgramView view = getView();
        if (view != null) {
            view.clearFocus();
        }
        TvGuideTabletMediator tvGuideTabletMediator = this.mediator;
        if (tvGuideTabletMediator != null) {
            tvGuideTabletMediator.createNewFavorite(favorite, channel);
        }
    }

    @Override
    public void injectToolbar(@NotNull Toolbar toolbar) {
        Intrinsics.checkParameterIsNotNull(toolbar, "toolbar");
        TvGuideTabletMediator tvGuideTabletMediator = this.mediator;
        if (tvGuideTabletMediator != null) {
            tvGuideTabletMediator.injectToolbar(toolbar);
        }
    }

    @Override
    public void setWindowBackground(@Nullable Drawable drawable) {
        TvGuideTabletMediator tvGuideTabletMediator = this.mediator;
        if (tvGuideTabletMediator != null) {
            tvGuideTabletMediator.setWindowBackground(drawable);
        }
    }

    @Override
    public void setMiniPlayerVisibility(int visibility) {
        TvGuideTabletMediator tvGuideTabletMediator = this.mediator;
        if (tvGuideTabletMediator != null) {
            tvGuideTabletMediator.setMiniPlayerVisibility(visibility);
        }
    }

    @Override
    public void replayActivationOperationSucceeded(@NotNull String channelExtId, long replayActivationTime, boolean activate) {
        Intrinsics.checkParameterIsNotNull(channelExtId, "channelExtId");
        TabletGuideProgramView view = getView();
        if (view != null) {
            view.setMenuItemVisible(false);
        }
        view = getView();
        if (view != null) {
            view.setReplayActivation(channelExtId, replayActivationTime);
        }
    }

    @Override
    public void replayActivationOperationFailed(@Nullable Exception e, @NotNull String channelExtId) {
        Intrinsics.checkParameterIsNotNull(channelExtId, "channelExtId");
        TabletGuideProgramView view = getView();
        if (view != null) {
            view.setMenuItemVisible(false);
        }
    }

    @Override
    public void replaceChannelLogoWithName() {
        TvGuideTabletMediator tvGuideTabletMediator = this.mediator;
        if (tvGuideTabletMediator != null) {
            tvGuideTabletMediator.doReplaceChannelLogoWithName();
        }
    }

    @Override
    public void doReplaceChannelLogoWithName(boolean replace) {
        setLoadingVisible(replace);
    }

    @Override
    public void loadRecording() {
        TabletGuideProgramView view = getView();
        if (view != null) {
            List<Long> channelIds = view.getVisibleChannelIds();
            if (!channelIds.isEmpty()) {
                long startTime = view.getPrependLoadedTime();
                long endTime = view.getAppendLoadedTime();
                TagLogger.debug(Companion.access$getLOG_TAG(Companion), "Range recording loading: start " + new Date(startTime) + " stop: " + new Date(endTime));
                this.mRecordingsLookup.loadRecordings(channelIds, startTime, endTime, (Function1) new RecordingsLoadCallback(view));
            }
        }
    }

    private final TvGuideTabletOperationListener createTvGuideTabletOperationListener(FragmentManager fragmentManager, PlatformContextOperationsProvider operationsProvider, PlatformResourcesProvider resourcesProvider, SystemManagementContextProvider contextProvider, AppNavigationRouter router, AddChannelToFavoriteDialogInteractor favoriteDialogInteractor) {
        return (TvGuideTabletOperationListener) new TvGuideTabletOperationListenerImpl((HowToWatchDialogHelper) new HowToWatchDialogHelperImpl(fragmentManager, operationsProvider, resourcesProvider, (DialogStyleConfig) new DialogStyleConfigImpl()), favoriteDialogInteractor, (NavigationRouter) new NavigationRouterImpl(contextProvider, router)) {
            @Override
            public void onChannelActivationClicked(@NotNull final String channelId) {
                final class ReplayActivationAction extends Lambda implements Function0 {
                    ReplayActivationAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        activate();
                        return Unit.INSTANCE;
                    }

                    public final void activate() {
                        TabletGuideProgramView view = TvGuideTabletPresenterImpl.access$getView$p(TvGuideTabletPresenterImpl.this);
                        if (view != null) {
                            view.setMenuItemVisible(true);
                        }
                        TvGuideTabletPresenterImpl.access$getMActivationOperationInteractor$p(TvGuideTabletPresenterImpl.this).requestActivationOperation(channelId, true);
                    }
                }

                Intrinsics.checkParameterIsNotNull(channelId, "channelId");
                super.replayActivationOperation((Function0) new ReplayActivationAction());
            }

            @Override
            public void onTitleStyleChanged(boolean visible) {
                TvGuideTabletPresenterImpl.access$setLoadingVisible(TvGuideTabletPresenterImpl.this, visible);
            }
        };
    }

    private final void setLoadingVisible(boolean visible) {
        TabletGuideProgramView view = getView();
        if (view != null) {
            view.setEpgLoading(visible);
        }
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/tablet/presenter/impl/TvGuideTabletPresenterImpl$Companion;",
            "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final String access$getLOG_TAG(Companion companion) {
            return companion.getLOG_TAG();
        }

        private final String getLOG_TAG() {
            return TvGuideTabletPresenterImpl.access$getLOG_TAG$cp();
        }
    }
}
