package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

/**
 * The header holder of a VOD movie's details on a phone.
 */
public final class BcdMoviePhoneHeaderHolderCreator implements BcdUiHolderCreator {

  @NonNull
  @Override
  public AdapterViewHolder createHolder(@NonNull View itemView, @NonNull ViewGroup parent) {
    return new BcdMoviePhoneHeaderHolder(itemView, parent);
  }
}
