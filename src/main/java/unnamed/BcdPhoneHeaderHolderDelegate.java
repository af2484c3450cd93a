package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Fills a phone header's info line: genre, release and age rating, the empty ones left out.
 */
public final class BcdPhoneHeaderHolderDelegate {

  @NonNull private final TextView info;

  public BcdPhoneHeaderHolderDelegate(@NonNull View view) {
    info = (TextView) view.findViewById(R.id.movieInfo);
  }

  public void bind(@NonNull String genre, @NonNull String release, @NonNull String ageRating) {
    StringBuilder text = new StringBuilder();
    for (String part : new String[]{genre, release, ageRating}) {
      if (!part.isEmpty()) {
        text.append(text.length() > 0 ? " | " : "").append(part);
      }
    }
    info.setText(text);
  }
}
