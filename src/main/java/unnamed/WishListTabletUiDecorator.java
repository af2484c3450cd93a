/*
 * Translates wish list operation events and button requests into UI events for a tablet screen,
 * taking all texts from the injected OperationUiComposer. Requests go from translateRequest
 * through requestWishListStateById to resolveWishListBtnState and give a RequestEvent. Operation
 * events go from translate to convertToState, which picks a handler by event subclass. Success
 * becomes a Modified UI event, while both in-progress and failed operations become Processing UI
 * events that differ only in their text.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import org.jetbrains.annotations.NotNull;

public final class WishListTabletUiDecorator implements WishlistContract.TabletOperationTranslator {
	private final WishlistContract.OperationUiComposer composer;

	/**
	 * Untyped entry points that forward to the typed methods below and add no logic.
	 */
	public Object translateRequest(String assetId, boolean enabled, boolean added) {
		return this.requestWishListStateById(assetId, enabled, added);
	}

	public Object translate(WishlistContract.WishListOperationEvent event) {
		return this.convertToState(event);
	}

	@NotNull
	public WishlistContract.TabletOperationTranslator.WishListUiEvent requestWishListStateById(@NotNull String assetId, boolean enabled, boolean added) {
		Intrinsics.checkParameterIsNotNull(assetId, "assetId");
		return (WishlistContract.TabletOperationTranslator.WishListUiEvent) this.resolveWishListBtnState(assetId, enabled, added);
	}

	@NotNull
	public WishlistContract.TabletOperationTranslator.WishListUiEvent convertToState(@NotNull WishlistContract.WishListOperationEvent event) {
		Intrinsics.checkParameterIsNotNull(event, "event");
		WishlistContract.TabletOperationTranslator.WishListUiEvent uiEvent;
		// Modified, ModifiedFailure and Processing are the only accepted event kinds; any other
		// subclass throws NoWhenBranchMatchedException, so a new event kind needs a branch here.
		if (event instanceof WishlistContract.WishListOperationEvent.Modified) {
			uiEvent = (WishlistContract.TabletOperationTranslator.WishListUiEvent) this.handleModifiedState(((WishlistContract.WishListOperationEvent.Modified) event).getWishListId(), ((WishlistContract.WishListOperationEvent.Modified) event).getState());
		} else if (event instanceof WishlistContract.WishListOperationEvent.ModifiedFailure) {
			uiEvent = (WishlistContract.TabletOperationTranslator.WishListUiEvent) this.handleFailure(((WishlistContract.WishListOperationEvent.ModifiedFailure) event).getAdding());
		} else {
			if (!(event instanceof WishlistContract.WishListOperationEvent.Processing)) {
				throw new NoWhenBranchMatchedException();
			}

			// Processing maps to the in-progress text for its flag, not the failure text.
			uiEvent = (WishlistContract.TabletOperationTranslator.WishListUiEvent) this.handleProcessingState(((WishlistContract.WishListOperationEvent.Processing) event).getState());
		}

		return uiEvent;
	}

	private final WishlistContract.TabletOperationTranslator.WishListUiEvent.RequestEvent resolveWishListBtnState(String assetId, boolean enabled, boolean added) {
		// A disabled button gets the placeholder from StringExtensions.empty but still carries the
		// added flag, so the text and the flag can differ.
		String buttonText = enabled ? this.composer.composeOperationCompletedEvent(added) : StringExtensions.empty(StringCompanionObject.INSTANCE);
		return new WishlistContract.TabletOperationTranslator.WishListUiEvent.RequestEvent(assetId, buttonText, added);
	}

	private final WishlistContract.TabletOperationTranslator.WishListUiEvent.Processing handleProcessingState(boolean state) {
		return new WishlistContract.TabletOperationTranslator.WishListUiEvent.Processing(this.composer.composeProcessingEvent(state));
	}

	private final WishlistContract.TabletOperationTranslator.WishListUiEvent.Modified handleModifiedState(String id, boolean state) {
		// The text depends on whether the event carries a non-empty id, not on its state flag,
		// which is passed through unchanged; for example, an add result with id w1 asks the
		// composer for its completed text with true.
		return new WishlistContract.TabletOperationTranslator.WishListUiEvent.Modified(this.composer.composeOperationCompletedEvent(id.length() > 0), state);
	}

	/**
	 * A failure reuses the Processing UI event type, so the screen shows the composer's failure
	 * text in the same place as the in-progress text.
	 */
	private final WishlistContract.TabletOperationTranslator.WishListUiEvent.Processing handleFailure(boolean adding) {
		return new WishlistContract.TabletOperationTranslator.WishListUiEvent.Processing(this.composer.composeOperationFailureEvent(adding));
	}

	public WishListTabletUiDecorator(@NotNull WishlistContract.OperationUiComposer composer) {
		Intrinsics.checkParameterIsNotNull(composer, "composer");
		this.composer = composer;
	}
}
