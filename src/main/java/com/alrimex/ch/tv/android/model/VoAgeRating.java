package com.alrimex.ch.tv.android.model;

import android.support.annotation.NonNull;

/**
 * An age rating of a VOD content: the rating under a rating system (the country), with its text.
 */
public final class VoAgeRating {

  @NonNull
  private final String rating;
  @NonNull
  private final String system;
  @NonNull
  private final String description;

  public VoAgeRating(@NonNull String rating, @NonNull String system, @NonNull String description) {
    this.rating = rating;
    this.system = system;
    this.description = description;
  }

  @NonNull
  public String getRating() {
    return rating;
  }

  @NonNull
  public String getSystem() {
    return system;
  }

  @NonNull
  public String getDescription() {
    return description;
  }
}
