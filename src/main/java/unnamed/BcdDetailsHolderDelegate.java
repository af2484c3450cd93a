package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrimex.core.widget.text.ExpandableTextView;
import com.alrimex.core.widget.text.ExtendedTouchAreaTextView;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\"\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000f2\n\u0010\u0010\u001a\u0006\u0012\u0002\b\u00030\u0011J\u0006\u0010\u0012\u001a\u00020\fR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/ui/adapter/holder/delegate/BcdDetailsHolderDelegate;", "", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "NO_DATA_AVAILABLE", "", "READ_LESS", "READ_MORE", "mStateChangeListener", "Landroid/view/View$OnAttachStateChangeListener;", "bind", "", "description", "expandableStateChangedListener", "Lcom/alrimex/core/widget/text/ExpandableTextView$ExpandableStateChangedListener;", "adapter", "Landroid/support/v7/widget/RecyclerView$Adapter;", "recycled", "app_tbwRelease"})
public final class BcdDetailsHolderDelegate {
    private final String NO_DATA_AVAILABLE;
    private final String READ_LESS;
    private final String READ_MORE;
    private final View itemView;
    private View.OnAttachStateChangeListener mStateChangeListener;

    // Gives AttachStateChangeListener access to the item view.
    @NotNull
    public static final View getItemView(BcdDetailsHolderDelegate delegate) {
        return delegate.itemView;
    }

    public final void bind(@NotNull String description, @NotNull ExpandableTextView.ExpandableStateChangedListener expandableStateChangedListener, @NotNull RecyclerView.Adapter<?> adapter) {
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(expandableStateChangedListener, "expandableStateChangedListener");
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        View contents = (RecyclerView) this.itemView.findViewById(R.id.contents);
        AttachStateChangeListener listener = new AttachStateChangeListener(contents, this, adapter);
        contents.addOnAttachStateChangeListener(listener);
        this.mStateChangeListener = listener;
        if (description.length() == 0) {
            ((ExpandableTextView) this.itemView.findViewById(R.id.description)).setText(this.NO_DATA_AVAILABLE);
            ViewVisibilityKt.toGone((ExtendedTouchAreaTextView) this.itemView.findViewById(R.id.readMore));
            return;
        }
        ((ExpandableTextView) this.itemView.findViewById(R.id.description)).setText((CharSequence) description);
        ((ExpandableTextView) this.itemView.findViewById(R.id.description)).addExpandableStateChangedListener(expandableStateChangedListener);
        ((ExpandableTextView) this.itemView.findViewById(R.id.description)).addExpandableStateChangedListener(new ExpandableTextView.ExpandableStateChangedListener() {
            @Override
            public void onCollapsed(int oldValue, int newValue) {
                ((ExtendedTouchAreaTextView) itemView.findViewById(R.id.readMore)).setText(READ_MORE);
            }

            @Override
            public void onExpanded(int oldValue, int newValue) {
                ((ExtendedTouchAreaTextView) itemView.findViewById(R.id.readMore)).setText(READ_LESS);
            }
        });
        ((ExtendedTouchAreaTextView) this.itemView.findViewById(R.id.readMore)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((ExpandableTextView) itemView.findViewById(R.id.description)).toggle();
            }
        });
        ((ExtendedTouchAreaTextView) this.itemView.findViewById(R.id.readMore)).post(new Runnable() {
            @Override
            public final void run() {
                if (((ExpandableTextView) itemView.findViewById(R.id.description)).isCanToggle()) {
                    ViewVisibilityKt.toVisible((ExtendedTouchAreaTextView) itemView.findViewById(R.id.readMore));
                } else {
                    ViewVisibilityKt.toGone((ExtendedTouchAreaTextView) itemView.findViewById(R.id.readMore));
                }
            }
        });
    }

    public final void recycled() {
        ((RecyclerView) this.itemView.findViewById(R.id.contents)).removeOnAttachStateChangeListener(this.mStateChangeListener);
    }

    public BcdDetailsHolderDelegate(@NotNull View itemView) {
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.itemView = itemView;
        this.READ_LESS = ContextHelper.getString(this.itemView, R.string.read_less);
        this.READ_MORE = ContextHelper.getString(this.itemView, R.string.read_more);
        this.NO_DATA_AVAILABLE = ContextHelper.getString(this.itemView, R.string.no_meta_available);
    }
}
