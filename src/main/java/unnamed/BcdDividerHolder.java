/*
 * Holder for a divider row; it adds no binding to its base class.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.view.View;

public final class BcdDividerHolder extends SimpleAdapterViewHolder<BcdDividerVisitor> {

  public BcdDividerHolder(@NonNull View view) {
    super(view);
  }
}
