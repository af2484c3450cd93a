/*
 * Translates wish-list operation events into phone UI events: a Modified event becomes a UI
 * Modified event carrying its wish-list id, and every other event becomes the shared Loaded
 * instance. Request events are built directly from the given asset id and flags.
 */
package unnamed

import unnamed.WishlistContract.PhoneOperationTranslator
import unnamed.WishlistContract.PhoneOperationTranslator.WishListUiEvent
import unnamed.WishlistContract.WishListOperationEvent

class WishListPhoneUiDecorator : PhoneOperationTranslator {
    override fun requestWishListStateById(assetId: String, enabled: Boolean,
            added: Boolean): WishListUiEvent.RequestEvent {
        return WishListUiEvent.RequestEvent(assetId, enabled, added)
    }

    override fun convertToState(event: WishListOperationEvent): WishListUiEvent {
        return toUiEvent(event)
    }

    private fun toUiEvent(event: WishListOperationEvent): WishListUiEvent {
        // Any event that is not Modified, whatever its kind, maps to Loaded.
        return if (event is WishListOperationEvent.Modified) {
            handleModified(event)
        } else WishListUiEvent.Loaded.INSTANCE
    }

    private fun handleModified(event: WishListOperationEvent): WishListUiEvent.Modified {
        // Only called from toUiEvent after the Modified check, so this cast cannot fail
        // there.
        return WishListUiEvent.Modified((event as WishListOperationEvent.Modified).wishListId)
    }
}
