package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import android.support.v7.widget.RecyclerView;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\b&\u0018\0 \b2\u00020\u0001:\u0001\bB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&J\b\u0010\u0007\u001a\u00020\u0004H&\u00a8\u0006\t"},
   d2 = {"Lcom/alrimex/core/widget/list/ListPaginator;", "", "()V", "setHasMoreDataToLoad", "", "hasMoreDataToLoad", "", "unbind", "Companion", "core_release"}
)
public abstract class ListPaginator {
   public static final ListPaginator.Companion Companion = new ListPaginator.Companion((DefaultConstructorMarker)null);

   public abstract void setHasMoreDataToLoad(boolean hasMoreDataToLoad);

   public abstract void unbind();

   @Metadata(
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      k = 1,
      d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b\u00a8\u0006\t"},
      d2 = {"Lcom/alrimex/core/widget/list/ListPaginator$Companion;", "", "()V", "with", "Lcom/alrimex/core/widget/list/recyclerview/RecyclerViewPagination$Builder;", "recyclerView", "Landroid/support/v7/widget/RecyclerView;", "callback", "Lcom/alrimex/core/widget/list/PaginationCallbacks;", "core_release"}
   )
   public static final class Companion {
      @NotNull
      public final RecyclerViewPagination.Builder with(@NotNull RecyclerView recyclerView, @NotNull PaginationCallbacks callback) {
         Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
         Intrinsics.checkParameterIsNotNull(callback, "callback");
         return new RecyclerViewPagination.Builder(recyclerView, callback);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
