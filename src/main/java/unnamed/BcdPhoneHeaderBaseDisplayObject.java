package unnamed;

import android.support.annotation.NonNull;

/**
 * What a phone series header shows: cover, title and subtitle, the genre / release / age rating
 * line and the content's logo.
 */
public final class BcdPhoneHeaderBaseDisplayObject {

  @NonNull private final String cover;
  @NonNull private final String title;
  @NonNull private final String subtitle;
  @NonNull private final String genre;
  @NonNull private final String release;
  @NonNull private final String ageRating;
  @NonNull private final String logo;

  public BcdPhoneHeaderBaseDisplayObject(@NonNull String cover, @NonNull String title, @NonNull String subtitle,
                                         @NonNull String genre, @NonNull String release, @NonNull String ageRating,
                                         @NonNull String logo) {
    this.cover = cover;
    this.title = title;
    this.subtitle = subtitle;
    this.genre = genre;
    this.release = release;
    this.ageRating = ageRating;
    this.logo = logo;
  }

  @NonNull public String getCover() { return cover; }
  @NonNull public String getTitle() { return title; }
  @NonNull public String getSubtitle() { return subtitle; }
  @NonNull public String getGenre() { return genre; }
  @NonNull public String getRelease() { return release; }
  @NonNull public String getAgeRating() { return ageRating; }
  @NonNull public String getLogo() { return logo; }
}
