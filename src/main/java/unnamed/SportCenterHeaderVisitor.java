/*
 * List item for the sport-center header. It holds the header display object, a wishlist command
 * and an action factory, all fixed at construction and exposed only through getters. Its type
 * comes from double dispatch: the item calls the factory's visitHeader, which returns the header
 * layout id, and the phone or tablet factory later turns that id into the matching header holder.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class SportCenterHeaderVisitor implements BcdViewVisitor {

    @NonNull
    private final SportCenterHeaderDisplayObject header;

    @NonNull
    private final WishlistContract.WishListCommand wishListCommand;

    @NonNull
    private final SportCenterBcdActionFactory actionFactory;

    public SportCenterHeaderVisitor(@NonNull SportCenterHeaderDisplayObject header,
                                    @NonNull WishlistContract.WishListCommand wishListCommand,
                                    @NonNull SportCenterBcdActionFactory actionFactory) {
        this.header = header;
        this.wishListCommand = wishListCommand;
        this.actionFactory = actionFactory;
    }

    @NonNull
    public final SportCenterHeaderDisplayObject getHeader() {
        return this.header;
    }

    @NonNull
    public final WishlistContract.WishListCommand getWishListCommand() {
        return this.wishListCommand;
    }

    @NonNull
    public final SportCenterBcdActionFactory getActionFactory() {
        return this.actionFactory;
    }

    @Override
    public int type(@NonNull TypeFactory typeFactory) {
        // The factory passed in must be a SportCenterBcdTypeFactory, or this cast throws
        // ClassCastException.
        return ((SportCenterBcdTypeFactory) typeFactory).visitHeader(this);
    }
}
