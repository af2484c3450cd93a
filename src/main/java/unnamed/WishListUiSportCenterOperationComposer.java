/*
 * Supplies the wish list button texts for adding, removing, done and failed states, all read from
 * platform resources once in the constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class WishListUiSportCenterOperationComposer implements WishlistContract.OperationUiComposer {
	private final String removingFromWishListText;
	private final String addingToWishListText;
	private final String addedToWishListText;
	private final String addToWishListText;

	@Override
	@NotNull
	public String composeProcessingEvent(boolean adding) {
		return adding ? this.addingToWishListText : this.removingFromWishListText;
	}

	@Override
	@NotNull
	public String composeOperationCompletedEvent(boolean added) {
		return added ? this.addedToWishListText : this.addToWishListText;
	}

	@Override
	@NotNull
	public String composeOperationFailureEvent(boolean adding) {
		// A failed add shows the add label again and a failed removal shows the added label, which
		// is the text shown before the attempt.
		return adding ? this.addToWishListText : this.addedToWishListText;
	}

	public WishListUiSportCenterOperationComposer(@NotNull PlatformResourcesProvider resourcesProvider) {
		Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
		this.removingFromWishListText = resourcesProvider.getString(R.string.sport_wishlist_removing);
		this.addingToWishListText = resourcesProvider.getString(R.string.sport_wishlist_adding);
		// The done and add labels come from the same resource and differ only by their check mark
		// or plus prefix.
		this.addedToWishListText = "✓ " + resourcesProvider.getString(R.string.sport_wishlist_label);
		this.addToWishListText = "+ " + resourcesProvider.getString(R.string.sport_wishlist_label);
	}
}
