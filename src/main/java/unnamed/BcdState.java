/*
 * Immutable snapshot holding only the wish-list state; getBaseState builds it and attachView reads
 * it back to restore the helper.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class BcdState implements BcdContract.BaseState {
    @NonNull
    @Override
    public WishlistContract.State getWishListState() {
        return wishListState;
    }

    @NonNull
    private final WishlistContract.State wishListState;

    public BcdState(@NonNull WishlistContract.State wishListState) {
        this.wishListState = wishListState;
    }
}
