package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The similar-contents row. Its view (BcdSimilarLceView) loads the similar contents itself when
 * attached, from the display object set as its tag here.
 */
public final class BcdSimilarHolder extends SimpleAdapterViewHolder<BcdSimilarVisitor2> {

  public BcdSimilarHolder(@NonNull View view) {
    super(view);
  }

  @Override
  public void bind(@NonNull BcdSimilarVisitor2 item, int position) {
    itemView.setTag(item.getSimilar());
  }
}
