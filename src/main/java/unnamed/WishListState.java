package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/** The kept wish-list ids of a screen (content id to wish-list entry id), restored with the screen. */
public final class WishListState implements WishlistContract.State {

    @NotNull
    private final Map<String, String> wishListIds;

    public WishListState(@NotNull Map<String, String> wishListIds) {
        this.wishListIds = wishListIds;
    }

    @NotNull
    @Override
    public Map<String, String> getWishListIds() {
        return wishListIds;
    }
}
