/*
 * Runs the tablet movie detail screen. On attach it loads the asset's data on the network
 * scheduler and looks up its wish-list state. It then pairs the two and passes the result to
 * showDetails, or calls showError if anything fails. The inherited flow then calls buildUi and
 * setDataOnUi with that pair: buildUi uses the helper and a header whose wish-list command runs
 * add or remove operations and sends their events to handleWishListEvent. Every network
 * subscription joins one CompositeDisposable that detachView clears, so attachView and detachView
 * are meant to be called in pairs.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import com.alrimex.ch.tv.android.model.ContentType;
import com.alrimex.ch.tv.android.model.VoBcdData;
import com.alrimex.ch.tv.android.model.VoBcdDataWrapper;
import com.alrimex.ch.tv.android.model.VoVodStreamingData;
import com.alrimex.ch.tv.android.model.VoWishListState;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The type arguments fix the tablet view, the base state kept across attaches, and the data type:
 * a pair of asset data and wish-list state that flows through showDetails, buildUi, setDataOnUi
 * and setHowToWatchHelper.
 */
public final class BcdMovieTabletPresenter extends BcdTabletPresenter<VodBcdMovieContract.TabletView, BcdContract.BaseState, Pair<VoBcdData, VoWishListState>> implements VodBcdMovieContract.TabletPresenter {

    /**
     * Loads the screen data, builds the UI list, and creates logo and how-to-watch URLs; it
     * reports the backdrop offset through the callback built in the constructor.
     */
    private final VodBcdMoviePresenterHelperImpl helper;
    /**
     * Both the screen load and each wish-list operation subscribe on this scheduler.
     */
    private final Scheduler networkScheduler;
    /**
     * Holds the subscriptions started in attachView and by the wish-list command; clear() on
     * detach disposes them but leaves the composite usable for the next attach.
     */
    private final CompositeDisposable subscriptions;

    public BcdMovieTabletPresenter(@NotNull VodBcdAssetObjectParams params,
                                   @NotNull VodBcdNetworkObjectParams networkParams,
                                   @NotNull SystemManagementContextProvider contextProvider,
                                   @NotNull AppNavigationRouter router,
                                   @NotNull PlatformContextOperationsProvider operationsProvider,
                                   @NotNull PlatformResourcesProvider resourcesProvider) {

        // The wish-list helper is built for the store's external id with ContentType.ASSET and the
        // tablet UI decorator, then handed to the superclass; this class reaches it again through
        // getWishListHelper.
        super(new WishListHelper<>(
                params.getStoreExternalId(),
                ContentType.ASSET,
                operationsProvider,
                new WishListTabletUiDecorator(
                        new WishListUiVodOperationComposer(resourcesProvider)
                ),
                networkParams.getWishListServiceProvider()
        ), params, contextProvider, router, resourcesProvider);
        // These checks can only run after super(), so a null params or networkParams has already
        // failed while the superclass arguments were built.
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(networkParams, "networkParams");
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(operationsProvider, "operationsProvider");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        this.networkScheduler = networkParams.getSchedulers().getNetworkScheduler();
        this.helper = new VodBcdMoviePresenterHelperImpl(
                resourcesProvider,
                getCommonParams().getStoreExternalId(),
                (Function1) new Function1() {
                    // Adapts the untyped Function1 call: it unboxes the Number to an int, forwards
                    // it to the typed overload, and returns Unit.
                    public Object invoke(Object param1Object) {
                        invoke(((Number) param1Object).intValue());
                        return Unit.INSTANCE;
                    }

                    // The view scrolls by the negated offset, so a backdrop offset of 120 sets a
                    // scroll offset of -120; nothing happens while no view is attached.
                    public final void invoke(int backdropOffset) {
                        VodBcdMovieContract.TabletView view = getView();
                        if (view != null)
                            view.setScrollOffset(-backdropOffset);
                    }
                },
                networkParams
        );

        this.subscriptions = new CompositeDisposable();
    }

    @Override
    public void attachView(@NotNull VodBcdMovieContract.TabletView view,
                           @Nullable BcdContract.BaseState state) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The superclass receives the view and restored state before any load is subscribed.
        super.attachView(view, state);

