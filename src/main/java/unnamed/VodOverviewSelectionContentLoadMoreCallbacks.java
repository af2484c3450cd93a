package unnamed;

import org.jetbrains.annotations.NotNull;

/** The paging of the selections' rows: each selection (by id) loads its pages on its own. */
public interface VodOverviewSelectionContentLoadMoreCallbacks {

    /** Loads the page from offset of the selection shown by the row at position. */
    void loadMore(int offset, long id, @NotNull String externalId, int position);

    boolean isLoading(long id);

    boolean hasLoadedAllItems(long id);
}
