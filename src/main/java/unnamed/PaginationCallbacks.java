package unnamed;

import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0005\u001a\u00020\u0003H&J\b\u0010\u0006\u001a\u00020\u0007H&R\u0012\u0010\u0002\u001a\u00020\u0003X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0002\u0010\u0004\u00a8\u0006\b"},
   d2 = {"Lcom/alrimex/core/widget/list/PaginationCallbacks;", "", "isLoading", "", "()Z", "hasLoadedAllItems", "onLoadMore", "", "core_release"}
)
public interface PaginationCallbacks {
   boolean isLoading();

   boolean hasLoadedAllItems();

   void onLoadMore();
}
