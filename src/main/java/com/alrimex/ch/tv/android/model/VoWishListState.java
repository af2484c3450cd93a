package com.alrimex.ch.tv.android.model;

import android.support.annotation.NonNull;

/**
 * Whether a content is on the user's wish list, with the text its wish-list button shows.
 */
public final class VoWishListState {

  @NonNull
  private final String text;
  private final boolean added;

  public VoWishListState(@NonNull String text, boolean added) {
    this.text = text;
    this.added = added;
  }

  @NonNull
  public String getText() {
    return text;
  }

  public boolean getAdded() {
    return added;
  }
}
