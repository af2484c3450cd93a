package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

/**
 * Creates the holder of the device's (or content kind's) own row of a details list, e.g. its
 * header.
 */
public interface BcdUiHolderCreator {

  @NonNull
  AdapterViewHolder createHolder(@NonNull View itemView, @NonNull ViewGroup parent);
}
