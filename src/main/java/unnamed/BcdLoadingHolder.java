/*
 * Holder for the loading row; it adds no binding to its base class.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.view.View;

public final class BcdLoadingHolder extends SimpleAdapterViewHolder<BcdLoadingHolder> {

  public BcdLoadingHolder(@NonNull View view) {
    super(view);
  }
}
