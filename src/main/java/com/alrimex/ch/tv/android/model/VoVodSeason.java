package com.alrimex.ch.tv.android.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * A season of a VOD series: its ids and images, genres, year and country, description, its number
 * in the series, age ratings and episode count. currentlyEntitled is null while the season carries
 * no entitlement mark of its own.
 */
public final class VoVodSeason {
  @NonNull
  private final String externalId;
  @NonNull
  private final String title;
  @NonNull
  private final String coverImageId;
  @NonNull
  private final String backDropImageId;
  @NonNull
  private final List<VoVodGenre> genre;
  @NonNull
  private final String productionYear;
  @NonNull
  private final String countries;
  @NonNull
  private final String description;
  private final int number;
  @NonNull
  private final List<VoAgeRating> ageRating;
  private final int episodeCount;
  @Nullable
  private Boolean currentlyEntitled;
  @NonNull
  private String seriesId = "";

  public VoVodSeason(@NonNull String externalId, @NonNull String title, @NonNull String coverImageId,
                     @NonNull String backDropImageId, @NonNull List<VoVodGenre> genre, @NonNull String productionYear,
                     @NonNull String countries, @NonNull String description, int number,
                     @NonNull List<VoAgeRating> ageRating, int episodeCount) {
    this.externalId = externalId;
    this.title = title;
    this.coverImageId = coverImageId;
    this.backDropImageId = backDropImageId;
    this.genre = genre;
    this.productionYear = productionYear;
    this.countries = countries;
    this.description = description;
    this.number = number;
    this.ageRating = ageRating;
    this.episodeCount = episodeCount;
  }

  /** As above, with the id of the series the season belongs to. */
  public VoVodSeason(@NonNull String externalId, @NonNull String title, @NonNull String coverImageId,
                     @NonNull String backDropImageId, @NonNull List<VoVodGenre> genre, @NonNull String productionYear,
                     @NonNull String countries, @NonNull String description, int number,
                     @NonNull List<VoAgeRating> ageRating, int episodeCount, @NonNull String seriesId) {
    this(externalId, title, coverImageId, backDropImageId, genre, productionYear, countries, description, number,
        ageRating, episodeCount);
    this.seriesId = seriesId;
  }

  @NonNull
  public String getSeriesId() {
    return seriesId;
  }

  @NonNull
  public String getExternalId() {
    return externalId;
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  @NonNull
  public String getCoverImageId() {
    return coverImageId;
  }

  @NonNull
  public String getBackDropImageId() {
    return backDropImageId;
  }

  @NonNull
  public List<VoVodGenre> getGenre() {
    return genre;
  }

  @NonNull
  public String getProductionYear() {
    return productionYear;
  }

  @NonNull
  public String getCountries() {
    return countries;
  }

  @NonNull
  public String getDescription() {
    return description;
  }

  public int getNumber() {
    return number;
  }

  @NonNull
  public List<VoAgeRating> getAgeRating() {
    return ageRating;
  }

  public int getEpisodeCount() {
    return episodeCount;
  }

  @Nullable
  public Boolean getCurrentlyEntitled() {
    return currentlyEntitled;
  }

  public void setCurrentlyEntitled(@Nullable Boolean currentlyEntitled) {
    this.currentlyEntitled = currentlyEntitled;
  }
}
