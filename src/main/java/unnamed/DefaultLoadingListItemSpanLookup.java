package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\b\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0014\u0010\u0005\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\t"},
   d2 = {"Lcom/alrimex/core/widget/list/recyclerview/DefaultLoadingListItemSpanLookup;", "Lcom/alrimex/core/widget/list/recyclerview/LoadingListItemSpanLookup;", "layoutManager", "Landroid/support/v7/widget/RecyclerView$LayoutManager;", "(Landroid/support/v7/widget/RecyclerView$LayoutManager;)V", "spanSize", "", "getSpanSize", "()I", "core_release"}
)
public final class DefaultLoadingListItemSpanLookup implements LoadingListItemSpanLookup {
   private final int spanSize;

   @Override
   public int getSpanSize() {
      return this.spanSize;
   }

   public DefaultLoadingListItemSpanLookup(@NotNull RecyclerView.LayoutManager layoutManager) {
      Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
      int span;
      if (layoutManager instanceof GridLayoutManager) {
         span = ((GridLayoutManager)layoutManager).getSpanCount();
      } else {
         span = 1;
      }

      this.spanSize = span;
   }
}
