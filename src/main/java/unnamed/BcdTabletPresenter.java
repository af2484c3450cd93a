/*
 * Shared base for tablet details presenters. It keeps the wishlist helper and common asset params
 * for subclasses, starts the player through an action factory, and relays wishlist UI events to
 * the attached view. Wishlist state makes a round trip: getBaseState snapshots it into a BcdState,
 * and attachView restores it from a saved state's wishlist part.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.VoVodStreamingData;

public abstract class BcdTabletPresenter<V extends BcdContract.TabletView, S extends BcdContract.BaseState, D>
    extends BcdPresenter<V, BcdContract.TabletMediator, S, D>
    implements BcdContract.TabletPresenter<V, S> {
  @NonNull
  private final WishlistContract.Helper<WishlistContract.TabletOperationTranslator.WishListUiEvent> wishListHelper;

  @NonNull
  protected final WishlistContract.Helper<WishlistContract.TabletOperationTranslator.WishListUiEvent> getWishListHelper() {
    return wishListHelper;
  }

  @NonNull
  private final VodBcdAssetObjectParams commonParams;

  @NonNull
  protected final VodBcdAssetObjectParams getCommonParams() {
    return commonParams;
  }
  private final VodBcdActionFactoryImpl actionFactory;

  private final int dividerHeight;

  protected final int getDividerHeight() {
    return dividerHeight;
  }

  public BcdTabletPresenter(@NonNull WishlistContract.Helper<WishlistContract.TabletOperationTranslator.WishListUiEvent> wishListHelper,
                            @NonNull VodBcdAssetObjectParams commonParams,
                            @NonNull SystemManagementContextProvider contextProvider,
                            @NonNull AppNavigationRouter router,
                            @NonNull PlatformResourcesProvider resourcesProvider) {
    super(resourcesProvider, contextProvider, router);

    this.wishListHelper = wishListHelper;
    this.commonParams = commonParams;
    // Built from the same context provider and router that the base presenter receives, so player
    // actions use the same context and router.
    actionFactory = new VodBcdActionFactoryImpl(contextProvider, router);
    // Resolved to pixels once here; getDividerHeight returns this cached value without reading
    // resources again.
    dividerHeight = resourcesProvider.getDimensionPixelSize(R.dimen.bcd_tablet_divider_height);
  }

  /**
   * Restores the wishlist state when a saved state is given.
   */
  @Override
  public void attachView(@NonNull V view, @Nullable S state) {
    super.attachView(view, state);
    if(state != null) {
      // Only a non-null saved state restores anything; a first attach keeps the helper's current
      // wishlist state.
      wishListHelper.restorePersistentState(state.getWishListState());
    }
  }

  @NonNull
  protected final BcdContract.BaseState getBaseState() {
    // Each call builds a new BcdState from the helper's current persistent state, the counterpart
    // of the restore in attachView.
    return new BcdState(wishListHelper.getWishListPersistentState());
  }

  /**
   * On a tablet the new details screen replaces this one in its container: nothing to prepare here.
   */
  @Override
  public void openBcd() {
  }

  @Override
  public void startVodPlayer(@NonNull VoVodStreamingData streamData) {
    // The action is created and executed at once; nothing keeps a reference to it.
    actionFactory.createOpenPlayerAction(streamData).execute();
  }

  /**
   * Forwards a wishlist UI event to the attached view.
   */
  protected final void handleWishListEvent(@NonNull WishlistContract.TabletOperationTranslator.WishListUiEvent event){
    V view = getView();
    // Events that arrive while no view is attached are dropped, as are event types other than the
    // three handled below.
    if (null != view) {
      if (event instanceof WishlistContract.TabletOperationTranslator.WishListUiEvent.Processing) {
        view.showProcessing(((WishlistContract.TabletOperationTranslator.WishListUiEvent.Processing) event).getText());
      } else if (event instanceof WishlistContract.TabletOperationTranslator.WishListUiEvent.Modified) {
        view.showModified(((WishlistContract.TabletOperationTranslator.WishListUiEvent.Modified) event).getText(),((WishlistContract.TabletOperationTranslator.WishListUiEvent.Modified) event).getState());
      } else if (event instanceof WishlistContract.TabletOperationTranslator.WishListUiEvent.ModifiedUiEvent) {
        view.showModifiedUiEvent(((WishlistContract.TabletOperationTranslator.WishListUiEvent.ModifiedUiEvent) event).getData(),((WishlistContract.TabletOperationTranslator.WishListUiEvent.ModifiedUiEvent) event).getStatus(),((WishlistContract.TabletOperationTranslator.WishListUiEvent.ModifiedUiEvent) event).getPosition());
      }
    }
  }
}
