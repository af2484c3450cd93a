package unnamed;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.WishlistContract.OperationUiComposer;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\n\u001a\u00020\u00062\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u0010\u0010\r\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\fH\u0016J\u0010\u0010\u000f\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\fH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/ui/composer/WishListUiVodOperationComposer;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$OperationUiComposer;", "resourcesProvider", "Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformResourcesProvider;", "(Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformResourcesProvider;)V", "addToWishListText", "", "addedToWishListText", "addingToWishListText", "removingFromWishListText", "composeOperationCompletedEvent", "added", "", "composeOperationFailureEvent", "adding", "composeProcessingEvent", "app_tbwRelease"})
public final class WishListUiVodOperationComposer implements OperationUiComposer {
    private final String addToWishListText;
    private final String addedToWishListText;
    private final String addingToWishListText;
    private final String removingFromWishListText;

    @Override
    @NotNull
    public String composeOperationCompletedEvent(boolean added) {
        return added ? this.addedToWishListText : this.addToWishListText;
    }

    @Override
    @NotNull
    public String composeProcessingEvent(boolean adding) {
        return adding ? this.addingToWishListText : this.removingFromWishListText;
    }

    @Override
    @NotNull
    public String composeOperationFailureEvent(boolean adding) {
        return adding ? this.addToWishListText : this.addedToWishListText;
    }

    public WishListUiVodOperationComposer(@NotNull PlatformResourcesProvider resourcesProvider) {
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        this.addToWishListText = resourcesProvider.getString(R.string.vod_wishlist_add);
        this.addedToWishListText = resourcesProvider.getString(R.string.vod_wishlist_added);
        this.addingToWishListText = "✓ " + resourcesProvider.getString(R.string.vod_wishlist_label);
        this.removingFromWishListText = "+ " + resourcesProvider.getString(R.string.vod_wishlist_label);
    }
}
