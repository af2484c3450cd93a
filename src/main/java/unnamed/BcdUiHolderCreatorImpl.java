package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

/**
 * The header holder of a VOD movie's details on a tablet.
 */
public final class BcdUiHolderCreatorImpl implements BcdUiHolderCreator {

  @NonNull
  @Override
  public AdapterViewHolder createHolder(@NonNull View itemView, @NonNull ViewGroup parent) {
    return new BcdMovieTabletHeaderHolder(itemView);
  }
}
