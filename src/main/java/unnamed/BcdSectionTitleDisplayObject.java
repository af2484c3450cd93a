package unnamed;

import android.support.annotation.NonNull;

/**
 * The title above a section of a details screen.
 */
public final class BcdSectionTitleDisplayObject {

  @NonNull
  private final String title;

  public BcdSectionTitleDisplayObject(@NonNull String title) {
    this.title = title;
  }

  @NonNull
  public String getTitle() {
    return title;
  }
}
