package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrimex.core.widget.text.ExpandableTextView;

/**
 * Binds a details row: its list of title/value pairs gets the device's layout manager and adapter
 * from the resolver, the description and read-more go through BcdDetailsHolderDelegate.
 */
public final class BcdDetailsDelegate<T extends ViewVisitor> {

  @NonNull
  private final View itemView;
  @NonNull
  private final BcdUiDetailsHolderResolver resolver;
  @NonNull
  private final BcdDetailsHolderDelegate holderDelegate;

  public BcdDetailsDelegate(@NonNull View itemView, @NonNull BcdUiDetailsHolderResolver resolver) {
    this.itemView = itemView;
    this.resolver = resolver;
    this.holderDelegate = new BcdDetailsHolderDelegate(itemView);
  }

  public void bind(@NonNull T item, @NonNull String description,
                   @NonNull ExpandableTextView.ExpandableStateChangedListener listener) {
    RecyclerView contents = (RecyclerView) itemView.findViewById(R.id.contents);
    contents.setLayoutManager(resolver.createLayoutManager(itemView.getContext()));
    holderDelegate.bind(description, listener, resolver.createAdapter(item));
  }

  public void recycled() {
    holderDelegate.recycled();
  }
}
