package com.alrimex.ch.tv.android.model;

import android.support.annotation.NonNull;

/**
 * The loaded data of a details screen with the two things every details screen shows above it:
 * the title and the backdrop image.
 */
public final class VoBcdDataWrapper<T> {

  @NonNull
  private final T data;
  @NonNull
  private final String title;
  @NonNull
  private final String backDropImageId;

  public VoBcdDataWrapper(@NonNull T data, @NonNull String title, @NonNull String backDropImageId) {
    this.data = data;
    this.title = title;
    this.backDropImageId = backDropImageId;
  }

  @NonNull
  public T getData() {
    return data;
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  @NonNull
  public String getBackDropImageId() {
    return backDropImageId;
  }
}
