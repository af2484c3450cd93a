/*
 * Immutable state of a content list: the external id and position of the selected selection, plus
 * the list's scrolling state, returned by the State getters. The constructor checks that the id
 * and the scrolling state are not null, so the getters never return null and the position is
 * returned as given.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

public final class VodListContentState implements VodContentListContract.State {

    private final String selectedSelectionExternalId;
    private final int position;
    private final ListScrollingInternalState scrollingState;

    public VodListContentState(@NonNull String selectedSelectionExternalId, int position, @NonNull ListScrollingInternalState scrollingState) {
        Intrinsics.checkParameterIsNotNull(selectedSelectionExternalId, "selectedSelectionExternalId");
        Intrinsics.checkParameterIsNotNull(scrollingState, "scrollingState");
        this.selectedSelectionExternalId = selectedSelectionExternalId;
        this.position = position;
        this.scrollingState = scrollingState;
    }

    @Override
    @NonNull
    public String getSelectedSelectionExternalId() {
        return this.selectedSelectionExternalId;
    }

    @Override
    @NonNull
    public ListScrollingInternalState getScrollingState() {
        return this.scrollingState;
    }

    @Override
    public int getSelectedSelectionPos() {
        return this.position;
    }

    @Override
    @NonNull
    public String toString() {
        // Produces a single line such as "VodListContentState: selectedSelectionExternalId: g1,
        // position: 3, scrollingState: <state> !", where the scrolling state supplies its own
        // text.
        StringBuilder sb = new StringBuilder();
        sb.append("VodListContentState: selectedSelectionExternalId: ");
        sb.append(selectedSelectionExternalId);
        sb.append(", position: ");
        sb.append(position);
        sb.append(", scrollingState: ");
        sb.append(scrollingState);
        sb.append(" !");
        return sb.toString();
    }
}
