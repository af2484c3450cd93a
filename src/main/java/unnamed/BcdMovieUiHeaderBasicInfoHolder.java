package unnamed;

import android.support.annotation.NonNull;

/**
 * What the header of a VOD movie's details shows, before the device's header creator lays it out:
 * ids, cover, title, genres, countries, year, duration (ms), whether the user may watch it, the
 * play and how-to-watch texts, the stream, and the end of the right to watch.
 */
public final class BcdMovieUiHeaderBasicInfoHolder {

  @NonNull
  private final String externalId;
  @NonNull
  private final String coverImageUrl;
  @NonNull
  private final String title;
  @NonNull
  private final String genre;
  @NonNull
  private final String country;
  @NonNull
  private final String productionYear;
  private final long duration;
  private final boolean entitled;
  @NonNull
  private final String playText;
  @NonNull
  private final String howToWatchText;
  @NonNull
  private final String streamingId;
  private final long validityTimeStamp;

  public BcdMovieUiHeaderBasicInfoHolder(@NonNull String externalId, @NonNull String coverImageUrl, @NonNull String title,
                                         @NonNull String genre, @NonNull String country, @NonNull String productionYear,
                                         long duration, boolean entitled, @NonNull String playText,
                                         @NonNull String howToWatchText, @NonNull String streamingId, long validityTimeStamp) {
    this.externalId = externalId;
    this.coverImageUrl = coverImageUrl;
    this.title = title;
    this.genre = genre;
    this.country = country;
    this.productionYear = productionYear;
    this.duration = duration;
    this.entitled = entitled;
    this.playText = playText;
    this.howToWatchText = howToWatchText;
    this.streamingId = streamingId;
    this.validityTimeStamp = validityTimeStamp;
  }

  @NonNull
  public String getExternalId() {
    return externalId;
  }

  @NonNull
  public String getCoverImageUrl() {
    return coverImageUrl;
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  @NonNull
  public String getGenre() {
    return genre;
  }

  @NonNull
  public String getCountry() {
    return country;
  }

  @NonNull
  public String getProductionYear() {
    return productionYear;
  }

  public long getDuration() {
    return duration;
  }

  public boolean getEntitled() {
    return entitled;
  }

  @NonNull
  public String getPlayText() {
    return playText;
  }

  @NonNull
  public String getHowToWatchText() {
    return howToWatchText;
  }

  @NonNull
  public String getStreamingId() {
    return streamingId;
  }

  public long getValidityTimeStamp() {
    return validityTimeStamp;
  }
}
