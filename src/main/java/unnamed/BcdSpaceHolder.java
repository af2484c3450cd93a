package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

/**
 * Empty space between two rows, as high as its visitor says.
 */
public final class BcdSpaceHolder extends SimpleAdapterViewHolder<BcdSpaceVisitor> {

  public BcdSpaceHolder(@NonNull View view) {
    super(view);
  }

  @Override
  public void bind(@NonNull BcdSpaceVisitor item, int position) {
    ViewGroup.LayoutParams params = itemView.getLayoutParams();
    params.height = item.getHeight();
    itemView.setLayoutParams(params);
  }
}
