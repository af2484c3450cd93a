package com.alrimex.ch.tv.android.core.ui.adapter.payload;

/**
 * A partial update of a row's wish-list button: whether it can be pressed (not while a request
 * runs).
 */
public final class WishListButtonStateEvent {

  private final boolean state;

  public WishListButtonStateEvent(boolean state) {
    this.state = state;
  }

  public boolean getState() {
    return state;
  }
}
