/*
 * Base presenter for phone BCD screens that adds wish-list handling and VOD playback on top of
 * BcdPresenter. The wish-list helper holds the shared state: attachView restores it from saved
 * state, and getBaseState captures it into a new BcdState. Subclasses pass wish-list events to
 * handleWishListEvent, which turns them into menu-item and added/not-added marks on the view.
 * Playback goes through an action factory that is built once in the constructor.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodStreamingData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BcdPhonePresenter<V extends BcdContract.PhoneView, S extends BcdContract.BaseState, D>
        extends BcdPresenter<V, BcdContract.PhoneMediator, S, D>
        implements BcdContract.PhonePresenter<V, S> {

    /**
     * Lets subclasses use the same helper whose state attachView restores and getBaseState
     * captures.
     */
    @NonNull
    protected final WishlistContract.Helper<WishlistContract.PhoneOperationTranslator.WishListUiEvent> getWishListHelper() {
        return wishListHelper;
    }

    @NonNull
    private final WishlistContract.Helper<WishlistContract.PhoneOperationTranslator.WishListUiEvent> wishListHelper;

    /**
     * Built from the same context provider and router that are handed to the superclass, so player
     * actions use the same navigation.
     */
    private final VodBcdActionFactoryImpl actionFactory;

    public BcdPhonePresenter(
            @NonNull WishlistContract.Helper<WishlistContract.PhoneOperationTranslator.WishListUiEvent> wishListHelper,
            @NonNull PlatformResourcesProvider resourcesProvider,
            @NonNull SystemManagementContextProvider contextProvider,
            @NonNull AppNavigationRouter router) {
        super(resourcesProvider, contextProvider, router);
        this.wishListHelper = wishListHelper;
        this.actionFactory = new VodBcdActionFactoryImpl(contextProvider, router);
    }

    @Override
    public void attachView(@NonNull V view, @Nullable S state) {
        super.attachView(view, state);
        // A null state means nothing was saved, so the wish-list restore step is skipped; the
        // superclass is attached first in either case.
        if (state != null) {
            wishListHelper.restorePersistentState(state.getWishListState());
        }
    }

    @NonNull
    protected final BcdContract.BaseState getBaseState() {
        // Creates a new snapshot on each call, and that snapshot carries only the wish-list
        // persistent state.
        return new BcdState(wishListHelper.getWishListPersistentState());
    }

    @Override
    public void setMainMenuEnabled(boolean enabled) {
        getMediator().setMainMenuEnabled(enabled);
    }

    @Override
    public int adjustTopCoordinateOfTheCover(int top, int statusBarHeight) {
        // Converts the cover top from screen space into space below the status bar; for example,
        // top 300 with a bar of 24 gives 276, and nothing stops the result from going negative.
        return top - statusBarHeight;
    }

    @Override
    public void openBcd() {
        V view = getView();
        // With no attached view the request is dropped silently.
        if (view != null) {
            view.openBcdScreen();
        }
    }

    @Override
    public void startVodPlayer(@NonNull VoVodStreamingData streamData) {
        // Each call creates a fresh open-player action and executes it straight away.
        actionFactory.createOpenPlayerAction(streamData).execute();
    }

    protected final void handleWishListEvent(@NonNull WishlistContract.PhoneOperationTranslator.WishListUiEvent event) {
        // Only Modified and RequestEvent are handled, and any other event type is ignored.
        if (event instanceof WishlistContract.PhoneOperationTranslator.WishListUiEvent.Modified) {
            final WishlistContract.PhoneOperationTranslator.WishListUiEvent.Modified modifiedEvent
                    = (WishlistContract.PhoneOperationTranslator.WishListUiEvent.Modified) event;
            // A non-empty wish-list id counts as added, so an id of "" leads to
            // markWishListNotAdded.
            updateWishListStatus(modifiedEvent.getWishListId().length() > 0);
        } else if (event instanceof WishlistContract.PhoneOperationTranslator.WishListUiEvent.RequestEvent) {
            final WishlistContract.PhoneOperationTranslator.WishListUiEvent.RequestEvent requestEvent =
                    (WishlistContract.PhoneOperationTranslator.WishListUiEvent.RequestEvent) event;
            showWishListOnUi(requestEvent);
        }
    }

    private void showWishListOnUi(final WishlistContract.PhoneOperationTranslator.WishListUiEvent.RequestEvent event) {
        // The added mark is refreshed only while the menu item is being enabled; a disabled
        // request leaves the mark as it was but still disables the item.
        if (event.getEnable()) {
            updateWishListStatus(event.getAdded());
        }

        V view = getView();
        if (view != null) {
            view.enableWishListMenuItem(event.getEnable());
        }
    }

    private void updateWishListStatus(boolean added) {
        // Does nothing while no view is attached.
        V view = getView();
        if (view != null) {
            if (added) {
                view.markWishListAdded();
            } else {
                view.markWishListNotAdded();
            }
        }
    }
}
