package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alrimex.core.widget.list.recyclerview.WrapperAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Paging of a RecyclerView: when the list is scrolled near its end, asks the callbacks for the
 * next page unless one is loading or all are loaded; a loading row follows the items while more
 * may come. Items added to the list turn paging back on.
 */
public final class RecyclerViewPagination extends ListPaginator {

    private static final int LOAD_THRESHOLD = 5;

    private final RecyclerView recyclerView;
    private final PaginationCallbacks callbacks;
    private final WrapperAdapter wrapperAdapter;
    private boolean hasMoreDataToLoad = true;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            checkEndOffset();
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            setHasMoreDataToLoad(!callbacks.hasLoadedAllItems());
        }
    };

    private RecyclerViewPagination(@NotNull RecyclerView recyclerView, @NotNull PaginationCallbacks callbacks) {
        this.recyclerView = recyclerView;
        this.callbacks = callbacks;
        this.wrapperAdapter = new WrapperAdapter(recyclerView.getAdapter());
        recyclerView.getAdapter().registerAdapterDataObserver(dataObserver);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.addOnScrollListener(scrollListener);
        setHasMoreDataToLoad(!callbacks.hasLoadedAllItems());
    }

    @Override
    public void setHasMoreDataToLoad(boolean hasMoreDataToLoad) {
        this.hasMoreDataToLoad = hasMoreDataToLoad;
        wrapperAdapter.setDisplayLoadingRow(hasMoreDataToLoad);
    }

    @Override
    public void unbind() {
        recyclerView.removeOnScrollListener(scrollListener);
        // Once only: a list whose view was destroyed is unbound again when new data comes.
        if (recyclerView.getAdapter() == wrapperAdapter) {
            wrapperAdapter.getWrappedAdapter().unregisterAdapterDataObserver(dataObserver);
            recyclerView.setAdapter(wrapperAdapter.getWrappedAdapter());
        }
    }

    private void checkEndOffset() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisible = layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition()
                : layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).findLastVisibleItemPosition() : -1;
        if (hasMoreDataToLoad && lastVisible >= recyclerView.getAdapter().getItemCount() - 1 - LOAD_THRESHOLD
                && !callbacks.isLoading() && !callbacks.hasLoadedAllItems()) {
            callbacks.onLoadMore();
        }
    }

    /** Binds the paging to a list that already has its adapter. */
    public static final class Builder {

        private final RecyclerView recyclerView;
        private final PaginationCallbacks callbacks;

        public Builder(@NotNull RecyclerView recyclerView, @NotNull PaginationCallbacks callbacks) {
            this.recyclerView = recyclerView;
            this.callbacks = callbacks;
        }

        @NotNull
        public ListPaginator build() {
            return new RecyclerViewPagination(recyclerView, callbacks);
        }
    }
}
