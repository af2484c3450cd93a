package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\u001b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002*\u0001\0\b\n\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016J\u0010\u0010\u0007\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\b"}, d2 = {"com/alrimex/core/widget/util/ViewExtensionUtils$attachStateChangeListener$listener$1", "Landroid/view/View$OnAttachStateChangeListener;", "(Landroid/view/View;Lkotlin/jvm/functions/Function2;)V", "onViewAttachedToWindow", "", "v", "Landroid/view/View;", "onViewDetachedFromWindow", "core_release"})
public final class AttachStateChangeListener implements View.OnAttachStateChangeListener {
    final RecyclerView.Adapter adapter;
    final BcdDetailsHolderDelegate delegate;
    final View view;

    @Override
    public void onViewAttachedToWindow(View v) {
        RecyclerView recyclerView = (RecyclerView) this.view;
        ((RecyclerView) BcdDetailsHolderDelegate.getItemView(this.delegate).findViewById(R.id.contents)).setAdapter(this.adapter);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this);
    }

    public AttachStateChangeListener(View view, BcdDetailsHolderDelegate delegate, RecyclerView.Adapter adapter) {
        this.view = view;
        this.delegate = delegate;
        this.adapter = adapter;
    }
}
