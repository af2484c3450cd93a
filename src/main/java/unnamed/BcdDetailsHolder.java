/*
 * Binds the details section by handing the item, its description and its expandable-state listener
 * to a BcdDetailsDelegate built from the view and resolver. Recycling runs the base recycling
 * first, then the delegate's.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.view.View;

public final class BcdDetailsHolder extends SimpleAdapterViewHolder<BcdDetailsVisitor> {

  private final BcdDetailsDelegate<BcdDetailsVisitor> delegate;

  public BcdDetailsHolder(@NonNull View view, @NonNull BcdUiDetailsHolderResolver resolver) {
    super(view);

    delegate = new BcdDetailsDelegate<>(view, resolver);
  }

  @Override
  public void bind(@NonNull BcdDetailsVisitor item, int position) {
    delegate.bind(item, item.getDetails().getDescription(), item.getExpandableStateChangedListener());
  }

  @Override
  public void recycled(@NonNull AdapterViewHolder<?> holder) {
    super.recycled(holder);
    delegate.recycled();
  }
}
