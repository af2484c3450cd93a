package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrimex.ch.tv.android.model.DomainClassesKt;
import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A selection's row on the Discover tab: its name over a horizontal list of its movies. Scrolled
 * near its end, the row asks the paginator for the selection's next page; new pages are added
 * with setContent.
 */
public final class VodOverviewSelectionContentHolder extends SimpleAdapterViewHolder<OverviewCategoryMovies> {

    private static final int LOAD_THRESHOLD = 3;

    private final TextView title;
    private final RecyclerView movies;
    private final View loading;
    private OverviewCategoryMovies item;
    private DisplayDataAdapter adapter;

    public VodOverviewSelectionContentHolder(@NotNull View view) {
        super(view);
        title = (TextView) view.findViewById(R.id.title);
        movies = (RecyclerView) view.findViewById(R.id.movies);
        loading = view.findViewById(R.id.loading);
        movies.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        movies.setNestedScrollingEnabled(false);
        movies.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (item != null && adapter != null && lastVisible >= adapter.getItemCount() - 1 - LOAD_THRESHOLD) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public void bind(@NotNull OverviewCategoryMovies item, int position) {
        this.item = item;
        title.setText(item.getData().getName());
        adapter = new DisplayDataAdapter(new VodTypeFactoryImpl(), buildMovies(item.getData().getContent()));
        movies.setAdapter(adapter);
        // A selection comes without its contents: the row asks for the first page when shown.
        if (adapter.getItemCount() == 0) {
            loadMore();
        }
        showLoading();
    }

    /** Adds a newly loaded page of the selection to the row. */
    public final void setContent(@NotNull List<VoVodMiniContent> content) {
        if (adapter != null) {
            int sizeBefore = adapter.getItemCount();
            adapter.addItems(buildMovies(content));
            adapter.notifyItemRangeInserted(sizeBefore, content.size());
        }
        showLoading();
    }

    /** Shows the loading item while a page of the selection is on its way. */
    public final void showLoading() {
        if (loading != null && item != null) {
            loading.setVisibility(item.getPagination().isLoading(item.getData().getId()) ? View.VISIBLE : View.GONE);
        }
    }

    private void loadMore() {
        VodOverviewSelectionContentLoadMoreCallbacks pagination = item.getPagination();
        long id = item.getData().getId();
        if (!pagination.isLoading(id) && !pagination.hasLoadedAllItems(id)) {
            pagination.loadMore(adapter.getItemCount(), id, item.getData().getExternalId(), getAdapterPosition());
            showLoading();
        }
    }

    private List<ViewVisitor> buildMovies(List<VoVodMiniContent> content) {
        List<ViewVisitor> result = new ArrayList<>(content.size());
        for (VoVodMiniContent movie : content) {
            VodMovieDisplayObject displayObject = new VodMovieDisplayObject(movie.getExternalId(), movie.getParentId(), movie.getContentType(),
                    movie.getTitle(), movie.getCoverImageId(), DomainClassesKt.joinToString(movie.getGenres()));
            result.add(new VodMovieVisitor(displayObject, item.getStoreExternalId(), item.getStoreLogoId(), item.getActionFactory()));
        }
        return result;
    }
}
