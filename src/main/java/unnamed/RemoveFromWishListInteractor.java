/*
 * Removes a wish list entry by id and reports the outcome as a Single event. The service call runs
 * inside Single.fromCallable, so it happens only on subscription. A false result from the service
 * becomes an IllegalArgumentException, emitted as an error, while a true result yields Unit, which
 * RemovedEventMapper turns into a Modified event with state false.
 */
package unnamed;

import com.alrimex.ch.tv.android.network.service.provider.WishListNetworkServiceProvider;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class RemoveFromWishListInteractor implements WishlistContract.RemoveFromWishListInteractor {
	private final WishListNetworkServiceProvider serviceProvider;

	@NotNull
	public static final WishListNetworkServiceProvider getServiceProvider(RemoveFromWishListInteractor interactor) {
		return interactor.serviceProvider;
	}

	@Override
	@NotNull
	public Single<WishlistContract.WishListOperationEvent> removeFromWishList(@NotNull final String wishListId) {
		Intrinsics.checkParameterIsNotNull(wishListId, "wishListId");
		Single single = Single.fromCallable((Callable) (new Callable() {
			public final void removeItem() throws ApiException {
				if (!getServiceProvider(RemoveFromWishListInteractor.this).removeFromWishList(wishListId)) {
					throw new IllegalArgumentException("Removing from wishList with id: " + wishListId + " was not successful!");
				}
			}

			@Override
			public Object call() throws ApiException {
				this.removeItem();
				// Unit is returned because the Single needs a non-null value to hand to the
				// mapper.
				return Unit.INSTANCE;
			}
		})).map((Function) RemovedEventMapper.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n\t\t…Modified(state = false) }");
		return single;
	}

	public RemoveFromWishListInteractor(@NotNull WishListNetworkServiceProvider serviceProvider) {
		Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
		this.serviceProvider = serviceProvider;
	}
}
