package unnamed;

import android.support.annotation.NonNull;

/**
 * Payload telling the series details row to show another season's genre, release, description
 * and age rating.
 */
public final class VodBcdSeasonSwitchEvent {

  @NonNull private final String genre;
  @NonNull private final String release;
  @NonNull private final String description;
  @NonNull private final String ageRating;

  public VodBcdSeasonSwitchEvent(@NonNull String genre, @NonNull String release,
                                 @NonNull String description, @NonNull String ageRating) {
    this.genre = genre;
    this.release = release;
    this.description = description;
    this.ageRating = ageRating;
  }

  @NonNull public String getGenre() { return genre; }
  @NonNull public String getRelease() { return release; }
  @NonNull public String getDescription() { return description; }
  @NonNull public String getAgeRating() { return ageRating; }
}
