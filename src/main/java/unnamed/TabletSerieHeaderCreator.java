/*
 * Builds the header adapter item for a tablet series screen. The store logo id, wish-list label,
 * wish-list flag and wish-list command are fixed at construction and reused for every header.
 * Per-item text and image values arrive with each createBcdHeader call. That call passes them to
 * createBaseHeaderDisplayObject, which nests a HeaderModel inside a TabletHeaderDisplayObject, and
 * wrapHeader then wraps the result in a HeaderAdapterItem.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TabletSerieHeaderCreator implements SerieHeaderCreator {

    private final String storeLogoId;
    private final String wishListText;
    /**
     * Fixed at construction, so every header built by one instance reports the same wish-list
     * state, whatever happens to the item afterwards.
     */
    private final boolean addedToWishList;
    private final WishListCommand wishListCommand;

    public TabletSerieHeaderCreator(@NotNull final String storeLogoId,
                                    @NotNull final String wishListText,
                                    final boolean addedToWishList,
                                    @NotNull final WishListCommand wishListCommand) {
        this.storeLogoId = storeLogoId;
        this.wishListText = wishListText;
        this.addedToWishList = addedToWishList;
        this.wishListCommand = wishListCommand;
    }

    @NotNull
    @Override
    public HeaderAdapterItem createBcdHeader(@NotNull final String externalId,
                                             @NotNull final String coverImageUrl,
                                             @NotNull final String title,
                                             @NotNull final String genre,
                                             @NotNull final String country,
                                             @NotNull final String productionYear,
                                             @NotNull final String howToWatchBtnText) {
        // The wishListCommand field is passed explicitly. The helper's parameter of the same name
        // shadows the field, so the helper uses this argument.
        return wrapHeader(createBaseHeaderDisplayObject(externalId,
                coverImageUrl, title, genre, country, productionYear, howToWatchBtnText, wishListCommand));
    }

    private HeaderAdapterItem wrapHeader(final TabletHeaderDisplayObject header) {
        return new HeaderAdapterItem(header);
    }

    private TabletHeaderDisplayObject createBaseHeaderDisplayObject(final String externalId,
                                                                    final String coverImageUrl,
                                                                    final String title,
                                                                    final String genre,
                                                                    final String country,
                                                                    final String productionYear,
                                                                    final String howToWatchBtnText,
                                                                    final WishListCommand wishListCommand) {
        // The first argument is always false, so no header from this creator differs in that flag.
        // HeaderModel takes its values in a different order from this method, with genre before
        // externalId. All of them are strings, so a swapped position would compile and silently
        // mislabel a field.
        return new TabletHeaderDisplayObject(false, howToWatchBtnText,
                new HeaderModel(storeLogoId, genre, country, productionYear, externalId,
                        title, coverImageUrl, wishListText, addedToWishList, wishListCommand));
    }
}
