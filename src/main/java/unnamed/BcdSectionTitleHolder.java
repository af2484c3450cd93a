package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * The title above a section of the details list.
 */
public final class BcdSectionTitleHolder extends SimpleAdapterViewHolder<BcdSectionTitleVisitor> {

  public BcdSectionTitleHolder(@NonNull View view) {
    super(view);
  }

  @Override
  public void bind(@NonNull BcdSectionTitleVisitor item, int position) {
    ((TextView) itemView.findViewById(R.id.title)).setText(item.getTitle().getTitle());
  }
}
