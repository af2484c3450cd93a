package unnamed;

import android.support.annotation.NonNull;

/**
 * One row of the cast section: the role title (direction, actors) and the names, joined.
 */
public final class BcdCastDisplayObject {

  @NonNull
  private final String title;
  @NonNull
  private final String names;

  public BcdCastDisplayObject(@NonNull String title, @NonNull String names) {
    this.title = title;
    this.names = names;
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  @NonNull
  public String getNames() {
    return names;
  }
}
