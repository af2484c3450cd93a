package unnamed;

import android.support.v4.content.ContextCompat;
import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\u0015\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u001f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0007B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\bJ \u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0016H\u0016R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000e\u00a8\u0006\u0017", d2 = {"Lcom/alrimex/ch/tv/android/feature/singlechannel/ui/adapter/decorator/SingleGuideSelectChannelItemDecorator;", "Landroid/support/v7/widget/RecyclerView$ItemDecoration;", "context", "Landroid/content/Context;", "resId", "", "paddingLeft", "(Landroid/content/Context;II)V", "(Landroid/content/Context;I)V", "ATTRS", "", "mDivider", "Landroid/graphics/drawable/Drawable;", "getPaddingLeft", "()I", "onDraw", "", "c", "Landroid/graphics/Canvas;", "parent", "Landroid/support/v7/widget/RecyclerView;", "state", "Landroid/support/v7/widget/RecyclerView$State;", "app_tbwRelease"})
public final class DividerItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {
   private Drawable mDivider;
   private final int[] ATTRS;
   private final int paddingLeft;

   public final int getPaddingLeft() {
      return this.paddingLeft;
   }

   @Override
   public void onDraw(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
      Intrinsics
         .checkParameterIsNotNull(
            c, "c"
         );
      Intrinsics
         .checkParameterIsNotNull(
            parent, "parent"
         );
      Intrinsics
         .checkParameterIsNotNull(
            state, "state"
         );
      int childCount = parent.getChildCount();
      RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
      int last = childCount - 1;
      if (0 <= last) {
         int i = 0;

         while (true) {
            View child = parent.getChildAt(i);
            int right = layoutManager.getDecoratedRight(child);
            int left = layoutManager.getDecoratedLeft(child) + this.paddingLeft;
            Drawable divider = this.mDivider;
            int height = divider != null ? divider.getIntrinsicHeight() : 0;
            int top = layoutManager.getDecoratedBottom(child);
            int bottom = height + top;
            divider = this.mDivider;
            if (divider != null) {
               divider.setBounds(left, top, right, bottom);
            }

            divider = this.mDivider;
            if (divider != null) {
               divider.draw(c);
            }

            if (i == last) {
               break;
            }

            ++i;
         }
      }

   }

   public DividerItemDecoration(@NotNull Context context, int paddingLeft) {
      super();
      Intrinsics
         .checkParameterIsNotNull(
            context, "context"
         );
      this.paddingLeft = paddingLeft;
      // android.R.attr.listDivider
      this.ATTRS = new int[]{16843284};
      TypedArray styledAttributes = context.obtainStyledAttributes(this.ATTRS);
      this.mDivider = styledAttributes.getDrawable(0);
      styledAttributes.recycle();
   }

   public DividerItemDecoration(@NotNull Context context, int resId, int paddingLeft) {
      this(context, paddingLeft);
      Intrinsics
         .checkParameterIsNotNull(
            context, "context"
         );
      this.mDivider = ContextCompat.getDrawable(context, resId);
   }
}
