package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.network.service.provider.WishListNetworkServiceProvider;

/**
 * What a VOD details screen loads with: the Rx schedulers, the VOD requests and the wish-list
 * requests.
 */
public final class VodBcdNetworkObjectParams {

  @NonNull
  private final AndroidRxSchedulers schedulers;
  @NonNull
  private final VodNetworkServiceProvider serviceProvider;
  @NonNull
  private final WishListNetworkServiceProvider wishListServiceProvider;

  public VodBcdNetworkObjectParams(@NonNull AndroidRxSchedulers schedulers,
                                   @NonNull VodNetworkServiceProvider serviceProvider,
                                   @NonNull WishListNetworkServiceProvider wishListServiceProvider) {
    this.schedulers = schedulers;
    this.serviceProvider = serviceProvider;
    this.wishListServiceProvider = wishListServiceProvider;
  }

  @NonNull
  public AndroidRxSchedulers getSchedulers() {
    return schedulers;
  }

  @NonNull
  public VodNetworkServiceProvider getServiceProvider() {
    return serviceProvider;
  }

  @NonNull
  public WishListNetworkServiceProvider getWishListServiceProvider() {
    return wishListServiceProvider;
  }
}
