package com.alrimex.ch.tv.android.core.ui.adapter.payload;

import android.support.annotation.NonNull;

/**
 * A partial update of a row's wish-list button: its text and whether the content is on the list.
 */
public final class WishListButtonTextEvent {

  @NonNull
  private final String text;
  private final boolean state;

  public WishListButtonTextEvent(@NonNull String text, boolean state) {
    this.text = text;
    this.state = state;
  }

  @NonNull
  public String getText() {
    return text;
  }

  public boolean getState() {
    return state;
  }
}