        // flatMap gives each emission of loadDataForScreen its own wish-list lookup, and each
        // lookup yields one wrapper for the UI.
        Observable<VoBcdDataWrapper<Pair<VoBcdData, VoWishListState>>> loadScreenUiEvent = helper
                .loadDataForScreen(getCommonParams().getAssetId())
                .flatMap((Function<VoBcdData, ObservableSource<? extends VoBcdDataWrapper<Pair<VoBcdData, VoWishListState>>>>)
                        bcdData -> {
                            // entitled assets that cannot be wished need no wish-list lookup
                            String[] wishListIds = bcdData.getEntitled() && (!bcdData.getCurrentlyEntitledWishable()) ? new String[0] : new String[]{getCommonParams().getAssetId()};
                            // The asset id is always passed as the second argument, even when the
                            // id array is empty. The lookup's single result is mapped and turned
                            // into an Observable so that flatMap can merge it.
                            return getWishListHelper().loadWishListById(wishListIds, getCommonParams().getAssetId()).map((Function<WishlistContract.TabletOperationTranslator.WishListUiEvent, VoBcdDataWrapper<Pair<VoBcdData, VoWishListState>>>)

                                            it -> {
                                                Intrinsics.checkNotNullParameter(it, "it");
                                                // The cast expects a RequestEvent; any other event
                                                // subtype throws ClassCastException, which travels
                                                // down the chain to the error handler and so to
                                                // showError.
                                                return createBcdDataFrom(bcdData, (WishlistContract.TabletOperationTranslator.WishListUiEvent.RequestEvent) it);
                                            })
                                    .toObservable();
                        }).subscribeOn(networkScheduler);

