package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** The category strip of a store's VOD list: the store (it picks the selection style) and its categories. */
public final class VodCategoriesDisplayObject {

    @NotNull
    private final String storeExternalId;
    @NotNull
    private final List<VodCategoryDisplayObject> categories;

    public VodCategoriesDisplayObject(@NotNull String storeExternalId, @NotNull List<VodCategoryDisplayObject> categories) {
        this.storeExternalId = storeExternalId;
        this.categories = categories;
    }

    @NotNull
    public final String getStoreExternalId() {
        return storeExternalId;
    }

    @NotNull
    public final List<VodCategoryDisplayObject> getCategories() {
        return categories;
    }
}
