package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrimex.ch.tv.android.model.ContentType;
import com.alrimex.ch.tv.android.model.VoBcdData;
import com.alrimex.ch.tv.android.model.VoBcdDataWrapper;
import com.alrimex.ch.tv.android.model.VoVodStreamingData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Phone detail screen for a single movie: loads the asset data, builds its rows, keeps the
 * wish-list menu item in step and runs the trailer button.
 */
public final class VodMoviePhonePresenter
    extends BcdPhonePresenter<VodBcdMovieContract.PhoneView, BcdContract.BaseState, VoBcdData>
    implements VodBcdMovieContract.PhonePresenter {

  private final VodBcdAssetObjectParams params;
  private final VodBcdMoviePresenterHelperImpl helper;
  private final Scheduler networkScheduler;
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  public VodMoviePhonePresenter(@NonNull VodBcdAssetObjectParams params,
                                @NonNull VodBcdNetworkObjectParams networkParams,
                                @NonNull PlatformContextOperationsProvider operationsProvider,
                                @NonNull PlatformResourcesProvider resourcesProvider,
                                @NonNull SystemManagementContextProvider contextProvider,
                                @NonNull AppNavigationRouter router) {
    super(new WishListHelper<>(params.getStoreExternalId(), ContentType.ASSET, operationsProvider,
        new WishListPhoneUiDecorator(), networkParams.getWishListServiceProvider()), resourcesProvider, contextProvider, router);
    this.params = params;
    this.networkScheduler = networkParams.getSchedulers().getNetworkScheduler();
    // The description row reports its expanded height: the list follows it.
    this.helper = new VodBcdMoviePresenterHelperImpl(resourcesProvider, params.getStoreExternalId(),
        expandedHeight -> {
          VodBcdMovieContract.PhoneView view = getView();
          if (view != null) {
            view.onDescriptionCollapsed(expandedHeight);
          }
          return Unit.INSTANCE;
        }, networkParams);
  }

  @Override
  public void attachView(@NonNull VodBcdMovieContract.PhoneView view, @Nullable BcdContract.BaseState state) {
    super.attachView(view, state);
    // The asset data first; the wish-list state after it, since entitled assets that cannot be
    // wished need no wish-list lookup (the menu item is then disabled).
    subscriptions.add(RxUiKt.bind(helper.loadDataForScreen(params.getAssetId()).subscribeOn(networkScheduler),
        RxObservableUi.ui$default(RxObservableUi.INSTANCE, (Function1<VoBcdData, Unit>) data -> {
          showDetails(new VoBcdDataWrapper<>(data, data.getTitle(), data.getBackDropImageId()));
          loadWishListState(data);
          return Unit.INSTANCE;
        }, (Function1<Throwable, Unit>) e -> {
          showError();
          return Unit.INSTANCE;
        }, null, 4, null)));
  }

  @Override
  public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    subscriptions.clear();
  }

  @NonNull
  @Override
  public BcdContract.BaseState getState() {
    return getBaseState();
  }

  @Override
  public void onWishListItemSelected(boolean checked) {
    // A checked item means the movie is on the list: selecting it removes it.
    subscriptions.add(RxUiKt.bind(getWishListHelper().wishListOperation(!checked, params.getAssetId()).subscribeOn(networkScheduler),
        RxObservableUi.ui$default(RxObservableUi.INSTANCE,
            (Function1<WishlistContract.PhoneOperationTranslator.WishListUiEvent, Unit>) event -> {
              handleWishListEvent(event);
              return Unit.INSTANCE;
            }, null, null, 6, null)));
  }

  @NonNull
  @Override
  public BcdAdapter obtainAdapter(@NonNull List<ViewVisitor> data) {
    return new BcdAdapter(new BcdTypeFactoryImpl(new BcdMoviePhoneHeaderHolderCreator(),
        new BcdPhoneUiDetailsHolderResolver()), new ArrayList<>(data));
  }

  @NonNull
  @Override
  public List<ViewVisitor> buildUi(@NonNull VoBcdDataWrapper<VoBcdData> d) {
    VoBcdData bcdData = d.getData();
    return helper.buildUi(new VodBcdMoviePhoneHeaderCreator(helper.createLogoUrl(bcdData, params.getStoreLogoId())),
        new PhoneDividerCreator(), bcdData);
  }

  @Override
  public void setHowToWatchHelper(@NonNull VoBcdDataWrapper<VoBcdData> d) {
    VodBcdMovieContract.PhoneView view = getView();
    if (view != null) {
      view.setHowToWatchHelper(helper.checkUnsubscribed(d.getData())
          ? new DialogStyleConfigImpl() : new DialogStyleConfigWithoutAction());
    }
  }

  @Override
  protected void setDataOnUi(@NonNull VoBcdDataWrapper<VoBcdData> data, @NonNull List<? extends ViewVisitor> visitors) {
    super.setDataOnUi(data, visitors);
    VoBcdData bcdData = data.getData();
    VodBcdMovieContract.PhoneView view = getView();
    if (view == null) {
      return;
    }
    // Entitled assets show their progress; the others a trailer button when they have a trailer.
    if (bcdData.getEntitled()) {
      view.setProgress(bcdData.getProgress());
      view.showProgress();
    } else if (bcdData.getStreamingId().length() > 0) {
      view.showAnimatableTrailerPlayBtn();
      view.setTrailerBtnClickListener(it -> startVodPlayer(VoVodStreamingData.Companion.createTrailerData(
          bcdData.getExternalId(), bcdData.getTitle(), bcdData.getTrailerDuration(), bcdData.getStreamingId())));
    }
  }

  /**
   * The phone header carries no wish-list button (the menu item does): the row stays as it is.
   */
  @NonNull
  @Override
  public ViewVisitor createBcdHeaderWithNewWishListInfo(@NonNull ViewVisitor item, @NonNull String externalId,
                                                        @NonNull String text, boolean addedToWishList) {
    return item;
  }

  @NonNull
  @Override
  public String formatBrowserUrlHowToWatchAsset(@NonNull BcdHowToWatchData data) {
    return helper.createUrlHowToWatchAsset(data);
  }

  private void loadWishListState(VoBcdData bcdData) {
    String[] wishListIds = bcdData.getEntitled() && !bcdData.getCurrentlyEntitledWishable()
        ? new String[0] : new String[]{params.getAssetId()};
    subscriptions.add(RxUiKt.bind(getWishListHelper().loadWishListById(wishListIds, params.getAssetId())
            .toObservable().subscribeOn(networkScheduler),
        RxObservableUi.ui$default(RxObservableUi.INSTANCE,
            (Function1<WishlistContract.PhoneOperationTranslator.WishListUiEvent, Unit>) event -> {
              handleWishListEvent(event);
              return Unit.INSTANCE;
            }, null, null, 6, null)));
  }
}