        // Each wrapper goes to showDetails, and an error from the load, the lookup or the cast
        // calls showError. The binding is stored in subscriptions so that detach cancels it.
        subscriptions.add(RxUiKt.bind(
                loadScreenUiEvent,
                RxObservableUi.ui$default(RxObservableUi.INSTANCE,

                        (Function1<VoBcdDataWrapper<Pair<VoBcdData, VoWishListState>>, Unit>) bcdData -> {
                            Intrinsics.checkNotNullExpressionValue(bcdData, "it");
                            showDetails(bcdData);
                            return Unit.INSTANCE;
                        },
                        (Function1<Throwable, Unit>) it -> {
                            Intrinsics.checkNotNullParameter(it, "it");
                            showError();
                            return Unit.INSTANCE;
                        }, null, 4, null)));


    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Clearing after the superclass detach cancels pending loads and wish-list operations, so
        // their results never reach a detached view.
        subscriptions.clear();
    }

    @NotNull
    @Override
    public BcdContract.BaseState getState() {
        return getBaseState();
    }

    @NotNull
    @Override
    public BcdAdapter obtainAdapter(@NotNull List<ViewVisitor> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The adapter gets a mutable copy of the visitors, so later changes to the adapter's list
        // do not touch the caller's list.
        return new BcdAdapter((TypeFactory) new BcdTypeFactoryImpl(
                (BcdUiHolderCreator) new BcdUiHolderCreatorImpl(),
                (BcdUiDetailsHolderResolver) new BcdTabletUiDetailsHolderResolver()),
                CollectionsKt.toMutableList(data));
    }

    @NotNull
    @Override
    public List<ViewVisitor> buildUi(@NotNull VoBcdDataWrapper<Pair<VoBcdData, VoWishListState>> d) {
        Intrinsics.checkNotNullParameter(d, "d");
        // The first element of the pair is the asset data and the second is the wish-list state;
        // that state's text and added flag feed the header's wish-list control.
        VoBcdData bcdData = d.getData().getFirst();
        VoWishListState wishListState = d.getData().getSecond();
        return helper.buildUi(
                createUiHeader(bcdData,
                        wishListState.getText(),
                        wishListState.getAdded()),
                (VodBcdUiDividerCreator) new TabletDividerCreator(getDividerHeight()),
                bcdData
        );
    }

    @Override
    public void setHowToWatchHelper(@NotNull VoBcdDataWrapper<Pair<VoBcdData, VoWishListState>> d) {
        Intrinsics.checkNotNullParameter(d, "d");
        VodBcdMovieContract.TabletView view = getView();
        // The dialog style depends on helper.checkUnsubscribed: true selects DialogStyleConfigImpl
        // and false selects DialogStyleConfigWithoutAction.
        if (view != null)
            view.showDialog(
                    helper.checkUnsubscribed(d.getData().getFirst()) ? ((DialogStyleConfig) new DialogStyleConfigImpl()) : ((DialogStyleConfig) new DialogStyleConfigWithoutAction())
            );
    }

    @Override
    protected void setDataOnUi(@org.jetbrains.annotations.NotNull VoBcdDataWrapper<Pair<VoBcdData, VoWishListState>> data, @org.jetbrains.annotations.NotNull List<? extends ViewVisitor> visitors) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(visitors, "visitors");
        // The superclass applies the data and visitors first; progress and the trailer button are
        // then layered on top.
        super.setDataOnUi(data, visitors);
        VoBcdData bcdData = data.getData().getFirst();
        boolean isEntitled = bcdData.getEntitled();
        // setProgress ignores non-entitled assets, so only entitled ones show progress and switch
        // to content here.
        setProgress(isEntitled, bcdData.getProgress());

        // The trailer button appears only when the asset is not entitled and its streaming id has
        // at least one character; an entitled asset never gets it.
        if ((!isEntitled) && (((CharSequence) bcdData.getStreamingId()).length() > 0)) {
            VodBcdMovieContract.TabletView view = getView();
            if (view != null) {
                view.showAnimatableTrailerPlayBtn();
                // The listener captures this bcdData, so each click starts the player with trailer
                // data built from the external id, title, trailer duration and streaming id.
                view.setTrailerBtnClickListener((Consumer<Object>) it -> {
                    VoVodStreamingData.Companion companion = VoVodStreamingData.Companion;
                    startVodPlayer(companion.createTrailerData(
                            bcdData.getExternalId(),
                            bcdData.getTitle(),
                            bcdData.getTrailerDuration(),
                            bcdData.getStreamingId()));
                });
            }
        }
    }

    @NotNull
    @Override
    public ViewVisitor createBcdHeaderWithNewWishListInfo(
            @NotNull ViewVisitor item, @NotNull String externalId,
            @NotNull String text, boolean addedToWishList) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(externalId, "externalId");
        Intrinsics.checkNotNullParameter(text, "text");
        // The cast expects the header visitor made for tablets; any other visitor type throws
        // ClassCastException.
        BcdTabletHeaderVisitor vsBcdHeaderVisitor = (BcdTabletHeaderVisitor) item;
        // The new model takes the given external id, text and wish-list flag and keeps the old
        // model's wish-list command, so the rebuilt header acts on the same list.
        HeaderModel headerModel = HeaderModel.copy$default(vsBcdHeaderVisitor.getHeader().getModel(), null, null, null, null, externalId, null, null, text, addedToWishList, vsBcdHeaderVisitor.getHeader().getModel().getWishListCommand(), 111, null);
        // Only the header model is replaced in the copied display object; every other property
        // keeps the old header's value.
        return new BcdTabletHeaderVisitor(BcdTabletHeaderDisplayObject.copy$default(vsBcdHeaderVisitor.getHeader(), headerModel, false, null, null, null, 0L, null, 0L, 254, null));
    }

    @NotNull
    @Override
    public String formatBrowserUrlHowToWatchAsset(@NotNull BcdHowToWatchData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The helper builds the URL from the how-to-watch data.
        return helper.createUrlHowToWatchAsset(data);
    }

    private VoBcdDataWrapper<Pair<VoBcdData, VoWishListState>> createBcdDataFrom(
            VoBcdData voBcdData,
            WishlistContract.TabletOperationTranslator.WishListUiEvent.RequestEvent event) {

        // Besides the data/wish-list pair, the wrapper carries the title and backdrop image id
        // read from the same asset data.
        return new VoBcdDataWrapper<Pair<VoBcdData, VoWishListState>>(
                TuplesKt.to(voBcdData, new VoWishListState(event.getText(), event.getState())),
                voBcdData.getTitle(),
                voBcdData.getBackDropImageId()
        );
    }

    private void setProgress(boolean isEntitled, int progress) {
        // For non-entitled assets this does nothing, so any progress or content state from the
        // superclass stays as it was.
        if (isEntitled) {
            VodBcdMovieContract.TabletView view = getView();
            if (view != null) {
                view.setProgressValue(progress);
                view.showContent();
            }

        }
    }

    private VodBcdMovieUiHeaderCreator createUiHeader(
            VoBcdData voBcdData,
            String wishListText,
            boolean isAdded) {

        // The logo URL combines the asset data with the store logo id, and the wish-list text and
        // added flag come from the current wish-list state.
        return new VodBcdMovieUiHeaderCreatorImpl(
                helper.createLogoUrl(voBcdData, getCommonParams().getStoreLogoId()),
                wishListText,
                isAdded,
                new WishListCommand(
                        (Function2<Boolean, String, Unit>) (add, assetId) -> {
                            Intrinsics.checkNotNullParameter(assetId, "assetId");
                            getWishListActionFactory().createWishListAction((Function0<Unit>) () -> {
                                // Each add or remove subscription joins subscriptions so that
                                // detach cancels it, and each event it emits goes to
                                // handleWishListEvent.
                                subscriptions.add(
                                        RxUiKt.bind(
                                                getWishListHelper().wishListOperation(add, assetId).subscribeOn(networkScheduler),
                                                RxObservableUi.ui$default(RxObservableUi.INSTANCE,

                                                        (Function1<WishlistContract.TabletOperationTranslator.WishListUiEvent, Unit>) it -> {
                                                            Intrinsics.checkNotNullExpressionValue(it, "it");
                                                            handleWishListEvent(it);
                                                            return Unit.INSTANCE;
                                                        }, null, null, 6, null)));
                                return Unit.INSTANCE;
                            }).execute();

                            return Unit.INSTANCE;
                        }
                )
        );
    }
}
