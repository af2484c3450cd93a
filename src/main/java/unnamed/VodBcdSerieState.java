/*
 * Immutable state for the Vod bcd serie screen: the wish list state is read through the wrapped
 * base state on each call, while the scrolling state and selected season are stored and returned
 * as given.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * State data of the Vod bcd serie screen
 */
public final class VodBcdSerieState implements VodBcdSerieContract.State {
    private final BcdContract.BaseState baseState;
    private final ListScrollingInternalState scrollingState;
    private final int selectedSeason;

    /**
     * The season index comes second, before the scrolling state, so callers must pass arguments in
     * this order.
     */
    public VodBcdSerieState(
            @NonNull BcdContract.BaseState baseState
            , int selectedSeason
            , @NonNull ListScrollingInternalState scrollingState
    ) {
        this.baseState = baseState;
        this.scrollingState = scrollingState;
        this.selectedSeason = selectedSeason;
    }

    @Override
    public @NonNull WishlistContract.State getWishListState() {
        return baseState.getWishListState();
    }

    @Override
    public @NonNull ListScrollingInternalState getScrollingState() {
        return scrollingState;
    }

    @Override
    public int getSelectedSeason() {
        return selectedSeason;
    }
}
