/*
 * Adds one asset to a store's wish list and reports the new wish list id as a Single event.
 * addToWishList wraps the network request in Single.fromCallable, so nothing is sent until
 * subscription. The callable reaches the private addToWishListItem through the static
 * access$addToWishListItem forwarder, and ModifiedEventMapper turns the returned id into a
 * Modified event with state true. An empty id from the service becomes an
 * IllegalArgumentException, which the Single emits as an error.
 */
package unnamed;

import com.alrimex.ch.tv.android.network.request.vod.VodWishListJsonObject;
import com.alrimex.ch.tv.android.network.service.provider.WishListNetworkServiceProvider;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class AddToWishListInteractor implements WishlistContract.AddToWishListInteractor {
	private final WishListNetworkServiceProvider serviceProvider;

	/**
	 * Forwards to the private addToWishListItem so the anonymous callable can reach it; its
	 * argument order is externalId, storeExternalId, type, unlike addToWishList.
	 */
	@NotNull
	public static final String access$addToWishListItem(AddToWishListInteractor addToWishListInteractor, @NotNull String externalId, @NotNull String storeExternalId, @NotNull String type) throws ApiException {
		return addToWishListInteractor.addToWishListItem(externalId, storeExternalId, type);
	}

	@Override
	@NotNull
	public Single<WishlistContract.WishListOperationEvent> addToWishList(@NotNull final String storeExternalId, @NotNull final String externalId, @NotNull final String type) {
		Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
		Intrinsics.checkParameterIsNotNull(externalId, "externalId");
		Intrinsics.checkParameterIsNotNull(type, "type");
		// fromCallable defers the request to subscription time and turns any thrown exception,
		// including the empty-id one, into onError instead of throwing from this method.
		Single single = Single.fromCallable((Callable) (new Callable() {
			@Override
			public Object call() throws ApiException {
				return this.addItem();
			}

			@NotNull
			public final String addItem() throws ApiException {
				return AddToWishListInteractor.access$addToWishListItem(AddToWishListInteractor.this, externalId, storeExternalId, type);
			}
		})).map((Function) ModifiedEventMapper.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable { ad…vent.Modified(it, true) }");
		return single;
	}

	/**
	 * Builds the request body in the order storeExternalId, type, externalId and returns the id
	 * the service assigns, so swapping the two id arguments here would send the wrong values.
	 */
	private final String addToWishListItem(String externalId, String storeExternalId, String type) throws ApiException {
		String addedId = this.serviceProvider.addToWishList(new VodWishListJsonObject(storeExternalId, type, externalId)).getId();
		if (addedId.length() == 0) {
			throw new IllegalArgumentException("No wishList was added for asset:" + externalId + " and type: " + type);
		} else {
			return addedId;
		}
	}

	public AddToWishListInteractor(@NotNull WishListNetworkServiceProvider serviceProvider) {
		Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
		this.serviceProvider = serviceProvider;
	}
}
