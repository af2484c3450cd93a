package unnamed;

import org.jetbrains.annotations.NotNull;

/** The stores that have their own look (VodStoreStylesKt); any other store takes the default one. */
public enum StoreId {
    TELECLUB_ON_DEMAND("teleclub_on_demand"),
    TELECLUB_NOW("teleclub_now");

    @NotNull
    private final String id;

    StoreId(@NotNull String id) {
        this.id = id;
    }

    /** The store's external id. */
    @NotNull
    public final String getId() {
        return id;
    }
}
