package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * The season cards of a series and the section's title (e.g. "Seasons (3)").
 */
public final class SeasonsDisplayObject {

  @NonNull private final List<ViewVisitor> seasons;
  @NonNull private final String title;

  public SeasonsDisplayObject(@NonNull List<ViewVisitor> seasons, @NonNull String title) {
    this.seasons = seasons;
    this.title = title;
  }

  @NonNull public List<ViewVisitor> getSeasons() { return seasons; }
  @NonNull public String getTitle() { return title; }
}
