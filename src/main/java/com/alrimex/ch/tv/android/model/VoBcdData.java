package com.alrimex.ch.tv.android.model;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * What the details screen of a VOD movie shows: its ids and images, genres, production countries and
 * year, durations (ms) of the film and trailer, the user's right to watch it (entitled, the right's
 * end and the price plan), the progress (percent) and bookmark, audio languages, description, age
 * ratings, cast, the stream to play (the film's when entitled, else the trailer's), the end of the
 * bookmark's validity, and whether an entitled content may still be wished.
 */
public final class VoBcdData {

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
  private final List<String> countries;
  @NonNull
  private final String productionYear;
  private final long duration;
  private final long trailerDuration;
  private final boolean entitled;
  @NonNull
  private final VoVodContentEntitledInfo entitlementInfo;
  @NonNull
  private final VoVodContentPricePlanInfo pricePlanInfo;
  private final int progress;
  @NonNull
  private final VoBookmark bookmark;
  @NonNull
  private final List<String> languages;
  @NonNull
  private final String description;
  @NonNull
  private final List<VoAgeRating> ageRating;
  @NonNull
  private final List<VoBcdContributor> contributors;
  @NonNull
  private final String streamingId;
  private final long validityTimeStamp;
  private final boolean currentlyEntitledWishable;

  public VoBcdData(@NonNull String externalId,
                   @NonNull String title,
                   @NonNull String coverImageId,
                   @NonNull String backDropImageId,
                   @NonNull List<VoVodGenre> genre,
                   @NonNull List<String> countries,
                   @NonNull String productionYear,
                   long duration,
                   long trailerDuration,
                   boolean entitled,
                   @NonNull VoVodContentEntitledInfo entitlementInfo,
                   @NonNull VoVodContentPricePlanInfo pricePlanInfo,
                   int progress,
                   @NonNull VoBookmark bookmark,
                   @NonNull List<String> languages,
                   @NonNull String description,
                   @NonNull List<VoAgeRating> ageRating,
                   @NonNull List<VoBcdContributor> contributors,
                   @NonNull String streamingId,
                   long validityTimeStamp,
                   boolean currentlyEntitledWishable) {
    this.externalId = externalId;
    this.title = title;
    this.coverImageId = coverImageId;
    this.backDropImageId = backDropImageId;
    this.genre = genre;
    this.countries = countries;
    this.productionYear = productionYear;
    this.duration = duration;
    this.trailerDuration = trailerDuration;
    this.entitled = entitled;
    this.entitlementInfo = entitlementInfo;
    this.pricePlanInfo = pricePlanInfo;
    this.progress = progress;
    this.bookmark = bookmark;
    this.languages = languages;
    this.description = description;
    this.ageRating = ageRating;
    this.contributors = contributors;
    this.streamingId = streamingId;
    this.validityTimeStamp = validityTimeStamp;
    this.currentlyEntitledWishable = currentlyEntitledWishable;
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
  public List<String> getCountries() {
    return countries;
  }

  @NonNull
  public String getProductionYear() {
    return productionYear;
  }

  public long getDuration() {
    return duration;
  }

  public long getTrailerDuration() {
    return trailerDuration;
  }

  public boolean getEntitled() {
    return entitled;
  }

  @NonNull
  public VoVodContentEntitledInfo getEntitlementInfo() {
    return entitlementInfo;
  }

  @NonNull
  public VoVodContentPricePlanInfo getPricePlanInfo() {
    return pricePlanInfo;
  }

  public int getProgress() {
    return progress;
  }

  @NonNull
  public VoBookmark getBookmark() {
    return bookmark;
  }

  @NonNull
  public List<String> getLanguages() {
    return languages;
  }

  @NonNull
  public String getDescription() {
    return description;
  }

  @NonNull
  public List<VoAgeRating> getAgeRating() {
    return ageRating;
  }

  @NonNull
  public List<VoBcdContributor> getContributors() {
    return contributors;
  }

  @NonNull
  public String getStreamingId() {
    return streamingId;
  }

  public long getValidityTimeStamp() {
    return validityTimeStamp;
  }

  public boolean getCurrentlyEntitledWishable() {
    return currentlyEntitledWishable;
  }
}
