package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * One cast row: the role title and the joined names.
 */
public final class BcdCastHolder extends SimpleAdapterViewHolder<BcdCastVisitor> {

  public BcdCastHolder(@NonNull View view) {
    super(view);
  }

  @Override
  public void bind(@NonNull BcdCastVisitor item, int position) {
    ((TextView) itemView.findViewById(R.id.title)).setText(item.getCast().getTitle());
    ((TextView) itemView.findViewById(R.id.value)).setText(item.getCast().getNames());
  }
}
