package com.alrimex.ch.tv.android.feature.vod.bcd.ui.adapter.holder.listener;

import android.support.annotation.NonNull;

/**
 * A details row with a wish-list button that the list updates in place.
 */
public interface BcdWishListOperationsCallback {

  void setWishListBtnState(boolean enabled);

  void setWishListBtnText(@NonNull String text, boolean added);
}
